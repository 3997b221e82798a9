package com.solviren.android.ace.theme;

/**
 * Class defines the static value used to reference the default theme id.
 */
public class DefaultThemeIdDefiner {

    /**
     * Id that marks the default theme in AceTheme.isDefaultTheme.
     */
    public static final String DEFAULT_THEME_ID = "default";
}
