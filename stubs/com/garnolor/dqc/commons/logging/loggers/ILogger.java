/*
 * Stand-in for the maker's logging library, which no registry serves: only the members that
 * SimpleServerMessageBasedLogger implements.
 */
package com.garnolor.dqc.commons.logging.loggers;

import java.util.Collection;

public interface ILogger {

	void debug(String msg);

	void debug(String msg, Throwable t);

	void info(String msg);

	void info(String msg, Throwable t);

	void warn(String msg);

	void warn(String msg, Throwable t);

	void fatal(String msg);

	void fatal(String msg, Throwable t);

	String getName();

	ILogger createSubLogger(String name);

	Collection<ILogger> getChildren();
}
