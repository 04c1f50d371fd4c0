package com.garnolor.xstandalone.commons.server.filters;

import java.io.IOException;
import java.security.Principal;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Base for Login filter. Works with various users representations. Allows name-based user checks (except of
 * when container uses something other than username/userPrincipal).
 * Implementations can request user checks to happen according to their preference.
 * Base functionality of this class is to check user and save it to the session.
 */
public abstract class GwtLoginFilter<T> implements Filter {

    private final IRdmLanguageFilterStrategy<T> strategy;
    private static final String LOGGED_USER = "RDM_LOGGED_USER";
    private static final String LOCALE = "appLanguage";
    private static final String VERSION = "version";
    private static final String LOCALE_LOADED ="userAppLanguageLoaded";

    /**
     * Login strategy. Is used for retrieval of language/version setting.
     * @param strategy
     */
    protected GwtLoginFilter(IRdmLanguageFilterStrategy<T> strategy) {
        this.strategy = strategy;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The finally block passes every request down the chain, including early returns and
        // exceptions. The returns below only skip user resolution and never block the request.
        try {
            HttpServletRequest hReq = (HttpServletRequest) request;
            T loggedUser = getLoggedUserInt(hReq);
            // getSession() creates a session if none exists. The version is stored on every
            // request, before the readiness check.
            hReq.getSession().setAttribute(VERSION, strategy.getVersion());
            if (!strategy.isReady()) {
                return;
            }

            // A user already in the session is resolved again on each request. setLanguage returns
            // early once the locale has been loaded.
            if (loggedUser != null) {
                onUserResolved(hReq, loggedUser);
                return;
            }
            if (!strategy.progressBeforeCheckPrincipal()) {
                return;
            }
            String userName = null;
            Principal p = hReq.getUserPrincipal();
            if (p != null) {
                userName = p.getName();
                // The principal name goes through strategy.createUsername and is stored under
                // LOGGED_USER. afterNewUserSetToSession runs only on this first resolution, after
                // onUserResolved.
                T convertedUsername = setUsernameToSession(hReq, userName);
                onUserResolved(hReq, convertedUsername);
                strategy.afterNewUserSetToSession(convertedUsername, hReq);
            }
        } finally {
            chain.doFilter(request, response);
        }

    }

    private T setUsernameToSession(HttpServletRequest req, String username) {
        T convertedUsername = strategy.createUsername(username);

        req.getSession().setAttribute(LOGGED_USER, convertedUsername);
        return convertedUsername;
    }

    /**
     * Trigger at the end of filter flow, when user was found. Default implementation sets the session language.
     * Subclasses can use this method to eventually store user/language references inside user context.
     * @param hReq servlet request
     */
    public void onUserResolved(HttpServletRequest hReq, T userName) {
        setLanguage(hReq, userName);
    }

    private void setLanguage(HttpServletRequest hReq, T userName) {
        // The lock is the filter instance, which is shared by all requests and sessions. The check
        // and the later set are separate blocks, so concurrent requests of one session can both
        // reach getGuiLocale.
        synchronized (this){
            if (hReq.getSession().getAttribute(LOCALE_LOADED) != null) {
                return;
            }
        }
        if (strategy.isReady()) {
            String userLocale = strategy.getGuiLocale(userName, hReq);
            if (userLocale != null) {
                hReq.getSession().setAttribute(LOCALE, userLocale);
                synchronized (this){
                    hReq.getSession().setAttribute(LOCALE_LOADED, Boolean.TRUE);
                }

            } else {
                // With no user locale the default is stored but LOCALE_LOADED stays unset, so the
                // user locale is looked up again on the next request.
                hReq.getSession().setAttribute(LOCALE,strategy.getGuiDefaultLocale(hReq));

            }
        }
    }

    @Override
    public void init(FilterConfig filterConfig) {
        // nothing
    }

    @Override
    public void destroy() {
        // nothing
    }

    protected T getLoggedUserInt(HttpServletRequest req) {
        return getLoggedUserInt(req.getSession());
    }

    protected T getLoggedUserInt(HttpSession session) {
        Object o = session.getAttribute(LOGGED_USER);
        // Unchecked cast. A value of another type stored under LOGGED_USER fails only where the
        // caller uses it as T.
        return (T) o;
    }

    protected void removeLoggedUserInt(HttpSession session) {
        // After removal the next request resolves the user again from the request principal.
        session.removeAttribute(LOGGED_USER);
    }

    /**
     * Define filter works. Strategy is also used for language.
     * @param <T> user representation
     */
    public interface IRdmLanguageFilterStrategy<T> {

        /**
         * Define whether data store is up and ready to handle requests.
         * @return true when ready, false otherwise
         */
        public boolean isReady();

        /**
         * Default language identifier
         * @param hReq request
         * @return language identifier, e.g. "en"
         */
        public String getGuiDefaultLocale(HttpServletRequest hReq);

        /**
         * User language identifier.
         * @param user T
         * @param hReq http request
         */
        public String getGuiLocale(T user, HttpServletRequest hReq) ;

        /**
         * Convert username to specific user representation
         * @param username username
         */
        public T createUsername(String username);

        /**
         * @return true when the filter should go on to check the request principal
         */
        public boolean progressBeforeCheckPrincipal();


        public Object getVersion();

        public void afterNewUserSetToSession(T user, HttpServletRequest hReq);
    }

}
