/*
 * Robolectric tests for the Individual rhythm screen. They reach its package-visible fields
 * (duration, pause, btn2, btn, btn3, myVib) directly and check ShadowVibrator state and the latest
 * toast. The main looper stays paused and moves forward only through idle, so every on/off phase
 * of the rhythm happens exactly when a test advances the clock.
 */
package com.evronia.extremevibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class IndividualTest {

	/**
	 * setup() carries the activity through create, start and resume. The single btn2 click then
	 * either starts the rhythm or is rejected before the caller sees the screen.
	 */
	private Individual start(String vibration, String pause) {
		Individual screen = Robolectric.buildActivity(Individual.class).setup().get();
		screen.duration.setText(vibration);
		screen.pause.setText(pause);
		screen.btn2.performClick();
		return screen;
	}

	/**
	 * This runs every main-looper callback that falls due within the given span, which is the only
	 * way the rhythm moves from one phase to the next.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void rhythmRepeatsUntilStopped() {
		// The inputs "5" and "3" are expected to give a 500 ms buzz and a 300 ms pause. After 500
		// ms the motor is off, and at 800 ms the next cycle has started.
		Individual screen = start("5", "3");
		ShadowVibrator motor = shadowOf(screen.myVib);
		assertTrue(motor.isVibrating());
		assertEquals(500, motor.getMilliseconds());
		assertEquals("Rhythm ON", screen.btn2.getText().toString());
		idle(500);
		assertFalse(motor.isVibrating());
		idle(300);
		assertTrue(motor.isVibrating());

		// This second click is past the first buzz, so it is accepted and stops the motor at once.
		// The 900 ms idle covers more than one 800 ms cycle, so any leftover callback would have
		// turned the motor back on.
		screen.btn2.performClick();
		assertEquals("Rhythm OFF", screen.btn2.getText().toString());
		assertFalse(motor.isVibrating());
		idle(900);
		assertFalse(motor.isVibrating());
		screen.btn2.performClick();
		assertEquals("Rhythm ON", screen.btn2.getText().toString());
		assertTrue(motor.isVibrating());
	}

	@Test
	public void invalidInputStartsNothingAndFirstVibrationCannotBeStopped() {
		// An empty duration, a pause of ":", the pair "0"/"0" and a fractional "2.5" are all
		// rejected. The button stays "Rhythm OFF" and the motor stays off, so only whole numbers
		// above zero start the rhythm.
		Individual screen = start("", "3");
		assertEquals("You did no valid input.", ShadowToast.getTextOfLatestToast());
		screen.duration.setText("5");
		screen.pause.setText(":");
		screen.btn2.performClick();
		assertEquals("Rhythm OFF", screen.btn2.getText().toString());
		assertFalse(shadowOf(screen.myVib).isVibrating());

		screen = start("0", "0");
		assertEquals("You did no valid input.", ShadowToast.getTextOfLatestToast());
		assertEquals("Rhythm OFF", screen.btn2.getText().toString());

		screen = start("2.5", "3");
		assertEquals("You did no valid input.", ShadowToast.getTextOfLatestToast());
		assertEquals("Rhythm OFF", screen.btn2.getText().toString());
		assertFalse(shadowOf(screen.myVib).isVibrating());

		screen = start("5", "3");
		// Clicking again with no idle, while the first buzz is still running, is refused with a
		// toast and the rhythm keeps going.
		screen.btn2.performClick();
		assertEquals("Wait a second...", ShadowToast.getTextOfLatestToast());
		assertEquals("Rhythm ON", screen.btn2.getText().toString());
		assertTrue(shadowOf(screen.myVib).isVibrating());
	}

	@Test
	public void leavingStopsTheRhythm() {
		Individual screen = start("5", "3");
		// At 500 ms the rhythm is in its pause. The further 400 ms goes past the 800 ms restart
		// point, which shows that leaving cancelled the pending buzz.
		idle(500);
		screen.btn.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		idle(400);
		assertFalse(shadowOf(screen.myVib).isVibrating());

		screen = start("5", "3");
		// Leaving by btn3 during the first buzz stops the motor at once, even though btn2 refuses
		// to stop it then.
		screen.btn3.performClick();
		assertEquals(Intervall.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		assertFalse(shadowOf(screen.myVib).isVibrating());
		idle(900);
		assertFalse(shadowOf(screen.myVib).isVibrating());

		// The controller is kept so the lifecycle can be driven on to destroy after onBackPressed.
		ActivityController<Individual> controller = Robolectric.buildActivity(Individual.class).setup();
		screen = controller.get();
		screen.duration.setText("5");
		screen.pause.setText("3");
		screen.btn2.performClick();
		screen.onBackPressed();
		controller.pause().stop().destroy();
		idle(900);
		assertFalse(shadowOf(screen.myVib).isVibrating());
	}
}
