/*
 * Builds a fresh applet on the AWT event thread before each test, then finds its three chip
 * columns, headings, arrows and base label by hit-testing fixed applet pixels with getComponentAt.
 * Each user action is a press and release dispatched directly to the component under a point, so
 * the result can be checked straight after the click. Trades play an animation before chips
 * arrive, so those checks poll with waitFor until the arrow's pressFrame is back to 0 and the
 * receiving column's count has changed. press turns a chip's world position into applet pixels so
 * that a click lands on that chip.
 */
package nlvm.chipabacus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import matti.geom.Point;
import matti.geom.Rectangle;
import matti.gui.MColor;
import matti.gui.MLabel;
import matti.gui.controls.AbstractButton;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives a real applet after init() with the mouse, one test for each thing a user does with it,
 * then the rules those rest on. Points are in the applet's pixels.
 */
public class ChipAbacusAppletTest {

	/**
	 * LEFT_ARROW_Y is the row of the bulk buttons that trade base chips for one, and RIGHT_ARROW_Y
	 * the row of the buttons that trade one chip for base, as
	 * startShowsEmptyColumnsDisabledArrowsAndBase10 checks.
	 */
	static final int HEADING_Y = 32, LEFT_ARROW_Y = 170, RIGHT_ARROW_Y = 270;
	/**
	 * The five x values are 120 pixels apart: hundreds 97, gap 217, tens 337, gap 457, ones 577.
	 * Each gap holds the arrows between its two neighbouring columns.
	 */
	static final int HUNDREDS_X = 97, TENS_X = 337, ONES_X = 577, LEFT_GAP_X = 217, RIGHT_GAP_X = 457;
	/**
	 * The reset button and the base label share row 427, and the label is found at x 235. The
	 * slider points pick base 5 and base 2, and the lower value lies further down the slider.
	 */
	static final int RESET_X = 455, RESET_Y = 427, SLIDER_X = 150, BASE_2_Y = 444, BASE_5_Y = 427;

	ChipAbacusApplet applet;
	BeadColumn hundreds, tens, ones;

	@Before
	public void start() throws Exception {
		onEventThread(() -> {
			applet = new ChipAbacusApplet();
			applet.init();
		});
		// The columns are read after invokeAndWait has returned, so init has finished placing
		// them. Row 200 lies inside every column, below the headings.
		hundreds = (BeadColumn) applet.getComponentAt(HUNDREDS_X, 200);
		tens = (BeadColumn) applet.getComponentAt(TENS_X, 200);
		ones = (BeadColumn) applet.getComponentAt(ONES_X, 200);
	}

	@Test
	public void startShowsEmptyColumnsDisabledArrowsAndBase10() {
		for (BeadColumn column : new BeadColumn[] {hundreds, tens, ones})
			assertEquals(0, column.getBeadCount());
		assertEquals("100", heading(HUNDREDS_X).valueText);
		assertEquals("10", heading(TENS_X).valueText);
		assertEquals("1", heading(ONES_X).valueText);
		assertEquals("", heading(ONES_X).baseText);
		assertSame(applet.firstColumnButton, applet.getComponentAt(LEFT_GAP_X, RIGHT_ARROW_Y));
		assertSame(applet.secondColumnButton, applet.getComponentAt(RIGHT_GAP_X, RIGHT_ARROW_Y));
		assertSame(applet.secondColumnBulkButton, applet.getComponentAt(LEFT_GAP_X, LEFT_ARROW_Y));
		assertSame(applet.thirdColumnBulkButton, applet.getComponentAt(RIGHT_GAP_X, LEFT_ARROW_Y));
		assertAllArrowsDisabled();
		assertEquals("Base 10", baseLabel().getText());
	}

