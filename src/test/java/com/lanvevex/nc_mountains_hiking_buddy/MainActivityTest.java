/*
 * Checks that MainActivity hosts three tabs in a fixed order, each with its expected icon and,
 * once selected, running its expected activity inside the tab host. The database is built first,
 * since the packing list tab reads its rows from it.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TabHost;

import com.lanvevex.nc_mountains_hiking_buddy.util.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsTheThreeTabsWithTheirIconsInOrder() throws Exception {
		// The splash screen builds the database before MainActivity starts.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
		// setup() takes the activity through create, start and resume, so the tab host and its
		// tabs exist before the checks.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		TabHost tabHost = main.getTabHost();
		assertEquals(3, tabHost.getTabWidget().getTabCount());
		// icons and screens are parallel arrays indexed by tab position: tab 0 pairs tab1icon with
		// TrailActivity, tab 1 pairs tab2icon with PackingList, and tab 2 pairs tab3icon with
		// MapActivity.
		int[] icons = {R.drawable.tab1icon, R.drawable.tab2icon, R.drawable.tab3icon};
		Class<?>[] screens = {TrailActivity.class, PackingList.class, MapActivity.class};
		for (int tab = 0; tab < 3; tab++) {
			ImageView icon = (ImageView) tabHost.getTabWidget().getChildTabViewAt(tab).findViewById(android.R.id.icon);
			BitmapDrawable expected = (BitmapDrawable) main.getResources().getDrawable(icons[tab]);
			// Compares the bitmaps' pixels with sameAs rather than the drawable objects
			// themselves.
			assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(expected.getBitmap()));

			tabHost.setCurrentTab(tab);
			// Drains the main looper so that any work the tab switch queued has run before the
			// current activity is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(screens[tab], main.getLocalActivityManager().getCurrentActivity().getClass());
		}
	}
}
