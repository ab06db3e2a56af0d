/*
 * Holds one column's beads in a panel with its own coordinate system, adding them at random
 * positions and removing a bead when it is pressed. For indices below beadCount, the beads array
 * mirrors the panel's object list. The owning applet reads and changes beadCount and the last
 * array entry directly when it trades chips, so the two must stay in step. After a press removes a
 * bead, the column disables any of the owner's trade buttons that its new count no longer
 * supports.
 */
package nlvm.chipabacus;

import matti.geom.Point;
import matti.geom.Rectangle;
import matti.gui.Alignment;
import matti.gui.MColor;
import matti.gui.MFont;
import matti.gui.MGraphics;
import matti.gui.controls.Button;
import matti.transform.MoveTransformation;
import matti.transform.TransformListener;
import matti.transform.TransformPanel;
import matti.transform.Transformable;
import matti.transform.Transformation;
import matti.util.RandomPoints;

public class BeadColumn extends TransformPanel implements TransformListener {

	private ChipAbacusApplet owner;
	protected int beadCount;
	/**
	 * capacity is the length of the beads array; the array grows by 10 whenever a new bead would
	 * not fit.
	 */
	int capacity = 20;
	Bead[] beads = new Bead[capacity];
	boolean isThirdColumn=false,
		isSecondColumn=false,
		isFirstColumn=false;
	private MFont font;
	private MColor beadColor;

	public void addBeads(int n) {

		for(int i=0;i<n;i++) {
			// The position is a random offset in world units, with x in [-8, 8) and y in [2, 17).
			Point pos = new Point(
				16*Math.random()-8,15*Math.random()+2);
	
			// grow the bead array when full
			if(beadCount==capacity) {
				Bead[] old = beads;
				beads = new Bead[capacity+10];
				for(int j=0;j<capacity;j++)
					beads[j]=old[j];
				capacity+=10;
			}
			beads[beadCount] = new Bead(pos, 1.5, beadColor);
			addObject(beads[beadCount]);
			beadCount++;
		}
	}

	public void addBead()
	{
		if(beadCount==capacity) {
			Bead[] old = beads;
			beads = new Bead[capacity+10];
			for(int j=0;j<capacity;j++)
				beads[j]=old[j];
			capacity+=10;
		}

		// random position inside the column, away from the edges
		Rectangle bb = getWorldBounds().grow(-2);
		Point pos = RandomPoints.inRectangle(bb.getMinX(),bb.getMaxX(),bb.getMinY(),bb.getMaxY());

		beads[beadCount] = new Bead(pos, 1.5, beadColor);
		addObject(beads[beadCount]);
		beadCount++;
		repaint();
	}

	public void beginTransformation(Transformable transformable) {}

	protected void draw(MGraphics g2d) {
		drawObjects(g2d);
	}
	
	public void endTransformation(Transformable transformable) {}

	public int getBeadCount() {
		return beadCount;
	}

	public boolean isFirstColumn() {return isFirstColumn;}

	public boolean isThirdColumn() {return isThirdColumn;}

	public boolean isSecondColumn() {return isSecondColumn;}

	public void mousePressed(Point startPoint) {
		super.mousePressed(startPoint);
		if(isMouseDown()) {
			if(getSelectedObject()!=null) {
				removeObject(getSelectedObject());
				beadCount--;
				int i = java.util.Arrays.asList(beads).indexOf(getSelectedObject());
				// beadCount has already been reduced, so beadCount-i is exactly the number of
				// entries after i; for example, removing index 2 of 5 beads leaves a count of 4
				// and moves 2 entries down.
				System.arraycopy(beads, i+1, beads, i, beadCount-i);
				repaint();
			}
			// Here trade buttons are only ever disabled, never enabled, once the count falls below
			// what their trade takes.
			if(isFirstColumn) {
				if(beadCount==0) ((Button) owner.firstColumnButton).setEnabled(false);	
			}
			else if(isSecondColumn) {
				if(beadCount==0) ((Button) owner.secondColumnButton).setEnabled(false);	
				if(beadCount<owner.getBase()) ((Button) owner.secondColumnBulkButton).setEnabled(false);	
			}
			else if(isThirdColumn) {
				if(beadCount<owner.getBase()) ((Button) owner.thirdColumnBulkButton).setEnabled(false);	
			}
		}		//if pressed
	}		//mousePressed


	protected Transformation createTransformation(Transformable transformable, Point startPoint) {
		return new MoveTransformation(this, (Bead) transformable);
	}

	public void transforming(Transformable transformable) {
	}
	
	protected void setupComponent() {}

	public BeadColumn(ChipAbacusApplet parent, MColor color) {
		super(parent);
		setCoordinates(-10,+10,0);
		setTransformListener(this);
		setAlignment(Alignment.INSET);
		
		this.owner = parent;
		font = new MFont("TimesRoman", 0, 17);

		beadColor = color;

		beadCount=0;
	}

}
