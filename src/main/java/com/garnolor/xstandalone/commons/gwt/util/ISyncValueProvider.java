/*
 * Synchronously maps a request of type K to a result of type T.
 */
package com.garnolor.xstandalone.commons.gwt.util;

public interface ISyncValueProvider<T, K> {

    T provide(K request);
}
