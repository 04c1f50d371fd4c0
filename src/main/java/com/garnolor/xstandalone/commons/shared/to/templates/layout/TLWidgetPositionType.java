package com.garnolor.xstandalone.commons.shared.to.templates.layout;

import java.io.Serializable;

/**
 * Types of position on screen.
 *
 */
public enum TLWidgetPositionType implements Serializable {

    /**
     * The names match the four CSS position keywords of the same spelling.
     */
    RELATIVE, ABSOLUTE, FIXED, STATIC
}
