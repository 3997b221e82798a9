/*
 * Implements StorageHelper over the app's internal files directory and resolves every name
 * relative to it.
 */
package com.solviren.android.ace.theme.storage;

import android.content.Context;

import com.solviren.android.commoncore.util.ParamUtil;

import java.io.File;
import java.io.IOException;

public class InternalStorageHelper implements StorageHelper {

    private File mPathToFolders;

    public InternalStorageHelper(Context context) {
        this.mPathToFolders = context.getFilesDir();
    }

    @Override
    public File getFile(String fileName) {
        return new File(mPathToFolders, fileName);
    }

    @Override
    public boolean hasFolder(String themeId) {
        File folder = getFile(themeId);
        return folder.exists() && folder.isDirectory();
    }

    @Override
    public boolean isFileWithinThisDirectory(File file) {
        ParamUtil.validateParamNotNull(file);
        try {
            // Canonical paths resolve ".." segments and symlinks before the prefix comparison. If
            // either path cannot be resolved, the file counts as outside the directory.
            String fileCanonicalPath = file.getCanonicalPath();

            return fileCanonicalPath.startsWith(mPathToFolders.getCanonicalPath());
        } catch (IOException e) {
        }
        return false;
    }

    @Override
    public void removeFile(String path) {
        File file = getFile(path);
        deleteWithContents(file);
    }

    private void deleteWithContents(File file) {
        // Children are deleted before their directory because File.delete fails on a directory
        // that still has entries; a plain file goes straight to the delete.
        if (file.isDirectory()) {
            for (File sub : file.listFiles()) {
                deleteWithContents(sub);
            }
        }
        file.delete();
    }
}
