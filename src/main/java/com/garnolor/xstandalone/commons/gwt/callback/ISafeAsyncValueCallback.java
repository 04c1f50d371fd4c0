/*
 * Declares a callback with only a success path, taking one value.
 */
package com.garnolor.xstandalone.commons.gwt.callback;

public interface ISafeAsyncValueCallback<T> {
    void execute(T value);
}
