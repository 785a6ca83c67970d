// Stand-in for Google Maps, which no package registry here serves: it draws no map and only
// keeps what the app gives it, so that MapActivity runs and its result can be read.
package com.google.android.gms.maps;

public class UiSettings {

	/** Nothing is drawn, so there are no gestures to turn on or off. */
	public void setRotateGesturesEnabled(boolean enabled) {
	}
}
