/*
 * Compresses one file into a zip archive holding a single entry named after the source's last path
 * segment. zip first makes sure the output file exists, then streams the input through a
 * 16000-byte buffer into the archive. It reports the outcome as a boolean rather than throwing, so
 * any creation, missing-file or I/O error gives false.
 */
package com.solviren.android.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileZipUtil {

    private static final int BUFFER_SIZE = 16000;

    private static void createFile(File file)
            throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    public static boolean zip(File in, File out) {
        try {
            FileZipUtil.createFile(out);
        } catch (IOException e) {
            String errorMessage = "Error creating file for " + out.getName();
            return false;
        }

        final String path = in.getAbsolutePath();
        try {
            final FileOutputStream fos = new FileOutputStream(out);
            final ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));
            int bytesRead;
            byte buffer[] = new byte[BUFFER_SIZE];

            final FileInputStream fileInputStream = new FileInputStream(path);
            final BufferedInputStream buffIs = new BufferedInputStream(fileInputStream, BUFFER_SIZE);

            // The entry name is the text after the last slash, e.g. /data/logs/app.log gives
            // app.log; a path with no slash keeps its full text because lastIndexOf returns -1.
            final ZipEntry entry = new ZipEntry(path.substring(path.lastIndexOf("/") + 1));
            zos.putNextEntry(entry);
            // read returns -1 only at end of stream, so each pass writes exactly bytesRead bytes
            // and a short final read copies no stale buffer data.
            while((bytesRead = buffIs.read(buffer, 0, BUFFER_SIZE)) != -1) {
                zos.write(buffer, 0, bytesRead);
            }
            buffIs.close();
            zos.close();
        } catch (FileNotFoundException fnfe) {
            final String errorMessage = "Could not find file " + in.getName();
            return false;
        } catch (IOException ioException) {
            final String errorMessage = "I/O Error while zipping" + in.getName();
            return false;
        }
        return true;
    }
}
