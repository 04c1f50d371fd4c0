/*
 * An immutable message holding severity, text and an optional cause, stamped with the time it was
 * created. asString renders it as a timestamped line followed by the cause's stack trace.
 */
package com.garnolor.xstandalone.commons.server.messages;

import com.garnolor.xstandalone.commons.gwt.util.GwtExceptionUtil;
import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServerMessage implements IServerMessage {

	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
	 */
	private final static ThreadLocal<SimpleDateFormat> DATE_FORMATTER = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"));

	private final String message;

	private final ServerMessageSeverity severity;

	private final Throwable cause;

	/**
	 * Fixed when the object is built, not when it is formatted or stored.
	 */
	private final Date date = new Date();

	public ServerMessage(ServerMessageSeverity severity, String message, Throwable cause) {
		this.severity = severity;
		this.message = message;
		this.cause = cause;
	}

	@Override
	public Date getDate() {
		return date;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public ServerMessageSeverity getSeverity() {
		return severity;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	@Override
	public String asString() {
		// The result is "yyyy-MM-dd HH:mm:ss.SSS SEVERITY text". The message goes through
		// GwtStringUtil.nvl with "" as its fallback.
		String out = DATE_FORMATTER.get().format(getDate()) + " " + getSeverity() + " " + GwtStringUtil.nvl(getMessage(), "");
		if (getCause() != null) {
			out += "\n";
			out += GwtExceptionUtil.collectStackTrace(getCause());
		}
		return out;
	}

}
