/*
 * Stand-in for the row class of the com.plan library, which can't be had here: one result row,
 * read by column name in any case.
 */
package com.plan.commons;

import java.util.Map;

public class Row {
	private Map<String, Object> columns;

	public Row(Map<String, Object> columns) {
		this.columns = columns;
	}

	public Object getObject(String column) {
		return columns.get(column);
	}
}
