package com.garnolor.xstandalone.commons.shared.session;

import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Client-side pair of ISessionManagerService; each result arrives through the AsyncCallback
 * instead of a return value.
 */
public interface ISessionManagerServiceAsync {

    /**
     * Check whether session is refreshed firstly or not.
     * @param sessionId current session id
     * @param callback receives true if first call on session
     */
	void isFirstCallOnSession(String sessionId, AsyncCallback<Boolean> callback);

    /**
     * Get time of session expiration.
     * @param callback receives number of seconds when expiration happens
     */
	void getUserSessionTimeoutSeconds(AsyncCallback<Integer> callback);

}
