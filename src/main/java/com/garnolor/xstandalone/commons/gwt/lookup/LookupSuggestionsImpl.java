/*
 * Holds a list of lookup suggestions together with a total count supplied by the caller.
 */
package com.garnolor.xstandalone.commons.gwt.lookup;

import java.util.ArrayList;
import java.util.List;

/** Simple implementation of lookup suggestions.
 */
public class LookupSuggestionsImpl<X> implements ILookupValuesProvider.ILookupSuggestions<X> {

    private List<ILookupValue<X>> suggestions = new ArrayList<>();

    long totalCount;

    public LookupSuggestionsImpl(List<ILookupValue<X>> suggestions, long totalCount) {
        if (suggestions != null) {
            // Copies into its own list, so later changes to the caller's list are not seen; a null
            // list leaves it empty.
            this.suggestions.addAll(suggestions);
        }
        this.totalCount = totalCount;
    }

    @Override
    public List<ILookupValue<X>> getSuggestions() {
        return suggestions;
    }

    @Override
    public long getTotalCount() {
        return totalCount;
    }
}
