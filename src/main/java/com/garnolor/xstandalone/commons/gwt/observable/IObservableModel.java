/*
 * An observable source whose current value is read through resolve.
 */
package com.garnolor.xstandalone.commons.gwt.observable;

public interface IObservableModel<T> extends IsObservable {

    T resolve();

}
