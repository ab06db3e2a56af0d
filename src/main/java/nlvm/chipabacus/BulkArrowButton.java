/*
 * Draws a button as a left-pointing arrow, with its head at x 10 to 19 and an 18-pixel shaft to
 * the right, and animates a trade through pressFrame, which the applet advances, resets and
 * repaints. Frames 1 to 3 paint a 6-pixel square at x 31, 25 and 19, moving toward the head, and
 * frame 4 recolors the head.
 */
package nlvm.chipabacus;

import matti.geom.PixelRect;
import matti.gui.Alignment;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MGraphics;
import matti.gui.controls.Button;

public class BulkArrowButton extends Button {

	MColor enabledColor, 
		pressedColor=MColor.FILL, releasedColor=MColor.ACCENT;
	public void draw(MGraphics g2d) {
		int dx = 0, dy = 0;
		MColor c =  isEnabled() ? enabledColor : MColor.GRAY;
		// While held, the drawing shifts one pixel right and down, and the alignment set at the
		// end shows the button inset.
		if (isPressed() ) {
			dx++;dy++;
		}

		g2d.setColor(c);

		//arrow head pointing left
		int[] x = {19+dx, 10+dx, 19+dx};
		int[] y = {12+dy, 20+dy, 28+dy};
		g2d.fillPolygon(x,y,3);
		g2d.fillRect(new PixelRect(19+dx, 17+dy, 18, 6));

		if(pressFrame==1) {
			g2d.setColor(pressedColor);
			g2d.fillRect(new PixelRect(31+dx,17+dy, 6, 6));
		}
		else if(pressFrame==2) {
			g2d.setColor(pressedColor);
			g2d.fillRect(new PixelRect(25+dx,17+dy, 6, 6));
		}
		else if(pressFrame==3) {
			g2d.setColor(releasedColor);
			g2d.fillRect(new PixelRect(19+dx,17+dy, 6, 6));
		}
		else if(pressFrame==4) {
			g2d.setColor(releasedColor);
			g2d.fillPolygon(x,y,3);
		}

		setAlignment(Alignment.NORMAL);
		if (isPressed() ) {
			setAlignment(Alignment.INSET);
		}

	}	//draw

	// animation frame, 0 when idle
	int pressFrame=0;
	
	public BulkArrowButton(MApplet parent, 
						MColor enabledColor,
						MColor pressedColor, MColor releasedColor,
						 int x, int y, int w, int h)
	{
		super(parent);
		setBounds(x,y,w,h);
		setBackground(MColor.BACKGROUND);
		this.enabledColor = enabledColor;
		this.pressedColor = pressedColor;
		this.releasedColor = releasedColor;
	}

}
