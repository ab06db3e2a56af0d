// Stand-in for the matti GUI library: a repeating timer whose ticks come on the event thread.
package matti.util;

public class Timer extends javax.swing.Timer {

	public Timer(TimerListener listener, int ms) {
		super(ms, null);
		addActionListener(e -> listener.timerTick(this));
	}
}
