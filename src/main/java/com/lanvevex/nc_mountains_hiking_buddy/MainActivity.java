package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TabHost;
import android.widget.Toast;

/**
 * Hosts three tabs, each backed by its own activity. Tab order follows the addTab calls, so the
 * trail tab is the first one shown.
 */
public class MainActivity extends TabActivity {

	//**********
	// EVENTS
	//**********
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		TabHost tabHost = getTabHost();
		// Tab for Home
		TabHost.TabSpec trailspec = tabHost.newTabSpec("home");
		// setting Title and Icon for the Tab
		trailspec.setIndicator("", getResources().getDrawable(R.drawable.tab1icon));
		// Each tab runs a full activity started from this intent. The activity gets the tab host's
		// lifecycle, not a fragment's.
		Intent trailIntent = new Intent(this, TrailActivity.class);
		trailspec.setContent(trailIntent);

		// Tab for the packing list
		TabHost.TabSpec packingspec = tabHost.newTabSpec("directions");
		packingspec.setIndicator("", getResources().getDrawable(R.drawable.tab2icon));
		Intent packingIntent = new Intent(this, PackingList.class);
		packingspec.setContent(packingIntent);

		// Tab for the map
		TabHost.TabSpec mapspec = tabHost.newTabSpec("social");
		mapspec.setIndicator("", getResources().getDrawable(R.drawable.tab3icon));
		Intent mapIntent = new Intent(this, MapActivity.class);
		mapspec.setContent(mapIntent);
		
		// Adding all TabSpec to TabHost
		tabHost.addTab(trailspec); // Adding trail tab
		tabHost.addTab(packingspec); // Adding packing list tab
		tabHost.addTab(mapspec); // Adding map tab
	
		// Tab changes are currently ignored. This is the hook for per-tab work such as applying
		// the slide animations below.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {		
			@Override
			public void onTabChanged(String tabId) {
	        
			}
		});
		
	}// END OF ON CREATE
	


	
	//****************************************
    //  IN-FROM-RIGHT-ANIMATION
	//****************************************
    public Animation inFromRightAnimation() {
        // Moves a view from one parent width to the right (x = +1.0) to its resting place (x = 0),
        // with no vertical movement.
        Animation inFromRight = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        // 240 ms with an accelerating curve: slow at first, fastest as it arrives. The companion
        // animation uses the same timing.
        inFromRight.setDuration(240);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }
	//****************************************
    //  IN-FROM-LEFT-ANIMATION
	//****************************************
    public Animation inFromLeftAnimation() {
        // Moves a view from one parent width to the left (x = -1.0) to its resting place (x = 0).
        Animation inFromLeft = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
        );
        inFromLeft.setDuration(240);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

	    
	    

	    
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}
		//**************************
		// MENU - USED FOR HELP.
		//**************************
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean optionSelected = true;
			// Only the three listed ids are handled here. Any other item goes to the superclass,
			// and its result is returned.
			switch (item.getItemId()) {
			case R.id.action_settings:
				Toast.makeText(MainActivity.this,
						"Currently, no settings can be changed. Sorry! ",
						Toast.LENGTH_LONG).show();
				break;
			case R.id.help:
				// get help_page.xml view
				LayoutInflater getHelp = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				// The help and about dialogs inflate their layouts with R.id.root as parent. Both
				// are shown with a single dismiss button.
				View viewHelp = getHelp.inflate(R.layout.help_page,
						(ViewGroup) findViewById(R.id.root));
				AlertDialog.Builder adbHelp = new AlertDialog.Builder(this);
				adbHelp.setPositiveButton("Got it, thanks!", null);
				adbHelp.setView(viewHelp);
				adbHelp.show();
				break;
			case R.id.aboutdevs:
				// get aboutdevs.xml view
				LayoutInflater devInfo = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View viewDevInfo = devInfo.inflate(R.layout.aboutdevs,
						(ViewGroup) findViewById(R.id.root));
				AlertDialog.Builder adbDev = new AlertDialog.Builder(this);
				adbDev.setPositiveButton("Got it, thanks!", null);
				adbDev.setView(viewDevInfo);
				adbDev.show();
				break;
			default:
				optionSelected = super.onOptionsItemSelected(item);
				break;
			}
			return optionSelected;
		}// END OF MENU

		
		
}// END OF MAIN ACTIVITY CLASS
