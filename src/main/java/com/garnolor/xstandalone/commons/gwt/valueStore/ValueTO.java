package com.garnolor.xstandalone.commons.gwt.valueStore;

import java.io.Serializable;

/**
 * Serializable form of a single string value.
 */
public class ValueTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
