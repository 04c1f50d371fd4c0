/*
 * Stand-in for the maker's semantic logging library, which no registry serves: only the members
 * that LoggerWrapper calls.
 */
package com.garnolor.lib.logging.semanticlogger.core.api;

/**
 * Builds one message: its id, named parameters and, through
 * {@link LogMessageThrowableExtension}, a throwable; a level method writes it.
 */
public interface LogMessageBuilder {

    LogMessageBuilder param(String name, Object value);

    void error();

    void warn();

    void info();

    void debug();
}
