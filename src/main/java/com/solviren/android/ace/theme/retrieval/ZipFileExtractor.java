/*
 * Unpacks a zip stream into files that StorageHelper resolves from each entry name, refusing any
 * entry whose file lies outside the storage directory. Directory entries become folders, and file
 * entries are copied through one reusable 1 KB buffer after their parent folders are created.
 */
package com.solviren.android.ace.theme.retrieval;

import com.solviren.android.ace.theme.storage.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipFileExtractor {

    private final StorageHelper mStorageHelper;

    public ZipFileExtractor(StorageHelper themeStorageHelper) {
        super();
        mStorageHelper = themeStorageHelper;
    }

    public void extractZipFile(InputStream inStream) throws IOException {
        final int BUFFER_SIZE = 1024;
        ZipInputStream zis = new ZipInputStream(inStream);
        ZipEntry ze;
        final byte[] buffer = new byte[BUFFER_SIZE];
        // getNextEntry returns null once all entries are read, and otherwise positions the stream
        // at the start of that entry's data.
        while ((ze = zis.getNextEntry()) != null) {
            File newFile = mStorageHelper.getFile(ze.getName());
            // make sure the file is contained within our root dir to avoid path traversal attacks
            if (!mStorageHelper.isFileWithinThisDirectory(newFile)) {
                // Throwing stops extraction part way, so entries already written stay on disk.
                throw new SecurityException("zip path traversal attack detected");
            }
            if (ze.isDirectory()) {
                // Directory entries create their folders; file entries create any missing parent
                // folders.
                newFile.mkdirs();
            } else {
                File parent = newFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                FileOutputStream fout = new FileOutputStream(newFile);
                int readLen;
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // each file gets only its own bytes.
                while ((readLen = zis.read(buffer)) != -1) {
                    fout.write(buffer, 0, readLen);
                }
                fout.close();
                zis.closeEntry();
            }
        }
        // Closing the ZipInputStream also closes the stream passed in.
        zis.close();
    }
}
