/*
 * Serves lookup values and label suggestions from an in-memory map keyed by each value's code. The
 * map is filled either from a fixed collection or from an asynchronous source. Both constructors
 * give an AsyncObject a loader that fills the shared values map and then passes it to the waiting
 * callback. Every query method runs its work through cachedProvider.run, so it sees the map only
 * after that load step.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import com.garnolor.xstandalone.commons.gwt.async.AsyncObject;
import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValue;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValuesProvider;
import com.garnolor.xstandalone.commons.gwt.lookup.LookupSuggestionsImpl;
import com.google.gwt.regexp.shared.RegExp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CollectionLookupValuesProvider<T> implements ILookupValuesProvider<T> {

	public static <X> ILookupValuesProvider<X> from(AsyncObject.IValueProvider<Collection<ILookupValue<X>>> itemsProvider) {
		return new CollectionLookupValuesProvider<>(itemsProvider);
	}

	public static <X> ILookupValuesProvider<X> from(Collection<ILookupValue<X>> items) {
		return new CollectionLookupValuesProvider<>(items);
	}

	private final AsyncObject<Map<T, ILookupValue<T>>> cachedProvider;
	/**
	 * Keyed by getCode(); when two items share a code, the one added later replaces the earlier.
	 */
	private final Map<T, ILookupValue<T>> values = new HashMap<>();

	private CollectionLookupValuesProvider(AsyncObject.IValueProvider<Collection<ILookupValue<T>>> provider) {
		cachedProvider = new AsyncObject<Map<T, ILookupValue<T>>>(
				callback -> provider.provide(data -> {
					initialize(data);
					callback.execute(values);
				}));
	}

	private CollectionLookupValuesProvider(Collection<ILookupValue<T>> items) {
		cachedProvider = new AsyncObject<Map<T, ILookupValue<T>>>(
						callback -> {
							// A null collection leaves the map empty, so suggestions and lookups
							// find nothing.
							if (items != null) {
								initialize(items);
							}
							callback.execute(values);
				});
	}

	private void initialize(Collection<ILookupValue<T>> data) {
		if (data != null) {
			data.forEach(item -> {
				ILookupValue value = values.put(item.getCode(), item);
			});
		}
	}

	@Override
	public void provideSuggestions(String input, int limit, IValueSelectedCallback<ILookupSuggestions<T>> callback) {
		// A null or empty input matches every label. At most limit values are returned, with the
		// count of all matches.
		cachedProvider.run(values -> {
			// All matches are gathered before trimming so the count passed to
			// LookupSuggestionsImpl covers every match, in HashMap order; for example, 12 matches
			// with limit 5 yield 5 values and a count of 12.
			List<ILookupValue<T>> suggestions = values.values().stream()
					.filter(n -> matches(input, n.getLabel()))
					.collect(Collectors.toList());
			callback.execute(new LookupSuggestionsImpl<>(new ArrayList<>(GwtIterableUtils.limit(suggestions, limit)), suggestions.size()));
		});
	}

	/**
	 * A label matches when it contains the pattern, case ignored.
	 */
	private boolean matches(String pattern, String value) {
		return pattern == null || "".equals(pattern) || (value != null && RegExp.compile(RegExp.quote(pattern), "i").test(value));
	}

	@Override
	public void provide(T request, IValueSelectedCallback<ILookupValue<T>> responseCallback) {
		// A code with no stored value yields null to the callback, since the map built by the set
		// overload leaves it out.
		provide(Collections.singleton(request), responseMap -> responseCallback.execute(responseMap.get(request)));
	}

	@Override
	public void provide(Set<T> request, IValueSelectedCallback<Map<T, ILookupValue<T>>> responseCallback) {
		// unknown codes are left out of the response map
		cachedProvider.run(values -> responseCallback.execute(request.stream().map(values::get)
				.filter(x -> x != null)
				.collect(Collectors.toMap(ILookupValue::getCode, x -> x))));
	}
}
