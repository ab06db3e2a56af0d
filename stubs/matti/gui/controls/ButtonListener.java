// Stand-in for the matti GUI library: told when an enabled button is pressed and released.
package matti.gui.controls;

public interface ButtonListener {

	void buttonPressed(AbstractButton button);

	void buttonReleased(AbstractButton button);
}
