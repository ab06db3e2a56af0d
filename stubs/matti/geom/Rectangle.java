// Stand-in for the matti GUI library: a rectangle in world units.
package matti.geom;

public class Rectangle extends java.awt.geom.Rectangle2D.Double {

	public Rectangle(double x, double y, double w, double h) {
		super(x, y, w, h);
	}

	/**
	 * A copy moved out by d on every side; a negative d shrinks it.
	 */
	public Rectangle grow(double d) {
		return new Rectangle(x - d, y - d, width + 2 * d, height + 2 * d);
	}
}
