// Stand-in for the matti GUI library: an object that a TransformPanel draws and hit-tests.
package matti.gui;

import matti.transform.Transformable;

public abstract class GraphicObject implements Transformable {

	public abstract void draw(MGraphics g);
}
