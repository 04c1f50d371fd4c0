package com.garnolor.xstandalone.commons.shared.to.templates.elements;

import java.io.Serializable;

/**
 * Bounds of a count: a minimum and a maximum. A null bound is not set.
 */
public class TCountConstraintTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer min;

    private Integer max;

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    /**
     * Copies both bounds of src into out.
     */
    public static void copyTo(TCountConstraintTO src, TCountConstraintTO out) {
        out.setMin(src.getMin());
        out.setMax(src.getMax());
    }
}
