/*
 * Shows every park name in a list, lets the user narrow it with a multi-choice filter dialog, and
 * opens a park page when a row is tapped. ParksDataSource is opened in onCreate and closed in
 * onDestroy, and it supplies both the full list and the filtered list. The filter dialog turns
 * checked boxes into a QueryBuilder condition, refills the same parksList the adapter wraps, and
 * then tells the adapter to redraw. The options menu shows help or about dialogs, or a toast for
 * settings.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevex.nc_mountains_hiking_buddy.util.ParksDataSource;
import com.lanvevex.nc_mountains_hiking_buddy.util.QueryBuilder;

import java.io.IOException;
import java.util.ArrayList;

public class TrailListActivity extends Activity {

	ListView listView;
	ArrayAdapter<String> adapter;
	ArrayList<String> parksList = new ArrayList<String>();
	/**
	 * Created with the activity as context; every query below relies on open() having run in
	 * onCreate.
	 */
	ParksDataSource dataSource = new ParksDataSource(this);
	Button filterButton;
	Animation animAlpha;
	
	final CharSequence[] filters = {"Waterfall", "Camping", "5+ Miles of Trails"};
	/**
	 * Parallel to filters by index and kept as a field, so checked choices survive between dialog
	 * openings and are shown again.
	 */
	boolean[] filtersChecked = new boolean[filters.length];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trail_list);
		
		animAlpha = AnimationUtils.loadAnimation(this, R.animator.anim_alpha);
		
		getActionBar().setTitle("Trail Finder");
		
		filterButton = (Button) findViewById(R.id.buttonFilter);
		
		//open the database connection
		try {
			dataSource.open();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//load the array list with every park - we want to show everything by default
		parksList = (ArrayList<String>) dataSource.getAllParkNames();
		listView = (ListView) findViewById (R.id.listView1);
		listView.setItemsCanFocus(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //item click listener - this is what happens when a park is selected
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The park name is taken from the tapped row's text1 view, which
				// simple_list_item_1 fills with the list entry.
				String parkName = ((TextView)view.findViewById(android.R.id.text1)).getText().toString();
				
				Intent mtnIntent = new Intent(TrailListActivity.this, ParkPageActivity.class);
				// Passes which screen opened the page and which park to show as string extras.
				mtnIntent.putExtra("caller", "trailListActivity");
				mtnIntent.putExtra("parkName", parkName);
				startActivity(mtnIntent);
			}
		});
		
		adapter = new ArrayAdapter<String> (this, android.R.layout.simple_list_item_1, android.R.id.text1, parksList);
		listView.setAdapter(adapter); //bind the list of parks to the listview
	}
	
	@Override
	protected void onDestroy() {
		dataSource.close();
		super.onDestroy();
	}

	public void showFilterDialog(View v) {

		v.setAnimation(animAlpha); //attach the fade animation instance to the view
		v.startAnimation(animAlpha); //start the fade
		
		
		// A fresh builder per dialog, so each OK rebuilds the condition from filtersChecked
		// instead of adding to an old one.
		final QueryBuilder query = new QueryBuilder();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Filter Parameters");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				Log.d("devlog", query.toString() + " " + filtersChecked[0] + filtersChecked[1] + filtersChecked[2]);
				// Maps each checked label to its flag column; for example, Waterfall and 5+ Miles
				// checked gives "hasWaterfall=1 and hasLongTrails=1".
				for (int i = 0; i < filters.length; i++) {
					if (filters[i] == "Waterfall" && filtersChecked[i]) {
				        query.add("hasWaterfall");
				    }
				    if (filters[i] == "Camping" && filtersChecked[i]) {
				        query.add("hasCamping");
				    }
				    if (filters[i] == "5+ Miles of Trails" && filtersChecked[i]) {
				        query.add("hasLongTrails");
				    }
				}
				
				//will output a query to get exactly what we want
				Log.d("devlog", query.toString());
				// Clearing and refilling the adapter's own list, rather than assigning a new one,
				// lets notifyDataSetChanged show the result; with nothing checked getString is
				// null and every park comes back.
				parksList.clear();
				for (String park : dataSource.getFilteredParkNames(query.getString())) parksList.add(park);
				adapter.notifyDataSetChanged();
				Log.d("devlog", parksList.toString());
			}
		});
		
		builder.setMultiChoiceItems(filters, filtersChecked, new DialogInterface.OnMultiChoiceClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				// Records each toggle at once; only the OK handler reads these values, so leaving
				// the dialog another way keeps the toggles but leaves the list unchanged.
				filtersChecked[which] = isChecked;					
			}
		});
		builder.show();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.trail_list, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		AlertDialog.Builder builder;
		boolean retBool;
		switch (item.getItemId()) {
			case R.id.help: //show the help page
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflates the help layout and shows it as the dialog body with a single dismiss
				// button; the about case below does the same with its own layout.
				View layout = inflater.inflate(R.layout.help_page, (ViewGroup) findViewById(R.id.root));
				
				builder = new AlertDialog.Builder(this);
				builder.setPositiveButton("Got it, thanks!", null);
				builder.setView(layout);
				builder.show();
				
				retBool = true;
				break;
				
			case R.id.aboutdevs: //show the about the devs
				inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout = inflater.inflate(R.layout.aboutdevs, (ViewGroup) findViewById(R.id.root));
				
				builder = new AlertDialog.Builder(this);
				builder.setPositiveButton("Got it, thanks!", null);
				builder.setView(layout);
				builder.show();

				retBool = true;
				break;
				
			case R.id.action_settings:
				Toast.makeText(this, "Currently, no settings can be changed. Sorry! ", Toast.LENGTH_LONG).show();
				retBool = true;
				break;

			default:
				retBool = super.onOptionsItemSelected(item);
				break;
		}
		return retBool;
	}
}
