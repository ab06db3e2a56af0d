// Stand-in for the matti GUI library: a vertical slider with a tick for each whole value, the
// highest at the top. Its value follows a press or drag.
package matti.gui.controls;

import java.util.ArrayList;
import java.util.List;

import matti.geom.PixelRect;
import matti.geom.Point;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MComponent;
import matti.gui.MGraphics;

public class Slider extends MComponent {

	private static final int MARGIN = 6;
	private final List<SliderListener> listeners = new ArrayList<>();
	private int min, max, value;
	private MColor tickColor = MColor.BLACK;

	public Slider(MApplet parent) {
		super(parent);
	}

	public void setRange(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public void setValue(int value) {
		this.value = value;
		repaint();
	}

	public int getValue() {
		return value;
	}

	public void addSliderListener(SliderListener listener) {
		listeners.add(listener);
	}

	public void setTickColor(MColor tickColor) {
		this.tickColor = tickColor;
	}

	private int tickY(int v) {
		return MARGIN + (max - v) * (componentHeight - 2 * MARGIN) / (max - min);
	}

	protected void mousePressed(Point p) {
		follow(p);
	}

	protected void mouseDragged(Point p) {
		follow(p);
	}

	/** Moves to the value whose tick is nearest p and tells the listeners if it changed. */
	private void follow(Point p) {
		long v = max - Math.round((p.y - MARGIN) * (max - min) / (componentHeight - 2 * MARGIN));
		v = Math.max(min, Math.min(max, v));
		if (v == value)
			return;
		setValue((int) v);
		for (SliderListener listener : listeners)
			listener.sliderChanged(this);
	}

	protected void draw(MGraphics g) {
		int x = componentWidth / 2;
		g.setColor(tickColor);
		g.fillRect(new PixelRect(x - 1, tickY(max), 2, tickY(min) - tickY(max)));
		for (int v = min; v <= max; v++)
			g.fillRect(new PixelRect(x - 6, tickY(v), 12, 1));
		g.setColor(MColor.GRAY);
		g.fillRect(new PixelRect(x - 8, tickY(value) - 3, 16, 6));
	}
}
