/*
 * Wraps the packing-list table: after open(), it inserts items, deletes them by their text and
 * reads all of them back as a list of strings.
 */
package com.lanvevex.nc_mountains_hiking_buddy.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PackingItemsDataSource {
	
	//Database fields
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	
	public PackingItemsDataSource (Context context) {
		dbHelper = new DatabaseHelper(context);
	}
	
	/**
	 * Unlike ParksDataSource.open this does not call createDatabase; open must run before any
	 * other method, since database is set only here.
	 */
	public void open() throws IOException {
		dbHelper.openDatabase();
		database = dbHelper.getDatabase();
	}
	
	public void close() {
		dbHelper.close();
	}
	
	public void addItem(String item) {
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.COLUMN_ITEM, item);
		
		database.insert(DatabaseHelper.TABLE_PACKING_LIST, null, values);
	}
	
	public void delete(String item) {
		// The bound argument removes every row with exactly this text, so duplicate items are all
		// deleted together.
		database.delete(DatabaseHelper.TABLE_PACKING_LIST, DatabaseHelper.COLUMN_ITEM + "= ?", new String[] {item});
		Log.d("devlog", "deleting: " + item);
	}
	
	public List<String> getAllItems() { //use this list for our listView
		List<String> items = new ArrayList<String>();
		
		String[] allColumns = {DatabaseHelper.COLUMN_ITEM};
		
		Cursor cursor = database.query(DatabaseHelper.TABLE_PACKING_LIST, allColumns, null, null, null, null, null);
		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		
		Log.d("devlog", Integer.toString(cursor.getCount()));
		while (!cursor.isAfterLast()) {
			String item = cursorToItem(cursor);
			items.add(item);
			cursor.moveToNext();
		}
		cursor.close();
		return items;
	}
	
	private String cursorToItem (Cursor cursor) {
		String item = cursor.getString(0);
		return item;
	}
}
