/*
 * Resolves names to files, checks for folders and containment, and removes files by name for theme
 * storage.
 */
package com.solviren.android.ace.theme.storage;

import java.io.File;

public interface StorageHelper {
    File getFile(String fileName);

    boolean hasFolder(String relativePath);

    boolean isFileWithinThisDirectory(File file);

    void removeFile(String guidancePackageId);
}
