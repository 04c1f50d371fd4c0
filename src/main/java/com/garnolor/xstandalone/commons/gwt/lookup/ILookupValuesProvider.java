package com.garnolor.xstandalone.commons.gwt.lookup;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;
import com.garnolor.xstandalone.commons.gwt.providers.IAsyncValueProvider;
import com.garnolor.xstandalone.commons.gwt.providers.IBatchAsyncValueProvider;

import java.util.Collections;
import java.util.List;

/** Provider of lookup values and suggestions.
 * @param <INPUT>
 *            type of lookup codes
 */
public interface ILookupValuesProvider<INPUT> extends IAsyncValueProvider<INPUT, ILookupValue<INPUT>>, IBatchAsyncValueProvider<INPUT, ILookupValue<INPUT>> {

    /** Called to get a suggestions for given text and number of suggestions.
     *
     * @param text
     *            text to suggest
     * @param limit
     *            limit of suggestions
     * @param callback
     *            callback to get suggestions
     */
    void provideSuggestions(final String text, int limit, IValueSelectedCallback<ILookupSuggestions<INPUT>> callback);

    /**
     * A single request goes through the batch provide with a one-element set. The callback
     * receives null if the response map has no entry for the request.
     */
    @Override
    default void provide(INPUT request, IValueSelectedCallback<ILookupValue<INPUT>> responseCallback) {
        provide(Collections.singleton(request), responseMap -> {
            responseCallback.execute(responseMap.get(request));
        });
    }

    /**
     * Suggestions object. To quickly get totalCount for suggestions.
     */
    public interface ILookupSuggestions<VALUE> {

        List<ILookupValue<VALUE>> getSuggestions();

        long getTotalCount();
    }
}
