/*
 * Appends messages to an in-memory list and works out the worst severity among them.
 */
package com.garnolor.xstandalone.commons.server.messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class MemoryAppender implements IMessageAppender<IServerMessage> {

	private final List<IServerMessage> messages = new ArrayList<IServerMessage>();

	@Override
	public void message(IServerMessage message) {
		messages.add(message);
	}

	public Collection<IServerMessage> getMessages() {
		// This returns the live list itself, so later messages or clear() show up in any
		// collection already returned.
		return messages;
	}

	public void clear() {
		messages.clear();
	}

	@Override
	public void close() {
		// nothing to do now
	}

	/**
	 * Checks ERROR before WARNING, so the highest severity present wins; an empty list yields
	 * INFO.
	 */
	public ServerMessageSeverity resolveSeverity() {
		Set<ServerMessageSeverity> severities = messages.stream().map(IServerMessage::getSeverity).collect(Collectors.toSet());
		if (severities.contains(ServerMessageSeverity.ERROR)) {
			return ServerMessageSeverity.ERROR;
		}
		if (severities.contains(ServerMessageSeverity.WARNING)) {
			return ServerMessageSeverity.WARNING;
		}
		return ServerMessageSeverity.INFO;
	}
}
