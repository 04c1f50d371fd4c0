/*
 * Extends the GWT XSRF token with a lifetime in milliseconds that travels along with the token
 * value.
 */
package com.garnolor.xstandalone.commons.shared.xsrf;

import com.google.gwt.user.client.rpc.XsrfToken;

public class ExpiringXsrfToken extends XsrfToken {

    private long expireAfterMillis;

    /**
     * GWT RPC serialization needs a no-argument constructor; this one leaves the lifetime at zero.
     */
    public ExpiringXsrfToken() {
    }

    public ExpiringXsrfToken(String value, long expireAfterMillis) {
        super(value);
        this.expireAfterMillis = expireAfterMillis;
    }

    public long getExpireAfterMillis() {
        return expireAfterMillis;
    }
}
