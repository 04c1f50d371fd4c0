/*
 * Represents a point in time that is either a finite Date or plus or minus infinity. It orders
 * these values with the infinities at the two ends, and steps finite values by a date unit,
 * collapsing results that pass given bounds into an infinity. A finite value has a date and a null
 * plusInfinite; an infinite one has a null date and a true or false flag.
 */
package com.garnolor.xstandalone.commons.sql.date;

import com.garnolor.xstandalone.commons.gwt.util.GwtCommonUtil;

import java.io.Serializable;
import java.util.Date;

/**
 *
 * Encapsulates a date that can be +/- infinite.
 *
 */
public class RdmInfiniteDate implements Comparable<RdmInfiniteDate>, Serializable {

    private static final long serialVersionUID = -6835493361279886938L;
    private Date date;

    public RdmInfiniteDate() {
    }

    /** if date == null, then it has to be +-infinity */
    private Boolean plusInfinite;

    /**
     *
     * A null date is treated as -Infinity.
     *
     */
    public RdmInfiniteDate(final Date date) {
        this.date = date;
        // A real date leaves plusInfinite null, which is exactly what isFinite tests.
        this.plusInfinite = date == null ? false : null;
    }

    public Date getDate() {
        return date;
    }

    public boolean isFinite() {
        return plusInfinite == null;
    }

    public boolean isMinusInfinite() {
        // The null check must come first, because comparing a null Boolean with a boolean unboxes
        // it and throws.
        return plusInfinite != null && plusInfinite == false;
    }

    public boolean isPlusInfinite() {
        return plusInfinite != null && plusInfinite == true;
    }

    /**
     * Infinity date - plusInfinite=true is +Infinity, false means -Infinity.
     */
    public RdmInfiniteDate(final boolean plusInfinite) {
        this.plusInfinite = plusInfinite;
        this.date = null;
    }

    /**
     * Used by increment to return a separate object for an unchanged value; the Date reference is
     * shared, not cloned.
     */
    private RdmInfiniteDate(final RdmInfiniteDate od) {
        plusInfinite = od.plusInfinite;
        date = od.date;
    }

    @Override
    public int compareTo(final RdmInfiniteDate o) {
        // Infinite receiver: +infinity is above every finite date and equal to +infinity, and
        // -infinity is below everything except -infinity.
        if (date == null) {
            // infinite
            if (plusInfinite) {
                return o.date != null ? 1 : o.plusInfinite ? 0 : 1;
            } else {
                return o.date != null ? -1 : o.plusInfinite ? -1 : 0;
            }
        }
        if (o.date == null) {
            // The receiver is finite here, so the result is -1 against +infinity and 1 against
            // -infinity.
            if (o.plusInfinite) return date != null ? -1 : plusInfinite ? 0 : -1;
            else return date != null ? 1 : plusInfinite ? 1 : 0;
        }
        // Both values are finite, so they compare in chronological order.
        return date.compareTo(o.date);
    }

    @Override
    public boolean equals(final Object obj) {
        // Both fields are compared, so a finite date never equals an infinite value.
        if (!(obj instanceof RdmInfiniteDate)) return false;
        final RdmInfiniteDate od = (RdmInfiniteDate) obj;
        return GwtCommonUtil.objectsEqual(date, od.date) && GwtCommonUtil.objectsEqual(plusInfinite, od.plusInfinite);
    }

    @Override
    public int hashCode() {
        // Every infinite value hashes to 0, which stays consistent with equals because equal
        // objects have equal dates.
        return date != null ? date.hashCode() : 0;
    }

    /**
     * Replaces infinities with caller-given bounds: +infinity returns toInfinityDate, -infinity
     * returns fromInfinityDate, and a finite value returns its own date.
     */
    public Date getDate(final Date fromInfinityDate, final Date toInfinityDate) {
        if (plusInfinite == null) return date;
        else return plusInfinite ? toInfinityDate : fromInfinityDate;
    }

    public boolean isInfinite() {
        return plusInfinite != null;
    }

    public RdmInfiniteDate increment(final RdmDateTimeUnit unit, final int inc, final Date fromInfinite,
            final Date toInfinite) {
        // With no unit, or for an infinite value, an unchanged copy is returned.
        if (unit == null) return new RdmInfiniteDate(this);
        if (isInfinite()) return new RdmInfiniteDate(this);
        final Date incDate = unit.inc(date, inc);
        // A result past toInfinite becomes +infinity and one before fromInfinite becomes
        // -infinity, and a null bound skips its check. A result equal to a bound stays finite.
        // Example: adding 1 YEAR when toInfinite is one month ahead gives +infinity.
        if (toInfinite != null && incDate.compareTo(toInfinite) > 0) return new RdmInfiniteDate(true);
        if (fromInfinite != null && incDate.compareTo(fromInfinite) < 0) return new RdmInfiniteDate(false);
        return new RdmInfiniteDate(incDate);
    }
}
