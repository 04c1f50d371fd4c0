/*
 * Immutable CSS size pairing a number with a GWT Style.Unit, with factories for px, % and em, and
 * ZERO as 0 px. Equality compares the sizes as doubles with == and the units with equals, so
 * isSame, equals and hashCode agree.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import com.google.gwt.dom.client.Style.Unit;

public class UnitSizeData {

    private final double size;
    private final Unit unit;

    public static final UnitSizeData ZERO = new UnitSizeData(0, Unit.PX);

    public UnitSizeData(double width, Unit unit) {
        this.size = width;
        // Checked only when Java assertions are enabled; otherwise a null unit is stored and
        // throws later in toString, equals or hashCode.
        assert unit != null : "cannot define width with null unit";
        this.unit = unit;
    }

    public double getSize() {
        return size;
    }

    public Unit getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        // The double's text followed by the unit's CSS suffix from getType, such as "px".
        return size + unit.getType();
    }

    public boolean isSame(double width, Unit unit) {
        return this.size ==  width && this.unit.equals(unit);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnitSizeData)) return false;
        UnitSizeData other = (UnitSizeData) obj;
        return size == other.size && unit.equals(other.unit);
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of size, so values that are equal as doubles hash alike; -0.0
        // is hashed as 0.0, which it equals.
        return String.valueOf(size == 0 ? 0.0 : size).hashCode() + unit.hashCode();
    }

    public static UnitSizeData px(double px) {
        return new UnitSizeData(px, Unit.PX);
    }

    public static UnitSizeData pct(double pct) {
        return new UnitSizeData(pct, Unit.PCT);
    }

    public static UnitSizeData em(double em) {
        return new UnitSizeData(em, Unit.EM);
    }

}
