/*
 * Starts one embedded Jetty with two contexts, /app and /custom, each serving a page, a logout
 * servlet and the session manager RPC servlet. It then sends real HTTP requests with
 * HttpURLConnection. In /app, a request to /page passes the header filter, then a filter that sets
 * the principal from the X-User header, then the login filter, which puts user, language and
 * version into the session. The page echoes those session values and the analytics context
 * attributes. A session is carried between requests by sending back the name=value part of
 * Set-Cookie. Server, base URL and newUsers are static and shared by all tests, so sessions
 * created by one test do not affect another only because each uses its own user or cookie.
 */
package com.garnolor.xstandalone.commons.server;

import com.garnolor.xstandalone.commons.server.analytics.ClientAnalyticsSetup;
import com.garnolor.xstandalone.commons.server.filters.GwtLoginFilter;
import com.garnolor.xstandalone.commons.server.filters.SetupResponseHeadersFilter;
import com.garnolor.xstandalone.commons.server.logout.AtcLogoutDelegate;
import com.garnolor.xstandalone.commons.server.session.SessionManagerServiceImpl;
import com.garnolor.xstandalone.commons.server.utils.StreamUtil;
import com.garnolor.xstandalone.commons.shared.session.ISessionManagerService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The servlet-container jobs, run in an embedded Jetty on 127.0.0.1 with real HTTP requests.
 */
public class ServletHostTest {

	private static Server server;
	private static String base;
	/**
	 * Jetty creates the login filter from its class, so the strategy reports new users to the test
	 * only through this static list.
	 */
	private static final List<String> newUsers = new ArrayList<>();

	/** The application's login filter: the user is the upper-cased principal name. */
	public static class AppLoginFilter extends GwtLoginFilter<String> {
		/**
		 * ANNA gets "de"; for other users getGuiLocale returns null, and the test expects the
		 * session language to fall back to getGuiDefaultLocale, "en".
		 */
		public AppLoginFilter() {
			super(new IRdmLanguageFilterStrategy<String>() {
				public boolean isReady() {
					return true;
				}

				public String getGuiDefaultLocale(HttpServletRequest hReq) {
					return "en";
				}

				public String getGuiLocale(String user, HttpServletRequest hReq) {
					return "ANNA".equals(user) ? "de" : null;
				}

				public String createUsername(String username) {
					return username.toUpperCase();
				}

				// Returning true lets requests without a principal through; the test expects them
				// to get a session holding only the version.
				public boolean progressBeforeCheckPrincipal() {
					return true;
				}

				public Object getVersion() {
					return "v1";
				}

				// Called once per user newly placed in a session;
				// loggedUserAndLanguageGoIntoTheSession counts these calls.
				public void afterNewUserSetToSession(String user, HttpServletRequest hReq) {
					newUsers.add(user);
				}
			});
		}
	}

	/** Stands for the container's authentication: the principal is named by the X-User header. */
	public static class PrincipalFilter implements Filter {
		@Override
		public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
				throws IOException, ServletException {
			// With no X-User header, getUserPrincipal returns null, as for an unauthenticated
			// request.
			String user = ((HttpServletRequest) request).getHeader("X-User");
			Principal principal = user != null ? () -> user : null;
			// Only getUserPrincipal is overridden; AppLoginFilter is mapped after this filter, so
			// it sees the wrapped request.
			chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {
				@Override
				public Principal getUserPrincipal() {
					return principal;
				}
			}, response);
		}

		@Override
		public void init(FilterConfig filterConfig) {
		}

