/*
 * Receives progress as a total unit count, then work increments, then completion.
 */
package com.garnolor.xstandalone.commons.gwt.progress;

public interface ISimpleProgressReporter {

    void start(int totalUnits);

    void worked(int units);

    void done();

}
