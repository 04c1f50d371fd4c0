/*
 * Checks the text, level and throwable of the records that a LoggerWrapper made for this class
 * with the prefix "ABC" leaves on the java.util.logging logger of the same name, which is the
 * logger the SemanticLoggerFactory stub writes to for a class.
 */
package com.garnolor.xstandalone.commons.server.logging;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class LoggerWrapperTest {

	@Test
	public void messagesCarryTheModulePrefixedIdTextAndThrowable() {
		List<LogRecord> records = new ArrayList<>();
		Logger logger = Logger.getLogger(LoggerWrapperTest.class.getName());
		// Without Level.ALL the logger keeps its inherited level, and under the usual default of
		// INFO the FINE record from debug would be filtered out before it reached the handler.
		logger.setLevel(Level.ALL);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				records.add(record);
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		LoggerWrapper wrapper = LoggerWrapper.from(LoggerWrapperTest.class, "ABC");
		IllegalStateException failure = new IllegalStateException();

		wrapper.error(12, "cannot read", failure);
		wrapper.info("ready");
		// A null text is expected to add no message parameter, so the stub's "id {params}" format
		// gives "ABC {}".
		wrapper.debug(null);
		wrapper.event("ev1").param("k", 1).info();

		assertEquals(Level.SEVERE, records.get(0).getLevel());
		assertEquals("ABC12 {message=cannot read}", records.get(0).getMessage());
		assertSame(failure, records.get(0).getThrown());
		assertEquals("ABC {message=ready}", records.get(1).getMessage());
		assertNull(records.get(1).getThrown());
		assertEquals(Level.FINE, records.get(2).getLevel());
		assertEquals("ABC {}", records.get(2).getMessage());
		assertEquals("ev1 {k=1}", records.get(3).getMessage());
	}
}
