/*
 * An observable model holding a Boolean, starting from the given value.
 */
package com.garnolor.xstandalone.commons.gwt.observable;

public class ObservableBoolean extends ObservableModel<Boolean> {

    public ObservableBoolean(Boolean initialValue) {
        super(initialValue);
    }

}
