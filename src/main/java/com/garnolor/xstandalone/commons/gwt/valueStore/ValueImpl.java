/*
 * Wraps one string; readString and toString both return it unchanged, null included.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValue;

public class ValueImpl implements IValue {

	private String value;
	
	public ValueImpl(String value) {
		this.value = value;
	}
	

	@Override
	public String readString() {
		return this.value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}

}
