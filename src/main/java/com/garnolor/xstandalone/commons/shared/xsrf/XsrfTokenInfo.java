/*
 * Pairs a token value with an absolute expiry time in epoch milliseconds, fixed when the object is
 * built.
 */
package com.garnolor.xstandalone.commons.shared.xsrf;

public class XsrfTokenInfo {
    private final String tokenValue;
    private final long expirationTime;

    public XsrfTokenInfo(String tokenValue, long expirationTime) {
        this.tokenValue = tokenValue;
        long currentTime = System.currentTimeMillis();
        // The argument is a duration, so 60000 passed at time T gives an expiry of T + 60000.
        this.expirationTime = currentTime + expirationTime;
    }

    public boolean isExpired() {
        // A remaining time of exactly zero already counts as expired.
        return getRemainingTime() <= 0;
    }

    public long getRemainingTime() {
        return expirationTime - System.currentTimeMillis();
    }

    public String getTokenValue() {
        return tokenValue;
    }
}
