// Stand-in for Google Maps, which no package registry here serves: it draws no map and only
// keeps what the app gives it, so that MapActivity runs and its result can be read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(latLng, zoom);
	}
}
