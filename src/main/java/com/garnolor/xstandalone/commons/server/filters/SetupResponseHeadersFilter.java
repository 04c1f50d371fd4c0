package com.garnolor.xstandalone.commons.server.filters;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Filter, standard configuration sets response headers so that modern browsers have mitigated security
 * vulnerabilities like XSS, script injections etc. Each header can be overridden by an init param named
 * after the header; an empty value disables it.
 *
 */
public class SetupResponseHeadersFilter implements Filter  {

    //Enabled init param.
    private static final String P_ENABLED = "enabled";
    //Default header values to be used. Each supported (or supportable) header must be included
    // in this list. There's always mapping between config init param and some header field
    private static final List<HeaderInfo> defaultInfos = Arrays.asList(
            new HeaderInfo("X-Frame-Options", "deny"),
            new HeaderInfo("Referrer-Policy", "strict-origin"),
            new HeaderInfo("Content-Security-Policy", "default-src 'self'; style-src 'self' 'unsafe-inline'; connect-src 'self'; script-src 'self' "
                       + "'unsafe-eval' "
                 + "'sha256-XI/joSm13E0tRqSDZUO5DZQUbuNxa2lnkOORub88i8U=' "
                 + "'sha256-7qt6iyJjmGKP6A18nPa5hTNifcr+JTAgPsN9Qpn+QgM='; img-src 'self' data:"),
            new HeaderInfo("X-Permitted-Cross-Domain-Policies", "none"),
            new HeaderInfo("Strict-Transport-Security", null),
            new HeaderInfo("X-XSS-Protection", "1; mode=block"),
            new HeaderInfo("X-Content-Type-Options", "nosniff")
    );

    //Effective headers to be sent. These are precomputed instance calculated from overrides, enablement of defaults etc.
    private List<HeaderInfo> effectiveHeaders = Collections.emptyList();

    @Override
    public void init(FilterConfig filterConfig) {
        String enabledString = filterConfig.getInitParameter(P_ENABLED);
        // A missing param leaves the filter enabled. Any value other than "true" in any case, e.g.
        // "yes", disables it.
        boolean enabled =  (enabledString == null || Boolean.valueOf(enabledString));

        if (!enabled) {
            // When disabled, effectiveHeaders stays the empty list and doFilter sets no headers.
            return;
        }
        effectiveHeaders = defaultInfos.stream().map(info -> initializeHeaderInfo(info, filterConfig))
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    private HeaderInfo initializeHeaderInfo(HeaderInfo info, FilterConfig config) {
        String value = info.value;
        String configValue = config.getInitParameter(info.htmlName);
        if (configValue != null) {

            // An empty init param drops the header, and any other value replaces the default.
            value = "".equals(configValue) ? null : configValue;
        }
        // Headers with a null value are left out, so Strict-Transport-Security is sent only when
        // an init param gives it a value.
        return value != null ? new HeaderInfo(info.htmlName, value) : null;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // Headers are set before the chain runs so they are in place before the response is
        // committed. setHeader replaces any earlier value of the same name.
        effectiveHeaders.forEach(header -> ((HttpServletResponse) response).setHeader(header.htmlName, header.value));
        chain.doFilter(request, response);
    }

    @Override
    public void destroy() {
        //no resources to release
    }

    /**
     * Helper, to be used from collections, lists etc.
     */
    private static class HeaderInfo {
        final String htmlName;
        final String value;

        private HeaderInfo(String htmlName, String value) {
            this.htmlName = htmlName;
            this.value = value;
        }
    }
}
