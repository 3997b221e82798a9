package com.solviren.android.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.solviren.android.commoncore.log.L;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Arrays;

/**
 * Provides file utilities
 */
public class FileUtil {

    /**
     * This is resolved under the external storage root, so the tiles end up in a
     * "mapquestv/mqtiles" subfolder there. It is used only as the last fallback.
     */
    private static final String EXTERNAL_CACHE_DIRECTORY =
        "mapquestv" + File.separatorChar + "mqtiles";

    private static final String INTERNAL_CACHE_DIRECTORY = "mqtiles";

    /**
     * This is set lazily by setupPersistentCache and never reset. The first successful choice
     * stays for the rest of the process, and a null result makes each later call try again.
     */
    private static File msCacheDir;

    /**
     * Converts a byte array into a String. Make sure that the byte array contains the specified
     * encoding or this method will not work correctly.
     *
     * @param bytes    byte array to convert to a String.
     * @param encoding the encoding of the byte array.
     * @return a String reconstructed from the specified byte array and encoding.
     * @throws UnsupportedEncodingException if the specified encoding is not supported
     */
    public static String convertByteArrayToString(byte[] bytes, String encoding)
            throws UnsupportedEncodingException {
        return new String(bytes, encoding);
    }


    /**
     * Convert an input stream into a byte array.
     *
     * @param inputStream the stream to convert.
     * @return the bytes read from the stream.
     * @throws java.io.IOException if an I/O error occurs.
     */
    public static byte[] convertStreamToByteArray(InputStream inputStream) throws IOException {
        // A null stream gives null rather than an empty array, so callers must check the result.
        byte[] retval = null;
        if (inputStream != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                // The 64 KiB buffer only sets the chunk size. The whole stream is still held in
                // memory by the ByteArrayOutputStream.
                final byte[] buf = new byte[1024 * 64];
                for (int len; (len = inputStream.read(buf)) != -1; ) {
                    output.write(buf, 0, len);
                }
            } finally {
                // The stream is always closed here, even when reading fails, so the caller gives
                // up ownership of it. Errors while closing are ignored.
                try {
                    inputStream.close();
                } catch (Exception e) {
                    // nothing to do
                }
            }
            retval = output.toByteArray();
        }
        return retval;
    }


    /**
     * Convert an input stream into a string
     *
     * @param is the stream to convert
     * @return the string read from the stream
     * @throws IOException if an I/O error occurs.
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        // Unlike the charset overload, a null stream gives an empty string here, not null. The
        // input is always decoded as UTF-8.
        String retval = "";
        if (is != null) {
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                // Any IOException from close() is not caught here, so it propagates to the caller.
                is.close();
            }
            retval = writer.toString();
        }
        return retval;
    }

    /**
     * Convert an input stream into a string.
     *
     * @param in      The stream to convert.
     * @param charset The character set to use for the stream.
     * @return The string read from the stream.
     * @throws IOException if an I/O error occurs.
     */
    public static String convertStreamToString(InputStream in, String charset)
            throws IOException {
        // A null stream gives null. An unknown charset name throws UnsupportedEncodingException
        // before any read, and the stream is still closed.
        String retval = null;

        if (in != null) {
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(in, charset));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                try {
                    in.close();
                } catch (Exception e) {
                    // nothing to do here...
                }
            }
            retval = writer.toString();
        }

        return retval;
    }

    /**
     * Removes the contents of a directory defined by the specified String.
     *
     * @param directory the directory to empty.
     */
    public static void emptyDirectory(String directory) {
        File f = new File(directory);
        if (f.exists()) {
            File[] fileArray = f.listFiles();
            // Only direct children are deleted. A subdirectory that is not empty cannot be
            // deleted, so it is left in place. Each delete result is ignored.
            if (fileArray != null) {
                for (File child : fileArray) {
                    child.delete();
                }
            }
        }
    }


    /**
     * Determines whether the specified file exists or not.
     *
     * @param dir       the directory of the file.
     * @param fileName  the name of the file.
     * @param extension the extension of the file.
     * @return whether the file exists or not.
     */
    public static boolean fileExists(String dir, String fileName, String extension) {

        boolean exists = false;
        try {
            // The extension is appended directly to the name, so it must include its own leading
            // dot, for example ".png".
            String filePath = dir + File.separatorChar + fileName + extension;
            File file = new File(filePath);
            exists = file.exists();
        } catch (Exception e) {
            L.w("Problem checking file existence", e);
        }

        return exists;
    }


    public static File getCacheDir(Context context) {
        // The check is repeated inside setupPersistentCache, so calling that method directly is
        // also idempotent.
        if (msCacheDir == null) {
            setupPersistentCache(context);
        }

        return msCacheDir;
    }


    private static File getPreferredCacheDir(Context context) {
        File dir = null;
        // The order of preference is the app's external cache, then the app's internal cache, then
        // a folder on the external storage root. Only the first of these needs the external
        // storage to be mounted read/write.
        if (isExtStorageRw()) {
            L.d("getPreferredCacheDir(): trying external cache");
            dir = mkCacheDir(context, context.getExternalCacheDir(), INTERNAL_CACHE_DIRECTORY);
        }

        if (dir == null) {
            L.d("getPreferredCacheDir(): trying internal cache");
            dir = mkCacheDir(context, context.getCacheDir(), INTERNAL_CACHE_DIRECTORY);

            if (dir == null) {
                L.w("getPreferredCacheDir(): trying external storage");
                // This fallback is tried without checking isExtStorageRw. mkCacheDir rejects the
                // directory if it cannot be read or written.
                dir = mkCacheDir(context, Environment.getExternalStorageDirectory(),
                        EXTERNAL_CACHE_DIRECTORY);

                if (dir == null) {
                    L.e("getPreferredCacheDir(): no cache dir available");
                }
            }
        }

        if (dir != null) {
            L.i("getPreferredCacheDir(): cache dir is \"" + dir.getAbsolutePath() + "\"");
        }

        return dir;
    }


    /**
     * A ".nomedia" file stops the media scanner from indexing the cached tiles. A failure is
     * logged and returned, but the directory is still used as the cache.
     */
    private static boolean hideDirFromMediaScanner(File dir) {
        File f = new File(dir, ".nomedia");

        boolean exists = f.isFile();
        if (!exists) {
            IOException ioe = null;
            try {
                exists = f.createNewFile();
            } catch (IOException e) {
                ioe = e;
            }

            if (!exists) {
                L.e("hideDirFromMediaScanner(): failed to " + "create \"" +
                    f.getAbsolutePath() + "\" file", ioe);
            }
        }

        return exists;
    }


    /**
     * Checks if an asset exists.
     *
     * @param context  the context.
     * @param fileName the name of the asset.
     * @return whether the asset exists or not.
     */
    public static boolean isAssetExists(Context context, String fileName) {
        String[] list = null;
        try {
            // Only the top level of the assets is listed, so a name that includes a subfolder path
            // is never found. A listing error is treated as "not found".
            list = context.getAssets().list("");
        } catch (IOException e) {
            L.e("unable to list assets for filename, \"" + fileName + "\"", e);
        }
        return list != null && Arrays.asList(list).contains(fileName);
    }


    /**
     * Determines if external storage is available for read and write.
     *
     * @return whether external storage is available for read and write.
     */
    public static boolean isExtStorageRw() {
        // Only MEDIA_MOUNTED counts. A read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }


    private static File mkCacheDir(
        Context context,
        File root,
        String defaultCacheDirectory) {

        File dir = null;

        if (root != null) {

            dir = new File(root, defaultCacheDirectory);

            boolean exists = dir.exists();
            if (!exists) {
                // The result of mkdirs is ignored because the checks below decide whether the
                // directory can be used. This also accepts a directory created at the same time by
                // another caller.
                dir.mkdirs();
            }

            dir.setReadable(true);
            dir.setWritable(true);

            // Any root where the directory cannot be created, read or written gives null, so the
            // caller moves on to the next candidate location.
            if (!dir.isDirectory() || !dir.canRead() || !dir.canWrite()) {
                dir = null;
            }

        }

        return dir;
    }


    /**
     * Move a file from one directory to another
     *
     * @param sourceDir    the source directory
     * @param sourceName   the source file name
     * @param sourceExt    the source file extension
     * @param destDir      the destination directory
     * @param destName     the destination file name
     * @param destExt      the destination file extension
     */
    public static void moveFile(String sourceDir, String sourceName, String sourceExt,
        String destDir, String destName, String destExt) {
        try {
            String sourcePath = sourceDir + File.separatorChar + sourceName + sourceExt;
            File sourceFile = new File(sourcePath);

            String destPath = destDir + File.separatorChar + destName + destExt;
            File destFile = new File(destPath);

            // The result of renameTo is ignored, so a failed move, for example across file
            // systems, is not reported.
            sourceFile.renameTo(destFile);
        } catch (Exception e) {
            L.e("Problem moving file", e);
        }

    }

    /**
     * Opens a file for reading.
     *
     * @param dir       the directory containing the file
     * @param fileName  the filename without extension
     * @param extension the file's extension
     * @return the stream of the file, or null if it could not be opened
     */
    public static InputStream readFromFile(String dir, String fileName, String extension) {
        FileInputStream fis = null;

        try {
            String filePath = dir + File.separatorChar + fileName + extension;
            // The caller owns the returned stream and must close it. A missing file gives null
            // instead of an exception.
            fis = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            fis = null;
        }

        return fis;
    }

    /**
     * Returns the file contents of a raw resource identifier as a String.
     *
     * @param context    the application context.
     * @param resourceId the resource identifier.
     * @return the file as a string.
     */
    public static String readRawResourceAsString(Context context, int resourceId)
        throws IOException {
        return readRawResourceAsString(context.getResources(), resourceId);
    }


    /**
     * Returns the file contents of a raw resource identifier as a String.
     *
     * @param resources  the application resources.
     * @param resourceId the resource identifier.
     * @return the file as a string.
     */
    public static String readRawResourceAsString(Resources resources, int resourceId)
        throws IOException {
        return convertStreamToString(resources.openRawResource(resourceId));
    }

    /**
     * Remove a file
     *
     * @param dir            the directory containing the file
     * @param fileName       the filename without extension
     * @param extension      the file's extension
     */
    public static void removeFile(String dir, String fileName, String extension)
    {
        try {
            String filePath = dir + File.separatorChar + fileName + extension;
            File file = new File(filePath);
            // The delete result is ignored, and deleting a file that does not exist does nothing.
            file.delete();
        } catch (Exception e) {
            L.w("Problem deleting file", e);
        }

    }

    /**
     * Attempts to configure a persistent cache directory.
     */
    public static void setupPersistentCache(Context context) {
        if (msCacheDir == null) {
            msCacheDir = getPreferredCacheDir(context);
            if (msCacheDir != null) {
                // This runs only once, when the directory is first chosen.
                hideDirFromMediaScanner(msCacheDir);
            }
        }
    }

    /**
     * Writes the given input stream to a file.
     *
     * @param input     stream to read from.
     * @param directory the directory to write the file to.
     * @param fileName  the name of the file.
     * @param extension the extension of the file.
     * @return boolean in the success or failure of property writing to the file.
     */
    public static boolean writeToFile(
        InputStream input, String directory, String fileName, String extension) {
        String filePath = directory + File.separatorChar + fileName + extension;
        File file = new File(filePath);
        return writeToFile(input, file, true);
    }

    /**
     * Write the given stream to a file.
     *
     * @param input     The input stream to read from.
     * @param directory The directory to write the file to.
     * @param fileName  The file name.
     * @param extension The file's extension.
     * @param overwrite Overwrite an existing file.
     * @return true if successful, false otherwise.
     */
    public static boolean writeToFile(
        InputStream input, String directory, String fileName, String extension,
        boolean overwrite) {

        String filePath = directory + File.separatorChar + fileName + extension;
        File file = new File(filePath);
        return writeToFile(input, file, overwrite);
    }

    /**
     * Write the given stream to a file.
     *
     * @param in        The input stream to read from.
     * @param file      The output file
     * @param overwrite Overwrite an existing file.
     * @return true if successful, false otherwise.
     */
    public static boolean writeToFile(InputStream in, File file, boolean overwrite) {

        OutputStream out = null;
        boolean ret = false;
        try {

            // If the file exists and overwrite is false, nothing is written and the method returns
            // false. The input stream is still closed.
            if (!file.exists() || overwrite) {
                // Append mode is false, so an existing file is truncated before the new bytes are
                // written.
                out = new FileOutputStream(file, false);

                // Transfer bytes from the input file to the output file
                byte[] buf = new byte[4096];
                int len;
                // If reading or writing fails partway, the partly written file is left on disk and
                // false is returned.
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }

                ret = true;
            }
        } catch (IOException e) {
            L.e("Error writing to " + file.getAbsolutePath(), e);
        } finally {
            try {
                // Close the streams
                in.close();
            } catch (IOException e) {
                L.w("Error closing streams", e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        L.w("Error closing streams", e);
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Write the given string to a file.
     *
     * @param str       The input string to read bytes from.
     * @param file      The output file
     * @param overwrite {@code true} if the output file should be overwritten if it exists, {@code false} otherwise.
     * @return {@code true} if the file was successfully written, {@code false} otherwise.
     */
    public static boolean writeToFile(String str, File file, boolean overwrite) {
        try {
            // The string is always encoded as UTF-8. Readers should decode it with UTF-8, for
            // example through convertStreamToString(InputStream).
            byte[] bytes = str.getBytes("UTF-8");
            InputStream input = new ByteArrayInputStream(bytes);
            return writeToFile(input, file, overwrite);
        } catch (UnsupportedEncodingException uee) {
            L.e("Bytes could not be retrieved for the content string as UTF-8.", uee);
        }
        return false;
    }

    /**
     * Write the given input stream to a temporary file in a given directory.
     * <p/>
     * This method uses "tmp" as the prefix for the generated file name,
     * and no suffix. If a different prefix or suffix is required, use
     * {@link #writeToTempFile(java.io.InputStream, String, String, String)}.
     *
     * @param inputStream The input stream to read from.
     * @param directory   The directory to write the file to.
     * @return The file's name if successful, null otherwise.
     */
    public static String writeToTempFile(InputStream inputStream, String directory) {
        return writeToTempFile(inputStream, directory, "tmp", null);
    }

    /**
     * Write the given input stream to a temporary file in a given directory.
     *
     * @param in        The input stream to read from.
     * @param directory The directory to write the file to.
     * @param prefix    The generated file's prefix.
     * @param suffix    The generated file's suffix.
     * @return The file's name if successful, null otherwise.
     */
    public static String writeToTempFile(
        InputStream in, String directory, String prefix, String suffix) {
        File tmpFile;
        String retval = null;
        try {
            // This throws if the directory does not exist. The exception is caught and null is
            // returned. The prefix must be at least three characters long, and a null suffix gives
            // ".tmp".
            tmpFile = File.createTempFile(prefix, suffix, new File(directory));
            if (FileUtil.writeToFile(in, tmpFile, true)) {
                // Only the bare file name is returned, so callers must combine it with the
                // directory to open the file. If the write fails, the empty temp file is left
                // behind.
                retval = tmpFile.getName();
            }
        } catch (Exception e) {
            L.e("Error writing temp file in " + directory, e);
        }
        return retval;
    }
}
