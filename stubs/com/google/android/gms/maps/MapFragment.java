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

	public GoogleMap getMap() {
		return map;
	}

	/** A plain placeholder, one solid colour, where the map would be drawn. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View placeholder = new View(getActivity());
		placeholder.setBackgroundColor(0xFF4E8C5A);
		return placeholder;
	}
}
