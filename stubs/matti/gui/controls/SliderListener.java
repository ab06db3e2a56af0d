// Stand-in for the matti GUI library: told when the user changes a slider's value.
package matti.gui.controls;

public interface SliderListener {

	void sliderChanged(Slider slider);
}
