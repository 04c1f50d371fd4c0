package com.garnolor.xstandalone.commons.server.filesystem;

/**
 * Marker interface for the context, which is actually just storage for specific information
 * necessary to process the request.
 *
 */
public interface IFilesystemContext {

}
