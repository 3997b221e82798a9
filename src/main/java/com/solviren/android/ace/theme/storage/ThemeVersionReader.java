/*
 * Reads a theme's major and minor version from the version field of info.json inside the theme's
 * folder. Every read, format and range failure becomes an IllegalThemeStructureException.
 */
package com.solviren.android.ace.theme.storage;

import com.solviren.android.ace.theme.ThemeVersion;

import java.io.IOException;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeVersionReader {

    private static final String INFO_FILE = "info.json";
    private static final String VERSION_FIELD = "version";

    public ThemeVersion readThemeVersion(String themeId, StorageHelper storageHelper) throws IllegalThemeStructureException {
        String theInfoFile = themeId + "/" + INFO_FILE;
        String versionString;
        try {
            // A missing file and malformed JSON are reported with different messages; a missing
            // version field counts as an unreadable file.
            JSONObject json = JsonLoadSaveUtility.loadJson(storageHelper.getFile(theInfoFile));
            versionString = json.getString(VERSION_FIELD);
        } catch (IOException e) {
            throw new IllegalThemeStructureException("Could not find bundle info file", e, themeId);
        } catch (JSONException e) {
            throw new IllegalThemeStructureException("Could not read bundle info file", e, themeId);
        }
        // split takes a regex, so the dot is quoted. "2.10.1" gives three parts and only 2 and 10
        // are used, while "2" alone is rejected.
        String[] versionParts = versionString.split(Pattern.quote("."));
        if (versionParts.length < 2) {
            throw new IllegalThemeStructureException("Invalid version number format: " + versionString, themeId);
        }
        int major;
        int minor;

        try {
            major = Integer.parseInt(versionParts[0]);
            minor = Integer.parseInt(versionParts[1]);
        } catch (NumberFormatException e) {
            throw new IllegalThemeStructureException("Could not read bundle version", e, themeId);
        }

        try {
            // If the ThemeVersion constructor rejects the numbers, the error is rewrapped so
            // callers only see the checked exception carrying the theme id.
            return new ThemeVersion(major, minor);
        } catch (IllegalArgumentException e) {
            throw new IllegalThemeStructureException("Invalid bundle version", e, themeId);
        }
    }
}
