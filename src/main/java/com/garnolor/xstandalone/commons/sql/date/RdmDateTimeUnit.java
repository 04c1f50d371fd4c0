/*
 * Maps six date units to Calendar fields and uses them in two ways: shifting a date by an amount
 * of a unit, and rounding a date down to the start of a unit. Infinite dates pass through floor
 * unchanged.
 */
package com.garnolor.xstandalone.commons.sql.date;

import java.util.Calendar;
import java.util.Date;

/**
 *
 * Time units supported in RDM.
 *
 */
public enum RdmDateTimeUnit {
    HOUR, DAY, YEAR, MINUTE, SECOND, MONTH;

    public Date inc(final Date d, final int amount) {
        // A null date yields null instead of an exception.
        if (d == null) return d;
        // Calendar.getInstance uses the JVM's default time zone and locale, so results depend on
        // those settings.
        final Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar.add carries into larger fields, so adding 2 HOUR to 23:30 gives 01:30 on the
        // next day.
        c.add(toCalendarField(), amount);
        return c.getTime();
    }

    private static int toCalendarField(final RdmDateTimeUnit tu) {
        switch (tu) {
        case DAY:
            return Calendar.DATE;
        case HOUR:
            return Calendar.HOUR_OF_DAY;
        case MINUTE:
            return Calendar.MINUTE;
        case MONTH:
            return Calendar.MONTH;
        case SECOND:
            return Calendar.SECOND;
        case YEAR:
            return Calendar.YEAR;
        default:
            // None of the six constants reaches this branch.
            return -1;
        }
    }

    public int toCalendarField() {
        return toCalendarField(this);
    }

    /**
     * Only a finite d is rounded; d itself must not be null.
     */
    public RdmInfiniteDate floor(final RdmInfiniteDate d) {
        if (d.isInfinite()) return d;
        else return new RdmInfiniteDate(floor(d.getDate()));
    }

    private Date floor(final Date d) {
        final Calendar c = Calendar.getInstance();
        c.setTime(d);
        // cases fall through so that every smaller field is reset as well
        switch (this) {
        // Example for DAY: 14:37:05.250 becomes 00:00:00.000 on the same day. MONTH also sets the
        // day to 1, and YEAR also sets the month to January.
        case YEAR:
            c.set(MONTH.toCalendarField(), 0);
        case MONTH:
            c.set(DAY.toCalendarField(), 1);
        case DAY:
            c.set(HOUR.toCalendarField(), 0);
        case HOUR:
            c.set(MINUTE.toCalendarField(), 0);
        case MINUTE:
            c.set(SECOND.toCalendarField(), 0);
        case SECOND:
            c.set(Calendar.MILLISECOND, 0);
            break;
        default:
            break;
        }
        return c.getTime();

    }
}
