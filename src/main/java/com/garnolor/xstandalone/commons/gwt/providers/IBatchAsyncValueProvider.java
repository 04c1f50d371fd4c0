/*
 * Looks up values for a whole set of inputs at once and delivers them through a callback as a
 * single map keyed by input.
 */
package com.garnolor.xstandalone.commons.gwt.providers;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;

import java.util.Map;
import java.util.Set;

public interface IBatchAsyncValueProvider<INPUT, OUTPUT> {

    void provide(Set<INPUT> input, IValueSelectedCallback<Map<INPUT, OUTPUT>> callback);

}
