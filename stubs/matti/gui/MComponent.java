// Stand-in for the matti GUI library: a lightweight component drawn by its draw method, which
// hears the mouse through mousePressed, mouseDragged and mouseReleased.
package matti.gui;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

import matti.geom.Point;

public abstract class MComponent extends Component {

	public int componentWidth, componentHeight;
	protected Alignment alignment = Alignment.NORMAL;
	private boolean mouseDown;

	public MComponent(MApplet parent) {
		parent.add(this);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	/** The new component is placed on parent's applet. */
	public MComponent(MComponent parent) {
		this((MApplet) parent.getParent());
	}

	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		componentWidth = w;
		componentHeight = h;
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}

	public boolean isMouseDown() {
		return mouseDown;
	}

	protected abstract void draw(MGraphics g);

	protected void mousePressed(Point p) {}

	protected void mouseDragged(Point p) {}

	protected void mouseReleased(Point p) {}

	/** Maps the units that draw and the mouse methods use to pixels; here they are pixels. */
	protected AffineTransform worldToPixels() {
		return new AffineTransform();
	}

	protected Point toWorld(int x, int y) {
		return new Point(x, y);
	}

	/** Draws text in the component's font, centred in height, and across too or from the left. */
	protected void drawText(MGraphics g, String text, boolean centred) {
		g.setColor(MColor.BLACK);
		g.setFont(getFont());
		int x = centred ? (componentWidth - g.stringWidth(text)) / 2 : 2;
		g.drawString(text, new Point(x, (componentHeight + g.getAscent()) / 2 - 2));
	}

	public void paint(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, componentWidth, componentHeight);
		draw(new MGraphics(g, worldToPixels()));
		if (alignment != Alignment.CENTER) {
			g.setColor(getBackground());
			g.draw3DRect(0, 0, componentWidth - 1, componentHeight - 1, alignment == Alignment.NORMAL);
			g.draw3DRect(1, 1, componentWidth - 3, componentHeight - 3, alignment == Alignment.NORMAL);
		}
	}

	protected void processMouseEvent(MouseEvent e) {
		Point p = toWorld(e.getX(), e.getY());
		if (e.getID() == MouseEvent.MOUSE_PRESSED) {
			mouseDown = true;
			mousePressed(p);
		}
		else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			mouseDown = false;
			mouseReleased(p);
		}
		super.processMouseEvent(e);
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_DRAGGED)
			mouseDragged(toWorld(e.getX(), e.getY()));
		super.processMouseMotionEvent(e);
	}
}
