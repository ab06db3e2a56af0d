// Stand-in for the matti GUI library: a panel of objects in world units. A press selects the
// last-added object under the mouse, or none, and a drag transforms it.
package matti.transform;

import java.util.ArrayList;
import java.util.List;

import matti.geom.Point;
import matti.gui.CoordinateComponent;
import matti.gui.GraphicObject;
import matti.gui.MApplet;
import matti.gui.MGraphics;

public abstract class TransformPanel extends CoordinateComponent {

	private final List<GraphicObject> objects = new ArrayList<>();
	private GraphicObject selected;
	private Transformation transformation;
	private Point last;
	private TransformListener listener;

	public TransformPanel(MApplet parent) {
		super(parent);
	}

	public void addObject(GraphicObject object) {
		objects.add(object);
	}

	public void removeObject(GraphicObject object) {
		objects.remove(object);
	}

	public void removeAllObjects() {
		objects.clear();
	}

	public void drawObjects(MGraphics g) {
		for (GraphicObject object : objects)
			object.draw(g);
	}

	public GraphicObject getSelectedObject() {
		return selected;
	}

	public void setTransformListener(TransformListener listener) {
		this.listener = listener;
	}

	protected abstract Transformation createTransformation(Transformable transformable, Point startPoint);

	protected void mousePressed(Point p) {
		selected = null;
		transformation = null;
		for (GraphicObject object : objects)
			if (object.contains(p))
				selected = object;
		if (selected == null)
			return;
		transformation = createTransformation(selected, p);
		last = p;
		listener.beginTransformation(selected);
	}

	protected void mouseDragged(Point p) {
		if (transformation == null)
			return;
		transformation.transform(last, p);
		last = p;
		listener.transforming(selected);
	}

	protected void mouseReleased(Point p) {
		if (transformation != null)
			listener.endTransformation(selected);
		transformation = null;
	}
}
