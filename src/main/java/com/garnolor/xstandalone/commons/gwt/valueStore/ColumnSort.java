/*
 * Immutable sort entry: the constructor fixes column name, column type and direction, and the
 * getters return them unchanged, nulls included.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IColumnSort;

/**
 * Immutable holder for one sort entry.
 */
public class ColumnSort implements IColumnSort {

	private final String columnName;
	private final String columnType;
	/**
	 * False means the column is sorted descending.
	 */
	private final boolean ascending;

	public ColumnSort(String columnName, String columnType, boolean ascending) {
		this.columnName = columnName;
		this.columnType = columnType;
		this.ascending = ascending;
	}

	@Override
	public String getColumnName() {
		return columnName;
	}

	@Override
	public String getColumnType() {
		return columnType;
	}

	@Override
	public boolean isAscending() {
		return ascending;
	}

}
