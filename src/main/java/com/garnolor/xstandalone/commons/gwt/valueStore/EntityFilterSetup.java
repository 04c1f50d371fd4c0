/*
 * Carries one named filter setup: an enabled flag, an evaluation mode, a SQL condition text,
 * column filters, column sorts and a date. The name and date stay fixed after construction.
 * Enabled, mode and condition have setters that return this, so calls can be chained. The instance
 * owns the two lists, and their getters hand them out live, so edits made through those lists
 * change the setup.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IColumnSort;
import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IEntityColumnFilter;
import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IEntityFilterSetup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class EntityFilterSetup <VALUE, EVAL_MODE> implements IEntityFilterSetup<VALUE, EVAL_MODE> {

	private final List<IEntityColumnFilter<VALUE>> columnFilters;
	private final List<IColumnSort> sort;
	private final Date date;
	
	private final String name;
	private boolean enabled;
	private EVAL_MODE evalMode;
	private String sqlCondition;

	public EntityFilterSetup(String name, boolean enabled, EVAL_MODE evalMode, String sqlCondition, Collection<? extends IEntityColumnFilter<VALUE>> columnFilters, Collection<? extends IColumnSort> columnSorts, Date date) {
		this.name = name;
		this.enabled = enabled;
		this.evalMode = evalMode;
		this.sqlCondition = sqlCondition;
		// Both collections are copied into new lists, so the caller's collections stay untouched,
		// and null gives an empty list rather than null.
		this.columnFilters = (columnFilters != null ? new ArrayList<>(columnFilters) : new ArrayList<>());
		this.sort = (columnSorts != null ? new ArrayList<>(columnSorts) : new ArrayList<>());
		this.date = date;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public EntityFilterSetup setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}
	
	@Override
	public EVAL_MODE getEvalMode() {
		return evalMode;
	}
	

	public EntityFilterSetup setEvalMode(EVAL_MODE evalMode) {
		this.evalMode = evalMode;
		return this;
	}

	@Override
	public String getSqlCondition() {
		return sqlCondition;
	}

	public EntityFilterSetup setSqlCondition(String sqlCondition) {
		this.sqlCondition = sqlCondition;
		return this;
	}

	@Override
	public List<IEntityColumnFilter<VALUE>> getColumnFilters() {
		return columnFilters;
	}

	/**
	 * Null filters are skipped, so this method adds no null entry.
	 */
	public EntityFilterSetup addColumnFilter(IEntityColumnFilter<VALUE> columnFilter) {
		if (columnFilter != null) {
			columnFilters.add(columnFilter);
		}
		return this;
	}

	@Override
	public List<IColumnSort> getSort() {
		return sort;
	}

	/**
	 * Replaces the sorts in place rather than swapping the list, so a list got from getSort
	 * earlier sees the new contents; null or empty input leaves it empty.
	 */
	public EntityFilterSetup setSort(Collection<? extends IColumnSort> newSort) {
		sort.clear();
		if (newSort != null && !newSort.isEmpty()) {
			sort.addAll(newSort);
		}
		return this;
	}

	@Override
	public Date getDate() {
		return date;
	}

}
