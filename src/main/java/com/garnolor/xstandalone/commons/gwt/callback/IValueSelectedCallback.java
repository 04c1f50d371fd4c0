package com.garnolor.xstandalone.commons.gwt.callback;

/**
 * Callback to when a value is provided to be passed to other code
 *
 */
public interface IValueSelectedCallback<T> extends ISafeAsyncValueCallback<T> {


    /**
     * Called if a value cannot be provided
     *
     */
    default boolean onFailure(boolean isPermissionError, String message) {
        // Does nothing and returns true; failures go unhandled unless overridden.
        return true;
    }

}
