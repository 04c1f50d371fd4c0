/*
 * Exposes one preference only: the page size for grids.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

public interface IPreferencesClientSettingsStore {

	public int getGridPageSize();
	
}