	@Test
	public void headingsAddChipsAndEnableTheTradesTheyAllow() throws Exception {
		click(HUNDREDS_X, HEADING_Y);
		assertEquals(1, hundreds.getBeadCount());
		// Each column gives its chips its own colour. This test also checks that an added chip
		// lands inside its column's world bounds.
		assertEquals(new MColor(26, 26, 213), hundreds.beads[0].getColor());
		assertTrue(hundreds.getWorldBounds().contains(hundreds.beads[0].getPosition()));
		assertTrue(applet.firstColumnButton.isEnabled());

		click(TENS_X, HEADING_Y);
		assertTrue(applet.secondColumnButton.isEnabled());
		assertFalse(applet.secondColumnBulkButton.isEnabled());
		// 1 + 9 = 10 tens, one full base, and that is the first count at which the bulk trade is
		// enabled.
		clickTimes(9, TENS_X, HEADING_Y);
		assertTrue(applet.secondColumnBulkButton.isEnabled());

		clickTimes(9, ONES_X, HEADING_Y);
		// Nine ones is one short of base 10, so the bulk arrow stays disabled until the tenth is
		// added.
		assertFalse(applet.thirdColumnBulkButton.isEnabled());
		click(ONES_X, HEADING_Y);
		assertTrue(applet.thirdColumnBulkButton.isEnabled());
		assertEquals(new MColor(52, 182, 95), tens.beads[0].getColor());
		assertEquals(new MColor(251, 251, 0), ones.beads[0].getColor());
	}

	@Test
	public void pressingAChipRemovesItAndTheTradesItNoLongerAllows() throws Exception {
		clickTimes(3, HUNDREDS_X, HEADING_Y);
		Bead[] chips = {hundreds.beads[0], hundreds.beads[1], hundreds.beads[2]};
		// Added chips land wherever the applet puts them, so they are moved to known world points
		// (-5,10), (0,10) and (5,10) that press can aim at.
		for (int i = 0; i < 3; i++)
			chips[i].setPosition(new Point(-5 + 5 * i, 10));
		press(hundreds, chips[0].getPosition());
		assertEquals(2, hundreds.getBeadCount());

		// The two chips left are traded away, and the column must then hold none.
		for (int traded = 1; traded <= 2; traded++) {
			click(LEFT_GAP_X, RIGHT_ARROW_Y);
			// Each trade gives 10 tens, so the count is 10 after the first and 20 after the
			// second. expected is a new local each round so that the lambda can capture it.
			int expected = 10 * traded;
			waitFor(() -> tens.getBeadCount() == expected && applet.firstColumnButton.pressFrame == 0);
		}
		assertEquals(0, hundreds.getBeadCount());
		assertFalse(applet.firstColumnButton.isEnabled());
		// chips[2] has been traded away, so pressing where it was must find nothing.
		press(hundreds, chips[2].getPosition());
		assertEquals(0, hundreds.getBeadCount());

		// 20 tens: pressing chips until 9 are left disables the bulk trade but not the single one.
		for (int i = 0; i < 11; i++)
			press(tens, tens.beads[0].getPosition());
		// 20 − 11 = 9 tens, below base 10: the bulk trade turns off, while a single ten can still
		// be traded.
		assertEquals(9, tens.getBeadCount());
		assertFalse(applet.secondColumnBulkButton.isEnabled());
		assertTrue(applet.secondColumnButton.isEnabled());
	}

	@Test
	public void tradeOneHundredForBaseTens() throws Exception {
		assertTradesOneForBase(HUNDREDS_X, LEFT_GAP_X, applet.firstColumnButton, hundreds, tens,
				applet.secondColumnButton, applet.secondColumnBulkButton);

		// A chip added during the animation enables the arrow again; a second trade must wait.
		click(HUNDREDS_X, HEADING_Y);
		click(LEFT_GAP_X, RIGHT_ARROW_Y);
		click(HUNDREDS_X, HEADING_Y);
		// This click falls during the first trade's animation and is ignored. That is why tens end
		// at 20 rather than 30, one hundred stays, and its arrow remains enabled.
		click(LEFT_GAP_X, RIGHT_ARROW_Y);
		waitFor(() -> tens.getBeadCount() == 20 && applet.firstColumnButton.pressFrame == 0);
		assertEquals(1, hundreds.getBeadCount());
		assertTrue(applet.firstColumnButton.isEnabled());
	}

