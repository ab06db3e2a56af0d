// Stand-in for the matti GUI library: an object that a TransformPanel can select under the mouse.
package matti.transform;

import matti.geom.Point;

public interface Transformable {

	boolean contains(Point p);
}
