/*
 * Checked exception for a theme folder that cannot be loaded. Every constructor passes through the
 * three-argument one, which appends the theme id to the message.
 */
package com.solviren.android.ace.theme.storage;

public class IllegalThemeStructureException extends Exception {

    private static final String FOR_THEME_SUFFIX = " for theme: ";
    private static final String DEFAULT_MESSAGE = "error loading theme";

    /**
     * A null message falls back to the default; for example, (null, "t1") gives "error loading
     * theme for theme: t1".
     */
    private static String makeThemeErrorMessage(String message, String themeId) {
        String msg = (message != null ? message : DEFAULT_MESSAGE);
        msg += FOR_THEME_SUFFIX + themeId;
        return msg;
    }

    public IllegalThemeStructureException(String message, String themeId) {
        this(message, null, themeId);
    }

    public IllegalThemeStructureException(String message, Throwable throwable, String themeId) {
        super(makeThemeErrorMessage(message, themeId), throwable);
    }

    public IllegalThemeStructureException(Throwable throwable, String themeId) {
        this(null, throwable, themeId);
    }

    public IllegalThemeStructureException(String themeId) {
        this(null, null, themeId);
    }
}
