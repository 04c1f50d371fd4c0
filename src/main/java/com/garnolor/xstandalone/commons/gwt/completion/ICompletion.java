/*
 * Exposes three strings per completion: text, label and type.
 */
package com.garnolor.xstandalone.commons.gwt.completion;

public interface ICompletion {
    String getText();

    String getLabel();

    String getType();
}
