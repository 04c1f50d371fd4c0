/*
 * Carries a selection type and an array of mode names, with a static copyTo that sets both fields
 * of the target from the source.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.elements;

import java.io.Serializable;

public class TSelectionModelTO implements Serializable{
    private String[] modes;
    private TSelectionType type;

    public String[] getModes() {
        return modes;
    }

    public void setModes(String[] modes) {
        this.modes = modes;
    }

    public TSelectionType getType() {
        return type;
    }

    public void setType(TSelectionType type) {
        this.type = type;
    }

    public static void copyTo(TSelectionModelTO src, TSelectionModelTO out) {
        // Both objects end up sharing the same modes array instance.
        out.setModes(src.getModes());
        out.setType(src.getType());
    }
}
