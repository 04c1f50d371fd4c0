/*
 * Stand-in for the maker's semantic logging library, which no registry serves: only the members
 * that LoggerWrapper calls.
 */
package com.garnolor.lib.logging.semanticlogger.core.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Starts messages by their id. Each message is written as "id {name=value, ...}" at its level,
 * with its throwable.
 */
public class SemanticLogger {

    /**
     * Each of messageId, actionId and eventId starts the same builder, which keeps parameters in
     * insertion order and, on a level call (error as SEVERE, debug as FINE), logs one
     * java.util.logging record with its throwable.
     */
    private final Logger logger;

    SemanticLogger(Logger logger) {
        this.logger = logger;
    }

    public LogMessageBuilder messageId(String id) {
        return new Message(id);
    }

    public ActionLogMessageBuilder actionId(String id) {
        return new Message(id);
    }

    public LogMessageBuilder eventId(String id) {
        return new Message(id);
    }

    private class Message implements ActionLogMessageBuilder, LogMessageThrowableExtension {

        private final String id;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private Throwable throwable;

        private Message(String id) {
            this.id = id;
        }

        @Override
        public LogMessageBuilder param(String name, Object value) {
            params.put(name, value);
            return this;
        }

        @Override
        public LogMessageBuilder throwable(Throwable t) {
            this.throwable = t;
            return this;
        }

        @Override
        public void error() {
            write(Level.SEVERE);
        }

        @Override
        public void warn() {
            write(Level.WARNING);
        }

        @Override
        public void info() {
            write(Level.INFO);
        }

        @Override
        public void debug() {
            write(Level.FINE);
        }

        private void write(Level level) {
            LogRecord record = new LogRecord(level, id + " " + params);
            record.setLoggerName(logger.getName());
            record.setThrown(throwable);
            logger.log(record);
        }
    }
}
