/*
 * Turns a raw value into its display label asynchronously: provide encodes the request with the
 * codec, passes it to the lookup, and forwards only the label of the lookup's answer to the
 * caller's callback. Both collaborators are fixed at construction and the adapter keeps no other
 * state.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;
import com.garnolor.xstandalone.commons.gwt.data.codec.ITypedValueCodec;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValue;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValuesProvider;
import com.garnolor.xstandalone.commons.gwt.providers.IAsyncValueProvider;

/**
 * {@link IAsyncValueProvider} based on a lookup, providing the label of the looked-up value.
 */
public class SingleLabelLookupAdapter<RAW_VALUE, VALUE> implements IAsyncValueProvider<RAW_VALUE, String> {

    private final ILookupValuesProvider<VALUE> lookup;
    private final ITypedValueCodec<RAW_VALUE, VALUE> codec;

    /**
     * Factory that lets the compiler infer both type parameters from its arguments.
     */
    public static <X, RAW_X> SingleLabelLookupAdapter<RAW_X, X> from(ILookupValuesProvider<X> provider, final ITypedValueCodec<RAW_X, X> codec) {
        return new SingleLabelLookupAdapter<RAW_X, X>(provider, codec);
    }

    public SingleLabelLookupAdapter(ILookupValuesProvider<VALUE> lookup, ITypedValueCodec<RAW_VALUE, VALUE> codec) {
        this.lookup = lookup;
        this.codec = codec;
    }

    @Override
    public void provide(RAW_VALUE request, final IValueSelectedCallback<String> responseCallback) {
        // responseCallback runs only if and when the lookup calls back, and everything in the
        // lookup value except its label is dropped.
        lookup.provide(codec.encode(request), new IValueSelectedCallback<ILookupValue<VALUE>>() {
            @Override
            public void execute(ILookupValue<VALUE> response) {
                responseCallback.execute(response.getLabel());
            }
        });
    }
}
