// Stand-in for the matti GUI library: a line of text.
package matti.gui;

public class MLabel extends MComponent {

	private String text = "";

	public MLabel(MApplet parent) {
		super(parent);
	}

	/** Shows format with each {pN} replaced by args[N]. */
	public void setFormattedText(String format, Object... args) {
		for (int i = 0; i < args.length; i++)
			format = format.replace("{p" + i + "}", String.valueOf(args[i]));
		text = format;
		repaint();
	}

	public String getText() {
		return text;
	}

	protected void draw(MGraphics g) {
		drawText(g, text, alignment == Alignment.CENTER);
	}
}
