// Stand-in for Google Maps, which no package registry here serves: it draws no map and only
// keeps what the app gives it, so that MapActivity runs and its result can be read.
package com.google.android.gms.maps.model;

/** A point in decimal degrees. */
public final class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		// Kept as given; the real one clamps latitude and wraps longitude.
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
