/*
 * Callback that receives a changed value of type T.
 */
package com.garnolor.xstandalone.commons.gwt.util;

public interface IValueChangeListener<T> {

    void onChanged(T value);
}
