/*
 * Wraps a java.util.logging Logger and passes each message on only when the LoggerFilter allows
 * the wrapped logger's name; otherwise the call returns without logging.
 */
package com.garnolor.xstandalone.commons.gwt.logger;

import java.util.logging.Logger;

/** Restriction logger. At the moment it's simple filter of application loggers. */
public class AtcLogger implements IAtcLogger {

    private Logger delegate;

    private GWTLogging.LoggerFilter filter;

    public AtcLogger(Logger delegate, GWTLogging.LoggerFilter filter) {
        this.delegate = delegate;
        this.filter = filter;
    }

    /**
     * Asked on every call rather than once, so later changes to the filter (enabled flag, logAll,
     * allowed names) also apply to loggers already handed out.
     */
    private boolean allowed() {
        return filter.isAllowed(delegate.getName());
    }

    @Override
    public void info(String msg) {
        if (!allowed()) {
            return;
        }
        delegate.info(msg);
    }

    @Override
    public void warning(String msg) {
        if (!allowed()) {
            return;
        }
        delegate.warning(msg);
    }

    @Override
    public void severe(String msg) {
        if (!allowed()) {
            return;
        }
        delegate.severe(msg);
    }

    @Override
    public void fine(String msg) {
        if (!allowed()) {
            return;
        }
        delegate.fine(msg);
    }

    @Override
    public void finer(String msg) {
        if (!allowed()) {
            return;
        }
        delegate.finer(msg);
    }

    @Override
    public void finest(String msg) {
        if (!allowed()) {
            return;
        }
        delegate.finest(msg);
    }
}
