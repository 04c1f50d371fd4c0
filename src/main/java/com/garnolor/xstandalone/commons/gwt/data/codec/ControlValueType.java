package com.garnolor.xstandalone.commons.gwt.data.codec;

/**
 * Type of the value a field holds.
 */
public enum ControlValueType {
}
