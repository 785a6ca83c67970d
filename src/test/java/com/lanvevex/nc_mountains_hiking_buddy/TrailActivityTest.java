/*
 * Checks that TrailActivity fades its logo in with an alpha animation and shows the help dialog
 * once on start and again from Button01. It also checks that button2 opens TrailListActivity.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrailActivityTest {

	@Test
	public void fadesInTheLogoShowsHelpAndOpensAllParks() {
		TrailActivity trail = Robolectric.buildActivity(TrailActivity.class).setup().get();
		assertTrue(trail.findViewById(R.id.imageView1).getAnimation() instanceof AlphaAnimation);
		Screens.assertLatestDialogShows(R.layout.help_page);
		// Counting the shown dialogs proves that the first help comes from startup alone and that
		// the button adds a second.
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		trail.findViewById(R.id.Button01).performClick();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		Screens.assertLatestDialogShows(R.layout.help_page);

		trail.findViewById(R.id.button2).performClick();
		assertEquals(TrailListActivity.class.getName(),
				shadowOf(trail).getNextStartedActivity().getComponent().getClassName());
	}
}
