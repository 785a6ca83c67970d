/*
 * Opens ParkPageActivity for a park name and checks its screen: the title, a photo fetched in the
 * background, the call button, the website button and the fallback page for an unknown name.
 * Background tasks are caught by overriding the async task executor and are run by hand. This lets
 * a test see the screen both before and after the load. The photo test sends the HTTP request
 * through a local server acting as the proxy, which answers with bytes that are not an image.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParkPageActivityTest {

	/**
	 * Every page here is opened as if from the map, with the caller and park name extras.
	 */
	private static ParkPageActivity open(String parkName) {
		Intent intent = new Intent().putExtra("caller", "MapActivity").putExtra("parkName", parkName);
		return Robolectric.buildActivity(ParkPageActivity.class, intent).setup().get();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes for real, so bytes that are no image give no bitmap
	public void loadsThePhotoInTheBackgroundAndShowsTheIconForBytesThatAreNoImage() throws Exception {
		// The build points http.proxyHost at this machine; this server answers as that proxy.
		HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		List<String> asked = new ArrayList<String>();
		// Records each requested URI and answers 200 with a plain text body. Through a proxy, the
		// request line carries the full URL, which is what the list holds.
		proxy.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().toString());
			byte[] body = "no image here".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		proxy.start();
		// The old proxy port is saved so that finally can restore it.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
		List<Runnable> background = new ArrayList<Runnable>();
		// Tasks are added to this list instead of running, so the loading state can be checked
		// first.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		try {
			ParkPageActivity page = open("Gorges State Park");
			assertEquals("Gorges State Park", page.getActionBar().getTitle());
			ImageView photo = (ImageView) page.findViewById(R.id.imageView1);
			View progress = page.findViewById(R.id.progressBar1);
			// Before the task runs, the progress bar is showing and the photo is hidden.
			assertEquals(View.VISIBLE, progress.getVisibility());
			assertEquals(View.INVISIBLE, photo.getVisibility());

			// Running the task fetches the photo, and idling the looper then delivers its result
			// to the screen.
			background.forEach(Runnable::run);
			shadowOf(Looper.getMainLooper()).idle();
			// Exactly one request was made, and it was for this park's photo.
			assertEquals(Arrays.asList("http://www.dpr.ncparks.gov/photos/photos/GORG_2011/12/640.17308.jpg"), asked);
			assertEquals(View.INVISIBLE, progress.getVisibility());
			assertEquals(View.VISIBLE, photo.getVisibility());
			BitmapDrawable icon = (BitmapDrawable) page.getResources().getDrawable(R.drawable.ic_launcher);
			// The body cannot be decoded, so the image view is expected to show the launcher icon,
			// compared pixel by pixel.
			assertTrue(((BitmapDrawable) photo.getDrawable()).getBitmap().sameAs(icon.getBitmap()));
		} finally {
			// Clearing the override returns async tasks to their normal executor.
			ShadowPausedAsyncTask.overrideExecutor(null);
			System.setProperty("http.proxyPort", port);
			proxy.stop(0);
		}
	}

	@Test
	public void callsThePark() throws Exception {
		ParkPageActivity page = open("Gorges State Park");
		page.findViewById(R.id.button1).performClick();
		Intent call = shadowOf(page).getNextStartedActivity();
		// The intent calls directly rather than opening the dialer, which needs CALL_PHONE in the
		// manifest; the test checks both.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:8289669099", call.getDataString());
		String[] permissions = page.getPackageManager()
				.getPackageInfo(page.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(permissions).contains("android.permission.CALL_PHONE"));
	}

	@Test
	public void anUnknownParkGetsTheGenericPageWithNoPhoto() {
		List<Runnable> background = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		try {
			// A name with no entry gets the generic page. After its task, neither the progress bar
			// nor a photo is visible, and the call button uses a generic number.
			ParkPageActivity page = open("Nowhere State Park");
			background.forEach(Runnable::run);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.INVISIBLE, page.findViewById(R.id.progressBar1).getVisibility());
			assertEquals(View.INVISIBLE, page.findViewById(R.id.imageView1).getVisibility());
			page.findViewById(R.id.button1).performClick();
			assertEquals("tel:5555550100", shadowOf(page).getNextStartedActivity().getDataString());
		} finally {
			ShadowPausedAsyncTask.overrideExecutor(null);
		}
	}

	@Test
	public void opensTheParkWebsiteInTheWebView() {
		ParkPageActivity page = open("Gorges State Park");
		// button2 starts WebViewParkInfoActivity. The started intent is then handed to that
		// activity, so it reads the same extras the park page put in.
		page.findViewById(R.id.button2).performClick();
		Intent website = shadowOf(page).getNextStartedActivity();
		assertEquals(WebViewParkInfoActivity.class.getName(), website.getComponent().getClassName());

		WebViewParkInfoActivity web = Robolectric.buildActivity(WebViewParkInfoActivity.class, website).setup().get();
		assertEquals("http://www.ncparks.gov/Visit/parks/gorg/activities.php",
				shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertEquals("Gorges State Park", web.getActionBar().getTitle());
	}
}
