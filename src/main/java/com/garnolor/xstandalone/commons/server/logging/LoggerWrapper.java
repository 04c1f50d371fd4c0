/*
 * Turns a SemanticLogger, fetched for the given class, into short error, warning, info and debug
 * calls that all go through setupInternal. setupInternal builds a message-id entry: the id is the
 * moduleId with an optional numeric code appended, the text goes in the "message" parameter, and
 * an optional throwable is attached. The level method on the returned builder then emits it. The
 * action, event and message methods instead return raw builders that the caller must finish.
 */
package com.garnolor.xstandalone.commons.server.logging;

import com.garnolor.lib.logging.semanticlogger.core.api.ActionLogMessageBuilder;
import com.garnolor.lib.logging.semanticlogger.core.api.LogMessageBuilder;
import com.garnolor.lib.logging.semanticlogger.core.api.LogMessageThrowableExtension;
import com.garnolor.lib.logging.semanticlogger.core.api.SemanticLogger;
import com.garnolor.lib.logging.semanticlogger.core.api.SemanticLoggerFactory;

import java.util.Optional;

public class LoggerWrapper {
    private final SemanticLogger logger;
    private final String moduleId;

    public static LoggerWrapper from(Class<?> clazz, String moduleId) {
        return new LoggerWrapper(clazz, moduleId);
    }

    public LoggerWrapper(Class<?> clazz, String moduleId) {
        this.logger = SemanticLoggerFactory.getLogger(clazz);
        this.moduleId = moduleId;
    }

    /**
     * The errCode becomes part of the message id, not a parameter, so entries with different codes
     * get different ids.
     */
    public void error(Integer errCode, String message, Throwable t) {
        setupInternal(errCode, message, t).error();
    }

    public void error(String message, Throwable t) {
        error(null, message, t);
    }

    public void warning(String message, Throwable t) {
        warning(null, message, t);
    }

    public void warning(Integer errCode, String message, Throwable t) {
        setupInternal(errCode, message, t).warn();
    }

    public void debug(String message) {
        debug(message, null);
    }

    public void info(String message) {
        setupInternal(null, message, null).info();
    }

    public void debug(String message, Throwable t) {
        setupInternal(null, message, t).debug();
    }

    public void debug(Integer errCode, String message, Throwable t) {
        setupInternal(errCode, message, t).debug();
    }

    private LogMessageBuilder setupInternal(Integer code, String message, Throwable t) {
        // The code is appended as text: moduleId "AUTH" with code 12 gives id "AUTH12", and a null
        // code leaves just "AUTH".
        LogMessageBuilder b = logger.messageId(moduleId + (code != null ? code : ""));
        Optional.ofNullable(message).ifPresent(msg -> b.param("message", msg));
        // A bound method reference evaluates its receiver at once, so this cast runs on every
        // call, even when t is null; the builder from messageId must implement
        // LogMessageThrowableExtension.
        Optional.ofNullable(t).ifPresent(((LogMessageThrowableExtension) b)::throwable);
        return b;
    }

    /**
     * Unlike the level methods, these three skip the moduleId prefix and the message parameter,
     * and emit nothing until the caller invokes a level on the builder.
     */
    public ActionLogMessageBuilder action(String actionId) {
        return logger.actionId(actionId);
    }

    public LogMessageBuilder event(String eventId) {
        return logger.eventId(eventId);
    }

    public LogMessageBuilder message(String messageId) {
        return logger.messageId(messageId);
    }
}
