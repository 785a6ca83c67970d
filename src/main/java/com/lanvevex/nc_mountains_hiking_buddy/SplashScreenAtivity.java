/*
 * Shows the splash screen while the app's database is created and a two-second timer fills the
 * progress bar. When the timer finishes, it opens MainActivity and closes this screen. The timer
 * runs on its own thread, which onDestroy interrupts.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvevex.nc_mountains_hiking_buddy.util.DatabaseHelper;

import java.io.IOException;

public class SplashScreenAtivity extends Activity
	{	
	ProgressBar progressBar;
	TextView progressText;
	Thread logoTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen_ativity);
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		// The maximum is in milliseconds, matching the timer's 2000 ms loop, so the bar is full
		// when the menu opens.
		progressBar.setMax(2000);
		
		// Create the database
		try
			{
			// The database is created on the main thread before the timer starts; an IOException
			// is only logged and the splash goes on.
			new DatabaseHelper(this).createDatabase();
			}
		catch(IOException e1)
			{
			e1.printStackTrace();
			}
		
		logoTimer = new Thread()
			{
				@Override
				public void run()
					{
					try
						{
						int elapsed = 0;
						
						while(elapsed < 2000)
							{
							// Twenty 100 ms sleeps make up the 2000 ms; an interrupt during a
							// sleep jumps to the catch and skips opening MainActivity.
							sleep(100);
							elapsed = elapsed + 100;
							progressBar.setProgress(elapsed);
							}

						Intent menuIntent = new Intent(SplashScreenAtivity.this, MainActivity.class);
						startActivity(menuIntent);
						overridePendingTransition(R.animator.slide_in_right, R.animator.slide_out_left);
						}

					catch(InterruptedException e)
						{
						e.printStackTrace();
						}

					finally
						{
						// finish runs after either a normal end or an interrupt, so the splash
						// never stays on the back stack.
						finish();
						}
					}
			};
			logoTimer.start();
		}

	@Override
	protected void onDestroy()
		{
		super.onDestroy();
		// Back or a rotation ends this splash: its timer must not open MainActivity any more.
		logoTimer.interrupt();
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
		{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash_screen_ativity, menu);
		return true;
		}
	}
