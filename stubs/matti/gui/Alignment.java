// Stand-in for the matti GUI library: how a component draws its border and text.
package matti.gui;

public enum Alignment {
	/** raised border */
	NORMAL,
	/** sunken border */
	INSET,
	/** no border, text centred */
	CENTER
}
