/*
 * Runs a chip abacus with hundreds, tens and ones columns from left to right: clicking a column's
 * value label adds a chip, and four arrow buttons trade chips between neighbouring columns in the
 * chosen base. A trade removes the chips from the source column at once and starts a timer.
 * timerTick then steps that button's pressFrame and, after frame 4, adds the traded chips to the
 * target column and stops the timer. Changing the base or pressing Reset clears every column,
 * stops every timer and disables all trade buttons.
 */
package nlvm.chipabacus;

import matti.gui.Alignment;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MFont;
import matti.gui.MLabel;
import matti.gui.controls.AbstractButton;
import matti.gui.controls.Button;
import matti.gui.controls.ButtonListener;
import matti.gui.controls.Slider;
import matti.gui.controls.SliderListener;
import matti.util.Timer;
import matti.util.TimerListener;

public class ChipAbacusApplet extends MApplet implements  SliderListener, ButtonListener , TimerListener 
{
	/**
	 * base is 2, 5 or 10 and is set from the slider; a bulk trade takes base chips, and a single
	 * trade yields base chips.
	 */
	int base=10;

	private  final MColor onesColor = new MColor(	251, 251, 0);		//yellow
	private  final MColor tensColor = new MColor(		52,182,95);		//green
	private  final MColor hundredsColor = new MColor	(26,26,213);		//blue
	private  final MColor accentColor = new MColor	(227,26,81);

	private ColumnValueButton hundredsLabel, tensLabel, onesLabel;

	protected ArrowButton secondColumnButton, firstColumnButton;
	protected BulkArrowButton thirdColumnBulkButton, secondColumnBulkButton;
	/**
	 * There is one timer per trade button; a non-null timer that is still running means that
	 * button's animation is in progress.
	 */
	Timer firstColumnTimer=null, secondColumnTimer=null, thirdColumnTimer=null,
					bulkSecondColumnTimer = null;
	
	private Slider baseChooser;
	private MLabel baseLabel;

	Button resetButton;

	private BeadColumn onesColumn, tensColumn, hundredsColumn;
	private PlaceLabel hundredsPlaceLabel, tensPlaceLabel,
												onesPlaceLabel;

	public void addButtonListeners() {
		((Button) secondColumnButton).addButtonListener(this);
		((Button) firstColumnButton).addButtonListener(this);
		((Button) secondColumnBulkButton).addButtonListener(this);
		((Button) thirdColumnBulkButton).addButtonListener(this);
	}
	public void buttonPressed(AbstractButton button) {
	}
	
