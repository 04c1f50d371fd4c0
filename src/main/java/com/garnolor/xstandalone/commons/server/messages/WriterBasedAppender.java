/*
 * Writes each message's formatted line, plus a newline, to a shared Writer, and flushes and closes
 * that Writer on close().
 */
package com.garnolor.xstandalone.commons.server.messages;

import com.garnolor.xstandalone.commons.server.utils.StreamUtil;

import java.io.IOException;
import java.io.Writer;

public class WriterBasedAppender implements IMessageAppender<IServerMessage> {
	private final Writer writer;

	public WriterBasedAppender(Writer writer) {
		this.writer = writer;
	}

	@Override
	public void message(IServerMessage message) {
		StringBuilder b = new StringBuilder();
		b.append(message.asString());
		// Locking on the writer keeps the text and its newline together when messages arrive from
		// several threads, and keeps close() from cutting a write in half.
		synchronized (writer) {
			try {
				writer.write(b.toString());
				writer.write('\n');
			} catch (IOException e) {
				// A write failure is printed, not rethrown, so the storage goes on to the
				// remaining appenders.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void close() {
		synchronized (writer) {
			try {
				// A flush failure is ignored so that the writer is still closed.
				writer.flush();
			} catch (IOException e) {}
			StreamUtil.safeClose(writer);
		}
	}
}
