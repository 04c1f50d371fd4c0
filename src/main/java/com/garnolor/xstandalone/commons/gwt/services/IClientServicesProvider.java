package com.garnolor.xstandalone.commons.gwt.services;

/**
 * Lookups use the exact Class object given at registration, not its subtypes or supertypes.
 */
public interface IClientServicesProvider {

    <T> void register(Class<T> svcClass, T object);

    /**
     * The type parameters seem weird, but the purpose is to allow locating
     * subtypes of T, basically useful for locating services by interface, but
     * returning more specific type (e.g. IMeService can return MeService)
     *
     * @param svcClass
     *            query class, can be derived from the return value
     * @return the wanted class
     */
    <T, X extends T> X locate(Class<T> svcClass);

}
