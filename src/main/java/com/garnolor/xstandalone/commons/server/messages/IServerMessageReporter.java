/*
 * Accepts one message of type T from whoever produces it.
 */
package com.garnolor.xstandalone.commons.server.messages;

public interface IServerMessageReporter<T> {
	public void report(T message);
}
