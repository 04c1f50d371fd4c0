/*
 * Looks up a value for one key and delivers it through a callback.
 */
package com.garnolor.xstandalone.commons.gwt.providers;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;

public interface IAsyncValueProvider<T, R> {

    void provide(T key, IValueSelectedCallback<R> callback);
}
