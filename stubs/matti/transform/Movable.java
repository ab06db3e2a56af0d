// Stand-in for the matti GUI library: an object that can be moved.
package matti.transform;

import matti.geom.Point;

public interface Movable extends Transformable {

	Point getPosition();

	void setPosition(Point position);
}
