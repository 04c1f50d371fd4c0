/*
 * Maps service classes to registered instances. When a class has no entry here, the lookup falls
 * back to an optional parent provider.
 */
package com.garnolor.xstandalone.commons.gwt.services;

import java.util.HashMap;
import java.util.Map;

public class DefaultServicesProvider implements IClientServicesProvider {

    /**
     * A shared instance with no parent; get returns this same object.
     */
    public static final DefaultServicesProvider INSTANCE = new DefaultServicesProvider();

    private final IClientServicesProvider parentProvider;

    public static DefaultServicesProvider get() {
        return INSTANCE;
    }

    private Map<Class<?>, Object> map = new HashMap<>();

    public DefaultServicesProvider() {
        this(null);
    }

    public DefaultServicesProvider(IClientServicesProvider parent) {
        this.parentProvider = parent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T, X extends T> X locate(Class<T> svcClass) {
        T o = (T) map.get(svcClass);
        // A null entry, whether the class was never registered or was registered as null, passes
        // the lookup to the parent. Without a parent the result is null.
        if (o == null && parentProvider != null) o = parentProvider.locate(svcClass);
        // This cast is unchecked, so requesting a type the stored object doesn't have fails with
        // ClassCastException where the caller uses the result.
        return (X) o;
    }

    @Override
    public <T> void register(Class<T> svcClass, T object) {
        // Registering the same class again replaces the earlier instance.
        map.put(svcClass, object);
    }

}
