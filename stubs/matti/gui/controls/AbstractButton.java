// Stand-in for the matti GUI library: a button's pressed state and listeners. A disabled button
// ignores the mouse.
package matti.gui.controls;

import java.util.ArrayList;
import java.util.List;

import matti.geom.Point;
import matti.gui.MApplet;
import matti.gui.MComponent;

public abstract class AbstractButton extends MComponent {

	private final List<ButtonListener> listeners = new ArrayList<>();
	private boolean pressed;

	public AbstractButton(MApplet parent) {
		super(parent);
	}

	public AbstractButton(MComponent parent) {
		super(parent);
	}

	public void addButtonListener(ButtonListener listener) {
		listeners.add(listener);
	}

	public boolean isPressed() {
		return pressed;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		repaint();
	}

	protected void mousePressed(Point p) {
		if (!isEnabled())
			return;
		pressed = true;
		repaint();
		for (ButtonListener listener : listeners)
			listener.buttonPressed(this);
	}

	/** A release counts only over the button that was pressed. */
	protected void mouseReleased(Point p) {
		if (!pressed)
			return;
		pressed = false;
		repaint();
		if (isEnabled() && contains((int) p.x, (int) p.y))
			for (ButtonListener listener : listeners)
				listener.buttonReleased(this);
	}
}
