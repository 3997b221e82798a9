/*
 * Builds Android log tags from a class's simple name, cutting any name longer than 23 characters
 * down to its first 23.
 */
package com.solviren.tracking.logging;

public class LogUtil {
    private static final int ANDROID_LOG_TAG_LENGTH_LIMIT = 23;

    private LogUtil() {
    }

    public static String generateLoggingTag(Class<?> loggingClass) {
        String simpleName = loggingClass.getSimpleName();
        return simpleName.length() > ANDROID_LOG_TAG_LENGTH_LIMIT
                ? simpleName.substring(0, ANDROID_LOG_TAG_LENGTH_LIMIT)
                : simpleName;
    }
}
