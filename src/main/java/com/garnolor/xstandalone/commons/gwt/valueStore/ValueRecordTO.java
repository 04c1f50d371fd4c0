/*
 * Serializable transfer record: a key TO plus attribute names mapped to ValueTO. The map starts
 * empty and the key starts null. setValues stores the given map reference, so getValues returns
 * whatever was set, null included.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ValueRecordTO implements Serializable  {

	private static final long serialVersionUID = -6783262291074086092L;
	
	private Map<String, ValueTO> map = new HashMap<String, ValueTO>();
	private ValueRecordKeyTO recKey;
	
	public ValueRecordTO() {}
	
	public ValueRecordKeyTO getKey() {
		return this.recKey;
	}
	
	public void setKey(ValueRecordKeyTO key) {
		this.recKey = key;
	}
	
	public Map<String, ValueTO> getValues() {
		return this.map;
	}
	
	public void setValues(Map<String, ValueTO> values) {
		this.map = values;
	}
	
}
