package com.garnolor.xstandalone.commons.server.filesystem.fs;

import com.garnolor.xstandalone.commons.server.filesystem.DefaultFilesystemContext;
import com.garnolor.xstandalone.commons.server.filesystem.IFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Default disk file implementation. Backs file on physical location.
 */
public class FSFileImpl implements IFile<DefaultFilesystemContext> {
    private final File physFile;

    /**
     * Note: fs parameter is unused.
     */
    public FSFileImpl(File physicalFile, String fsPath, FSFileSystem fs) {
        this.physFile = physicalFile;
        this.fsPath = fsPath;
    }

    /**
     * Returns null when the file does not exist or cannot be read.
     */
    @Override
    public InputStream open(DefaultFilesystemContext context) {
        try {
            // physFile is null when FSFileSystem.getItem could not locate a regular file; that
            // case also returns null.
            if (physFile == null || !physFile.exists() || !physFile.canRead()  ) {
                return null;
            }
            return new FileInputStream(physFile);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    private final String fsPath;

    /**
     * Path represented by this object
     */
    @Override
    public String getPath() {
        return fsPath;
    }

}
