// Stand-in for the matti GUI library: a push button with an optional text.
package matti.gui.controls;

import matti.gui.Alignment;
import matti.gui.MApplet;
import matti.gui.MComponent;
import matti.gui.MGraphics;

public class Button extends AbstractButton {

	private String label;

	public Button(MApplet parent) {
		super(parent);
	}

	public Button(MApplet parent, String label) {
		super(parent);
		this.label = label;
	}

	public Button(MComponent parent) {
		super(parent);
	}

	public Button(MComponent parent, String label) {
		super(parent);
		this.label = label;
	}

	/** Draws the text, if any, and a border that sinks while the button is pressed. */
	protected void draw(MGraphics g) {
		setAlignment(isPressed() ? Alignment.INSET : Alignment.NORMAL);
		if (label != null)
			drawText(g, label, true);
	}
}
