// Stand-in for the matti GUI library: a component that draws and hears the mouse in world units,
// with the y axis up and the y range following the component's aspect ratio.
package matti.gui;

import java.awt.geom.AffineTransform;

import matti.geom.Point;
import matti.geom.Rectangle;

public abstract class CoordinateComponent extends MComponent {

	private double xmin, xmax, ymin;

	public CoordinateComponent(MApplet parent) {
		super(parent);
	}

	/** The left edge is xmin, the right edge xmax and the bottom edge ymin. */
	public void setCoordinates(double xmin, double xmax, double ymin) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
	}

	/** world units a pixel */
	public double getPixelSize() {
		return (xmax - xmin) / componentWidth;
	}

	public Rectangle getWorldBounds() {
		return new Rectangle(xmin, ymin, xmax - xmin, componentHeight * getPixelSize());
	}

	protected AffineTransform worldToPixels() {
		double s = 1 / getPixelSize();
		return new AffineTransform(s, 0, 0, -s, -xmin * s, componentHeight + ymin * s);
	}

	protected Point toWorld(int x, int y) {
		double size = getPixelSize();
		return new Point(xmin + x * size, ymin + (componentHeight - y) * size);
	}
}
