package com.lanvevex.nc_mountains_hiking_buddy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: mvn -q test -Dtest=Start
 * From the splash screen to MainActivity, then each tab in turn: prints what it shows and writes a
 * picture of it to target/tab-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashScreenAtivity.class).setup().get();
		System.out.println("Splash screen: building the database, then waiting for its timer");
		// Waits in real time with no limit, until the splash's timer finishes it.
		while (!splash.isFinishing()) {
			Thread.sleep(100);
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Started with the splash's intent, as the app itself would start it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TabHost tabHost = main.getTabHost();
		for (int tab = 0; tab < tabHost.getTabWidget().getTabCount(); tab++) {
			tabHost.setCurrentTab(tab);
			// Lets the tab's activity be created before it is read.
			shadowOf(Looper.getMainLooper()).idle();
			Activity shown = main.getLocalActivityManager().getCurrentActivity();
			StringBuilder texts = new StringBuilder();
			describe(shown.getWindow().getDecorView(), texts);
			System.out.println("Tab " + (tab + 1) + ", " + shown.getClass().getSimpleName() + ":" + texts);

			// The main window is drawn, not only the tab's activity, so the tabs show in the
			// picture too.
			View screen = main.getWindow().getDecorView();
			String file = "target/tab-" + (tab + 1) + ".png";
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG is lossless; the quality value is ignored.
				draw(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("  picture: " + file);
		}
	}

	/** Draws the screen into a picture of a phone's size. */
	private static Bitmap draw(View screen) {
		// Measure and layout must come before draw; a view that was never laid out has no size and
		// draws nothing.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		return picture;
	}

	/**
	 * Collects the texts of the visible views: buttons, labels and list rows. Ends each view's
	 * animation, such as the logo's fade in, which has no frame clock to run on here, so that the
	 * picture shows the view at rest.
	 */
	private static void describe(View view, StringBuilder texts) {
		// A view that is not visible is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		view.clearAnimation();
		// Checked before ViewGroup: buttons are TextViews too. List rows are read from the
		// adapter, so rows off screen are listed as well.
		if (view instanceof TextView) {
			texts.append("\n  ").append(((TextView) view).getText());
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				texts.append("\n  - ").append(list.getItemAtPosition(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
