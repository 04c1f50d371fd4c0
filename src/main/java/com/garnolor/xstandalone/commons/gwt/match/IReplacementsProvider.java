package com.garnolor.xstandalone.commons.gwt.match;

/**
 * Provider of replacement values.
 */
public interface IReplacementsProvider {
    /**
     * Only null counts as unresolved; ReplacementProcessor then applies its not-found strategy.
     */
    Object getValue(String key);
}
