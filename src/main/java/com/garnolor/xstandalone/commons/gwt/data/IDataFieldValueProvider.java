/*
 * Gives access to field values by name, with a separate method for hidden values.
 */
package com.garnolor.xstandalone.commons.gwt.data;

public interface IDataFieldValueProvider {

	public boolean hasField(String fieldName);

	public Object getValue(String fieldName);
	
	public Object getHiddenValue(String fieldName);

}
