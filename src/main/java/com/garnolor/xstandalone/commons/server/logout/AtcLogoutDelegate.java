/*
 * Gives logout code two steps: look up the current session without creating one, and invalidate
 * it. When run inside WebSphere, invalidation also revokes the SSO cookies through reflection.
 */
package com.garnolor.xstandalone.commons.server.logout;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class AtcLogoutDelegate {
	public HttpSession getSession(HttpServletRequest req) {
		// Passing false means a request without a session yields null rather than a new session.
		return req.getSession(false);
	}

	public void invalidateSession(HttpServletRequest req, HttpServletResponse resp, HttpSession session) {
		if(session != null) {
			session.invalidate();
		}

		// Runs even when there was no session, so the SSO cookies are revoked in both cases.
		websphereInvalidateSession(req, resp);
	}

	private void websphereInvalidateSession(HttpServletRequest req, HttpServletResponse resp) {
		try {
			Class<?> WSSecurityHelper =
					Class.forName("com.ibm.websphere.security.WSSecurityHelper");
			Method revokeSSOCookies = WSSecurityHelper.getMethod("revokeSSOCookies",
					HttpServletRequest.class, HttpServletResponse.class);
			// The method is static, so the invoke target is null. Any exception, including the
			// class not being found, is swallowed, which makes this a no-op outside WebSphere.
			revokeSSOCookies.invoke(null, req, resp);
		}
		catch(Exception e) {/*is not websphere*/}
	}
}
