/*
 * Supplies an IService for a service class, its async class and a numeric type id, and supplies
 * the session manager.
 */
package com.garnolor.xstandalone.commons.gwt.services;

import com.garnolor.xstandalone.commons.shared.session.ISessionManagerServiceAsync;

public interface IServicesProvider {

    <S, A> IService<A> getService(Class<S> serviceClass, Class<A> asyncClass, int serviceTypeId);

    ISessionManagerServiceAsync getSessionManager();

}
