/*
 * Forwards worked and done calls to a progress reporter and does nothing when the reporter is
 * null, so callers may pass none.
 */
package com.garnolor.xstandalone.commons.gwt.progress;

public class SimpleProgressUtils {

    public static void safeReportWorked(ISimpleProgressReporter reporter, int units) {
        if (reporter != null) reporter.worked(units);
    }

    public static void safeReportDone(ISimpleProgressReporter reporter) {
        if (reporter != null) reporter.done();
    }

}
