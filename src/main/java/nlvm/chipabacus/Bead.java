/*
 * A movable, selectable circle bead whose position is the circle's center; hit testing and bounds
 * come straight from the circle, and it paints as a filled disc in its color with a black outline.
 */
package nlvm.chipabacus;

import matti.geom.Circle;
import matti.geom.Point;
import matti.geom.Rectangle;
import matti.gui.GraphicObject;
import matti.gui.MColor;
import matti.gui.MGraphics;
import matti.transform.Movable;

public class Bead extends GraphicObject implements Movable {


	Circle shape;
	MColor color = MColor.FILL;
	
	public boolean canMove() {
		return true;
	}
	
	public boolean canSelect() {
		return true;
	}
	
	public boolean contains(Point pointInObject) {
		return shape.contains(pointInObject);
	}

	public void draw(MGraphics g2d) {
		g2d.setColor(color);
		g2d.fillCircle(shape);
		g2d.setColor(MColor.BLACK);
		g2d.drawCircle(shape);
	}
	
	public Rectangle getBoundingBox() {
		return shape.getBounds();
	}
	
	public MColor getColor() {
		return color;
	}
	
	public Point getPosition() {
		return shape.center;
	}
	
	public boolean isVisible() {
		return true;
	}
	
	/**
	 * Stores the given point itself as the center, so later changes to that Point object also move
	 * the bead.
	 */
	public void setPosition(Point position) {
		shape.center = position;
	}
	
	public void setColor(MColor color) {
		this.color = color;
	}
	
	/**
	 * This shorter constructor gives the bead the default MColor.FILL.
	 */
	public Bead(Point position, double radius) {
		this(position, radius, MColor.FILL);
	}

	public Bead(Point position, double radius, MColor color) {
		super();
		shape = new Circle(position, radius);
		this.color = color;
	}

}
