package com.garnolor.xstandalone.commons.server.filesystem;

import java.io.InputStream;

/**
 * File interface allowing reading and downloading of files.
 *
 */
public interface IFile<T extends IFilesystemContext> {
    /**
     * @return path of this file (this is pathname it was retrieved via {@link IFilesystem#getItem(String, IFilesystemContext)}
     */
    String getPath();

    /**
     * @return open file as inputStream. Callee must close reader after using it as resources can be lost otherwise.
     */
    InputStream open(T context) throws FilesystemException;
}