	public void buttonReleased(AbstractButton button) {

		// Reset returns early so that none of the enabling below runs, because resetBeads has
		// already disabled all trade buttons.
		if(button==resetButton) {
			resetBeads();
			return;
		}
		else if(button==hundredsLabel) {							// hundreds column label
			hundredsColumn.addBead();
			((Button) firstColumnButton).setEnabled(true);	
		}
		else if(button==tensLabel) {							// tens column label
			tensColumn.addBead();		
			((Button) secondColumnButton).setEnabled(true);	
			if(tensColumn.getBeadCount()>=getBase())
				((Button) secondColumnBulkButton).setEnabled(true);	
		}
		else if(button==onesLabel) {		// ones column label
			onesColumn.addBead();		//adds one chip
			if(onesColumn.getBeadCount()>=getBase())
				((Button) thirdColumnBulkButton).setEnabled(true);	
		}
		else if(button==firstColumnButton) {			//trade one hundreds chip for tens chips
			((Button) firstColumnButton).setEnabled(false);	
			// The button is disabled before the running-timer check, so a click during an
			// animation leaves it off until the delivery tick turns it back on.
			if(firstColumnTimer!=null && firstColumnTimer.isRunning()) return;
			// This relies on the button being enabled only while the hundreds column has a chip;
			// taking the last array entry means no shifting is needed.
			hundredsColumn.removeObject(hundredsColumn.beads[hundredsColumn.getBeadCount()-1]);
			hundredsColumn.beadCount--;
			hundredsColumn.repaint();
			firstColumnTimer = startTimer(this,200);
			// These checks use the tens count before the traded chips arrive; the delivery tick
			// enables the tens buttons again after it adds them.
			if(tensColumn.beadCount>0) ((Button) secondColumnButton).setEnabled(true);	
			if(tensColumn.beadCount>=getBase()) ((Button) secondColumnBulkButton).setEnabled(true);	
			if(hundredsColumn.beadCount==0) ((Button) firstColumnButton).setEnabled(false);	
		}
		else if(button==secondColumnButton) {		// trade one tens chip for ones chips
			((Button) secondColumnButton).setEnabled(false);	
			if(secondColumnTimer!=null && secondColumnTimer.isRunning()) return;
			tensColumn.removeObject(tensColumn.beads[tensColumn.getBeadCount()-1]);
			tensColumn.beadCount--;
			tensColumn.repaint();
			secondColumnTimer = startTimer(this,200);

			if(onesColumn.beadCount>=getBase()) ((Button) thirdColumnBulkButton).setEnabled(true);
			if(tensColumn.beadCount==0) ((Button) secondColumnButton).setEnabled(false);	
			if(tensColumn.beadCount<getBase()) ((Button) secondColumnBulkButton).setEnabled(false);	
		}
		else if(button==thirdColumnBulkButton) {		//trade a base's worth of ones chips for one tens chip
			((Button) thirdColumnBulkButton).setEnabled(false);	
			if(thirdColumnTimer!=null && thirdColumnTimer.isRunning()) return;
			// This needs at least base ones chips, which is when the button is enabled; for
			// example, base 5 with 7 chips leaves 2, so the button stays disabled.
			for(int i=0;i<this.base;i++) {
				onesColumn.removeObject(onesColumn.beads[onesColumn.getBeadCount()-1]);
				onesColumn.beadCount--;
			}
			onesColumn.repaint();
			thirdColumnTimer = startTimer(this,200);

			if(onesColumn.beadCount<getBase()) ((Button) thirdColumnBulkButton).setEnabled(false);	
			if(tensColumn.beadCount >= getBase()) ((Button) secondColumnBulkButton).setEnabled(true);

		}
		else if(button==secondColumnBulkButton) {		//trade a base's worth of tens chips for one hundreds chip
			((Button) secondColumnBulkButton).setEnabled(false);	
			if(bulkSecondColumnTimer!=null && bulkSecondColumnTimer.isRunning()) return;
			// In the same way, at least base tens chips must be present for this loop.
			for(int i=0;i<this.base;i++) {
				tensColumn.removeObject(tensColumn.beads[tensColumn.getBeadCount()-1]);
				tensColumn.beadCount--;
			}
			tensColumn.repaint();

			bulkSecondColumnTimer = startTimer(this,200);

			if(hundredsColumn.beadCount>0) ((Button) firstColumnButton).setEnabled(true);
			if(tensColumn.beadCount<getBase()) ((Button) secondColumnBulkButton).setEnabled(false);	
			if(tensColumn.beadCount==0) ((Button) secondColumnButton).setEnabled(false);	
		}
	}
	
	private final void createColumns() {
		
//1st column
		hundredsColumn = new BeadColumn(this, hundredsColor);
		// The columns are 165 wide and 240 apart, at x 15, 255 and 495, which leaves the gaps at x
		// 195 and 435 for the trade buttons.
		hundredsColumn.setBounds(15,55,165,340);
		hundredsColumn.isFirstColumn = true;
//2nd column

		tensColumn = new BeadColumn(this, tensColor);
		tensColumn.setBounds(255,55,165,340);
		tensColumn.isSecondColumn = true;
//3rd column
		onesColumn = new BeadColumn(this, onesColor);
		onesColumn.setBounds(495,55,165,340);
		onesColumn.isThirdColumn = true;
	}

	public  int getBase() {
		return this.base;
	}

