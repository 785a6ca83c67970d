// Stand-in for Google Maps, which no package registry here serves: it draws no map and only
// keeps what the app gives it, so that MapActivity runs and its result can be read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera goes: a target and a zoom level. */
public final class CameraUpdate {

	/**
	 * Readable here; the real class hides these.
	 */
	public final LatLng target;
	public final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
