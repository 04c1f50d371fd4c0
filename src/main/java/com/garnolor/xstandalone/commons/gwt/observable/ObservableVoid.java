/*
 * An observable with no value: resolve gives null, and observers run only through onChange.
 */
package com.garnolor.xstandalone.commons.gwt.observable;

public class ObservableVoid extends ObservableModelBase<Void> {

    @Override
    public Void resolve() {
        return null;
    }

}
