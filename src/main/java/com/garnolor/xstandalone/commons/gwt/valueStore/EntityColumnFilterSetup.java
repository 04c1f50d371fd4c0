/*
 * Holds one column filter as field values fixed at construction: column name and type, an
 * operator, its list of values, a GUI type and a case flag. Each getter returns its field
 * unchanged, so the class only carries data for code that reads it through IEntityColumnFilter.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IEntityColumnFilter;

import java.util.List;

public class EntityColumnFilterSetup <VALUE> implements IEntityColumnFilter<VALUE> {
	
	private final String columnName;
	private final String columnType;
	
	private final String operator;
	private final List<VALUE> values;
	private final String guiType;
	private final boolean caseSensitive;
	
	
	public EntityColumnFilterSetup(String columnName, String columnType, String operator, List<VALUE> values, String guiType, boolean caseSensitive) {
		this.columnName = columnName;
		this.columnType = columnType;
		this.operator = operator;
		// The list is kept as passed, not copied, so later changes the caller makes to it show
		// through getValues.
		this.values = values;
		this.guiType = guiType;
		this.caseSensitive = caseSensitive;
	}

	@Override
	public String getColumnName() {
		return columnName;
	}

	@Override
	public String getOperator() {
		return operator;
	}

	@Override
	public List<VALUE> getValues() {
		return values;
	}

	@Override
	public String getGuiType() {
		return guiType;
	}

	@Override
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	@Override
	public String getColumnType() {
		return columnType;
	}

}
