/*
 * Single-method handle whose removeHandler call undoes a registration.
 */
package com.garnolor.xstandalone.commons.shared.handler;

public interface IHandlerRegistration {

    void removeHandler();

}
