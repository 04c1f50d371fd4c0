package com.garnolor.xstandalone.commons.gwt.messages;

/**
 * Severities of messages.
 */
public enum RdmMessageSeverity {
    /**
     * Declaration order fixes ordinal() and compareTo: INFO < WARNING < ERROR.
     */
    INFO, WARNING, ERROR
}