	public void  disableMoveButtons() {
		((Button) secondColumnButton).setEnabled(false);	
		((Button) firstColumnButton).setEnabled(false);	
		((Button) secondColumnBulkButton).setEnabled(false);	
		((Button) thirdColumnBulkButton).setEnabled(false);	
	}
	protected void initialize() {

		// The order matters: the labels must exist before updateLabels fills them, the trade
		// buttons before they get listeners and are disabled, and baseLabel before updateBaseLabel
		// writes to it.
		createColumns();
		createLabels();	
		updateLabels();

		resetButton = new Button(this, "Reset");
		resetButton.setBounds(380,410,150,35);
		resetButton.setFont(new MFont("Serif", 1, 18));
		resetButton.addButtonListener(this);

		// The right arrows at y 250 trade one chip down a place, and the left arrows at y 150
		// trade base chips up; each is colored from its source column to its target column.
		secondColumnButton = new ArrowButton(	this, MColor.BLACK, tensColor, onesColor,
												435,250,45,40);

		firstColumnButton = new ArrowButton(this, MColor.BLACK, hundredsColor, tensColor,
												195,250,45,40);

		thirdColumnBulkButton = new BulkArrowButton(this, MColor.BLACK, onesColor, tensColor,
									435,150,45,40);

		secondColumnBulkButton = new BulkArrowButton(this, MColor.BLACK, tensColor, hundredsColor,
												195,150,45,40);

		addButtonListeners();
		disableMoveButtons();
		baseLabel = new MLabel(this);
		updateBaseLabel();

		baseLabel.setAlignment(Alignment.CENTER);
		baseLabel.setFont(new MFont("Serif", 0, 18));
		baseLabel.setBounds(width-500,height-50, 120, 35);

		baseChooser = new Slider(this);
		// Slider positions 1, 2 and 3 map to bases 2, 5 and 10 in sliderChanged.
		baseChooser.setRange(1,3);
		baseChooser.setValue(3); //select 10
		baseChooser.setBounds(width-540, height-55, 30, 45);
		baseChooser.addSliderListener(this);
		baseChooser.setTickColor(MColor.BLACK);

		}//initialize


	private final void updateLabels() {
		// The labels always read 1, 10 and 100, the place values written in the current base, with
		// the base as a subscript unless it is 10; for example, base 2 shows 100 with subscript
		// (2), which is four.
		int b = getBase();
		onesLabel.setValue(  			        1, b);
		tensLabel.setValue( 			   10, b);
		hundredsLabel.setValue( 100, b);

		onesLabel.repaint();
		tensLabel.repaint();
		hundredsLabel.repaint();
	}

	private final void createLabels() {
		int y = 15, w = 85, h = 35;

		MFont f = new MFont("Serif", 1, 18);
		// The labels are 85 wide at x 55, 295 and 535, which centers each one over its column: 55
		// + 42.5 = 15 + 82.5 = 97.5.
		int x = 55;
		hundredsLabel= new ColumnValueButton(this);
		hundredsLabel.setBounds(x, y, w, h);
		hundredsLabel.setFont(f);
		x+=240;
		tensLabel = new ColumnValueButton(this);		
		tensLabel.setBounds(x, y, w, h);
		tensLabel.setFont(f);
		x+=240;
		onesLabel = new ColumnValueButton(this);		
		onesLabel.setBounds(x, y, w, h);
		onesLabel.setFont(f);

		hundredsLabel.addButtonListener(this);
		tensLabel.addButtonListener(this);
		onesLabel.addButtonListener(this);
	}

	public void resetBeads() {
		onesColumn.removeAllObjects();
		onesColumn.beadCount = 0;
		onesColumn.repaint();
		tensColumn.beadCount = 0;
		tensColumn.removeAllObjects();
		tensColumn.repaint();
		hundredsColumn.beadCount = 0;
		hundredsColumn.removeAllObjects();
		hundredsColumn.repaint();
		// Stopping every timer and zeroing the frames keeps a trade in progress from delivering
		// chips into the cleared columns or leaving an arrow half-drawn.
		for(Timer t : new Timer[] {firstColumnTimer, secondColumnTimer, thirdColumnTimer, bulkSecondColumnTimer})
			if(t!=null) t.stop();
		firstColumnButton.pressFrame = secondColumnButton.pressFrame = thirdColumnBulkButton.pressFrame = secondColumnBulkButton.pressFrame = 0;
	
		disableMoveButtons();
		updateLabels();
	}


	public void sliderChanged(Slider slider) {
		// Any other slider value leaves base unchanged; the reset still clears chips that were
		// counted under the previous base.
		switch(slider.getValue()) {
			case 1:	this.base=2; break;
			case 2: this.base=5;break;
			case 3: this.base=10;break;
		}
		updateBaseLabel();
		resetBeads();
	}

