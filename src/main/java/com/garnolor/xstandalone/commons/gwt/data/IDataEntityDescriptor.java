package com.garnolor.xstandalone.commons.gwt.data;

import java.util.Collection;
import java.util.Collections;

public interface IDataEntityDescriptor<E> extends IAdaptable
{
	/**
	 * Technical name of descriptor for identification and ideally internal company processing.
	 * It is optional, if label shall be used instead.
	 * @return
	 */
	E getName();

    /**
     * Entity label that can be displayed in UI.
     * @return
     */
    String getLabel();

    /**
     * Returns true if entity can be updated it its editable
     * @return
     */
    boolean isEditable();

    /**
     * Field from entity accessible in domain based on canArrow attributes 
     * @return
     */
    Collection<IDataFieldDescriptor<E>> getFields();

    /**
     * refreshing entity fields (i.e. e.g. calculated entity) needs to be recalled each time to have correct list of accessible fields in domain
     * @param fieldName
     * @return
     */
    IDataFieldDescriptor<E> findField(String fieldName);

    /**
     * Optional label for layer that this description belongs to. May be null for legacy code.
     * @return
     */
    default String getLayerLabel() {
        // Default for descriptors without a layer, so callers must handle null.
        return null;
    }

    /**
     * Returns collection of system columns, if any
     * @return
     */
    default Collection<IDataFieldDescriptor<E>> getSystemFields() {
        // Default is an empty list rather than null, so callers can iterate without a check.
        return Collections.emptyList();
    }
}
