package com.garnolor.xstandalone.commons.shared.notification;

/**
 * Interface marks a runnable to have a label.
 */
public interface ILabeledRunnable extends Runnable {

    /**
     * Returns the label attached to this runnable.
     */
    String getLabel();

}