	// Each tick advances the arrow animation; on the last frame the traded chips arrive.
	public void timerTick(Timer timer) {

		// Each animation takes five ticks: ticks 1 to 4 move pressFrame from 0 to 4, and tick 5
		// delivers the chips, resets the frame and stops the timer.
		if(timer==firstColumnTimer) {
			if(firstColumnButton.pressFrame==4) {
				((Button) firstColumnButton).setEnabled(true);	
				firstColumnButton.pressFrame=0;

				// base tens chips arrive here, so the tens count is now at least base and both
				// tens trade buttons can be enabled without a check.
				tensColumn.addBeads(this.base);	
				tensColumn.repaint();

				((Button) secondColumnButton).setEnabled(true);	
				((Button) secondColumnBulkButton).setEnabled(true);	

				// The button was enabled above, so this turns it back off when no hundreds chip is
				// left.
				if(hundredsColumn.beadCount ==0) 
					((Button) firstColumnButton).setEnabled(false);	

				firstColumnButton.repaint();

				firstColumnTimer.stop();

			}
			else
				firstColumnButton.pressFrame++;

			firstColumnButton.repaint();
		}
		else if(timer==secondColumnTimer) {
			if(secondColumnButton.pressFrame==4) {
				((Button) secondColumnButton).setEnabled(true);	
				secondColumnButton.pressFrame=0;

				// base ones chips arrive here, which is always enough for the ones bulk trade
				// enabled below.
				onesColumn.addBeads(this.base);	
				onesColumn.repaint();

				((Button) thirdColumnBulkButton).setEnabled(true);

				if(tensColumn.beadCount==0) ((Button) secondColumnButton).setEnabled(false);	
				if(tensColumn.beadCount<getBase()) ((Button) secondColumnBulkButton).setEnabled(false);	

				secondColumnButton.repaint();

				secondColumnTimer.stop();

			}
			else
				secondColumnButton.pressFrame++;

			secondColumnButton.repaint();
		}
		else if(timer==thirdColumnTimer) {		//one tens chip arrives for the traded ones chips

			if(thirdColumnBulkButton.pressFrame==4){
			
				((Button) thirdColumnBulkButton).setEnabled(true);	
				thirdColumnBulkButton.pressFrame=0;

				// One tens chip arrives for each completed bulk trade; for example, base 10 trades
				// 10 ones chips for this single chip.
				tensColumn.addBeads(1);
			
				((Button) secondColumnButton).setEnabled(true);

				if(onesColumn.beadCount<getBase()) ((Button) thirdColumnBulkButton).setEnabled(false);	
				if(tensColumn.beadCount>=getBase()) ((Button) secondColumnBulkButton).setEnabled(true);	


				tensColumn.repaint();

				thirdColumnBulkButton.repaint();

				thirdColumnTimer.stop();

			}
			else
				thirdColumnBulkButton.pressFrame++;

			thirdColumnBulkButton.repaint();
		}
		else if(timer==bulkSecondColumnTimer) {


			if(secondColumnBulkButton.pressFrame==4)
			{
				((Button) secondColumnBulkButton).setEnabled(true);	
				secondColumnBulkButton.pressFrame=0;

				// One hundreds chip arrives for base tens chips.
				hundredsColumn.addBeads(1);	

				((Button) firstColumnButton).setEnabled(true);

				if(tensColumn.beadCount<getBase()) ((Button) secondColumnBulkButton).setEnabled(false);	
				if(tensColumn.beadCount==0) ((Button) secondColumnButton).setEnabled(false);	

				hundredsColumn.repaint();

				secondColumnBulkButton.repaint();

				bulkSecondColumnTimer.stop();
			}
			else
				secondColumnBulkButton.pressFrame++;

			secondColumnBulkButton.repaint();
		}
	}

	public ChipAbacusApplet() {
		setSize(675, 460);
		setBackgroundColor(MColor.BACKGROUND);
	}

	public void updateBaseLabel() {
		baseLabel.setFormattedText("Base {p0}",
								getBase());
	}
}
