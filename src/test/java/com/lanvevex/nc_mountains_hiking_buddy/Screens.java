/*
 * Helpers, shared by the activity tests, that read what a screen shows: the newest dialog's layout
 * and a list's rows.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Reads what a screen shows: the newest dialog's layout, a list's rows. */
class Screens {

	/**
	 * Inflates the expected layout afresh and compares it with the shown dialog's view. The shown
	 * view must have the id R.id.root, and its first child's text must equal that of the inflated
	 * layout.
	 */
	static void assertLatestDialogShows(int layout) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View expected = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
		View shown = shadowOf(dialog).getView();
		assertEquals(R.id.root, shown.getId());
		assertEquals(firstText(expected), firstText(shown));
	}

	/**
	 * Reads the rows through the list's adapter by position, so it sees every row, not only the
	 * ones laid out on screen.
	 */
	static List<String> rows(ListView listView) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < listView.getCount(); i++) {
			rows.add((String) listView.getItemAtPosition(i));
		}
		return rows;
	}

	/**
	 * Assumes the view is a group whose first child is a TextView; any other shape throws a
	 * ClassCastException.
	 */
	private static CharSequence firstText(View view) {
		return ((TextView) ((ViewGroup) view).getChildAt(0)).getText();
	}
}
