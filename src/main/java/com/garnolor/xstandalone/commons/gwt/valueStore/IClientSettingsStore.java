package com.garnolor.xstandalone.commons.gwt.valueStore;

/**
 * Settings stores buffer updates and send them to the server on flush.
 */
public interface IClientSettingsStore {

	/**
	 * Flushes the updated settings on server. Async process, after it is done, onDone runnable is invoked.
	 */
	public void flush(Runnable onDone);
	
	/**
	 * Passes null, so every flush implementation must accept a null onDone.
	 */
	public default void flush() {
		flush(null);
	}
}