	@Test
	public void tradeOneTenForBaseOnes() throws Exception {
		// The receiving column is ones, so the ones bulk arrow must stay off until the 10 ones
		// arrive.
		assertTradesOneForBase(TENS_X, RIGHT_GAP_X, applet.secondColumnButton, tens, ones, applet.thirdColumnBulkButton);
	}

	@Test
	public void tradeBaseOnesForOneTen() throws Exception {
		assertTradesBaseForOne(ONES_X, RIGHT_GAP_X, applet.thirdColumnBulkButton, ones, tens);
	}

	@Test
	public void tradeBaseTensForOneHundred() throws Exception {
		// The receiving column is hundreds, so its single-trade arrow must stay off until the
		// hundred arrives.
		assertTradesBaseForOne(TENS_X, LEFT_GAP_X, applet.secondColumnBulkButton, tens, hundreds, applet.firstColumnButton);
	}

	@Test
	public void sliderChangesTheBaseAndClearsEverything() throws Exception {
		clickTimes(10, TENS_X, HEADING_Y);
		// Changing the base empties the 10 tens added just before.
		click(SLIDER_X, BASE_5_Y);
		assertEquals("Base 5", baseLabel().getText());
		assertEquals("(5)", heading(HUNDREDS_X).baseText);
		assertEquals(0, tens.getBeadCount());
		assertAllArrowsDisabled();

		click(SLIDER_X, BASE_2_Y);
		assertEquals("Base 2", baseLabel().getText());
		assertEquals("(2)", heading(ONES_X).baseText);
		// In base 2, two ones already make a full base, so the bulk trade is enabled.
		clickTimes(2, ONES_X, HEADING_Y);
		assertTrue(applet.thirdColumnBulkButton.isEnabled());
	}

	@Test
	public void resetClearsChipsAndArrowsButKeepsTheBase() throws Exception {
		click(SLIDER_X, BASE_5_Y);
		for (int x : new int[] {HUNDREDS_X, TENS_X, ONES_X})
			clickTimes(5, x, HEADING_Y);
		// Starts a trade and resets while it is still animating.
		click(LEFT_GAP_X, RIGHT_ARROW_Y);
		click(RESET_X, RESET_Y);
		// The trade under way when Reset was clicked delivers nothing.
		Thread.sleep(1200);
		assertEquals(0, applet.firstColumnButton.pressFrame);
		for (BeadColumn column : new BeadColumn[] {hundreds, tens, ones})
			assertEquals(0, column.getBeadCount());
		assertAllArrowsDisabled();
		assertEquals(5, applet.getBase());
		assertEquals("Base 5", baseLabel().getText());
	}

	@Test
	public void pressOnADisabledArrowChangesNothing() throws Exception {
		clickTimes(5, ONES_X, HEADING_Y);
		// Five ones is below base 10, so the bulk arrow is disabled. The click must neither remove
		// chips nor start the animation.
		click(RIGHT_GAP_X, LEFT_ARROW_Y);
		assertEquals(5, ones.getBeadCount());
		assertEquals(0, applet.thirdColumnBulkButton.pressFrame);
	}

	@Test
	public void pressOnAnEmptySpotRemovesNothing() throws Exception {
		click(ONES_X, HEADING_Y);
		ones.beads[0].setPosition(new Point(5, 10));
		// The press point is 10 world units from the only chip, so nothing is hit.
		press(ones, new Point(-5, 10));
		assertEquals(1, ones.getBeadCount());
	}

