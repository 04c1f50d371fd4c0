/*
 * Stand-in for the maker's semantic logging library, which no registry serves: only the members
 * that LoggerWrapper calls.
 */
package com.garnolor.lib.logging.semanticlogger.core.api;

/**
 * Lets a message builder carry a throwable.
 */
public interface LogMessageThrowableExtension {

    LogMessageBuilder throwable(Throwable t);
}
