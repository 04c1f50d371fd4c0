package com.garnolor.xstandalone.commons.server.messages;

import java.util.Collection;

/**
 * A storage that also keeps every message in memory for later retrieval.
 */
public class MemoryMessageStorage extends ServerMessageStorage {

	private MemoryAppender messageAppender = new MemoryAppender();

	public MemoryMessageStorage() {
		// register the in-memory appender so that reported messages are kept
		addAppender(messageAppender);
	}

	public Collection<IServerMessage> getMessages() {
		return messageAppender.getMessages();
	}

	/**
	 * Only the kept messages are dropped; the severity and message count of the storage stay as
	 * they are.
	 */
	public void clear() {
		messageAppender.clear();
	}
}
