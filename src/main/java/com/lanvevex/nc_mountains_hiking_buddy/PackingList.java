package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvevex.nc_mountains_hiking_buddy.util.PackingItemsDataSource;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The packing list tab: the stored items, each with a check box. Custom items are added through a
 * prompt, and the checked ones are deleted.
 */
public class PackingList extends Activity {

	ListView listView;
	ArrayAdapter<String> adapter;
	ArrayList<String> itemsList = new ArrayList<String>();
	/**
	 * Built with this before onCreate; nothing is opened until onCreate calls open().
	 */
	PackingItemsDataSource dataSource = new PackingItemsDataSource(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_packing_list);

		//open the database connection
		try {
			dataSource.open();
		} catch (IOException e) {
			e.printStackTrace();
		}

		listView = (ListView) findViewById(R.id.listView1);
		// deleteSelectedItems relies on this mode: getCheckedItemPositions() holds the checks only
		// when several rows can be checked.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// The adapter keeps a reference to itemsList itself, so refreshList changes that same list.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, itemsList);
		listView.setAdapter(adapter);
		refreshList();
	}

	@Override
	protected void onDestroy() {
		dataSource.close();
		super.onDestroy();
	}

	/** Reloads the items from the database and clears the checks. */
	void refreshList() {
		itemsList.clear();
		itemsList.addAll(dataSource.getAllItems());
		// Checks are kept by position, so after a reload a kept check would land on whatever item
		// now sits in that row.
		listView.clearChoices();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Takes a View so a layout can name it as a button's click handler.
	 */
	public void showAddItemDialog(View v) {
		View prompt = LayoutInflater.from(this).inflate(R.layout.seatprompt, null);
		final EditText userInput = (EditText) prompt.findViewById(R.id.userInput);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(prompt);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String item = userInput.getText().toString().trim();
				// An empty entry adds nothing.
				if (item.length() > 0) {
					dataSource.addItem(item);
					refreshList();
				}
			}
		});
		builder.setNegativeButton("Cancel", null);
		builder.show();
	}

	public void deleteSelectedItems(View v) {
		SparseBooleanArray checked = listView.getCheckedItemPositions();
		// Positions in itemsList match the rows, and itemsList is reloaded only after the loop, so
		// every index stays valid while items are deleted by their text.
		for (int i = 0; i < itemsList.size(); i++) {
			if (checked.get(i)) {
				dataSource.delete(itemsList.get(i));
			}
		}
		refreshList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.packing_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.delete_selected) {
			// The view passed is never read.
			deleteSelectedItems(listView);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
