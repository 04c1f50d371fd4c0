/*
 * Hands out IAtcLogger instances backed by java.util.logging loggers that print to the browser
 * console through GWT's ConsoleLogHandler. A name lookup returns the no-op logger while the filter
 * is disabled, the shared "console" logger for an empty name, and otherwise an AtcLogger around a
 * cached named logger. LoggerFilter decides per message which names may write: all of them under
 * logAll, exact names, or names starting with a registered wildcard prefix. logUncaughtExceptions
 * routes GWT's uncaught exceptions, unwrapped from single-cause umbrellas, to a given logger.
 */
package com.garnolor.xstandalone.commons.gwt.logger;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.UmbrellaException;
import com.google.gwt.logging.client.ConsoleLogHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class GWTLogging {

    private static final String DEF_CONSOLE_LOGGER_NAME = "console";

    /**
     * Starts disabled, so loggers built on it log nothing until setEnabled(true) is called.
     */
    public static LoggerFilter DEFAULT_LOG_FILTER = new LoggerFilter();

    public static final IAtcLogger NO_OP_LOGGER = new NoOpLogger();

    // Loggers
    private static final AtcLogger logger = new AtcLogger(Logger.getLogger(DEF_CONSOLE_LOGGER_NAME), DEFAULT_LOG_FILTER);

    /**
     * debug() publishes straight to this handler and so skips every filter check.
     */
    private static final ConsoleLogHandler debugLogger = new ConsoleLogHandler();

    /**
     * Keeps one configured Logger per name so repeated lookups do not add another
     * ConsoleLogHandler to it, which would print each message once per handler.
     */
    private static Map<String, Logger> loggerCache = new HashMap<String, Logger>();

    public static void debug(String message) {
        debugLogger.publish(new LogRecord(Level.INFO, message));
    }

    /** Crate and return logger with default logging filter.
     */
    public static IAtcLogger getLogger(Class<?> clazz) {
        if (clazz == null) {
            return logger;
        }
        return getLogger(clazz.getName());
    }

    /** Crate and return logger with default logging filter.
     */
    public static IAtcLogger getLogger(String name) {
        return getLogger(name, DEFAULT_LOG_FILTER);
    }

    /** Crate and return logger.
     */
    public static IAtcLogger getLogger(String name, LoggerFilter filter) {
        // The no-op logger is a constant, so enabling the filter later does not make an already
        // returned one start logging.
        if (!filter.isEnabled()) {
            return NO_OP_LOGGER;
        }
        if (name == null || name.length() == 0) {
            return logger;
        }
        Logger logger = loggerCache.get(name);
        if (logger == null) {
            logger = Logger.getLogger(name);
            // Keeps records away from parent handlers, so each message is printed once, by the
            // handler added below.
            logger.setUseParentHandlers(false);
            logger.addHandler(new ConsoleLogHandler());
            loggerCache.put(name, logger);
        }
        return new AtcLogger(logger, DEFAULT_LOG_FILTER);
    }

    public static class LoggerFilter {

        /**
         * These three sets are static and shared by every LoggerFilter instance, while enabled and
         * logAll belong to each instance.
         */
        private static final LogSources allowedLoggers = new LogSources();

        private static final Set<String> wildcards = new HashSet<>();

        /**
         * Names already checked against the wildcards without a match; later checks refuse them at
         * once, even if a matching wildcard is added afterwards.
         */
        private static final Set<String> blacklist = new HashSet<>();

        private boolean enabled = false;

        private boolean logAll = false;

        private LoggerFilter() {
            // Each instance admits the "console" name used by the shared fallback logger.
            allowedLoggers.add(DEF_CONSOLE_LOGGER_NAME);
        }

        public boolean isAllowed(String loggerName) {
            // Checks run in order: enabled, logAll, exact names, then wildcard prefixes, whose
            // outcome is cached in the exact-name set or the blacklist.
            return enabled && (logAll || allowedLoggers.isAllowed(loggerName) || checkWildcard(loggerName));
        }

        private boolean checkWildcard(String name) {
            if (blacklist.contains(name)) {
                return false;
            }

            for (String s : wildcards) {
                if (name.startsWith(s)) {
                    // Example: with wildcard "app.ui." the name "app.ui.Grid" is stored as an
                    // exact name here, so later calls stop at the set lookup.
                    allowedLoggers.add(name);
                    return true;
                }
            }
            blacklist.add(name);
            return false;
        }

        public void addAllowed(Class<?> cls) {
            if (cls == null) {
                return;
            }
            addAllowed(cls.getName());
        }

        public void addAllowed(String name) {
            if (name == null) {
                return;
            }
            // "app.ui.*" stores the prefix "app.ui." in wildcards; any other name must match
            // exactly.
            if (name.endsWith("*")) {
                wildcards.add(name.substring(0, name.length() - 1));
            } else {
                allowedLoggers.add(name);
            }
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setLogAll(boolean all) {
            this.logAll = all;
        }

        public boolean isLogAll() {
            return this.logAll;
        }
    }

    private static class LogSources {
        private boolean enabled = true;
        private Set<String> allowedSources = new HashSet<String>();

        private void add(String name) {
            allowedSources.add(name);
        }

        private boolean isAllowed(String source) {
            if (!enabled) {
                return false;
            }
            return allowedSources.contains(source);
        }
    }

    /**
     * Enables uncaught exception logging to given logger.
     */
    public static void logUncaughtExceptions(Logger logger) {
        // Each exception is unwrapped first so a lone cause is logged with its own message and
        // stack trace.
        GWT.setUncaughtExceptionHandler(e-> {
            e = unwrapUmbrellaException(e);
            logger.log(Level.SEVERE, e.getMessage(), e);
        });
    }

    /**
     * Check whether the given exception represents an umbrella exception with single cause and if so, extract the cause
     *
     * @param e
     *            exception to unwrap
     * @return unwrapped exception or the param if no unwrapping was needed
     */
    public static Throwable unwrapUmbrellaException(Throwable e) {
        if (e instanceof UmbrellaException) {
            UmbrellaException ue = (UmbrellaException)e;
            // Unwrapping repeats while each umbrella has exactly one cause; zero or several causes
            // leave the umbrella as is.
            if (ue.getCauses().size() == 1) {
                return unwrapUmbrellaException(ue.getCauses().iterator().next());
            }
        }
        return e;
    }

    private static class NoOpLogger implements IAtcLogger
    {
        @Override
        public void info(String msg)
        {
            // NO-OP
        }

        @Override
        public void warning(String msg)
        {
            // NO-OP
        }

        @Override
        public void severe(String msg)
        {
            // NO-OP
        }

        @Override
        public void fine(String msg)
        {
            // NO-OP
        }

        @Override
        public void finer(String msg)
        {
            // NO-OP
        }

        @Override
        public void finest(String msg)
        {
            // NO-OP
        }
    }
}
