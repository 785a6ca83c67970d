/*
 * Runs the packing list through three steps: adding an item, rejecting a blank entry, and deleting
 * checked rows by the button and then by the menu item. The visible rows are compared after each
 * step. It then rebuilds the database as a launch does and reads it straight through the data
 * source. This shows that the deletions were stored and were not overwritten by the seed script.
 */
package com.lanvevex.nc_mountains_hiking_buddy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.lanvevex.nc_mountains_hiking_buddy.util.DatabaseHelper;
import com.lanvevex.nc_mountains_hiking_buddy.util.PackingItemsDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackingListTest {

	@Test
	public void addsAndDeletesItemsAndKeepsThemInTheDatabase() throws Exception {
		// The splash screen builds the database before the tabs start.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
		// Eight rows come from the seed script, in the order getAllItems returns them.
		PackingList packing = Robolectric.buildActivity(PackingList.class).setup().get();
		assertEquals(Arrays.asList("Water", "Trail map", "Compass", "First aid kit", "Rain jacket", "Snacks",
				"Sunscreen", "Flashlight"), Screens.rows(packing.listView));

		// Surrounding spaces are trimmed, so the stored item is "Bug spray". The all-space entry
		// trims to empty and adds nothing, which leaves 9 rows with the new one last.
		add(packing, " Bug spray ");
		add(packing, "   ");
		assertEquals(9, Screens.rows(packing.listView).size());
		assertEquals("Bug spray", Screens.rows(packing.listView).get(8));

		// Rows 0 and 8, Water and Bug spray, are checked, and button2 deletes each by its name.
		packing.listView.setItemChecked(0, true);
		packing.listView.setItemChecked(8, true);
		packing.findViewById(R.id.button2).performClick();
		assertEquals(Arrays.asList("Trail map", "Compass", "First aid kit", "Rain jacket", "Snacks", "Sunscreen",
				"Flashlight"), Screens.rows(packing.listView));

		// Row 6 of the seven left is Flashlight, which is removed this time through the menu path.
		packing.listView.setItemChecked(6, true);
		RoboMenu menu = new RoboMenu(packing);
		packing.onCreateOptionsMenu(menu);
		packing.onOptionsItemSelected(menu.findItem(R.id.delete_selected));
		List<String> left = Arrays.asList("Trail map", "Compass", "First aid kit", "Rain jacket", "Snacks", "Sunscreen");
		assertEquals(left, Screens.rows(packing.listView));

		// Building the database again, as each launch does, leaves the list as the user made it.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
		PackingItemsDataSource stored = new PackingItemsDataSource(RuntimeEnvironment.getApplication());
		stored.open();
		assertEquals(left, stored.getAllItems());
		stored.close();
	}

	/**
	 * Types the text into the add prompt and presses OK, then idles the main looper so the OK
	 * listener and its refresh have run.
	 */
	private static void add(PackingList packing, String text) {
		packing.findViewById(R.id.button1).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) prompt.findViewById(R.id.userInput)).setText(text);
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
