/*
 * Message severities, declared from least to most severe.
 */
package com.garnolor.xstandalone.commons.server.messages;

/**
 * ServerMessageStorage compares these with compareTo, so the declaration order INFO < WARNING <
 * ERROR is what ranks them.
 */
public enum ServerMessageSeverity {

	INFO,

	WARNING,

	ERROR;

}
