// Stand-in for the matti GUI library: an applet whose components are MComponents placed by hand.
package matti.gui;

import java.applet.Applet;

import matti.util.Timer;
import matti.util.TimerListener;

public abstract class MApplet extends Applet {

	/** the size given to setSize */
	protected int width, height;

	public void setSize(int width, int height) {
		super.setSize(width, height);
		this.width = width;
		this.height = height;
	}

	public void setBackgroundColor(MColor c) {
		setBackground(c);
	}

	/** Starts a timer that ticks every ms milliseconds until it is stopped. */
	public Timer startTimer(TimerListener listener, int ms) {
		Timer timer = new Timer(listener, ms);
		timer.start();
		return timer;
	}

	/** Called by the host: the subclass creates and places its components in initialize. */
	public void init() {
		setLayout(null);
		initialize();
	}

	protected abstract void initialize();
}
