package com.garnolor.xstandalone.commons.gwt.callback;

import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Base class for callbacks. It introduces a {@link #onFinally() finally-like callback}
 * and {@link IAtcCallbackFailureHandler} to harmonize failure handling.
 *
 */
public abstract class AtcAsyncCallback<T> implements AsyncCallback<T> {

    /**
     * Receives onFinally so the handler decides when, or whether, to run it after its own failure
     * handling.
     */
    public interface IAtcCallbackFailureHandler {
        void onFailure(Throwable caught, Runnable onFinally);
    }

    protected final IAtcCallbackFailureHandler failureHandler;

    protected AtcAsyncCallback(IAtcCallbackFailureHandler failureHandler) {
        this.failureHandler = failureHandler;
    }

    /**
     * Finally-like callback; on failure it is handed to the failure handler. Does nothing by default.
     */
    protected void onFinally() {
    }

    /**
     * Delegates to {@linkplain IAtcCallbackFailureHandler the failure handler}, passing {@link #onFinally()} along.
     */
    public void onFailure(Throwable caught) {
        // Nothing here calls onFinally on success; subclasses implement onSuccess and call it
        // themselves.
        failureHandler.onFailure(caught, this::onFinally);
    }
}
