// Stand-in for the matti GUI library: a rectangle in pixels.
package matti.geom;

public class PixelRect extends java.awt.Rectangle {

	public PixelRect(int x, int y, int w, int h) {
		super(x, y, w, h);
	}
}
