package com.garnolor.xstandalone.commons.gwt.data;

import com.garnolor.xstandalone.commons.gwt.data.codec.ControlValueType;

/**
 * Provides basic information about field for controls and lookups without
 * additional information required from specific interfaces.
 */
public interface IFieldBasicDescriptor {
    /**
     * Name.
     * @return
     */
    String getName();

    /**
     * Type of field.
     * @return
     */
    ControlValueType getType();

}
