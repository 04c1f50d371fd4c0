package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Configuration for formatting a field value to text, or for CSS classes related to it.
 */
public interface IFieldValuePresenterConfig {
}
