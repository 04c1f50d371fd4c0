package com.garnolor.xstandalone.commons.gwt.control;

import com.garnolor.xstandalone.commons.gwt.data.IDataFieldAccessor;
import com.garnolor.xstandalone.commons.gwt.data.IFieldDescriptor;
import com.garnolor.xstandalone.commons.gwt.data.IFieldRelationshipReference;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValuesProvider;
import com.garnolor.xstandalone.commons.gwt.providers.IAsyncValueProvider;

/**
 * Field accessor for a control. It adds the field descriptor plus lookup, async value and
 * relationship access; the lookup and relationship apply only where the control supports them.
 */
public interface IControlField<VALUE> extends IDataFieldAccessor<VALUE>
{
    /** Basic field descriptor properties */
    IFieldDescriptor getDescriptor();

    /** Access to lookups, if supported by the control */
    ILookupValuesProvider<VALUE> lookupValuesProvider();

    /** Some other values asynchronously provided for the control */
    IAsyncValueProvider<VALUE, VALUE> asyncValueProvider();

    /** Access to relationship, if supported by the control*/
    IFieldRelationshipReference getRelationship();

    /**
     * Returns some kind of unique ID necessary for generating different Id's
     * for new widgets.
     *
     * */
    String getDebugId();
}
