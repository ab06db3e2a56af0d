// Stand-in for the matti GUI library: random points.
package matti.util;

import matti.geom.Point;

public class RandomPoints {

	public static Point inRectangle(double minX, double maxX, double minY, double maxY) {
		return new Point(minX + Math.random() * (maxX - minX), minY + Math.random() * (maxY - minY));
	}
}
