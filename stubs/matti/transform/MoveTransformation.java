// Stand-in for the matti GUI library: a drag that moves an object along with the mouse.
package matti.transform;

import matti.geom.Point;

public class MoveTransformation implements Transformation {

	private final TransformPanel panel;
	private final Movable object;

	public MoveTransformation(TransformPanel panel, Movable object) {
		this.panel = panel;
		this.object = object;
	}

	/** Sets a new Point, as getPosition may hand out the object's own. */
	public void transform(Point from, Point to) {
		Point p = object.getPosition();
		object.setPosition(new Point(p.x + to.x - from.x, p.y + to.y - from.y));
		panel.repaint();
	}
}
