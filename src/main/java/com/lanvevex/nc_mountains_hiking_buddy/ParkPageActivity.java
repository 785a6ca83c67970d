/*
 * Shows one state park's page, picked by the "parkName" string extra. onCreate matches that name
 * against a fixed chain of park names. The matching branch sets the layout, the dial URI, the
 * info-page URL and one photo URL. The getImage task then downloads the photos off the main thread
 * and shows each one in the layout's image view, sliding it in from the right. The call and
 * website buttons read the phoneNumber and parkURL fields when they are clicked, and the options
 * menu opens help and about dialogs.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class ParkPageActivity extends Activity
	{
	/**
	 * This page's photo progress bar, assigned in onCreate; each page's download task moves only
	 * its own.
	 */
	ProgressBar progressBarImage;

	Animation imageanim;

	/**
	 * Download task started in onCreate; a new instance is created there each time, since an
	 * AsyncTask instance can only be executed once.
	 */
	getImage task;

	/**
	 * Filled by getImage.doInBackground with the URL array the task was started with; it is
	 * written from the task's background thread.
	 */
	String[] imgUrls;
	
	/**
	 * Dial URI used by the call button; it stays at this default when the park name matches none
	 * of the branches in onCreate.
	 */
	String phoneNumber = "tel:5555550100";
	
	/**
	 * Address handed to WebViewParkInfoActivity; like phoneNumber, it keeps this default for an
	 * unmatched park name.
	 */
	String parkURL = "http://www.google.com";
	
	/**
	 * Photo URLs for the chosen park, added by onCreate; its size decides how many downloads
	 * getImage attempts.
	 */
	ArrayList<String> urls = new ArrayList<String>();

	BitmapFactory.Options options = new BitmapFactory.Options();

	@Override
	protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		
		// Each branch re-reads the extra and compares it with equals, so the match is exact and
		// case-sensitive; the first matching name wins and the rest of the chain is skipped.
		if(getIntent().getExtras().getString("parkName").equals("Carolina Beach State Park"))
			{
			// The layout must be set before the findViewById calls below, and every park layout,
			// like the generic one, has to contain progressBar1, imageView1, button1 and button2.
			setContentView(R.layout.park_carolinabeach);

			phoneNumber = "tel:9104588206";
			parkURL = "http://www.ncparks.gov/Visit/parks/cabe/activities.php";
			// Each park branch adds exactly one URL, so a matched park gets one download and the
			// progress bar moves from 0 to 1.
			urls.add("http://www.dpr.ncparks.gov/photos/photos/CABE_2013/12/640.27202.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Carvers Creek State Park"))
			{
			setContentView(R.layout.park_carverscreek);
			
			phoneNumber = "tel:9104364681"; 
			parkURL = "http://www.ncparks.gov/Visit/parks/cacr/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/CACR_2013/04/640.23442.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Chimney Rock State Park"))
			{
			setContentView(R.layout.park_chimneyrock);
			
			phoneNumber = "tel:8286251823";
			parkURL = "http://www.ncparks.gov/Visit/parks/chro/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/CHRO_2013/10/640.26718.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Cliffs of the Neuse State Park"))
			{
			setContentView(R.layout.park_cliffsoftheneuse);
			
			phoneNumber = "tel:9197786234";
			parkURL = "http://www.ncparks.gov/Visit/parks/clne/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/CLNE_2013/04/640.23456.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Crowders Mountain State Park"))
			{
			setContentView(R.layout.park_crowdersmountain);
			
			phoneNumber = "tel:7048535375";
			parkURL = "http://www.ncparks.gov/Visit/parks/crmo/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/CRMO_2013/03/640.22793.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Dismal Swamp State Park"))
			{
			setContentView(R.layout.park_dismalswamp);
			
			phoneNumber = "tel:2527716593";
			parkURL = "http://www.ncparks.gov/Visit/parks/disw/activities.php";
			urls.add("http://www.naturallyamazing.com/americasparks/5613.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Elk Knob State Park"))
			{
			setContentView(R.layout.park_elkknob);
			
			phoneNumber = "tel:8282977261";
			parkURL = "http://www.ncparks.gov/Visit/parks/elkn/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/ELKN_2014/03/640.27883.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Eno River State Park"))
			{
			setContentView(R.layout.park_enoriver);
			
			phoneNumber = "tel:9193831686";
			parkURL = "http://www.ncparks.gov/Visit/parks/enri/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/ENRI_2014/01/640.27342.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Fort Macon State Park"))
			{
			setContentView(R.layout.park_fortmacon);
			
			phoneNumber = "tel:2527263775";
			parkURL = "http://www.ncparks.gov/Visit/parks/foma/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/FOMA_2010/04/640.11256.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Goose Creek State Park"))
			{
			setContentView(R.layout.park_goosecreek);
			
			phoneNumber = "tel:2529232191";
			parkURL = "http://www.ncparks.gov/Visit/parks/gocr/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/GOCR_2010/11/640.13257.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Gorges State Park"))
			{
			setContentView(R.layout.park_gorges);
			
			phoneNumber = "tel:8289669099";
			parkURL = "http://www.ncparks.gov/Visit/parks/gorg/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/GORG_2011/12/640.17308.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Grandfather Mountain State Park"))
			{
			setContentView(R.layout.park_grandfathermountain);
			
			phoneNumber = "tel:8289639522";
			parkURL = "http://www.ncparks.gov/Visit/parks/grmo/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/GRMO_2009/10/640.10322.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Hanging Rock State Park"))
			{
			setContentView(R.layout.park_hangingrock);
			
			phoneNumber = "tel:3365938480";
			parkURL = "http://www.ncparks.gov/Visit/parks/haro/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/HARO_2014/01/640.27362.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Jockey's Ridge State Park"))
			{
			setContentView(R.layout.park_jockeysridge);
			
			phoneNumber = "tel:2524417132";
			parkURL = "http://www.ncparks.gov/Visit/parks/jori/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/GOCR_2010/11/640.13325.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Jones Lake State Park"))
			{
			setContentView(R.layout.park_joneslake);
			
			phoneNumber = "tel:9105884550";
			parkURL = "http://www.ncparks.gov/Visit/parks/jone/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/JONE_2006/04/640.2400.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Lake James State Park"))
			{
			setContentView(R.layout.park_lakejames);
			
			phoneNumber = "tel:8285847728";
			parkURL = "http://www.ncparks.gov/Visit/parks/laja/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/LAJA_2008/12/640.8601.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Lake Norman State Park"))
			{
			setContentView(R.layout.park_lakenorman);
			
			phoneNumber = "tel:7045286350";
			parkURL = "http://www.ncparks.gov/Visit/parks/lano/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/GORG_2012/11/640.21763.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Lake Waccamaw State Park"))
			{
			setContentView(R.layout.park_lakewaccamaw);
			
			phoneNumber = "tel:9106464748";
			parkURL = "http://www.ncparks.gov/Visit/parks/lawa/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/LAWA_2008/02/640.6654.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Lumber River State Park"))
			{
			setContentView(R.layout.park_lumberriver);
			
			phoneNumber = "tel:9106284564";
			parkURL = "http://www.ncparks.gov/Visit/parks/luri/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/ARCH_2010/08/640.12276.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Mayo River State Park"))
			{
			setContentView(R.layout.park_mayoriver);
			
			phoneNumber = "tel:3364272530";
			parkURL = "http://www.ncparks.gov/Visit/parks/mari/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/MARI_2012/10/640.21299.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Medoc Mountain State Park"))
			{
			setContentView(R.layout.park_medocmountain);
			
			phoneNumber = "tel:2525866588";
			parkURL = "http://www.ncparks.gov/Visit/parks/memo/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/MEMO_2013/05/640.23609.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Merchants Millpond State Park"))
			{
			setContentView(R.layout.park_merchantsmillpond);
			
			phoneNumber = "tel:2523571191";
			parkURL = "http://www.ncparks.gov/Visit/parks/memi/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/MEMI_2012/11/640.21841.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Morrow Mountain State Park"))
			{
			setContentView(R.layout.park_morrowmountain);
			
			phoneNumber = "tel:7049824402";
			parkURL = "http://www.ncparks.gov/Visit/parks/momo/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/MOMO_2008/06/640.7394.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Mount Mitchell State Park"))
			{
			setContentView(R.layout.park_mtmitchell);
			
			phoneNumber = "tel:8286754611";
			parkURL = "http://www.ncparks.gov/Visit/parks/momi/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/MOMI_2014/03/640.27751.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("New River State Park"))
			{
			setContentView(R.layout.park_newriver);
			
			phoneNumber = "tel:3369822587";
			parkURL = "http://www.ncparks.gov/Visit/parks/neri/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/NERI_2012/01/640.17338.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Pettigrew State Park"))
			{
			setContentView(R.layout.park_pettigrew);
			
			phoneNumber = "tel:2527974475";
			parkURL = "http://www.ncparks.gov/Visit/parks/pett/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/PETT_2006/01/640.1615.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Pilot Mountain State Park"))
			{
			setContentView(R.layout.park_pilotmtn);
			
			phoneNumber = "tel:3363252355";
			parkURL = "http://www.ncparks.gov/Visit/parks/pimo/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/PIMO_2013/10/640.26573.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Raven Rock State Park"))
			{
			setContentView(R.layout.park_ravenrock);
			
			phoneNumber = "tel:9108934888";
			parkURL = "http://www.ncparks.gov/Visit/parks/raro/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/RARO_2013/11/640.26920.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Singletary Lake State Park"))
			{
			setContentView(R.layout.park_singletarylake);
			
			phoneNumber = "tel:9106692928";
			parkURL = "http://www.ncparks.gov/Visit/parks/sila/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/SILA_2011/11/640.17092.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("South Mountains State Park"))
			{
			setContentView(R.layout.park_southmountains);

			phoneNumber = "tel:8284334772";
			parkURL = "http://www.ncparks.gov/Visit/parks/somo/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/SOMO_2013/01/640.22214.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("Stone Mountain State Park"))
			{
			setContentView(R.layout.park_stonemountain);
			
			phoneNumber = "tel:3369578185";
			parkURL = "http://www.ncparks.gov/Visit/parks/stmo/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/STMO_2013/09/640.26317.jpg");
			}

		else if(getIntent().getExtras().getString("parkName").equals("William B. Umstead State Park"))
			{
			setContentView(R.layout.park_williambumstead);
			
			phoneNumber = "tel:9195714170";
			parkURL = "http://www.ncparks.gov/Visit/parks/wium/activities.php";
			urls.add("http://www.dpr.ncparks.gov/photos/photos/WIUM_2013/05/640.23775.jpg");
			}

		else
			{
			// Unknown park: fall back to the generic layout
			setContentView(R.layout.activity_park_page);
			}
		
		// Initialize progress bar on startup
		progressBarImage = (ProgressBar) findViewById(R.id.progressBar1);
		// Progress starts at zero so that each bitmap getImage publishes adds one step.
		progressBarImage.setProgress(0);
		
		task = new getImage();
		// For an unmatched park the array is empty, so doInBackground loops zero times,
		// onPostExecute hides the bar, and the image view stays invisible from onPreExecute.
		task.execute(urls.toArray(new String[0]));
		
		// The action bar title is the raw extra, so it reads exactly as the caller passed it.
		getActionBar().setTitle(getIntent().getExtras().getString("parkName"));
		
		Button callParkButton = (Button) findViewById(R.id.button1);
		// The listener reads phoneNumber only on click, so it uses whatever onCreate assigned
		// above.
		callParkButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Toast.makeText(getBaseContext(), "Calling Park...", Toast.LENGTH_SHORT).show();

				// ACTION_CALL places the call directly instead of opening the dialer with the
				// number filled in.
				Intent callNumberIntent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
				ParkPageActivity.this.startActivity(callNumberIntent);
			}
		});

		Button websiteButton = (Button) findViewById(R.id.button2);
		websiteButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// The web view screen gets the park address under "URL" and the same park name for
				// its own use.
				Intent launchWebView = new Intent(ParkPageActivity.this, WebViewParkInfoActivity.class);
				launchWebView.putExtra("URL", parkURL);
				launchWebView.putExtra("parkName", getIntent().getExtras().getString("parkName"));
				ParkPageActivity.this.startActivity(launchWebView);
			}
		});

		}

	/**
	 * Takes URL strings, fetches and decodes each one on a background thread, and hands each
	 * bitmap to the UI thread through publishProgress. onPreExecute, onProgressUpdate and
	 * onPostExecute run on the main thread and change this activity's views in that order.
	 */
	public class getImage extends AsyncTask<String, Bitmap, Void>
		{

		/*
		 * (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@Override
		protected Void doInBackground(String... params)
			{
			imgUrls = params;

			// URLs are handled one at a time; each download and decode finishes before the next
			// starts.
			for(String s : imgUrls)
				{
				URL url;
				try
					{
					url = new URL(s);
					InputStream stream = url.openStream();
					// decodeStream returns null when the bytes are not a decodable image; that
					// null is still published and replaced in onProgressUpdate.
					Bitmap image = BitmapFactory.decodeStream(stream);
					stream.close();
					// publishProgress queues the bitmap for onProgressUpdate on the main thread;
					// the loop keeps going without waiting for it.
					publishProgress(image);
					}
				catch(MalformedURLException e)
					{
					// A bad or unreachable URL is only logged and skipped; nothing is published
					// for it, so the progress bar does not advance for that URL.
					e.printStackTrace();
					} catch(IOException e)
					{
					e.printStackTrace();
					}
				}

			return null;
			}

		/*
		 * (non-Javadoc)
		 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
		 */
		@Override
		protected void onProgressUpdate(Bitmap... values)
			{
			super.onProgressUpdate(values);

			// A null bitmap from a failed decode is replaced with the launcher icon, so the view
			// never shows an empty image.
			if(values[0] == null)
				{
				values[0] = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
				}

			// Every update writes into the same imageView1, so with several URLs each bitmap
			// replaces the last and only the final one stays on screen.
			ImageView imageViewToBeAdded = (ImageView) findViewById(R.id.imageView1);
			imageViewToBeAdded.setImageBitmap(values[0]);

			imageViewToBeAdded.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageViewToBeAdded.setAdjustViewBounds(true);
			imageViewToBeAdded.setVisibility(View.VISIBLE);
			// A fresh slide-in animation is attached on each update, so every new photo enters
			// from the right.
			imageViewToBeAdded.setAnimation(inFromRightAnimation());

			// One step per published bitmap, whether it is a downloaded photo or the fallback
			// icon.
			progressBarImage.incrementProgressBy(1);
			}

		/*
		 * (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Void result)
			{
			super.onPostExecute(result);
			// Runs after the loop ends, however many URLs failed, so the bar never stays visible
			// once the downloads are over.
			progressBarImage.setVisibility(View.INVISIBLE);
			}

		/*
		 * (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute()
			{
			super.onPreExecute();
			
			// Hides the photo slot until the first bitmap arrives and shows the bar while
			// downloads are pending.
			ImageView imageViewToBeAdded = (ImageView) findViewById(R.id.imageView1);
			imageViewToBeAdded.setVisibility(View.INVISIBLE);
			progressBarImage.setVisibility(View.VISIBLE);
			}

		}

	public Animation inFromRightAnimation()
		{
		// The x delta runs from +1.0 to 0.0 of the parent's width, so the view starts one full
		// parent width to the right and ends in place; both y values are 0, so there is no
		// vertical motion.
		Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		// The slide lasts 240 ms and speeds up toward the end because of the accelerate
		// interpolator.
		inFromRight.setDuration(240);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
		{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.park_page, menu);
		// Returning true makes the inflated menu visible.
		return true;
		}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
		{

		// Handle action bar item clicks here.
		switch(item.getItemId())
			{
			case R.id.help:
				{
				// The help and about items each inflate their layout into a dialog that is built
				// on the spot, so every tap opens a new dialog.
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.help_page,
						(ViewGroup) findViewById(R.id.root));

				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				// The null listener means the button only dismisses the dialog.
				adb.setPositiveButton("Got it, thanks!", null);
				adb.setView(layout);
				adb.show();

				return true;
				}

			case R.id.aboutdevs:
				{
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.aboutdevs, (ViewGroup) findViewById(R.id.root));

				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				adb.setPositiveButton("Got it, thanks!", null);
				adb.setView(layout);
				adb.show();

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
				// Ids not handled here, such as the home button, go to the framework's default
				// handling.
				return super.onOptionsItemSelected(item);
				}
			}
		}
	}
