package com.garnolor.xstandalone.commons.gwt.data;

/**
 * The value and confirmed value are separate, since setValue changes the confirmed one only when
 * explicitly confirmed.
 */
public interface IDataField<ROW, ENTITY, VALUE> extends IAdaptable {

	/**
	 * Returns typed value.
	 * @return
	 */
	VALUE getValue();

	/**
	 * Returns confirmed value
	 * @return
	 */
	VALUE getConfirmedValue();

	/**
	 * Gets id of related row.
	 * @return
	 */
	ROW getOwnerRowGid();

	IDataFieldDescriptor<ENTITY> getDescriptor();

	/**
	 * Returns row this field belongs to.
	 * @return
	 */
	IDataRow<ROW, ENTITY, VALUE> getRow();

}
