/*
 * Logging interface with one message method per level, severe down to finest.
 */
package com.garnolor.xstandalone.commons.gwt.logger;

/**
 * Logger abstraction.
 *
 */
public interface IAtcLogger {

    void info(String msg);

    void warning(String msg);

    void severe(String msg);

    void fine(String msg);

    void finer(String msg);

    void finest(String msg);
}
