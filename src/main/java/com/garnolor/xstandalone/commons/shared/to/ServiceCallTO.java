package com.garnolor.xstandalone.commons.shared.to;

import java.io.Serializable;

/**
 * ServiceCallTO represents return information about the service call
 *
 * @param <M> type of the error message
 */
public class ServiceCallTO<M extends Serializable> implements Serializable {

    private static final long serialVersionUID = -6461162193300636530L;

    private M errorMessage;
    private boolean permissionError;
    private boolean timeoutWhenGettingLock;
    private boolean sentToBackground;
    private boolean restarted;
    /** show a warning when service call succeeded (no error occurs) */
    private boolean warning = false;
    private String errorDescription;

    /**
     * Constructs TO with error message specified.
     * @param errorMessage error message
     */
    public ServiceCallTO(M errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Constructs TO without error message.
     */
    public ServiceCallTO() {
        this.errorMessage = null;
    }

    /**
     * Setter for the error message.
     * @param errorMessage
     */
    public void setErrorMessage(M errorMessage) {
        // Passing null clears this part of the error state.
        this.errorMessage = errorMessage;
    }

    /**
     * Returns whether call resulted in an error.
     * @return true if call resulted in an error.
     * @see #getErrorMessage()
     * @see #isPermissionError()
     * @see #getErrorDescription()
     */
    public boolean isError() {
        // Timeout, background, restart and warning flags never count as errors; an empty
        // description does, since only null is checked.
        return isPermissionError() || errorMessage != null || errorDescription != null;
    }

    /**
     * Getter for the error message.
     * @return error message or null
     */
    public M getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Returns whether call resulted in permission error.
     * @return true for permission error
     */
    public boolean isPermissionError() {
        return permissionError;
    }

    /**
     * Setting this alone is enough for isError to return true.
     */
    public void setPermissionError(boolean permissionError) {
        this.permissionError = permissionError;
    }

    public boolean isTimeoutWhenGettingLock() {
        return timeoutWhenGettingLock;
    }

    public void setTimeoutWhenGettingLock(boolean timeoutWhenGettingLock) {
        this.timeoutWhenGettingLock = timeoutWhenGettingLock;
    }

    public boolean isSentToBackground() {
        return sentToBackground;
    }

    public void setSentToBackground(boolean sentToBackground) {
        this.sentToBackground = sentToBackground;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Any non-null description, even an empty one, makes isError return true.
     */
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public boolean isRestarted() {
        return restarted;
    }
    
    public void setRestarted(boolean restarted) {
        this.restarted = restarted;
    }

    public boolean isWarning() {
        return warning;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }

}
