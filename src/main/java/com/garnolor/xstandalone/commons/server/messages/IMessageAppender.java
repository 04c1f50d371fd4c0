/*
 * A sink that receives each reported message and is told when to close.
 */
package com.garnolor.xstandalone.commons.server.messages;

public interface IMessageAppender<T> {
	void message(T message);

	void close();
}
