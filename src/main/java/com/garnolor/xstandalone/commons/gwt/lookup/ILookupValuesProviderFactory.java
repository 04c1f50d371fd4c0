package com.garnolor.xstandalone.commons.gwt.lookup;

import com.garnolor.xstandalone.commons.gwt.data.IAdaptable;
import com.garnolor.xstandalone.commons.gwt.data.IFieldLookupReference;

/** Factory to create lookup value provider.
 *
 */
public interface ILookupValuesProviderFactory<VALUE> {

    /** Create and initialize new instance of lookup value provider.
     *
     * @param lookupRef
     *            lookup reference
     * @param context
     *            context for values provider query
     */
    ILookupValuesProvider<VALUE> createLookupValueProvider(IFieldLookupReference lookupRef, ILookupContext context);

    /**
     * Context for lookup provider
     */
    interface ILookupContext extends IAdaptable {
    }
}
