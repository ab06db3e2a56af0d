// Stand-in for the matti GUI library: a colour and the library's standard colours.
package matti.gui;

import java.awt.Color;

public class MColor extends Color {

	public static final MColor FILL = new MColor(255, 255, 255);
	public static final MColor ACCENT = new MColor(220, 40, 40);
	public static final MColor GRAY = new MColor(150, 150, 150);
	public static final MColor BACKGROUND = new MColor(225, 225, 225);
	public static final MColor BLACK = new MColor(0, 0, 0);

	public MColor(int r, int g, int b) {
		super(r, g, b);
	}
}
