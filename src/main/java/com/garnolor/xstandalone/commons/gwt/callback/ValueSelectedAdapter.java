package com.garnolor.xstandalone.commons.gwt.callback;

/**
 * Callback to when a value is provided to be passed to other code
 *
 */
public abstract class ValueSelectedAdapter<T> implements IValueSelectedCallback<T> {

    /**
     * Called if a value cannot be provided
     *
     */
    @Override
    public boolean onFailure(boolean isPermissionError, String message) {
        // Same as the interface default; subclasses need only implement execute.
        return true;
    }


}
