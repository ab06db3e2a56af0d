// Stand-in for the matti GUI library: what a drag does to the selected object.
package matti.transform;

import matti.geom.Point;

public interface Transformation {

	/** The mouse has moved from one point to the other, in world units. */
	void transform(Point from, Point to);
}
