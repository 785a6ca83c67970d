/*
 * Starts the splash screen and checks that it creates the database file. After at least two
 * seconds of real time, it must fill its progress bar to 2000 and start MainActivity.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenAtivityTest {

	@Test
	public void buildsTheDatabaseThenOpensMainActivityAfterTwoSeconds() throws Exception {
		long started = System.currentTimeMillis();
		SplashScreenAtivity splash = Robolectric.buildActivity(SplashScreenAtivity.class).setup().get();
		assertTrue(Arrays.asList(splash.databaseList()).contains("hikingbuddy.db"));

		// The timer runs on real time, so the test polls up to 100 times at 50 ms, about five
		// seconds, before asserting that the splash screen finished.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		assertTrue(System.currentTimeMillis() - started >= 2000);
		assertEquals(2000, splash.progressBar.getProgress());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}
}
