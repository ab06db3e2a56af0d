// Stand-in for the matti GUI library: draws in pixels, and in a component's world units where a
// method says so.
package matti.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import matti.geom.Circle;
import matti.geom.PixelRect;
import matti.geom.Point;

public class MGraphics {

	private final Graphics2D g;
	private final AffineTransform worldToPixels;

	public MGraphics(Graphics g, AffineTransform worldToPixels) {
		this.g = (Graphics2D) g;
		this.worldToPixels = worldToPixels;
		this.g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	public void setColor(Color c) {
		g.setColor(c);
	}

	public void setFont(Font f) {
		g.setFont(f);
	}

	public void fillPolygon(int[] x, int[] y, int n) {
		g.fillPolygon(x, y, n);
	}

	public void fillRect(PixelRect r) {
		g.fill(r);
	}

	/** The circle is in world units. */
	public void fillCircle(Circle c) {
		g.fill(inPixels(c));
	}

	/** The circle is in world units. */
	public void drawCircle(Circle c) {
		g.draw(inPixels(c));
	}

	private Shape inPixels(Circle c) {
		Ellipse2D e = new Ellipse2D.Double();
		e.setFrame(c.getBounds());
		return worldToPixels.createTransformedShape(e);
	}

	/** The point, where the text's baseline starts, is in world units. */
	public void drawString(String s, Point p) {
		Point2D q = worldToPixels.transform(p, null);
		g.drawString(s, (float) q.getX(), (float) q.getY());
	}

	public int stringWidth(String s) {
		return g.getFontMetrics().stringWidth(s);
	}

	public int getAscent() {
		return g.getFontMetrics().getAscent();
	}

	/** Draws text at (x, y) in pixels, then the subscript after it, smaller and lowered. */
	public void drawSubscripted(String text, String subscript, int x, int y) {
		g.drawString(text, x, y);
		int subX = x + stringWidth(text), subY = y + getAscent() / 3;
		Font f = g.getFont();
		g.setFont(f.deriveFont(f.getSize2D() * 2 / 3));
		g.drawString(subscript, subX, subY);
		g.setFont(f);
	}
}
