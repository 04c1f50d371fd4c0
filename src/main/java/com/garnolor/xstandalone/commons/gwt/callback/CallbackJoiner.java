package com.garnolor.xstandalone.commons.gwt.callback;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Joins two and more different callback. Use to generate values into the class and when all of them are present invoke success callback.
 * In case of failure of any callback, failure callback is invoked.
 * This class is not thread-safe.
 */
public class CallbackJoiner<KEY> {

    public interface IJoinedValues<KEY> {
        <T> T get(KEY key);
    }

    private final int callbackCount;
    private final Map<KEY, Object> values = new HashMap<>();
    private boolean failed = false;
    private final IValueSelectedCallback<IJoinedValues<KEY>> callback;

    /**
     * Counts distinct keys: values sit in a map, so a second value under the same key does not
     * advance completion.
     */
    public CallbackJoiner(int callbackNumber, IValueSelectedCallback<IJoinedValues<KEY>> callback) {
        this.callbackCount = callbackNumber;
        this.callback = callback;
    }

    public <T> IValueSelectedCallback<T> createAdapter(KEY key) {
        return new IValueSelectedCallback<T>() {
            @Override
            public void execute(T value) {
                if (failed) {
                    return;
                }
                values.put(key, value);
                maybeDone();
            }

            @Override
            public boolean onFailure(boolean isPermissionError, String message) {
                // Later values are ignored, but every further failing adapter still forwards its
                // failure.
                failed = true;
                CallbackJoiner.this.callback.onFailure(isPermissionError, message);
                return true;
            }
        };
    }

    /**
     * Success-only variant; a failure cannot be reported through it.
     */
    public <T> Consumer<T> createConsumer(KEY key) {
        return value -> {
            if (failed) {
                return;
            }
            values.put(key, value);
            maybeDone();
        };
    }

    private void maybeDone() {
        // Uses >=, so every value arriving after completion fires the callback again.
        if (values.size() >= callbackCount) {
            callback.execute(new IJoinedValues<KEY>() {
                @Override
                public <T> T get(KEY key) {
                    // Null for a key that never received a value.
                    Object o = values.get(key);
                    // cast should be guaranteed by the generics used; the only place it can be wrong is the entry of values in this class
                    return (T) o;
                }
            });
        }
    }

    protected boolean onFailure(boolean isPermissionError, String message) {
        return callback.onFailure(isPermissionError, message);
    }
}
