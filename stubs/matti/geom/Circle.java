// Stand-in for the matti GUI library: a circle in world units.
package matti.geom;

public class Circle {

	public Point center;
	private final double radius;

	public Circle(Point center, double radius) {
		this.center = center;
		this.radius = radius;
	}

	public boolean contains(Point p) {
		return center.distance(p) <= radius;
	}

	public Rectangle getBounds() {
		return new Rectangle(center.x - radius, center.y - radius, 2 * radius, 2 * radius);
	}
}
