package com.solviren.android.ace.theme.storage;

public interface ThemeInfoStorage {

    /**
     * Removes any theme info
     */
    void clearStorage();

    /**
     * @return whether this storage currently holds theme info
     */
    boolean inUse();

    ThemeInfo loadThemeInfo();

    void saveThemeInfo(ThemeInfo themeInfo);

}
