/*
 * Pairs a record key with an attribute map the record owns, and renders that map as name=value
 * lines of text.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValue;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecord;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecordKey;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 *
 * <p>KEY=name_of_attribute VALUE=value \n
 *
 */
public class ValueRecordImpl implements IValueRecord {
	
	private IValueRecordKey key;
	private Map<String, IValue> map = new HashMap<String, IValue>();
	
	public ValueRecordImpl(IValueRecordKey key, Map<String, IValue> values) {
		assert (key != null) : "Cannot use null key";
		assert (key != null) : "Cannot use null value map";
		
		this.key = key;
		
		// Entries are copied, so later edits to the caller's map don't reach the record, and a
		// null map leaves it empty. getAttributes, though, returns this internal map itself.
		if (values != null) {
			this.map.putAll(values);
		}
		
	}

	@Override
	public IValueRecordKey getKey() {
		return key;
	}

	@Override
	public Map<String, IValue> getAttributes() {
		return map;
	}
	
	
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		
		boolean first = true;
		String iVal;
		
		// Lines follow HashMap order and are joined by newlines, with none at the end. A null
		// value prints as empty, so a=1 and b=null give the lines a=1 and b=.
		for (Entry<String, IValue> entry : map.entrySet()) {
			
			IValue val = entry.getValue();
			iVal = val != null ? val.toString() : "";

			if (!first) {
				sb.append("\n");
			} else {
				first = false;
			}
			
			sb.append(entry.getKey()).append("=").append(iVal);
						
		}
		
		return sb.toString();
		
	}

}
