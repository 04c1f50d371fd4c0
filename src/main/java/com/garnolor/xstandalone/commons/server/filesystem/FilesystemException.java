package com.garnolor.xstandalone.commons.server.filesystem;

/**
 * Failure of a filesystem operation.
 */
public class FilesystemException extends Exception {

    private static final long serialVersionUID = 1L;
}