		@Override
		public void destroy() {
		}
	}

	public static class Page extends HttpServlet {
		@Override
		protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			// false keeps the page from creating a session, so without one nothing is printed
			// before the first '|'.
			HttpSession session = req.getSession(false);
			StringBuilder out = new StringBuilder();
			if (session != null) {
				out.append(session.getAttribute("RDM_LOGGED_USER")).append(' ').append(session.getAttribute("appLanguage"))
						.append(' ').append(session.getAttribute("version"));
			}
			// Each context attribute follows a '|', and an unset one prints as "null", giving for
			// example "ANNA de v1|true|UA-1|".
			for (String name : new String[] {"_app_analytics_enabled", "_app_analytics_code", "_app_analytics_parameters"}) {
				out.append('|').append(getServletContext().getAttribute(name));
			}
			resp.getWriter().write(out.toString());
		}
	}

	public static class Logout extends HttpServlet {
		@Override
		protected void service(HttpServletRequest req, HttpServletResponse resp) {
			AtcLogoutDelegate delegate = new AtcLogoutDelegate() {
			};
			// The test expects no session to be created here when the request carries none.
			delegate.invalidateSession(req, resp, delegate.getSession(req));
		}
	}

	private static ServletContextHandler context(String path, String analyticsCode) {
		// SESSIONS enables the session handler used below and by the login filter.
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath(path);
		// Both contexts turn analytics on and differ only in the code: " UA-1 " is expected to be
		// trimmed, while a blank code leaves analytics disabled with a null code.
		context.setInitParameter("clientAnalyticsEnabled", "TRUE");
		context.setInitParameter("clientAnalyticsCode", analyticsCode);
		context.addEventListener(new ServletContextListener() {
			@Override
			public void contextInitialized(ServletContextEvent sce) {
				// Built when the context starts; the test expects it to publish the
				// _app_analytics_* attributes that Page prints.
				new ClientAnalyticsSetup(sce.getServletContext());
			}

			@Override
			public void contextDestroyed(ServletContextEvent sce) {
			}
		});
		// getUserSessionTimeoutSeconds is expected to return this value.
		context.getSessionHandler().setMaxInactiveInterval(1234);
		context.addServlet(Page.class, "/page");
		context.addServlet(Logout.class, "/logout");
		context.addServlet(SessionManagerServiceImpl.class, "/sessionManager");
		return context;
	}

	@BeforeClass
	public static void start() throws Exception {
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);

		// In /app the three filters map to /page in this order: headers first, then the principal
		// is added, then the login filter reads it.
		ServletContextHandler app = context("/app", " UA-1 ");
		app.addFilter(SetupResponseHeadersFilter.class, "/page", EnumSet.of(DispatcherType.REQUEST));
		app.addFilter(PrincipalFilter.class, "/page", EnumSet.of(DispatcherType.REQUEST));
		app.addFilter(AppLoginFilter.class, "/page", EnumSet.of(DispatcherType.REQUEST));

		ServletContextHandler custom = context("/custom", " ");
		// Init parameters override single headers: an empty value drops Referrer-Policy, and
		// Strict-Transport-Security appears only because it is given here.
		FilterHolder headers = new FilterHolder(SetupResponseHeadersFilter.class);
		headers.setInitParameter("X-Frame-Options", "sameorigin");
		headers.setInitParameter("Referrer-Policy", "");
		headers.setInitParameter("Strict-Transport-Security", "max-age=60");
		custom.addFilter(headers, "/page", EnumSet.of(DispatcherType.REQUEST));
		// A second instance with enabled=false on /logout adds no headers there.
		FilterHolder disabled = new FilterHolder(SetupResponseHeadersFilter.class);
		disabled.setInitParameter("enabled", "false");
		custom.addFilter(disabled, "/logout", EnumSet.of(DispatcherType.REQUEST));

		server.setHandler(new ContextHandlerCollection(app, custom));
		server.start();
		// Built after start, from the port the connector actually bound.
		base = "http://127.0.0.1:" + connector.getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static HttpURLConnection open(String path, String cookie) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		if (cookie != null) {
			c.setRequestProperty("Cookie", cookie);
		}
		return c;
	}

	private static String body(HttpURLConnection c) throws IOException {
		// Checks the status before reading, so a non-200 reply fails the calling test.
		assertEquals(200, c.getResponseCode());
		return StreamUtil.readToUtfString(c.getInputStream());
	}

	private static String cookie(HttpURLConnection c) {
		String setCookie = c.getHeaderField("Set-Cookie");
		// Keeps only the name=value part before the first ';', the form a Cookie header needs;
		// null means no cookie was set, which tests use to see whether a session was created.
		return setCookie != null ? setCookie.split(";")[0] : null;
	}

	@Test
	public void securityHeadersAreSetOverriddenOrDisabled() throws IOException {
		HttpURLConnection defaults = open("/app/page", null);
		body(defaults);
		// These are the defaults when the filter has no init parameters, and
		// Strict-Transport-Security is not among them.
		assertEquals("deny", defaults.getHeaderField("X-Frame-Options"));
		assertEquals("nosniff", defaults.getHeaderField("X-Content-Type-Options"));
		assertTrue(defaults.getHeaderField("Content-Security-Policy").startsWith("default-src 'self';"));
		assertNull(defaults.getHeaderField("Strict-Transport-Security"));

		HttpURLConnection custom = open("/custom/page", null);
		body(custom);
		assertEquals("sameorigin", custom.getHeaderField("X-Frame-Options"));
		assertNull(custom.getHeaderField("Referrer-Policy"));
		assertEquals("max-age=60", custom.getHeaderField("Strict-Transport-Security"));
		assertEquals("none", custom.getHeaderField("X-Permitted-Cross-Domain-Policies"));

		HttpURLConnection disabled = open("/custom/logout", null);
		body(disabled);
		assertNull(disabled.getHeaderField("X-Frame-Options"));
	}

	@Test
	public void loggedUserAndLanguageGoIntoTheSession() throws IOException {
		HttpURLConnection anna = open("/app/page", null);
		anna.setRequestProperty("X-User", "anna");
		assertEquals("ANNA de v1|true|UA-1|", body(anna));
		// In the same session the user stays ANNA and the strategy is not told again, so newUsers
		// holds ANNA once.
		HttpURLConnection again = open("/app/page", cookie(anna));
		assertEquals("ANNA de v1|true|UA-1|", body(again));

		HttpURLConnection bob = open("/app/page", null);
		bob.setRequestProperty("X-User", "bob");
		assertEquals("BOB en v1|true|UA-1|", body(bob));
		// a user already in the session is not set again
		assertEquals(1, Collections.frequency(newUsers, "ANNA"));
		assertTrue(newUsers.contains("BOB"));

		HttpURLConnection anonymous = open("/app/page", null);
		// A request with no principal still gets a session carrying the version but no user or
		// language.
		assertEquals("null null v1|true|UA-1|", body(anonymous));
	}

	@Test
	public void analyticsNeedTheFlagAndACode() throws IOException {
		// The blank code gives enabled false and no code, even though the enabled flag is TRUE.
		assertEquals("|false|null|", body(open("/custom/page", null)));
	}

	@Test
	public void logoutEndsTheSession() throws IOException {
		HttpURLConnection login = open("/app/page", null);
		login.setRequestProperty("X-User", "carl");
		assertTrue(body(login).startsWith("CARL"));
		String session = cookie(login);
		// After logout the old cookie no longer names a live session, and the login filter's new
		// session carries no user.
		body(open("/app/logout", session));
		HttpURLConnection after = open("/app/page", session);
		assertEquals("null null v1|true|UA-1|", body(after));
		// with no session there is none to end, and none is created
		HttpURLConnection noSession = open("/app/logout", null);
		body(noSession);
		assertNull(cookie(noSession));
	}

	private static String rpc(String session, String method, String... stringArgs) throws IOException {
		// Builds a GWT-RPC request body by hand. The string table holds four fixed entries (module
		// base, policy name, interface, method) plus, when there are arguments, the String type
		// and each argument: one argument gives 4 + 1 + 1 = 6 entries. Later fields refer to
		// entries by 1-based position: 1 to 4 for the fixed ones, 5 for each argument's type and 6
		// + i for argument i.
		String module = base + "/app/module/";
		StringBuilder payload = new StringBuilder("7|0|").append(4 + (stringArgs.length > 0 ? 1 + stringArgs.length : 0))
				.append('|').append(module).append("|POLICY|").append(ISessionManagerService.class.getName()).append('|')
				.append(method).append('|');
		if (stringArgs.length > 0) {
			payload.append("java.lang.String/2004016611|");
		}
		for (String arg : stringArgs) {
			payload.append(arg).append('|');
		}
		payload.append("1|2|3|4|").append(stringArgs.length).append('|');
		for (int i = 0; i < stringArgs.length; i++) {
			payload.append("5|");
		}
		for (int i = 0; i < stringArgs.length; i++) {
			payload.append(6 + i).append('|');
		}
		HttpURLConnection c = open("/app/sessionManager", session);
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "text/x-gwt-rpc; charset=utf-8");
		// The permutation and module base headers repeat the values written into the payload.
		c.setRequestProperty("X-GWT-Permutation", "POLICY");
		c.setRequestProperty("X-GWT-Module-Base", module);
		try (OutputStream os = c.getOutputStream()) {
			os.write(payload.toString().getBytes(StandardCharsets.UTF_8));
		}
		// The cookie is added on a new line only when the reply set one; callers split on "\n" to
		// get the session.
		return body(c) + (cookie(c) != null ? "\n" + cookie(c) : "");
	}

	@Test
	public void sessionManagerAnswersGwtRpcCalls() throws IOException {
		String[] first = rpc(null, "isFirstCallOnSession", "app1").split("\n");
		// The first call in a new session answers 1 and creates the session, whose cookie is in
		// first[1].
		assertEquals("//OK[1,[],0,7]", first[0]);
		String session = first[1];
		// The same argument in the same session answers 0; a different argument counts as a first
		// call again.
		assertEquals("//OK[0,[],0,7]", rpc(session, "isFirstCallOnSession", "app1"));
		assertEquals("//OK[1,[],0,7]", rpc(session, "isFirstCallOnSession", "app2"));
		// Matches the 1234 set with setMaxInactiveInterval in context.
		assertEquals("//OK[1234,[],0,7]", rpc(session, "getUserSessionTimeoutSeconds"));
		// Without a cookie a new session is used, so the call is not a repeat.
		assertFalse(rpc(null, "isFirstCallOnSession", "app1").startsWith("//OK[0"));
	}
}
