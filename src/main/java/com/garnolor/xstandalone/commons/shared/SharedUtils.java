package com.garnolor.xstandalone.commons.shared;

/**
 * Helpers for code that runs on both sides; GWT has no Class.isAssignableFrom.
 */
public class SharedUtils {

    /**
     * True when clazz is cls or one of its superclasses. Interfaces are not considered.
     */
    public static boolean isAssignableFromClass(Class<?> clazz, Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            if (c == clazz) {
                return true;
            }
        }
        return false;
    }
}
