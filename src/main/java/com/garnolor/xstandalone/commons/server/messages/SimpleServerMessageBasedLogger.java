/*
 * Exposes a simple-reporter as an ILogger by mapping each logger level onto a reporter call. Debug
 * becomes info, warn becomes warning, and fatal becomes error. The logger has no children and
 * cannot create sub-loggers.
 */
package com.garnolor.xstandalone.commons.server.messages;

import com.garnolor.dqc.commons.logging.loggers.ILogger;
import com.garnolor.xstandalone.commons.gwt.util.GwtExceptionUtil;

import java.util.Collection;
import java.util.Collections;

public class SimpleServerMessageBasedLogger implements ILogger {

	private final ISimpleServerMessageReporter reporter;

	private final String name;

	public SimpleServerMessageBasedLogger(ISimpleServerMessageReporter reporter, String name) {
		// Checked only when assertions are enabled; otherwise a null reporter fails later, on the
		// first call.
		assert reporter != null;
		this.reporter = reporter;
		this.name = name;
	}

	@Override
	public void debug(String msg) {
		// The reporter has no debug level, so debug output is stored as INFO.
		info(msg);
	}

	@Override
	public void debug(String msg, Throwable t) {
		info(msg, t);
	}

	@Override
	public void info(String msg) {
		reporter.info(msg);
	}

	@Override
	public void info(String msg, Throwable t) {
		// The throwable is written into the text as a stack trace, not passed as a cause, because
		// the reporter's info takes no throwable.
		reporter.info(msg + " : " + GwtExceptionUtil.collectStackTrace(t));
	}

	@Override
	public void warn(String msg) {
		reporter.warning(msg);
	}

	@Override
	public void warn(String msg, Throwable t) {
		// Unlike info, this passes the throwable on, so it stays as the message cause.
		reporter.warning(msg, t);
	}

	@Override
	public void fatal(String msg, Throwable t) {
		// The error path adds the exception's message to the text and marks the reporter as having
		// fatals.
		reporter.error(msg, t);
	}

	@Override
	public void fatal(String msg) {
		reporter.error(msg);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ILogger createSubLogger(String name) {
		// Fails on every call, so callers must not request sub-loggers.
		throw new UnsupportedOperationException();
	}

	@Override
	public Collection<ILogger> getChildren() {
		return Collections.emptyList();
	}
}
