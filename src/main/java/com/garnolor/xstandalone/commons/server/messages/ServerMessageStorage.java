/*
 * Receives messages from the reporter shortcuts, from report(), or directly as an appender. Each
 * message is fanned out to every registered appender, then the highest severity and the running
 * count are updated. For errors, the toMessage step folds the exception text into the message
 * text. close() passes on to all appenders.
 */
package com.garnolor.xstandalone.commons.server.messages;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerMessageStorage implements IMessagesStorage<IServerMessage>, ISimpleServerMessageReporter, IMessageAppender<IServerMessage> {
	/**
	 * Starts at INFO and only ever rises, until clearSeverity resets it.
	 */
	protected ServerMessageSeverity severity = ServerMessageSeverity.INFO;

	private final List<IMessageAppender> apps = new ArrayList<IMessageAppender>();

	/**
	 * Counts every message passed to message(), whatever its severity; clearSeverity leaves it
	 * unchanged.
	 */
	protected int allMessagesCount = 0;

	public ServerMessageStorage() {
		this(Collections.<IMessageAppender> emptyList());
	}

	public ServerMessageStorage(IMessageAppender appender) {
		this(Collections.singletonList(appender));
	}

	public ServerMessageStorage(List<IMessageAppender> appenders) {
		// A null list simply means no appenders.
		if (appenders != null)
			apps.addAll(appenders);
	}

	@Override
	public void addAppender(IMessageAppender writer) {
		if (writer == null) {
			throw new IllegalStateException("attempt to add null appender");
		}
		apps.add(writer);
	}

	public void removeAppender(IMessageAppender writer) {
		apps.remove(writer);
	}

	private void setSeverity(ServerMessageSeverity pSeverity) {
		// Reached only if a subclass sets the protected field to null; the first message then sets
		// it directly.
		if (severity == null) {
			severity = pSeverity;
			return;
		}

		// The severity is raised only to a strictly higher one: after WARNING, a later INFO leaves
		// WARNING in place.
		if (pSeverity.compareTo(severity) > 0)
			severity = pSeverity;
	}

	@Override
	public void message(IServerMessage message) {
		// Appenders see the message before severity and count change, so an appender that throws
		// stops both updates.
		for (IMessageAppender a : apps) {
			a.message(message);
		}
		setSeverity(message.getSeverity());
		allMessagesCount++;
	}

	/**
	 * StringBuilder writes a null msg as "null". For example, msg "Load failed" with an exception
	 * whose message is "timeout" gives "Load failed\ntimeout".
	 */
	protected String concat(String msg, Throwable t) {
		StringBuilder b = new StringBuilder();
		b.append(msg);
		if (t != null) {
			b.append('\n').append(getExceptionMessage(t));
		}
		return b.toString();
	}

	private String getExceptionMessage(Throwable t) {
		if (t == null) {
			return "";
		}

		// A null or blank message is replaced by the class name. For example, new
		// NullPointerException() yields "NullPointerException (exception does not contain
		// message)".
		String msg = GwtStringUtil.trimToNull(t.getMessage());
		if (msg == null)
			return t.getClass().getSimpleName() + " (exception does not contain message)";
		return msg;
	}

	@Override
	public ServerMessageSeverity getSeverity() {
		return severity;
	}

	@Override
	public int getAllMessagesCount() {
		return allMessagesCount;
	}

	@Override
	public void close() {
		for (IMessageAppender app : apps) {
			app.close();
		}
	}

	protected IServerMessage toMessage(ServerMessageSeverity severity, String msg, Throwable t) {
		ServerMessage sm = null;
		// Only ERROR copies the exception text into the message text; INFO and WARNING keep the
		// exception only as the cause. A null severity makes the switch throw a
		// NullPointerException.
		switch (severity) {
			case INFO:
				sm = new ServerMessage(ServerMessageSeverity.INFO, msg, t);
				break;
			case WARNING:
				sm = new ServerMessage(ServerMessageSeverity.WARNING, msg, t);
				break;
			case ERROR:
				sm = new ServerMessage(ServerMessageSeverity.ERROR, concat(msg, t), t);
				break;
		}
		return sm;
	}

	@Override
	public void info(String msg) {
		message(toMessage(ServerMessageSeverity.INFO, msg, null));
	}

	@Override
	public void error(String msg) {
		error(msg, null);
	}

	@Override
	public void error(String msg, Throwable t) {
		message(toMessage(ServerMessageSeverity.ERROR, msg, t));
	}

	@Override
	public void warning(String msg, Throwable t) {
		message(toMessage(ServerMessageSeverity.WARNING, msg, t));
	}

	@Override
	public void warning(String msg) {
		warning(msg, null);
	}

	@Override
	public boolean hasFatals() {
		// Becomes true once any error arrives, and stays true until clearSeverity.
		return ServerMessageSeverity.ERROR.equals(getSeverity());
	}

	public void clearSeverity() {
		this.severity = ServerMessageSeverity.INFO;
	}

	@Override
	public void report(IServerMessage message) {
		// External messages take the same path as internal ones, so they also reach the appenders
		// and affect severity and count.
		message(message);
	}
}
