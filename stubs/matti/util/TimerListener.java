// Stand-in for the matti GUI library: told of each tick of a Timer.
package matti.util;

public interface TimerListener {

	void timerTick(Timer timer);
}
