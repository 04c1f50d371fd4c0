/*
 * Keeps a list of Runnable observers, which onChange runs in registration order. Subclasses call
 * onChange after their value changes.
 */
package com.garnolor.xstandalone.commons.gwt.observable;

import com.google.gwt.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.List;

public abstract class ObservableModelBase<T> implements IObservableModel<T> {

    private List<Runnable> observers = new ArrayList<>();

    public void onChange() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    @Override
    public HandlerRegistration addObserver(Runnable observer) {
        assert observer != null : "Cannot register null observer";
        observers.add(observer);
        // The returned registration removes this observer. Registering the same one twice adds two
        // entries, and each removal drops one of them.
        return () -> observers.remove(observer);
    }

}
