/*
 * Takes a runner typed on A and invokes it as the implementation decides.
 */
package com.garnolor.xstandalone.commons.gwt.services;

public interface IService<A> {

    void run(IGuiServicesRunner<A> callback);

}
