package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

/**
 * Shows a park's website: the "URL" extra in the web view and the "parkName" extra as the title,
 * as ParkPageActivity's website button hands them on.
 */
public class WebViewParkInfoActivity extends Activity
	{

	@Override
	protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view_park_info);

		// Needs an intent with extras: with none, getExtras() gives null and this line throws.
		getActionBar().setTitle(getIntent().getExtras().getString("parkName"));

		WebView webView = (WebView) findViewById(R.id.webView1);
		// The URL is loaded as given, with nothing checked or changed.
		webView.loadUrl(getIntent().getExtras().getString("URL"));
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
		{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.web_view_park_info, menu);
		return true;
		}
	}
