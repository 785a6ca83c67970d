// Stand-in for Google Maps, which no package registry here serves: it draws no map and only
// keeps what the app gives it, so that MapActivity runs and its result can be read.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	/** Whether Play services are on this device; a test turns them off to see the app without them. */
	public static boolean playServicesAvailable = true;

	/** Like the real one, gives null without Play services. */
	public GoogleMap getMap() {
		// Also before onCreateView, where the real one gives null.
		return playServicesAvailable ? map : null;
	}

	/** A plain placeholder, one solid colour, where the map would be drawn. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View placeholder = new View(getActivity());
		placeholder.setBackgroundColor(0xFF4E8C5A);
		return placeholder;
	}
}
