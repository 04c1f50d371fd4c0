/*
 * A read-only view of one message: its time, text, severity, optional cause, and a formatted line.
 */
package com.garnolor.xstandalone.commons.server.messages;

import java.util.Date;

public interface IServerMessage {
	public Date getDate();

	public String getMessage();

	public ServerMessageSeverity getSeverity();

	public String asString();

	public Throwable getCause();
}
