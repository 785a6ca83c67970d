/*
 * Trail home screen with a fading logo, a button that opens the trail list, and a help button. The
 * help dialog is shown on every onCreate, from the help button and from the menu's help item; all
 * three go through showHelp. The settings menu item only shows a notice.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class TrailActivity extends Activity
	{

	@Override
	protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trail);
		
		// animAlpha plays on each button tap, while animAlphaHold is used once on the logo.
		final Animation animAlpha = AnimationUtils.loadAnimation(this, R.animator.anim_alpha);
		final Animation animAlphaHold = AnimationUtils.loadAnimation(this, R.animator.anim_alpha_hold);
		
		ImageView logo = (ImageView) findViewById(R.id.imageView1);
		logo.startAnimation(animAlphaHold);
		
		// Set onClick listeners and listener functions for buttons
		Button listofAllParksButton = (Button) findViewById(R.id.button2);
		listofAllParksButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				v.startAnimation(animAlpha);
				Intent listofAllParksIntent = new Intent(TrailActivity.this, TrailListActivity.class);
				// The fade transition is applied right after startActivity, so it affects the
				// switch to the list screen.
				startActivity(listofAllParksIntent);
				overridePendingTransition(R.animator.fade_in, R.animator.fade_out);
			}
		});
		
		Button appHelpButton = (Button) findViewById(R.id.Button01);
		appHelpButton.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				v.startAnimation(animAlpha);
				
				showHelp();
			}
		});
		
		// Display help dialog while app launches
		showHelp();
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
		{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.trail, menu);
		return true;
		}
	
	/**
	 * Inflates help_page and shows it in a new dialog each call; its button has a null listener,
	 * so it only dismisses.
	 */
	public void showHelp()
		{
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.help_page, (ViewGroup) findViewById(R.id.root));

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setPositiveButton("Got it, thanks!", null);
		adb.setView(layout);
		adb.show();
		}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
		{

		// Handle action bar item clicks here.
		switch(item.getItemId())
			{
			case R.id.help:
				{
				showHelp();

				return true;
				}

			case R.id.action_settings:
				{
				// The settings item has no screen behind it; it only shows this notice and
				// consumes the click.
				Toast.makeText(this, "Currently, no settings can be changed. Sorry! ", Toast.LENGTH_LONG).show();
				return true;
				}
			default:
				{
				// Unhandled ids go to the framework's default handling.
				return super.onOptionsItemSelected(item);
				}
			}
		}
	}
