package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Field value accessor. Used by controls accessing data abstraction embedded in inheriting interface.
 * @param <T>
 */
public interface IDataFieldAccessor<T>
{
	/**
	 * Returns typed field value.
	 * @return
	 */
	T getValue();
	
	/**
	 * Sets typed field value.
	 * @param explicitlyConfirmed indicates whether the new value is confirmed. If so, the confirmed value is modified.
	 */
	void setValue(T newValue, boolean explicitlyConfirmed);

	/**
	 * Sets value as non-modifying event (e.g. on hot value mode).
	 * By default, no-op.
	 * @param newValue
	 */
	default void setHotValue(T newValue) {
		// no-op
	}
}
