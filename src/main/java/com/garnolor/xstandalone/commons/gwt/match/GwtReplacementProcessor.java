/*
 * Evaluates templates whose values come from an asynchronous provider, in two passes. The first
 * pass runs evaluate over each input only to collect the distinct keys, which go to the provider
 * in one request. When the provider's callback returns, the second pass evaluates each input
 * against a key-to-value map and hands the results, in input order, to the caller's callback.
 */
package com.garnolor.xstandalone.commons.gwt.match;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Special variation of replacement processor that support evaluation using external
 * data provider (async)
 *
 */
public class GwtReplacementProcessor extends ReplacementProcessor {

    public GwtReplacementProcessor(String openingSequence, String closingSequence) {
        super(openingSequence, closingSequence);
    }

    public void evaluateAsync(String[] inputs, final IAsyncReplacementProvider provider, final IValueSelectedCallback<String[]> callback) {

        if (inputs == null || inputs.length == 0) {
            // Null or empty input skips the provider and hands the same array straight back.
            callback.execute(inputs);
            return;
        }
        // One matcher serves both passes; split calls init on it for each input, which resets its
        // position.
        final IMatcher m = new GwtMatcher();
        // Get all needed keys
        final Set<String> neededKeys = new HashSet<String>();
        for (String input : inputs) {
            evaluate(input, m, new IReplacementsProvider() {
                @Override
                public String getValue(String key) {
                    neededKeys.add(key);
                    // A non-null placeholder keeps evaluate off its not-found path while keys are
                    // only being gathered.
                    return "";
                }
            });
        }
        final String[] aKeys = neededKeys.toArray(new String[0]);
        provider.getReplacements(aKeys, new IValueSelectedCallback<Object[]>() {
            @Override
            public void execute(Object[] values) {
                // Values pair with keys by position, so the provider must answer in the order of
                // aKeys with at least as many entries; a null value becomes an empty string, so
                // that key is replaced by nothing rather than left in place.
                final Map<String, String> replMap = createMap(aKeys, values);
                List<String> outputs = new ArrayList<String>();
                IReplacementsProvider mapProvider = new IReplacementsProvider() {
                    @Override
                    public String getValue(String key) {
                        return replMap.get(key);
                    }
                };
                for (String input : inputs) {
                    outputs.add(evaluate(input, m, mapProvider));
                }
                String[] oValues = outputs.toArray(new String[0]);
                callback.execute(oValues);
            }
        });
    }

    private Map<String, String> createMap(String[] input, Object[] output) {
        Map<String, String> out = new HashMap<>();
        int size = input.length;
        for (int i = 0; i < size; i++) {
            out.put(input[i], asString(output[i]));
        }
        return out;
    }

    private String asString(Object o) {
        if (o instanceof String) {
            return (String)o;
        }
        if (o != null) {
            return o.toString();
        }
        return "";
    }

    /**
     * Provider of replacements values.
     */
    public interface IAsyncReplacementProvider {
        void getReplacements(String[] keys, IValueSelectedCallback<Object[]> callback);
    }
}
