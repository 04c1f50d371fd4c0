package com.garnolor.xstandalone.commons.gwt.data;

public interface IDataFieldDetail<ROW, ENTITY, VALUE> extends IDataField<ROW, ENTITY, VALUE> {

	/**
	 * Editable form of a field: unlike IDataField, it exposes setters and its row detail.
	 */
	IDataRowDetail<ROW, ENTITY, VALUE> getRowDetail();

	/**
	 * Set value, editing mode 
	 * @param value
	 */
    void setValue(VALUE value, boolean explicitlyConfirmed);

    /**
     * Sets value as non-modifying event (e.g. on hot value mode).
	 * @param value
     */
	void setHotValue(VALUE value);

}
