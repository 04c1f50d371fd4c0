/*
 * Reads three init parameters from the servlet context once, at construction, and republishes them
 * as application-scope attributes under separate names. Analytics counts as enabled only when the
 * flag is true and a code is present; parameters that are missing become an empty string.
 */
package com.garnolor.xstandalone.commons.server.analytics;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;

import javax.servlet.ServletContext;

/**
 * On startup extracts {@link com.garnolor.xstandalone.commons.server.analytics.ClientAnalyticsSetup#ATTR_ANALYTICS_ENABLE}
 * {@link ClientAnalyticsSetup#ATTR_ANALYTICS_CODE} and {@link com.garnolor.xstandalone.commons.server.analytics.ClientAnalyticsSetup#ATTR_ANALYTICS_PARAMETERS}
 * from web.xml and saves it in application scope.
 *
 */
public class ClientAnalyticsSetup {

    /**
     * Init parameter names looked up in the servlet context.
     */
    private static final String ATTR_ANALYTICS_ENABLE = "clientAnalyticsEnabled";
    private static final String ATTR_ANALYTICS_CODE = "clientAnalyticsCode";
    private static final String ATTR_ANALYTICS_PARAMETERS = "clientAnalyticsParameters";

    /**
     * Attribute names under which the derived values are stored in application scope.
     */
    private static final String APP_ATTR_ANALYTICS_ENABLE  = "_app_analytics_enabled";
    private static final String APP_ATTR_ANALYTICS_CODE  = "_app_analytics_code";
    private static final String APP_ATTR_ANALYTICS_PARAMETERS  = "_app_analytics_parameters";

    private final boolean  enabled;

    /**
     * @param context servlet context to process
     */
    public ClientAnalyticsSetup(ServletContext context) {
        String enableVal = context.getInitParameter(ATTR_ANALYTICS_ENABLE);
        // Boolean.valueOf yields false for null or any text other than "true", ignoring case.
        boolean enable = Boolean.valueOf(enableVal);
        String code = GwtStringUtil.trimToNull(context.getInitParameter(ATTR_ANALYTICS_CODE));
        String parameters = GwtStringUtil.trimToNull(context.getInitParameter(ATTR_ANALYTICS_PARAMETERS));
        if (parameters == null) {
            parameters = "";
        }
        // For example, a flag of "true" with no code still gives false.
        enabled = enable && code != null;
        context.setAttribute(APP_ATTR_ANALYTICS_ENABLE, enabled);
        // Under the Servlet API, a null code removes the attribute instead of storing null.
        context.setAttribute(APP_ATTR_ANALYTICS_CODE, code);
        context.setAttribute(APP_ATTR_ANALYTICS_PARAMETERS, parameters);
    }



}
