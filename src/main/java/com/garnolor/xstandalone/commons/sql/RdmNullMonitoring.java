/*
 * Implements the progress monitor with no effect, so code can report progress without a real
 * monitor.
 */
package com.garnolor.xstandalone.commons.sql;

/**
 *
 * Simple class for empty monitoring.
 *
 */
public class RdmNullMonitoring implements IRdmProgressMonitor {

    /**
     * Returns a new no-op monitor instead of null, so callers can keep using the sub-monitor
     * without checks.
     */
    @Override
    public IRdmProgressMonitor createSubProgress(final String description) {
        return new RdmNullMonitoring();
    }

    @Override
    public void start(long maxUnits) {

    }

    @Override
    public void inc(long units) {

    }

    @Override
    public void done() {

    }

    @Override
    public void inc() {

    }

}
