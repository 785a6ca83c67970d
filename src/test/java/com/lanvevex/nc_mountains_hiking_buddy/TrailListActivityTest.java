/*
 * Checks the park list against the map and against the feature filter. The list's rows must match
 * the map's marker titles one for one and in the same order, and tapping a row opens that park's
 * page. The filter dialog offers three features. Checked ones stay checked when the dialog opens
 * again and narrow the list to parks that have every one, while unchecking them all brings back
 * all 32 parks.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrailListActivityTest {

	@Test
	public void listsEveryParkAsTheMapNamesItAndOpensItsPage() {
		// The map is built only to collect its marker titles as the expected list.
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		List<String> markerTitles = new ArrayList<String>();
		for (Marker marker : ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMap().getMarkers()) {
			markerTitles.add(marker.getTitle());
		}

		TrailListActivity list = Robolectric.buildActivity(TrailListActivity.class).setup().get();
		assertEquals("Trail Finder", list.getActionBar().getTitle());
		assertEquals(32, markerTitles.size());
		assertEquals(markerTitles, Screens.rows(list.listView));

		// Row 1 is expected to be Carvers Creek State Park, and the started intent carries its
		// name.
		shadowOf(list.listView).performItemClick(1);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(ParkPageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Carvers Creek State Park", next.getStringExtra("parkName"));
	}

	@Test
	public void filterListsOnlyTheParksWithEveryCheckedFeature() {
		TrailListActivity list = Robolectric.buildActivity(TrailListActivity.class).setup().get();

		// Tapping row 0 checks Waterfall, which leaves the six parks that have a waterfall.
		AlertDialog dialog = filter(list, 0);
		assertEquals(Arrays.asList("Waterfall", "Camping", "5+ Miles of Trails"), Screens.rows(dialog.getListView()));
		assertEquals(Arrays.asList("Chimney Rock State Park", "Gorges State Park", "Hanging Rock State Park",
				"Raven Rock State Park", "South Mountains State Park", "Stone Mountain State Park"),
				Screens.rows(list.listView));

		// The waterfall stays checked when the dialog opens again; camping is added to it.
		dialog = filter(list, 1);
		// Waterfall and Camping together leave five parks: Chimney Rock drops out of the six.
		assertTrue(dialog.getListView().isItemChecked(0));
		assertEquals(Arrays.asList("Gorges State Park", "Hanging Rock State Park", "Raven Rock State Park",
				"South Mountains State Park", "Stone Mountain State Park"), Screens.rows(list.listView));

		// Tapping rows 0 and 1 again unchecks both, so no feature is required and all 32 parks
		// return.
		filter(list, 0, 1);
		assertEquals(32, Screens.rows(list.listView).size());

		// 5+ Miles of Trails on its own leaves 25 parks.
		filter(list, 2);
		assertEquals(25, Screens.rows(list.listView).size());
	}

	/** Opens the filter dialog, taps the given rows and presses OK. */
	private static AlertDialog filter(TrailListActivity list, int... rows) {
		list.findViewById(R.id.buttonFilter).performClick();
		// Lays the dialog out, which is when its rows take the checks it was given.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Each tap toggles that row's check, so the same row tapped in a later call is unchecked.
		for (int row : rows) {
			shadowOf(dialog.getListView()).performItemClick(row);
		}
		// OK applies the checked features, and the looper is idled so the list refresh has run
		// before the caller reads the rows.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}
}
