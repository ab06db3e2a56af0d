/*
 * A button that draws, on top of its normal look, a number centered horizontally with the base as
 * a subscript, shifted two pixels right and down while pressed.
 */
package nlvm.chipabacus;

import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MComponent;
import matti.gui.MGraphics;
import matti.gui.controls.Button;

public class ColumnValueButton extends Button {

	String valueText, baseText;

	public void draw(MGraphics g2d) {
		super.draw(g2d);

		g2d.setColor(MColor.BLACK);
		g2d.setFont(getFont());

		int dx = 0, dy = 0;
		if (isPressed() ) {
			dx+=2;dy+=2;
		}

		int textWidth = g2d.stringWidth(valueText);
		// y is the text baseline; for example, a height of 35 and an ascent of 17 give (35 + 17) /
		// 2 - 6 = 20.
		int x = (componentWidth-textWidth)/2+dx, y = (componentHeight + g2d.getAscent())/2-6 + dy;
		// value with the base as a subscript
		g2d.drawSubscripted(valueText, baseText, x, y);
	}

	public void setValue(int v, int base) {
		valueText = v+"";
		if(base==10) baseText="";
		else baseText = "("+base+")";
	}
	
	public ColumnValueButton(MApplet mapplet) {
		super(mapplet);
	}

	public ColumnValueButton(MApplet mapplet, String s) {
		super(mapplet, s);
	}

	public ColumnValueButton(MComponent parent) {
		super(parent);
	}
	public ColumnValueButton(MComponent parent, String s) {
		super(parent, s);
	}

}
