/*
 * Declares progress reporting: start with a unit total, increment, finish, and create described
 * sub-monitors.
 */
package com.garnolor.xstandalone.commons.sql;

public interface IRdmProgressMonitor {

    public IRdmProgressMonitor createSubProgress(final String desc);

    public void start(long maxUnits);

    public void inc(long units);

    public void inc();

    public void done();
}
