/*
 * Drives MapActivity under Robolectric and reads back the map it builds: camera target and zoom,
 * map type, the park markers, the startup help dialog and toast, and what tapping an info window,
 * the reset button and the my-location button do. One test turns play services off and checks that
 * the screen still opens with no map. Another seeds a last known location and checks that the
 * camera starts there.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	/**
	 * Fetches the map from the fragment in the layout's map slot; each test reads the camera and
	 * markers from it.
	 */
	private static GoogleMap mapOf(MapActivity activity) {
		return ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	@Test
	public void showsEveryParkAndOpensThePageOfATappedOne() {
		MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
		GoogleMap map = mapOf(activity);
		// No location is known here, so the camera starts at startPoint.
		assertSame(activity.startPoint, map.getCamera().target);
		assertEquals(9, map.getCamera().zoom, 0);
		assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
		// There are 32 markers, the same count of park rows that TrailListActivityTest expects,
		// and each must carry a non-empty snippet.
		assertEquals(32, map.getMarkers().size());
		for (Marker marker : map.getMarkers()) {
			assertFalse(marker.getSnippet().isEmpty());
		}
		Screens.assertLatestDialogShows(R.layout.directions_help);
		assertEquals("Tap on a park to get more information!", ShadowToast.getTextOfLatestToast());

		// Marker 10 in the map's marker order is expected to be Gorges State Park, so reordering
		// the markers changes which park this opens.
		map.clickInfoWindow(map.getMarkers().get(10));
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(ParkPageActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("Gorges State Park", page.getStringExtra("parkName"));

		// button1 sends the camera back to startPoint at the wider zoom of 6 and keeps all 32
		// markers.
		activity.findViewById(R.id.button1).performClick();
		assertSame(activity.startPoint, map.getCamera().target);
		assertEquals(6, map.getCamera().zoom, 0);
		assertEquals(32, map.getMarkers().size());

		map.clickMyLocationButton();
		assertEquals("Here you are!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensWithoutAMapWhenPlayServicesAreMissing() {
		// The flag is static, so it is set back in finally; otherwise it would stay false for
		// later tests that share the class.
		MapFragment.playServicesAvailable = false;
		try {
			MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
			assertNull(activity.map);
			// With map null, pressing the button must not throw.
			activity.findViewById(R.id.button1).performClick();
		} finally {
			MapFragment.playServicesAvailable = true;
		}
	}

	@Test
	public void startsAtTheLastKnownLocation() {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(35.6);
		here.setLongitude(-82.5);
		// The provider is enabled and given its last fix before the activity is built, because the
		// starting camera position is chosen during setup.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		GoogleMap map = mapOf(Robolectric.buildActivity(MapActivity.class).setup().get());
		assertEquals(35.6, map.getCamera().target.latitude, 0);
		assertEquals(-82.5, map.getCamera().target.longitude, 0);
	}
}
