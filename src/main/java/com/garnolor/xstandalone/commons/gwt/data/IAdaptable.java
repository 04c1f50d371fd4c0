package com.garnolor.xstandalone.commons.gwt.data;

public interface IAdaptable {
    /**
     * Tries to adapt to class.
     * @param clazz  Adapter class.
     * @return Adapted object of null if cannot adapt to given interface.
     */
    <T> T adapt(final Class<T> clazz);

    /**
     * Tries to adapt to class.
     * @param clazz  Adapter class. If null, this method will blow up.
     * @return Adapted object.
     * @throws IllegalStateException If cannot be adapted. Use the adapt() instead if the adaptation should be optional.
     */
    default <T> T mustAdapt(final Class<T> clazz) {
        // Unlike adapt, a null result becomes an exception naming both classes.
        T result = adapt(clazz);
        if (result == null)
            throw new IllegalStateException("Adaptation from class '" + this.getClass().getName() + "' to class '" + clazz.getName() + "' failed");
        return result;
    }

    /**
     * Unchecked cast with no runtime check of T, so a wrong type fails only where the result is
     * used as T.
     */
    @SuppressWarnings("unchecked")
    default <T> T cast(Object o) {
        return (T) o;
    }
}
