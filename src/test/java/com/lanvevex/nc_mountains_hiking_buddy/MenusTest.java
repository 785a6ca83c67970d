/*
 * Opens four activities. For each one, it inflates the options menu into a RoboMenu, selects the
 * help, about and settings items, and checks the dialog layout or toast that each item brings up.
 * TrailActivity is the one exception, since its menu has no about item.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	@Test
	public void helpAboutAndSettingsAnswerFromEachOptionsMenu() {
		// ParkPageActivity gets a park name in its intent, as its own tests give it.
		Intent park = new Intent().putExtra("parkName", "Gorges State Park");
		Activity[] activities = {
				Robolectric.buildActivity(MainActivity.class).setup().get(),
				Robolectric.buildActivity(TrailActivity.class).setup().get(),
				Robolectric.buildActivity(TrailListActivity.class).setup().get(),
				Robolectric.buildActivity(ParkPageActivity.class, park).setup().get()};
		for (Activity activity : activities) {
			RoboMenu menu = new RoboMenu(activity);
			// The menu is filled by calling onCreateOptionsMenu directly. findItem gives null for
			// an id the inflated menu lacks, and the about check relies on that.
			activity.onCreateOptionsMenu(menu);

			activity.onOptionsItemSelected(menu.findItem(R.id.help));
			Screens.assertLatestDialogShows(R.layout.help_page);
			if (activity instanceof TrailActivity) {
				// The trail home's menu has no about item.
				assertNull(menu.findItem(R.id.aboutdevs));
			} else {
				activity.onOptionsItemSelected(menu.findItem(R.id.aboutdevs));
				Screens.assertLatestDialogShows(R.layout.aboutdevs);
			}
			activity.onOptionsItemSelected(menu.findItem(R.id.action_settings));
			assertEquals("Currently, no settings can be changed. Sorry! ", ShadowToast.getTextOfLatestToast());
		}
	}
}
