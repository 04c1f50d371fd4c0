package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Read-only field value accessor. Used by controls accessing data abstraction embedded in inheriting interface.
 * @param <T>
 */
public interface IDataFieldROAccessor<T> extends IDataFieldAccessor<T> {

	/**
	 * No-op for setValue
	 */
	@Override
	default void setValue(T newValue, boolean explicitlyConfirmed) {
	}

	/**
	 * Hot values are ignored as well, so by default neither setter changes anything.
	 */
	@Override
	default void setHotValue(T newValue) {
	}
}
