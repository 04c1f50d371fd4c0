package com.garnolor.xstandalone.commons.sql;

/**
 *
 * This class represent SQL exception on RDM side.
 *
 */
public class RdmSqlException extends RuntimeException {
    /**
     * Creates new instance of class <code>RdmSqlException</code>.
     */
    public RdmSqlException() {
        // With no message and no cause, getMessage() returns null.
        super();
    }
    /**
     * Creates new instance of class <code>RdmSqlException</code>.
     * @param msg message about exception.
     * @param cause next exception in hierarchy.
     */
    public RdmSqlException(String msg, Throwable cause) {
        // This is unchecked, so it propagates without throws clauses, and the wrapped cause keeps
        // the original stack trace.
        super(msg, cause);
    }
    /**
     * Creates new instance of class <code>RdmSqlException</code>.
     * @param cause next exception in hierarchy.
     */
    public RdmSqlException(Throwable cause) {
        // The message becomes cause.toString(), or null when cause is null.
        super(cause);
    }
    /**
     * Creates new instance of class <code>RdmSqlException</code>.
     * @param msg message about exception.
     */
    public RdmSqlException(String msg) {
        super(msg);
    }
}
