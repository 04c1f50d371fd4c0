/*
 * GWT RPC servlet that answers two questions about the caller's HTTP session: its inactivity
 * timeout, and whether a given application id is being asked about for the first time in that
 * session. Both methods use the request bound to the current thread, and getSession() creates a
 * session if there is none yet. Loading the serialization policy is handed to GwtServerUtils.
 */
package com.garnolor.xstandalone.commons.server.session;

import com.garnolor.xstandalone.commons.server.utils.gwt.GwtServerUtils;
import com.garnolor.xstandalone.commons.shared.session.ISessionManagerService;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.google.gwt.user.server.rpc.SerializationPolicy;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

@WebServlet(name = "SessionManagerServlet", value = "/sessionManager", loadOnStartup = 1)
public class SessionManagerServiceImpl extends RemoteServiceServlet implements ISessionManagerService {


	private static final long serialVersionUID = 4897603771499878202L;

	private static final String FIRST_RUN_KEY = "_first_run_flag_";


	@Override
	public int getUserSessionTimeoutSeconds() {
		// Returns the session's current inactivity limit in seconds.
		return getThreadLocalRequest().getSession().getMaxInactiveInterval();
	}

	@Override
	public boolean isFirstCallOnSession(String applicationId) {
		HttpSession session = getThreadLocalRequest().getSession();
		// The key is the prefix plus the application id, so each application id gets its own
		// marker in the same session.
		Object o = session.getAttribute(FIRST_RUN_KEY + applicationId);
		if (o == null) {
			// The stored value is only a marker; any non-null attribute means the id was seen, so
			// later calls return false until the session ends.
			session.setAttribute(FIRST_RUN_KEY + applicationId, false);
			return true;
		}
		return false;
	}
	
    @Override
    protected SerializationPolicy doGetSerializationPolicy(
        HttpServletRequest request, String moduleBaseURL, String strongName) {
      return GwtServerUtils.loadSerializationPolicy(this, request, moduleBaseURL, strongName);
    }


}
