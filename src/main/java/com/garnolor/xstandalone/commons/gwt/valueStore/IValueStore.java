/*
 * Defines a store of records keyed by three strings, each record mapping attribute names to values
 * readable as strings. Writing takes a batch plus a completion runnable, and reading hands one
 * key's attributes to a callback, so implementations may finish after the call returns.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;

import java.util.Collection;
import java.util.Map;

public interface IValueStore {

	public interface IValueRecordKey {
		
		public String getSourceType();
		public String getSourceName();
		public String getAttributeType();
	}
	
	public interface IValue {
		public String readString();
	}
	
	public interface IValueRecord {
		
		public IValueRecordKey getKey();
		
		public Map<String, IValue> getAttributes();
	}
	
	public void store(Collection<IValueRecord> values, Runnable onDone);
	/**
	 * It returns map attribute name to value
	 * @param valueKey value source
	 */
	public void read(IValueRecordKey valueKey, IValueSelectedCallback<Map<String, IValue>> callback);
	
}
