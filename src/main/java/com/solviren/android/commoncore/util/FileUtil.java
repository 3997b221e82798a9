package com.solviren.android.commoncore.util;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * Utility methods for file IO.
 */
public class FileUtil {

    /**
     * Reads the supplied {@code inputStream} as a String and returns it. If the IO stream is null this method
     * returns null. The supplied stream is always closed; errors while closing it are ignored.
     *
     * @param inputStream the stream to convert to a String
     * @param encoding    the name of the charset used to decode the stream
     * @return the stream in String form or null if {@code inputStream} is null
     * @throws IOException if a problem occurs reading the stream
     */
    public static String convertStreamToString(InputStream inputStream, String encoding) throws IOException {
        if (inputStream != null) {
            Writer writer = new StringWriter();

            // The buffer holds 1024 chars; each read appends only the n chars actually read.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, encoding));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                try {
                    // Close failures are swallowed so they cannot hide a read exception or the
                    // result.
                    inputStream.close();
                } catch (Exception e) {
                    // do nothing;
                }
            }
            // When the stream is null this method returns null, while the UTF-8 overload returns
            // "".
            return writer.toString();
        }
        return null;
    }

    /**
     * Reads the supplied {@code inputStream} as a UTF-8 String and returns it. The supplied stream is always closed if
     * an exception is not thrown.  Calls {@link FileUtil#convertStreamToString(java.io.InputStream, String)} with the
     * UTF-8 character set.
     *
     * @param inputStream the stream to convert to a String
     * @return the stream in String form
     * @throws IOException if a problem occurs reading the stream
     * @see FileUtil#convertStreamToString(java.io.InputStream, String)
     */
    public static String convertStreamToString(InputStream inputStream) throws IOException {
        // To convert the InputStream to String we use the
        // Reader.read(char[] buffer) method. We iterate until the
        // Reader return -1 which means there's no more data to
        // read. We use the StringWriter class to produce the string.
        if (inputStream != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                // Unlike the other overload, an exception from close here propagates to the
                // caller.
                inputStream.close();
            }
            return writer.toString();
        } else {
            // A null stream yields an empty string, not null.
            return "";
        }
    }

    /**
     * Reads a raw resource as a String.
     *
     * @param context       application context
     * @param rawResourceId the resource id
     * @return the String value of the resource
     * @throws IOException if there's a problem opening the resource or converting it to a String
     */
    public static String readRawResourceAsString(Context context, int rawResourceId) throws IOException {
        return readRawResourceAsString(context.getResources(), rawResourceId);
    }

    /**
     * Reads a raw resource as a String.
     *
     * @param resources     resources
     * @param rawResourceId the resource id
     * @return the String value of the resource
     * @throws IOException if there's a problem opening the resource or converting it to a String
     */
    private static String readRawResourceAsString(Resources resources, int rawResourceId) throws IOException {
        InputStream inputStream = resources.openRawResource(rawResourceId);
        // The UTF-8 overload closes the stream opened from the resource.
        return convertStreamToString(inputStream);
    }

    /**
     * Writes {@code file} to disk
     *
     * @param fileString                the String representation of the file to write
     * @param file                      the target file
     * @param appendIfTargetFileExists  {@code true} if an already existing {@code file} may be overwritten
     * @return {@code true} if the file was written
     */
    public static boolean writeToFile(String fileString, File file, boolean appendIfTargetFileExists) {
        try {
            // Encoding as UTF-8 cannot fail on a standard JVM, but the checked exception still
            // maps to false.
            InputStream in = new ByteArrayInputStream(fileString.getBytes("UTF-8"));
            return writeToFile(in, file, appendIfTargetFileExists);
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    /**
     * Writes {@code file} to disk
     *
     * @param inputStream               the stream containing this file's contents
     * @param file                      the target file
     * @param appendIfTargetFileExists  {@code true} if an already existing {@code file} may be overwritten
     * @return {@code true} if the file was written
     */
    private static boolean writeToFile(InputStream inputStream, File file, boolean appendIfTargetFileExists) {
        OutputStream out = null;

        try {
            // The flag is really "may overwrite": the file is always truncated, never appended.
            // With false, an existing file is left untouched and false is returned.
            if (!file.exists() || appendIfTargetFileExists) {
                out = new FileOutputStream(file, false);
                byte[] buf = new byte[4096];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                return true;
            }
        } catch (IOException e) {
            // The message is built and dropped. An IO failure only shows as a false return, and a
            // partial file may remain.
            StringBuilder errMsg = new StringBuilder("Error writing to ").append(file.getAbsolutePath());
        } finally {
            try {
                // The input is closed even when nothing was written. The nested finally ensures
                // out is closed even if that close throws.
                inputStream.close();
            } catch (IOException e) {
                // do nothing;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // do nothing;
                    }
                }
            }
        }
        return false;
    }

}
