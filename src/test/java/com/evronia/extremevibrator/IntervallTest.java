/*
 * Robolectric tests for the Intervall screen. Buttons btn4 to btn8 each start one long vibration,
 * and btn9 stops it. Each test works on a fresh activity built in the field initialiser, since
 * JUnit creates a new test instance for every test method.
 */
package com.evronia.extremevibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntervallTest {

	/**
	 * The plain labels of btn4 to btn8, in order. The chosen button shows its label wrapped in
	 * parentheses.
	 */
	private static final String[] LABELS =
			{"30 seconds.", "1 minute.", "2 minutes.", "5 minutes.", "10 minutes."};

	private final Intervall screen = Robolectric.buildActivity(Intervall.class).setup().get();

	private Button[] lengths() {
		return new Button[] {screen.btn4, screen.btn5, screen.btn6, screen.btn7, screen.btn8};
	}

	/**
	 * Passing -1 matches no index, so the check becomes that every label is unmarked.
	 */
	private void assertChosen(int chosen) {
		for (int i = 0; i < LABELS.length; i++) {
			assertEquals(i == chosen ? "(" + LABELS[i] + ")" : LABELS[i],
					lengths()[i].getText().toString());
		}
	}

	@Test
	public void eachButtonVibratesItsLengthAndMarksItsLabel() {
		// These are 30 s, 1, 2, 5 and 10 min in milliseconds, in the same order as LABELS. The
		// buttons are clicked one after another without a stop, so each click must move the mark
		// and replace the running length.
		long[] millis = {30000, 60000, 120000, 300000, 600000};
		for (int i = 0; i < millis.length; i++) {
			lengths()[i].performClick();
			assertTrue(shadowOf(screen.myVib).isVibrating());
			assertEquals(millis[i], shadowOf(screen.myVib).getMilliseconds());
			assertChosen(i);
		}
	}

	@Test
	public void stopCancelsAndRestoresLabels() {
		screen.btn6.performClick();
		// btn9 is the stop button.
		screen.btn9.performClick();
		assertFalse(shadowOf(screen.myVib).isVibrating());
		assertChosen(-1);
	}

	@Test
	public void leavingStopsTheVibration() {
		screen.btn8.performClick();
		screen.btn.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		assertFalse(shadowOf(screen.myVib).isVibrating());

		// A second activity checks that leaving through btn1, which goes to Individual, also stops
		// the motor.
		Intervall other = Robolectric.buildActivity(Intervall.class).setup().get();
		other.btn5.performClick();
		other.btn1.performClick();
		assertEquals(Individual.class.getName(),
				shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		assertTrue(other.isFinishing());
		assertFalse(shadowOf(other.myVib).isVibrating());

		// Back followed by the full teardown to destroy must leave the motor off.
		ActivityController<Intervall> controller = Robolectric.buildActivity(Intervall.class).setup();
		controller.get().btn7.performClick();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		assertFalse(shadowOf(controller.get().myVib).isVibrating());
	}
}
