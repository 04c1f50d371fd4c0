package com.garnolor.xstandalone.commons.server.filesystem;

import java.io.FilenameFilter;
import java.util.Collection;

/**
 * Filesystem abstraction. Used for storing and retrieving data from various filesystems.
 *
 */
public interface  IFilesystem <T extends IFilesystemContext> {


    /**
     * Get a file existing in this filesystem.
     * @param file path to file
     * @return file abstraction
     */
    IFile<T> getItem(String file, T context);

    /**
     * Check if item with given name exists.
     * @param name item name
     * @return true if exists, false otherwise
     */
    boolean hasItem(String name, T context)  throws FilesystemException;

    /**
     * List filesystem and filter listed files.
     * @param filter file filter. Method will list only accepted files.
     * @return list of names for files
     */
    Collection<String> listItems(FilenameFilter filter, T context) throws FilesystemException;


    /**
     * Build path within this filesystem.
     */
    String combinePath(String dir, String file);
}
