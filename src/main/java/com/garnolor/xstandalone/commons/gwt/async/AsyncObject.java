/*
 * Caches one value fetched on demand from a provider and hands it to callbacks. run() serves the
 * cached value at once when it is valid; otherwise it queues the callback and starts a fetch,
 * unless one is already running. When the fetch completes, the queued callbacks get the value in
 * queue order; when it fails, every queued callback gets the failure. If invalidate() is called
 * during a fetch, that result is dropped and a new fetch starts, and setValue() throws while a
 * fetch is running.
 */
package com.garnolor.xstandalone.commons.gwt.async;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;

import java.util.ArrayList;
import java.util.List;

public class AsyncObject<T> {

    public interface IValueProvider<T> {
        void provide(IValueSelectedCallback<T> callback);
    }

    private T object;
    private IValueProvider<T> provider;
    private boolean isValid = false;
    private boolean inProgress = false;
    private List<IValueSelectedCallback<T>> deferredQueue = new ArrayList<>();

    public AsyncObject(IValueProvider<T> provider) {
        this.provider = provider;
    }

    public void run(IValueSelectedCallback<T> callback) {
        if (hasValidValue()) {
            callback.execute(object);
        } else {
            deferredQueue.add(callback);
            runInternal();
        }
    }

    private void runInternal() {
        if (inProgress) {
            return;
        }
        inProgress = true;
        // Set before fetching so that an invalidate() during the fetch turns it false, which makes
        // the completion drop the value and fetch again.
        isValid = true;
        provider.provide(new IValueSelectedCallback<T>() {
            @Override
            public void execute(T value) {
                // Cleared first so that hasValidValue() can turn true below and the runInternal()
                // calls in this callback are not blocked.
                inProgress = false;
                object = value;
                if (!isValid) {
                    runInternal();
                    return;
                }
                List<IValueSelectedCallback<T>> toRemove = new ArrayList<>();
                // A copy is walked because a callback may call run(), which appends to
                // deferredQueue.
                for (IValueSelectedCallback<T> callback : new ArrayList<>(deferredQueue)) {
                    // A callback that invalidates, or invalidates and runs again, stops delivery:
                    // callbacks already served are dropped, the rest wait for the new fetch.
                    if (!hasValidValue()) {
                        deferredQueue.removeAll(toRemove);
                        runInternal();
                        break;
                    }
                    callback.execute(object);
                    toRemove.add(callback);
                }
                deferredQueue.removeAll(toRemove);
            }
            @Override
            public boolean onFailure(boolean isPermissionError, String message) {
                // Every waiting callback gets the failure and the queue empties; the next run(),
                // also one made from such a callback, starts a new fetch.
                isValid = false;
                inProgress = false;
                List<IValueSelectedCallback<T>> waiting = new ArrayList<>(deferredQueue);
                deferredQueue.clear();
                for (IValueSelectedCallback<T> w : waiting) {
                    w.onFailure(isPermissionError, message);
                }
                return true;
            }
        });

    }

    public void invalidate() {
        isValid = false;
        object = null;
    }

    public void setValue(T object) {
        if (isInProgress()) {
            throw new IllegalStateException("Cannot set object when fething is in progress");
        }
        this.object = object;
        isValid = true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean hasValidValue() {
        // False during any fetch, so a run() call made then queues its callback instead of getting
        // the old value.
        return !inProgress && isValid;
    }
}
