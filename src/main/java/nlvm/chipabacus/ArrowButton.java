/*
 * Draws a button as a right-pointing arrow, with an 18-pixel shaft and a triangular head, and
 * animates a trade across it through pressFrame, which the applet advances, resets and repaints.
 * Frames 1 to 3 paint a 6-pixel square stepping along the shaft, and frame 4 recolors the head.
 */
package nlvm.chipabacus;

import matti.geom.PixelRect;
import matti.gui.Alignment;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MGraphics;
import matti.gui.controls.Button;

public class ArrowButton extends Button {

	MColor enabledColor,
		pressedColor=MColor.FILL, releasedColor=MColor.ACCENT;

	public void draw(MGraphics g2d) {
		int dx = 0, dy = 0;
		MColor c =  isEnabled() ? enabledColor : MColor.GRAY;
		// While the button is held down, the whole drawing shifts one pixel right and one pixel
		// down.
		if (isPressed() ) {
			dx++;dy++;
		}

		g2d.setColor(c);

		//arrow head pointing right
		int[] x = {26+dx, 35+dx, 26+dx};
		int[] y = {12+dy, 20+dy, 28+dy};
		g2d.fillPolygon(x,y,3);
		g2d.fillRect(new PixelRect(8+dx, 17+dy, 18, 6));

		// The squares sit at x 8, 14 and 20, so three 6-pixel steps cover the shaft; frames 1 and
		// 2 use pressedColor, and frame 3 and the head use releasedColor.
		if(pressFrame==1) {
			g2d.setColor(pressedColor);
			g2d.fillRect(new PixelRect(8+dx, 17+dy, 6, 6));
		}
		else if(pressFrame==2) {
			g2d.setColor(pressedColor);
			g2d.fillRect(new PixelRect(14+dx, 17+dy, 6, 6));
		}
		else if(pressFrame==3) {
			g2d.setColor(releasedColor);
			g2d.fillRect(new PixelRect(20+dx, 17+dy, 6, 6));
		}
		else if(pressFrame==4) {
			g2d.setColor(releasedColor);
			g2d.fillPolygon(x,y,3);
		}

		// The alignment is set again on every draw, so the inset look always follows the current
		// press state.
		setAlignment(Alignment.NORMAL);
		if (isPressed() ) {
			setAlignment(Alignment.INSET);
		}

	}	//draw

	// animation frame, 0 when idle
	int pressFrame=0;

	public ArrowButton(MApplet parent, 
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
