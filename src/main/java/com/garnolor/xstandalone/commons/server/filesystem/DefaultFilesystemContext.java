package com.garnolor.xstandalone.commons.server.filesystem;

/**
 * Default context implementation. Filesystem implementations may need some context storage.
 * Normally for implementations which need special context storage create custom subclass of this class.
 *
 */
public class DefaultFilesystemContext implements IFilesystemContext {
}
