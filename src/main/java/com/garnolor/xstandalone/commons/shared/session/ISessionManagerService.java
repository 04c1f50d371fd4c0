package com.garnolor.xstandalone.commons.shared.session;

import com.google.gwt.user.client.rpc.RemoteService;

/**
 * GWT RPC service; ISessionManagerServiceAsync holds the same methods with callbacks.
 */
public interface ISessionManagerService extends RemoteService {

    /**
     * Check whether session is refreshed firstly or not.
     * @param clientSessionKey current session id
     * @return true if first call on session
     */
    boolean isFirstCallOnSession(String clientSessionKey);

    /**
     * Get time of session expiration.
     * @return number of seconds when expiration happens
     */
    int getUserSessionTimeoutSeconds();
}
