/*
 * A Robolectric test that starts at the manifest launcher entry. It checks that both buttons on
 * the start screen open their screens and that each opened screen can be built from the intent it
 * was sent.
 */
package com.evronia.extremevibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensBothScreens() {
		// The package manager resolves the launch intent from the merged manifest, so this also
		// checks that MainActivity is the launcher activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evronia.extremevibrator");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		main.findViewById(R.id.button2).performClick();
		Intent individual = shadowOf(main).getNextStartedActivity();
		assertEquals(Individual.class.getName(), individual.getComponent().getClassName());
		// Building Individual from the intent it was sent, and finding editText2 in it, shows that
		// its layout inflates.
		Individual rhythm = Robolectric.buildActivity(Individual.class, individual).setup().get();
		assertNotNull(rhythm.findViewById(R.id.editText2));

		// A new MainActivity is built because the first one finished itself after the click.
		main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		main.findViewById(R.id.button4).performClick();
		Intent intervall = shadowOf(main).getNextStartedActivity();
		assertEquals(Intervall.class.getName(), intervall.getComponent().getClassName());
		Intervall fixed = Robolectric.buildActivity(Intervall.class, intervall).setup().get();
		// button10 is expected to carry the label "Stop".
		assertEquals("Stop", ((Button) fixed.findViewById(R.id.button10)).getText().toString());
	}
}
