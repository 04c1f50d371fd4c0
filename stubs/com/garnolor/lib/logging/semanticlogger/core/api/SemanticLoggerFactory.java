/*
 * Stand-in for the maker's semantic logging library, which no registry serves: only the members
 * that LoggerWrapper calls.
 */
package com.garnolor.lib.logging.semanticlogger.core.api;

import java.util.logging.Logger;

public class SemanticLoggerFactory {

    /**
     * The messages are written through java.util.logging under the class's name.
     */
    public static SemanticLogger getLogger(Class<?> clazz) {
        return new SemanticLogger(Logger.getLogger(clazz.getName()));
    }
}
