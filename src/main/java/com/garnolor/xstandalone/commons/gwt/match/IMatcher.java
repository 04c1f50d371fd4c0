package com.garnolor.xstandalone.commons.gwt.match;

/**
 * Stateful. init must come before nextMatch, and start and group are valid only after nextMatch
 * has returned true.
 */
public interface IMatcher {
    /**
     * Initialize the matcher with the given input and regular expression.
     */
    void init(String input, String regex);

    /** Find and retrieve the next match.
     *
     * @return if any next match exist
     */
    boolean nextMatch();

    /** Position at which match start.
     */
    int start();

    /** Position at which match end.
     */
    int end();

    /** Matched group by index.
     *
     * @param index
     *            index of group ( 1 is first group )
     */
    String group(int index);
}
