/*
 * Batches lookups of string keys into calls on an async provider and caches each result as a
 * string, keeping null as null. getValues() answers from the cache when every key is present;
 * otherwise it queues the query and marks keys not already in flight for a deferred fetch. On each
 * response the keys are cached, every queued query that is now fully cached is answered, and
 * another fetch is scheduled if keys were added meanwhile.
 */
package com.garnolor.xstandalone.commons.gwt.cache;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;
import com.garnolor.xstandalone.commons.gwt.providers.IAsyncValueProvider;
import com.google.gwt.core.client.Scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CachedAsyncProvider {

    private final Map<String, String> cache = new HashMap<>();
    private final Set<String> toFetch = new HashSet<>();
    private final Set<String> beingFetched = new HashSet<>();
    private final List<Query> queue = new ArrayList<>();
    private final IAsyncValueProvider<String[], Map<String, Object>> provider;

    public CachedAsyncProvider(IAsyncValueProvider<String[], Map<String, Object>> provider) {
        this.provider = provider;
    }

    public void getValues(String[] values, IValueSelectedCallback<Map<String, Object>> callback) {
        // A null or empty key array gets an empty map at once, with no query queued and no fetch.
        if (values == null || values.length == 0) {
            callback.execute(new HashMap<>());
            return;
        }
        List<String> missing = calculateMissingEntries(values);
        if (missing.isEmpty()) {
            setupFromCache(values, callback);
        } else {
            queue.add(new Query(values, callback));
            // The whole array is passed, so keys that are already cached but not in flight are
            // requested again along with the missing ones.
            fetchValues(values);
        }
    }

    private void fetchValues(String[] values) {
        boolean isAllPlanned = true;
        for (String value : values) {
            if (!beingFetched.contains(value)) {
                toFetch.add(value);
                isAllPlanned = false;
            }
        }
        // When every key is already in flight, no fetch is scheduled; the pending response runs
        // processQueue, which answers this query.
        if (!isAllPlanned) {
            performFetch();
        }
    }

    private void performFetch() {
        // Deferral merges keys from several getValues calls in one event-loop turn into a single
        // provider call; a later task finds toFetch drained and returns.
        Scheduler.get().scheduleDeferred(() -> {
            if (toFetch.isEmpty()) {
                return;
            }
            List<String> fetchingInThisCall = new ArrayList<>(toFetch);
            beingFetched.addAll(toFetch);
            toFetch.clear();
            // The request holds every in-flight key, not only this call's keys: if key a is still
            // outstanding when b is scheduled, the provider gets {a, b}.
            String[] process = beingFetched.toArray(new String[0]);
            provider.provide(process, response -> {
                beingFetched.removeAll(fetchingInThisCall);
                updateCache(process, response);
                processQueue();
            });
        });
    }


    private List<String> calculateMissingEntries(String[] values) {
        List<String> missing = new ArrayList<>();
        for (String key : values) {
            if (!cache.containsKey(key)) {
                missing.add(key);
            }
        }
        return missing;
    }

    private void processQueue() {
        List<Query> toRemove = new ArrayList<>();
        // A copy is walked, so a callback may call getValues, which can queue a new query.
        for (Query q : new ArrayList<>(queue)) {
            if (calculateMissingEntries(q.request).isEmpty()) {
                setupFromCache(q.request, q.callback);
                toRemove.add(q);
            }
        }
        queue.removeAll(toRemove);
        if (!toFetch.isEmpty()) {
            performFetch();
        }
        if (!queue.isEmpty() && toFetch.isEmpty() && beingFetched.isEmpty()) {
            throw new IllegalStateException("There's item in the queue but no scheduled fetch and no fetch in progress");
        }
    }

    private void updateCache(String[] input, Map<String, Object> response) {
        for (String key : input) {
            // A key missing from the response is cached as null, and containsKey then counts it as
            // present, so it is not requested again.
            cache.put(key, asString(response.get(key)));
        }
    }


    private String asString(Object o) {
        return o == null ? null : o.toString();
    }

    private void setupFromCache(String[] values, IValueSelectedCallback<Map<String, Object>> callback) {
        Map<String, Object> oMap = new HashMap<>();
        for (String key : values) {
            oMap.put(key, cache.get(key));
        }
        callback.execute(oMap);
    }

    static class Query {
        String[] request;
        IValueSelectedCallback<Map<String, Object>> callback;

        private Query(String[] request, IValueSelectedCallback<Map<String, Object>> callback) {
            this.request = request;
            this.callback = callback;
        }
    }
}
