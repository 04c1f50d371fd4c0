package com.garnolor.xstandalone.commons.server.filesystem.fs;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;
import com.garnolor.xstandalone.commons.server.filesystem.DefaultFilesystemContext;
import com.garnolor.xstandalone.commons.server.filesystem.IFile;
import com.garnolor.xstandalone.commons.server.filesystem.IFilesystem;
import com.garnolor.xstandalone.commons.server.utils.FileSystemUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Disk based file system.
 *
 */
public class FSFileSystem  implements IFilesystem<DefaultFilesystemContext> {
    private File root;

    /**
     * Create disk filesystem. Ensures that filesystem exists. Filesystem is located in given directory.
     */
    public FSFileSystem(File root) {
        this(root, true);
    }

    /**
     * Create disk filesystem with possible failure when given location does not exists. Root location is specified
     * @param root root of filesystem
     * @param createIfDoesNotExist true when a missing root directory should be created
     */
    public FSFileSystem(File root, boolean createIfDoesNotExist) {
        this.root  = root;
        if (!root.exists()) {
            if (!createIfDoesNotExist) {
                throw new IllegalStateException(createErrorMsg("cannot locate root directory '" + root.getAbsolutePath() + "'"));
            }
            if (!root.mkdirs()) {
                throw new IllegalStateException(createErrorMsg("failed to create version '" + root.getAbsolutePath() + "'"));
            }
        }
    }

    private static String createErrorMsg(String msg) {
        return "FileSystem impl: " + msg;
    }

    /**
     * Retrieve file from filesystem. Return null when file does not exists for read and when there's something non create
     * for write.
     * @param path path
     * @param create true when file should be created (and directories in it in path)
     * @return file represented by  path
     */
    private File getFileLevel(File rootDir, String[] path, int i, boolean create) {
        if (path == null || path.length == 0) {
            return null;
        }
        // Example: "a/b/c.txt" splits to ["a","b","c.txt"]. Levels 0 and 1 are directories and
        // level 2 is the file.
        String elem = path[i];
        File newRoot = new File(rootDir, elem);
        boolean isLastPart = i == path.length - 1;
        boolean exists = newRoot.exists();
        if (!exists) {
            if (!create) {
                return null;
            } else {
                if (isLastPart) {
                    try {
                        // createNewFile reports false when it creates nothing, and that is turned
                        // into null.
                        return newRoot.createNewFile() ? newRoot : null;
                    } catch (IOException e) {
                        return null;
                    }
                } else {
                    // Missing intermediate elements are created as directories. Any failure
                    // returns null rather than throwing.
                    if (!newRoot.mkdirs()) {
                        return null;
                    }
                }
            }
        }
        return isLastPart ? newRoot : getFileLevel(newRoot, path, i+1, create);
    }

    private  File locateFile(String path, boolean create) {
        File file;
        if (FileSystemUtils.isAbsolute(path)) {
            // A leading separator is dropped and the rest is resolved under root, e.g. "/a/b.txt"
            // becomes root/a/b.txt.
            file = new File(root, path.substring(1));
            if (!file.exists()) {
                if (!create) {
                    return null;
                } else {
                    try {
                        return  (file.mkdirs() && file.createNewFile())? file : null;
                    } catch (IOException e) {
                        return null;
                    }
                }
            }
        } else {
            // Relative paths are split on both '/' and '\', so either separator style works.
            String[] pathSplit = GwtStringUtil.splitByAny(path, "/\\");
            file = getFileLevel(root, pathSplit, 0, create);

        }
        // Only regular files are returned, so a directory path yields null and hasItem is false
        // for it.
        if (file != null && file.isFile()) {
            return file;
        }
        return  null;


    }

    @Override
    public IFile<DefaultFilesystemContext> getItem(String file, DefaultFilesystemContext context) {
        // The path is passed through combinePath before lookup. The FSFileImpl is built even when
        // no file was found, so getPath still returns the path and open returns null.
        String canonizedPath = combinePath(null, file);
        return new FSFileImpl(locateFile(canonizedPath, false), canonizedPath, this);
    }

    private void collectNames(FilenameFilter filter,  File cRoot, Set<String> collector) {
        // Subdirectories are walked first, recursively. Order does not matter because names go
        // into a set.
        File[] subdirs  = cRoot.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory();
            }
        });
        if (subdirs != null) {
            for (File subdir: subdirs) {
                collectNames(filter, subdir, collector);
            }
        }
        // Cutting off the root's absolute path leaves a root-relative name, e.g. root /data and
        // /data/a/b.txt give /a/b.txt, which is then canonalized.
        int pRootLen = root.getAbsolutePath().length();

        // list() returns directories as well as files, so directory names also reach the filter.
        // The filter always gets a null dir.
        String[] names = cRoot.list();
        if (names == null) {
            return;
        }
        for (String s : names) {
            File absFile = new File(cRoot, s);
            String sName = FileSystemUtils.canonalize(absFile.getAbsolutePath().substring(pRootLen));
            if (filter.accept(null, sName)) {
                collector.add(sName);
            }
        }
    }

    @Override
    public Collection<String> listItems(FilenameFilter filter, DefaultFilesystemContext context)  {
        // A HashSet drops duplicate names and keeps no order.
        Set<String> names = new HashSet<>();
        collectNames(filter, root, names);
        return  names;
    }

    @Override
    public boolean hasItem(String path, DefaultFilesystemContext context) {
        File file = locateFile(path, false);
        return file != null && file.exists();
    }

    /**
     * Combine path within this filesystem. Will always return file system path.
     */
    @Override
    public String combinePath(String dir, String file) {
        return FileSystemUtils.combine(dir, file);
    }
}
