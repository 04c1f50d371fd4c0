package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;

import java.util.Date;
import java.util.List;

/**
 * All reads deliver their result through an IValueSelectedCallback and all stores report
 * completion through onDone. Results are never returned directly.
 */
public interface IFilterClientSettingsStore <TABLE_ID, VALUE, EVAL_MODE> extends IClientSettingsStore {
	
	/**
	 * One sort entry. The column is identified by both name and type, and direction is ascending
	 * when true.
	 */
	public interface IColumnSort {
		public String getColumnName();
		public String getColumnType();
		
		public boolean isAscending();
	}
	
	/**
	 * One filter condition on a column: an operator applied to a list of values. It can be
	 * case-sensitive or not.
	 */
	public interface IEntityColumnFilter<VALUE> {
		
		public String getColumnName();
		public String getColumnType();
		public String getOperator();
		
		public List<VALUE> getValues();
		
		public String getGuiType();
		public boolean isCaseSensitive();
		
	}
		
	/**
	 * A complete saved filter: per-column filters, an optional SQL condition, the sort order and
	 * the date it belongs to.
	 */
	public interface IEntityFilterSetup <VALUE, EVAL_MODE> {
		
		public String getName();
		
		public boolean isEnabled();
		public EVAL_MODE getEvalMode();
		public String getSqlCondition();
		
		public List<IEntityColumnFilter<VALUE>> getColumnFilters();
		public List<IColumnSort> getSort();
	
		public Date getDate();
				
	}

	
	/**
	 * Return the most recently used filter settings for the given table.
	 */
	public void readLatestFilterSetting(String orgName, TABLE_ID tableId, IValueSelectedCallback<IEntityFilterSetup<VALUE,EVAL_MODE>> callback);
	/**
	 * Replaces the latest setting for this org and table.
	 */
	public void storeLatestFilterSetting(String orgName, TABLE_ID tableId, IEntityFilterSetup<VALUE,EVAL_MODE> setup, Runnable onDone);
	
	/**
	 * Reads the favourite filter setting, encoded just with the array index of the setting.
	 */
	public void readLatestFilterFavSetting(String orgName, TABLE_ID tableId, IValueSelectedCallback<Integer> callback);
	/**
	 * Stores the favourite filter setting, encoded just with the array index of the setting.
	 */
	public void storeLatestFilterFavSetting(String orgName, TABLE_ID tableId, Integer favourite, Runnable onDone);
	
	/**
	 * Read history of filter settings for the given entity - specified by tableId.
	 */
	public void readFilterHistorySettings(String orgName, TABLE_ID tableId, IValueSelectedCallback<List<IEntityFilterSetup<VALUE,EVAL_MODE>>> callback);
	/**
	 * Takes the whole history list rather than a single entry.
	 */
	public void storeFilterHistorySetting(String orgName, TABLE_ID tableId, List<IEntityFilterSetup<VALUE,EVAL_MODE>> settings, Runnable onDone); 
	
	
	/**
	 * Read stored filter settings for the given entity - specified by tableId.
	 */
	public void readStoredFilterSettings(String orgName, TABLE_ID tableId, IValueSelectedCallback<List<IEntityFilterSetup<VALUE,EVAL_MODE>>> callback);	
	/**
	 * Takes the whole list of stored filters rather than a single entry.
	 */
	public void storeStoredFilterSettings(String orgName, TABLE_ID tableId, List<IEntityFilterSetup<VALUE,EVAL_MODE>> settings, Runnable onDone);
	
	
	
}
