/*
 * Reads park names from the parks table, either all of them or those matching a caller-supplied
 * WHERE clause; open() must run first, since it is the only place database is set.
 */
package com.lanvevex.nc_mountains_hiking_buddy.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ParksDataSource {

	//Database fields
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	
	public ParksDataSource (Context context) {
		dbHelper = new DatabaseHelper(context);
	}
	
	public void open() throws IOException {
		// createDatabase runs before openDatabase here, a step that PackingItemsDataSource.open
		// does not take.
		dbHelper.createDatabase();
		dbHelper.openDatabase();
		database = dbHelper.getDatabase();
	}
	
	public void close() {
		dbHelper.close();
	}
	
	public List<String> getAllParkNames() {
		List<String> parkNames = new ArrayList<String>();
		String[] allColumns = {DatabaseHelper.COLUMN_NAME};
		
		Cursor cursor = database.query(DatabaseHelper.TABLE_PARKS, allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String item = cursorToItem(cursor);
			parkNames.add(item);
			cursor.moveToNext();
		}
		cursor.close();
		return parkNames;
	}
	
	public List<String> getFilteredParkNames(String query) {
		List<String> parkNames = new ArrayList<String>();
		String[] allColumns = {DatabaseHelper.COLUMN_NAME};
		
		// query is used as the raw WHERE clause with no arguments; a null query returns every
		// park, the same as getAllParkNames.
		Cursor cursor = database.query(DatabaseHelper.TABLE_PARKS, allColumns, query, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String item = cursorToItem(cursor);
			parkNames.add(item);
			cursor.moveToNext();
		}
		cursor.close();
		return parkNames;
	}
	
	private String cursorToItem (Cursor cursor) {
		// Column 0 is the name, since only COLUMN_NAME is projected in both queries.
		String item = cursor.getString(0);
		return item;
	}
}
