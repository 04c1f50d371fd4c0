/*
 * A callback that receives one value of type T.
 */
package com.garnolor.xstandalone.commons.gwt.services;

public interface IGuiServicesRunner<T> {

    void run(T t);
}
