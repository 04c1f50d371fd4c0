/*
 * Adds shortcuts that build messages from plain text at each severity. hasFatals tells whether an
 * error has been reported.
 */
package com.garnolor.xstandalone.commons.server.messages;

public interface ISimpleServerMessageReporter extends IServerMessageReporter<IServerMessage> {
	public void error(String msg);
	public void error(String msg, Throwable t);
	public void warning(String msg);
	public void warning(String msg, Throwable t);
	public void info(String msg);
	public boolean hasFatals();
}
