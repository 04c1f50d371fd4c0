/*
 * A store that tracks the highest severity seen and a message count, and forwards to its
 * appenders.
 */
package com.garnolor.xstandalone.commons.server.messages;

public interface IMessagesStorage<T> {
	public ServerMessageSeverity getSeverity();

	public int getAllMessagesCount();

	public void close();

	public void addAppender(IMessageAppender<T> app);
}