	/**
	 * Adds one chip, trades it over the right arrow and checks the animation comes before the chips,
	 * and the empty column's arrows stay disabled until they arrive.
	 */
	private void assertTradesOneForBase(int headingX, int arrowX, ArrowButton arrow, BeadColumn from, BeadColumn to,
			AbstractButton... toArrows) throws Exception {
		click(headingX, HEADING_Y);
		click(arrowX, RIGHT_ARROW_Y);
		assertEquals(0, from.getBeadCount());
		for (AbstractButton toArrow : toArrows)
			assertFalse(toArrow.isEnabled());
		// pressFrame 4 with the target still empty shows that the animation runs before the chips
		// are delivered.
		waitFor(() -> arrow.pressFrame == 4 && to.getBeadCount() == 0);
		waitFor(() -> arrow.pressFrame == 0 && to.getBeadCount() == 10);
	}

	/**
	 * Adds 12 chips and trades base of them over the left arrow: 2 stay, one chip arrives after the
	 * animation, and the empty column's arrows stay disabled until then.
	 */
	private void assertTradesBaseForOne(int headingX, int arrowX, BulkArrowButton arrow, BeadColumn from, BeadColumn to,
			AbstractButton... toArrows) throws Exception {
		clickTimes(12, headingX, HEADING_Y);
		Bead first = from.beads[0], second = from.beads[1];
		click(arrowX, LEFT_ARROW_Y);
		// Of 12 chips, base 10 are traded and 2 stay. The assertSame checks below show that the
		// first two chips added are the ones kept.
		assertEquals(2, from.getBeadCount());
		for (AbstractButton toArrow : toArrows)
			assertFalse(toArrow.isEnabled());
		assertSame(first, from.beads[0]);
		assertSame(second, from.beads[1]);
		waitFor(() -> arrow.pressFrame == 4 && to.getBeadCount() == 0);
		waitFor(() -> arrow.pressFrame == 0 && to.getBeadCount() == 1);
	}

	private void assertAllArrowsDisabled() {
		assertFalse(applet.firstColumnButton.isEnabled());
		assertFalse(applet.secondColumnButton.isEnabled());
		assertFalse(applet.secondColumnBulkButton.isEnabled());
		assertFalse(applet.thirdColumnBulkButton.isEnabled());
	}

	private ColumnValueButton heading(int x) {
		return (ColumnValueButton) applet.getComponentAt(x, HEADING_Y);
	}

	private MLabel baseLabel() {
		return (MLabel) applet.getComponentAt(235, RESET_Y);
	}

	/** Presses and releases the mouse at (x, y) on the component of the applet found there. */
	private void click(int x, int y) throws Exception {
		// The event's coordinates are relative to the component, hence the subtraction of its
		// origin. Press and release share one point, so a button counts the release as over
		// itself.
		onEventThread(() -> {
			Component c = applet.getComponentAt(x, y);
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
				c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x - c.getX(), y - c.getY(), 1,
						false, MouseEvent.BUTTON1));
		});
	}

	private void clickTimes(int times, int x, int y) throws Exception {
		for (int i = 0; i < times; i++)
			click(x, y);
	}

	/** Clicks a column at a point in its world units. */
	private void press(BeadColumn column, Point p) throws Exception {
		Rectangle world = column.getWorldBounds();
		double size = column.getPixelSize();
		// Pixel x is the world x offset divided by the pixel size. Pixel y is flipped because
		// world y points up. For example, with minX −10 and size 0.1, world x −5 maps to pixel 50
		// from the column's left edge.
		click(column.getX() + (int) Math.round((p.x - world.getMinX()) / size),
				column.getY() + column.getHeight() - (int) Math.round((p.y - world.getMinY()) / size));
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		// A one-element array lets the lambda hand its result back, since it cannot assign a local
		// variable.
		boolean[] met = {false};
		while (!met[0]) {
			// Fails with "timed out" once 5 seconds pass without the condition holding.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			// The condition is read on the event thread, so it sees the applet's state between
			// event handlers, never in the middle of one.
			onEventThread(() -> met[0] = condition.getAsBoolean());
		}
	}

	private static void onEventThread(Runnable r) throws Exception {
		// Blocks until r has run. An exception thrown inside r surfaces as an
		// InvocationTargetException.
		EventQueue.invokeAndWait(r);
	}
}
