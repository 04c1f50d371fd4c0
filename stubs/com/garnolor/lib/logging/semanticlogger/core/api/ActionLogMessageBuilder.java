/*
 * Stand-in for the maker's semantic logging library, which no registry serves: only the members
 * that LoggerWrapper calls.
 */
package com.garnolor.lib.logging.semanticlogger.core.api;

/**
 * Builder of a message that logs an action.
 */
public interface ActionLogMessageBuilder extends LogMessageBuilder {
}
