package com.lanvevex.nc_mountains_hiking_buddy.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Holds the parks and the packing list. The tables and their first rows come from the SQL script
 * in assets, run once when the database file is new.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String TABLE_PARKS = "parks";
	public static final String COLUMN_NAME = "name";
	public static final String TABLE_PACKING_LIST = "packing_list";
	public static final String COLUMN_ITEM = "item";

	private static final String DATABASE_NAME = "hikingbuddy.db";
	private static final String DATABASE_SCRIPT = "hikingbuddy.sql";
	private static final int DATABASE_VERSION = 1;

	private Context context;
	private SQLiteDatabase database;
	/**
	 * Set only by createDatabase; onCreate reads it, so a new file must first be opened through
	 * createDatabase, not openDatabase.
	 */
	private String script;

	/**
	 * Only keeps the context: activities build this in field initializers, before they have a
	 * base context to use.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Builds the database file the first time. An existing file is left as it is, so the packing
	 * items a user added stay.
	 */
	public void createDatabase() throws IOException {
		InputStream in = context.getAssets().open(DATABASE_SCRIPT);
		// "\\A" matches only at the start, so next() returns the whole file as one token; an empty
		// file makes next() throw.
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		script = scanner.next();
		scanner.close();
		// onCreate runs the script only when the file is new.
		getWritableDatabase();
		// Closed again here; openDatabase opens it later for use.
		close();
	}

	public void openDatabase() {
		database = getWritableDatabase();
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Splits at a ";" that ends its line, so each statement must end one. A ";" within a line
		// does not split. Example: "CREATE ...;\nINSERT ...;\n" gives two statements; split drops
		// the empty piece at the end.
		for (String statement : script.split(";\\s*\n")) {
			db.execSQL(statement);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
