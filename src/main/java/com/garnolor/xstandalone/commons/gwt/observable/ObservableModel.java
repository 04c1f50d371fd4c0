/*
 * Holds a single value and runs the observers of ObservableModelBase when it changes.
 */
package com.garnolor.xstandalone.commons.gwt.observable;

import com.garnolor.xstandalone.commons.gwt.util.GwtCommonUtil;

public class ObservableModel<T> extends ObservableModelBase<T> {

    private T observed;

    public ObservableModel(T initialValue) {
        observed = initialValue;
    }

    public boolean setValue(T newValue) {
        return setValue(newValue, true);
    }

    /**
     * Stores the value and returns true only when GwtCommonUtil.objectsEqual finds it different
     * from the current one. With fireChange false the update is silent, and observers hear nothing
     * until a later notifying change or an explicit onChange.
     */
    public boolean setValue(T newValue, boolean fireChange) {
        if (!GwtCommonUtil.objectsEqual(observed, newValue)) {
            observed = newValue;
            if (fireChange) {
                onChange();
            }
            return true;
        }
        return false;
    }

    @Override
    public T resolve() {
        return observed;
    }

}
