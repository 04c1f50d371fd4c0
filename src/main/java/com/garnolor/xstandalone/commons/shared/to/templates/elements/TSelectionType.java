package com.garnolor.xstandalone.commons.shared.to.templates.elements;

/**
 * How many items user can select.
 *
 */
public enum TSelectionType {

    /**
     * NONE allows no selection, SINGLE one item, MULTI several.
     */
    SINGLE, MULTI, NONE
}
