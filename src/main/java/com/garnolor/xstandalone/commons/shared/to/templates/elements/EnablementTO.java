/*
 * Holds two count constraints and an array of mode names. copyTo fills a target from a source:
 * each non-null constraint becomes a new TCountConstraintTO filled by TCountConstraintTO.copyTo.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.elements;

import java.io.Serializable;

public class EnablementTO implements Serializable {

    private TCountConstraintTO selection;

    private TCountConstraintTO count;

    private String[] modes;

    public TCountConstraintTO getSelection() {
        return selection;
    }

    public void setSelection(TCountConstraintTO selection) {
        this.selection = selection;
    }

    public TCountConstraintTO getCount() {
        return count;
    }

    public void setCount(TCountConstraintTO count) {
        this.count = count;
    }

    public String[] getModes() {
        return modes;
    }

    public void setModes(String[] modes) {
        this.modes = modes;
    }

    /**
     * Null constraints in src are skipped, so the matching field of out keeps its previous value
     * rather than being cleared.
     */
    public static void copyTo(EnablementTO src, EnablementTO out) {
        if (src.getSelection() != null) {
            TCountConstraintTO oc = new TCountConstraintTO();
            TCountConstraintTO.copyTo(src.getSelection(), oc);
            out.setSelection(oc);
        }
        if (src.getCount() != null) {
            TCountConstraintTO oc = new TCountConstraintTO();
            TCountConstraintTO.copyTo(src.getCount(), oc);
            out.setCount(oc);
        }
        // The array reference itself is passed, so both objects share one array and changes to its
        // elements show in both.
        out.setModes(src.getModes());
    }
}
