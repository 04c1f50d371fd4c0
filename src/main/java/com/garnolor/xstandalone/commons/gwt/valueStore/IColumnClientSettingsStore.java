package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;
import com.garnolor.xstandalone.commons.gwt.util.UnitSizeData;

import java.util.Map;

/**
 * 
 * Settings for the table columns which defines visual settings (e.g. order, visibility, width, displayType)
 *
 * @param <TABLE_ID> an identificator (primitive) to identify the table
 */
public interface IColumnClientSettingsStore<TABLE_ID> extends IClientSettingsStore  {

	/**
	 * Read-only view of one column's visual settings.
	 */
	public interface IColumnVisualSetup {
		
		public UnitSizeData getWidth();
		public boolean isVisible();
		public String getDisplayType();
		public int getOrder();
		
	}
	
	/**
	 * Mutable variant of the column settings for code that edits them before storing.
	 */
	public interface IColumnVisualSetupAccessor extends IColumnVisualSetup {
		
		public void setWidth(UnitSizeData width);
		public void setVisible(boolean visible);
		public void setDisplayType(String displayType);
		public void setOrder(int order);
	}
	
	/**
	 * Asynchronous. onDone signals completion and the read results arrive through the callback,
	 * not as return values.
	 */
	public void storeColumnSettings(String orgName, TABLE_ID tableId, Map<String, ? extends IColumnVisualSetup> settings, Runnable onDone);
	public void readColumnSettings(String orgName, TABLE_ID tableId, IValueSelectedCallback<Map<String, IColumnVisualSetup>> callback);

}
