package com.garnolor.xstandalone.commons.gwt.text;

/**
 * One highlighted span within a text; start and length are not validated here, and what to do with
 * them is left to the renderer.
 */
public interface ITextMarkup {

    /**
     * String to be marked
     *
     * @return text to mark, must not be {@code null}
     */
    String getText();

    /**
     * Start index of the mark, ranging from 0 to {@link #getText()}.length() - 1. If invalid (not in the mentioned range),
     * no rendering occurs (the markup is ignored)
     *
     * @return index for the mark to start at, not validated in fact
     */
    int getStart();

    /**
     * Length of the mark. If {@link #getStart()}+{@link #getLength()} do not fit in
     * {@link #getText()}.length()-1, the mark end is forced to fit to the text
     *
     * @return length of the marked part, negative or zero value causes lack of markup
     */
    int getLength();

}
