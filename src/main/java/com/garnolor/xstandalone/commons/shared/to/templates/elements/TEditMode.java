package com.garnolor.xstandalone.commons.shared.to.templates.elements;

import java.io.Serializable;

/**
 * Editing mode of particular field.
 *
 */
public enum TEditMode implements Serializable {

    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    VIEW, EDIT
}
