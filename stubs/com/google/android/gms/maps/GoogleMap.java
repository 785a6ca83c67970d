// Stand-in for Google Maps, which no package registry here serves: it draws no map and only
// keeps what the app gives it, so that MapActivity runs and its result can be read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public static final int MAP_TYPE_HYBRID = 4;

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMyLocationButtonClickListener {
		boolean onMyLocationButtonClick();
	}

	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraUpdate camera;
	private int mapType;
	private OnInfoWindowClickListener infoWindowClickListener;
	private OnMyLocationButtonClickListener myLocationButtonClickListener;

	/** There is no device location here: the my-location button is only clicked by clickMyLocationButton. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	/** Moves the camera at once: there is no map to animate. */
	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public CameraUpdate getCamera() {
		return camera;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public int getMapType() {
		return mapType;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
		myLocationButtonClickListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public void clear() {
		// Only markers; the real clear also removes every other overlay.
		markers.clear();
	}

	/** What a tap on a marker's info window does: hands the marker to the listener, if one is set. */
	public void clickInfoWindow(Marker marker) {
		if (infoWindowClickListener != null) {
			infoWindowClickListener.onInfoWindowClick(marker);
		}
	}

	/** What a tap on the my-location button does: asks the listener, if one is set. */
	public void clickMyLocationButton() {
		if (myLocationButtonClickListener != null) {
			// Return is ignored; on false the real map also centres on the user.
			myLocationButtonClickListener.onMyLocationButtonClick();
		}
	}
}
