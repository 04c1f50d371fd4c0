/*
 * Lets an object be given the asynchronous provider it should use for values.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import com.garnolor.xstandalone.commons.gwt.providers.IAsyncValueProvider;

public interface RequiresAsyncValueProvider<T, R> {

    void setValueProvider(IAsyncValueProvider<T, R> provider);
}
