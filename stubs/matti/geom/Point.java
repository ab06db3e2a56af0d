// Stand-in for the matti GUI library: a point in world or pixel units.
package matti.geom;

public class Point extends java.awt.geom.Point2D.Double {

	public Point(double x, double y) {
		super(x, y);
	}
}
