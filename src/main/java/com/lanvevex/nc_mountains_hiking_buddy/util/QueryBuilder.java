/*
 * Builds an SQL WHERE clause by joining flag columns as "column=1" with "and"; the string stays
 * null until the first add, which means no filter.
 */
package com.lanvevex.nc_mountains_hiking_buddy.util;

public class QueryBuilder {
	private String string = null;
	
	public void add(String columnName) {
		if (string == null) {
			string = columnName + "=1";
		} else {
			string = string + " and " + columnName + "=1";
		}
	}
	
	public void selectAll() {
		string = null;
	}

	public String getString() {
		return string;
	}

	@Override
	public String toString() {
		return "QueryBuilder [string=" + string + "]";
	}
}
