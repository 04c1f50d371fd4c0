/*
 * Prints each message's formatted line to standard output.
 */
package com.garnolor.xstandalone.commons.server.messages;

public class SystemOutAppender implements IMessageAppender<IServerMessage> {

	@Override
	public void message(IServerMessage message) {
		System.out.println(message.asString());
	}

	@Override
	public void close() {}

}
