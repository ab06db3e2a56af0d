/*
 * Draws a text label in a coordinate component so that it ends just left of x = 0 at y = -7 in
 * world units.
 */
package nlvm.chipabacus;

import matti.geom.Point;
import matti.gui.CoordinateComponent;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MFont;
import matti.gui.MGraphics;

public class PlaceLabel extends CoordinateComponent {

	String label;
	boolean selected;
	
	protected void draw(MGraphics g2d) {

		g2d.setFont(new MFont("Arial", 1, 32));
		int w = g2d.stringWidth(label);
		// Converts the text's pixel width to world units, so the right end of the text lands at
		// the origin.
		double dx = -getPixelSize()*w;

		g2d.setColor(MColor.BLACK);
		g2d.drawString(label, new Point(dx-0.5,-7));

	}	//draw

	public void setLabel(String label) {
		this.label = label;
	}

	public PlaceLabel(MApplet parent, boolean selected) {
		super(parent);
		this.selected = selected;
	}
}
