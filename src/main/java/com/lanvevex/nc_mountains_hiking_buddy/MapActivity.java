/*
 * Shows a hybrid map of state parks, centered at first on the device's last known location or,
 * when there is none, on the fixed start point. onCreate loads the map, moves the camera, shows a
 * help dialog and calls displayAllParks, which adds one titled marker per park from the coordinate
 * fields. Tapping a marker's info window opens ParkPageActivity with the marker title as the park
 * name, and resetMap zooms back out, clears the map and redraws the same markers. Every map call
 * depends on the shared map field, which stays null when onCreate returns early, so only resetMap
 * checks it before use.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The activity is its own listener for info window taps and for the my-location button;
 * displayAllParks and onCreate register it, so neither callback fires until those registrations
 * have run.
 */
public class MapActivity extends Activity implements
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationButtonClickListener {
    //DECLARATIONS
    GoogleMap map;
    /**
     * Loaded in onCreate before the map null check, so resetMap can play it even when there is no
     * map.
     */
    Animation animAlpha;
	boolean seatPromptHasHappened;
	String userSeat;
	int seatfinal;
	final Context context = this;

    /**
     * Park coordinates in decimal degrees, latitude first, where a negative longitude lies west of
     * Greenwich; each field feeds exactly one marker in displayAllParks.
     */
    LatLng carolinaBeach = new LatLng(34.046136, -77.913857);
    LatLng carversCreek = new LatLng(35.211062, -78.977387);
    LatLng chimneyRock = new LatLng(35.446826, -82.218268);
    LatLng cliffsOfTheNeuse = new LatLng(35.237740,
            -77.889747);
    LatLng crowdersMountain = new LatLng(35.213508, -81.293122);
    LatLng dismalSwamp = new LatLng(36.513529, -76.400928);
    LatLng elkKnob = new LatLng(36.333455, -81.696427);
    LatLng enoRiver = new LatLng(36.078109, -79.006906);
    LatLng fortMacon = new LatLng(34.698078, -76.690378);
    LatLng gooseCreek = new LatLng(35.480069, -76.898551);
    LatLng gorges = new LatLng(35.090236, -82.912493);
    LatLng grandfatherMountain = new LatLng(36.154952, -81.787209);
    LatLng hangingRock = new LatLng(36.412917, -80.252409);
    LatLng jockeysRidge = new LatLng(35.962392, -75.633934);
    LatLng jonesLake = new LatLng(34.679673, -78.595612);
    LatLng lakeJames = new LatLng(35.728087, -81.902200);
    LatLng lakeNorman = new LatLng(35.666556, -80.940069);
    LatLng lakeWaccamaw = new LatLng(34.254159, -78.508902);
    LatLng lumberRiver = new LatLng(34.388739, -79.001035);
    LatLng mayoRiver = new LatLng(36.435739, -79.950048);
    LatLng medocMountain = new LatLng(36.258074, -77.879634);
    LatLng merchantsMillpond = new LatLng(36.435464, -76.681696);
    LatLng morrowMountain = new LatLng(35.371664, -80.096663);
    LatLng mountMitchell = new LatLng(35.762040, -82.271856);
    LatLng newRiver = new LatLng(36.465662, -81.340637);
    LatLng pettigrew = new LatLng(35.804972, -76.451842);
    LatLng pilotMountain = new LatLng(36.254328, -80.508283);
    LatLng ravenRock = new LatLng(35.460762, -78.914118);
    LatLng singletaryLake = new LatLng(34.580352, -78.449237);
    LatLng southMountain = new LatLng(35.602338, -81.628918);
    LatLng stoneMountain = new LatLng(36.381101, -81.024274);
    LatLng williamBUmstead = new LatLng(35.880511, -78.758393);
    /**
     * Fallback camera target in onCreate and the fixed target of resetMap.
     */
    LatLng startPoint = new LatLng(35.307736, -80.722403);
    /**
     * Keeps startPoint until onCreate finds a last known location, so the first camera move always
     * has a non-null target.
     */
    LatLng myPosition = startPoint;


   // LISTENERS/EVENT HANDLERS
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view must be set before findFragmentById, because the map fragment only
		// exists once the layout is inflated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);

		// Loading map
		animAlpha = AnimationUtils.loadAnimation(this, R.animator.anim_alpha);
		// getMap() may give null if the map fragment or Play services is not ready. Every map call
		// below depends on it being non-null, so without a map the screen stays as it is.
		map = ((MapFragment) getFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		if(map == null) return;
		// Turns on the map's own location layer and its button; taps on that button reach
		// onMyLocationButtonClick only after the listener is set further down.
		map.setMyLocationEnabled(true);

		// Get LocationManager object from System Service LOCATION_SERVICE
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// Create a criteria object to retrieve provider
		Criteria criteria = new Criteria();

		// Get the name of the best provider
		String provider = locationManager.getBestProvider(criteria, true);

		// Get Current Location (none when no provider is enabled)
		Location myLocation = provider != null ? locationManager.getLastKnownLocation(provider) : null;

		// A last known location can be missing on a fresh device or with location off; then the
		// camera goes to startPoint, that is 35.307736, -80.722403.
		if(myLocation!=null){
			double latitude = myLocation.getLatitude();
			double longitude = myLocation.getLongitude();
			myPosition = new LatLng(latitude, longitude);
		}

		// Zoom 9 gives a closer regional view than the zoom 6 that resetMap uses, and
		// animateCamera pans smoothly instead of jumping.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 9));
		map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
		map.getUiSettings().setRotateGesturesEnabled(true);
		map.setOnMyLocationButtonClickListener(this);

		// The help dialog is built and shown on every creation of this activity, so it reappears
		// each time the map tab's activity is recreated.
		LayoutInflater helpPrompt = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View viewHelp = helpPrompt.inflate(
				R.layout.directions_help, (ViewGroup) this
						.findViewById(R.id.root));
		AlertDialog.Builder adbHelp = new AlertDialog.Builder(this);
		// A null listener on the positive button means tapping it only dismisses the dialog.
		adbHelp.setPositiveButton("Got it, thanks!", null);
		adbHelp.setView(viewHelp);
		adbHelp.show();

		// Markers are added after the camera move; displayAllParks also registers the info window
		// listener, so taps do nothing until this runs.
		displayAllParks();

		// The toast appears only when a map exists, because the null check above returns before
		// this point.
		Toast.makeText(getBaseContext(),"Tap on a park to get more information!",Toast.LENGTH_LONG).show();
    }// END OF ONCREATE


    /**
     * method to show all parks on map
     *
     */

    public void displayAllParks(){
        //SHOW INFO WINDOW WHEN MARKERS ARE CLICKED
        map.setOnInfoWindowClickListener(this);

        // Every marker shares the same icon; the title doubles as the park key, because
        // onInfoWindowClick passes it on as parkName, so editing a title changes what the park
        // page receives.
        map.addMarker(new MarkerOptions()
                .title("Carolina Beach State Park")
                .snippet("Known for its variety of wild plants.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(carolinaBeach));

        map.addMarker(new MarkerOptions()
                .title("Carvers Creek State Park")
                .snippet("A newly-developed park with a variety of habitats.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(carversCreek));

        map.addMarker(new MarkerOptions()
                .title("Chimney Rock State Park")
                .snippet("With six trails, this park has been a popular spot since 1885.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(chimneyRock));

        // The snippet is the short text shown in the info window under the title; only the title,
        // not the snippet, is passed on when the window is tapped.
        map.addMarker(new MarkerOptions()
                .title("Cliffs of the Neuse State Park")
                .snippet("Has ancient cliff faces along the Neuse River banks.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(cliffsOfTheNeuse));

        map.addMarker(new MarkerOptions()
                .title("Crowders Mountain State Park")
                .snippet("Close to Charlotte, and has a great peak trail.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(crowdersMountain));

        map.addMarker(new MarkerOptions()
                .title("Dismal Swamp State Park")
                .snippet("Adjacent to Great Dismal Swamp National Wildlife Refuge.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(dismalSwamp));

        map.addMarker(new MarkerOptions()
                .title("Elk Knob State Park")
                .snippet("Has a 1.9 mile trail to the summit.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(elkKnob));

        map.addMarker(new MarkerOptions()
                .title("Eno River State Park")
                .snippet("Features colorful wilderness along the broad Eno River.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(enoRiver));

        map.addMarker(new MarkerOptions()
                .title("Fort Macon State Park")
                .snippet("Great for exploring salt marshes and estuaries.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(fortMacon));

        map.addMarker(new MarkerOptions()
                .title("Goose Creek State Park")
                .snippet("Has over 9 marsh-laden trails to explore.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(gooseCreek));

        map.addMarker(new MarkerOptions()
                .title("Gorges State Park")
                .snippet("Dotted with waterfalls, rock walls, and forestry.")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(gorges));

        map.addMarker(new MarkerOptions()
                .title("Grandfather Mountain State Park")
                .snippet("Features the infamous mile-high swinging bridge!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(grandfatherMountain));

        map.addMarker(new MarkerOptions()
                .title("Hanging Rock State Park")
                .snippet("Cliffs, bare rock, forests, and waterfalls!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(hangingRock));

        map.addMarker(new MarkerOptions()
                .title("Jockey's Ridge State Park")
                .snippet("Featuring the tallest sand dune on the east coast!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(jockeysRidge));

        map.addMarker(new MarkerOptions()
                .title("Jones Lake State Park")
                .snippet("A beautiful lake park with hiking, swimming and fishing!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(jonesLake));

        map.addMarker(new MarkerOptions()
                .title("Lake James State Park")
                .snippet("Wildflowers, cool water, and 150 miles of shoreline!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(lakeJames));

        map.addMarker(new MarkerOptions()
                .title("Lake Norman State Park")
                .snippet("Hiking, camping and fishing, all right on Lake Norman!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(lakeNorman));

        map.addMarker(new MarkerOptions()
                .title("Lake Waccamaw State Park")
                .snippet("Filled with rare and endangered animals and plants!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(lakeWaccamaw));

        map.addMarker(new MarkerOptions()
                .title("Lumber River State Park")
                .snippet("Has many overlooks and vistas to see plants, fish and animals!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(lumberRiver));

        map.addMarker(new MarkerOptions()
                .title("Mayo River State Park")
                .snippet("Great for picnic-ing and short hikes!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(mayoRiver));

        map.addMarker(new MarkerOptions()
                .title("Medoc Mountain State Park")
                .snippet("Many species of songbirds live here!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(medocMountain));

        map.addMarker(new MarkerOptions()
                .title("Merchants Millpond State Park")
                .snippet("Known as the \"enchanted forest!\"")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(merchantsMillpond));

        map.addMarker(new MarkerOptions()
                .title("Morrow Mountain State Park")
                .snippet("Endless rolling hills and peaks to see!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(morrowMountain));

        map.addMarker(new MarkerOptions()
                .title("Mount Mitchell State Park")
                .snippet("A mile-high up in the low-hanging clouds!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(mountMitchell));

        map.addMarker(new MarkerOptions()
                .title("New River State Park")
                .snippet("Rugged hillsides, pastoral meadows and farmlands await!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(newRiver));

        map.addMarker(new MarkerOptions()
                .title("Pettigrew State Park")
                .snippet("Large-trunk trees, deep caves, and dugout canoes!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(pettigrew));

        map.addMarker(new MarkerOptions()
                .title("Pilot Mountain State Park")
                .snippet("A beacon to hikers, rock climbers, and nature lovers!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(pilotMountain));

        map.addMarker(new MarkerOptions()
                .title("Raven Rock State Park")
                .snippet("Many bare rock faces and trees!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(ravenRock));

        map.addMarker(new MarkerOptions()
                .title("Singletary Lake State Park")
                .snippet("Features a 572-acre lake, great for camping!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(singletaryLake));

        map.addMarker(new MarkerOptions()
                .title("South Mountains State Park")
                .snippet("Over 40 miles of trails, and a waterfall!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(southMountain));

        map.addMarker(new MarkerOptions()
                .title("Stone Mountain State Park")
                .snippet("Features a huge granite peak!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(stoneMountain));

        // Adding a park takes both a LatLng field above and a block like this one; a field without
        // a block never appears on the map.
        map.addMarker(new MarkerOptions()
                .title("William B. Umstead State Park")
                .snippet("Picnic, fish, hike, or horseback ride all day!")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mapparkiconbeta))
                .position(williamBUmstead));
    }

	  /**
	   * Returning true makes the inflated map menu visible; returning false would hide it.
	   */
	  @Override  
	  public boolean onCreateOptionsMenu(Menu menu) {  
	    getMenuInflater().inflate(R.menu.map, menu);  
	    return true;  
	  } 
	  
	  //********************************
	  // INFO WINDOW CLICK LISTENER
	  //********************************
      @Override
      public void onInfoWindowClick(Marker marker) {
		// Reads the title set in displayAllParks; it is the only data the park page gets about
		// which marker was tapped.
		String mapMtn = marker.getTitle();
		Intent mtnIntent = new Intent(MapActivity.this,
				ParkPageActivity.class);
		// The caller extra is a fixed string naming this screen, sent along with the park name in
		// the same intent.
		mtnIntent.putExtra("caller", "MapActivity");
		mtnIntent.putExtra("parkName", mapMtn);
		startActivity(mtnIntent);
      }

    /**
     * Has the public void method(View) shape; the view passed in is the one that gets the fade
     * animation.
     */
    public void resetMap(View view) {

        // The animation plays before the null check, so the tapped view still gives feedback when
        // there is no map.
        view.startAnimation(animAlpha);
        if(map == null) return;
        // Zoom 6 shows a wide, state-level view around startPoint, ignoring myPosition.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 6));
        // Clears the map first, so the park markers are not stacked on the ones already there.
        clearMarkers();
        // Clearing first matters: calling displayAllParks alone would add a second copy of each
        // marker, for example 64 instead of 32 after one reset.
        displayAllParks();


        // Repeats the hint from onCreate, since resetting puts the map back into its starting
        // state.
        Toast.makeText(getBaseContext(),"Tap on a park to get more information!",Toast.LENGTH_LONG).show();

    }

    /**
     * map.clear removes all markers and other overlays, not only park markers; callers must make
     * sure map is non-null, as resetMap does.
     */
    public void clearMarkers(){
        //CLEAR THE CURRENT MARKER ICONS

        map.clear();
    }

    /**
     * Runs when the user taps the map's my-location button, which is enabled in onCreate.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        // The toast shows on every tap, even when no location fix is available yet.
        Toast.makeText(getBaseContext(),"Here you are!", Toast.LENGTH_SHORT).show();


        // Returning false leaves the event unconsumed, so the map still does its default move to
        // the user's location; returning true would stop that move.
        return false;
    }
}
