/*
 * Registers a Runnable to run on change, removable through the returned registration.
 */
package com.garnolor.xstandalone.commons.gwt.observable;

import com.google.gwt.event.shared.HandlerRegistration;

public interface IsObservable {

    HandlerRegistration addObserver(Runnable onVisibilityChange);

}
