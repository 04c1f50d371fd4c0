/*
 * Tests the server message classes. A logger adapter turns calls into messages of a
 * MemoryMessageStorage, and the test reads back the storage's count, severity and appender output.
 * ServerMessageStorage objects are also chained so that messages and the highest severity pass
 * outward to a MemoryAppender.
 */
package com.garnolor.xstandalone.commons.server.messages;

import org.junit.Test;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessagesTest {

	@Test
	public void loggerCallsAreReportedCollectedAndWritten() {
		MemoryMessageStorage storage = new MemoryMessageStorage();
		StringWriter out = new StringWriter();
		storage.addAppender(new WriterBasedAppender(out));
		SimpleServerMessageBasedLogger logger = new SimpleServerMessageBasedLogger(storage, "import");

		// Debug is expected to map to INFO and fatal to ERROR, as the severities read back below
		// show.
		logger.debug("started");
		logger.warn("slow");
		assertFalse(storage.hasFatals());
		logger.fatal("failed", new IllegalStateException("disk full"));
		logger.info("done");

		// All four calls are counted, and after clear below the count stays 4, so it counts every
		// message ever added rather than the ones still held.
		assertEquals(4, storage.getAllMessagesCount());
		assertEquals(ServerMessageSeverity.ERROR, storage.getSeverity());
		assertTrue(storage.hasFatals());
		Iterator<IServerMessage> messages = storage.getMessages().iterator();
		assertEquals(ServerMessageSeverity.INFO, messages.next().getSeverity());
		assertEquals(ServerMessageSeverity.WARNING, messages.next().getSeverity());
		IServerMessage error = messages.next();
		assertEquals("failed\ndisk full", error.getMessage());
		// asString is expected to give the date, the severity and the text, then a newline and the
		// cause's top stack frame.
		assertTrue(error.asString().contains(" ERROR failed\ndisk full\n" + error.getCause().getStackTrace()[0]));
		// appenders format messages of several threads at the same time
		assertTrue(IntStream.range(0, 20000).parallel().mapToObj(i -> new ServerMessage(ServerMessageSeverity.INFO, "m", null))
				.allMatch(m -> m.asString().equals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(m.getDate()) + " INFO m")));

		// The writer is read only after close, and its first two lines must be the debug and warn
		// messages in call order.
		storage.close();
		String[] lines = out.toString().split("\n");
		assertTrue(lines[0].endsWith(" INFO started"));
		assertTrue(lines[1].endsWith(" WARNING slow"));

		storage.clear();
		// clearSeverity resets the level to INFO, while the total count survives both clears.
		storage.clearSeverity();
		assertTrue(storage.getMessages().isEmpty());
		assertEquals(ServerMessageSeverity.INFO, storage.getSeverity());
		assertEquals(4, storage.getAllMessagesCount());
	}

	@Test
	public void severityOnlyRisesAndStoragesChain() {
		MemoryAppender collected = new MemoryAppender();
		ServerMessageStorage outer = new ServerMessageStorage(collected);
		ServerMessageStorage inner = new ServerMessageStorage(outer);
		assertEquals(ServerMessageSeverity.INFO, collected.resolveSeverity());
		// inner forwards to outer, and outer to collected; the info that follows the error must
		// not lower the severity at any of the three levels.
		inner.warning("w");
		inner.error("e", new RuntimeException());
		inner.info("i");
		assertEquals(ServerMessageSeverity.ERROR, inner.getSeverity());
		assertEquals(ServerMessageSeverity.ERROR, outer.getSeverity());
		assertEquals(ServerMessageSeverity.ERROR, collected.resolveSeverity());
		// an exception without a message is named by its class
		assertEquals("e\nRuntimeException (exception does not contain message)",
				collected.getMessages().toArray(new IServerMessage[0])[1].getMessage());
	}
}
