/*
 * Loads themes that are stored one per folder: it reads the version from the folder's info.json,
 * picks a loader for that version from ThemeLoaderFactory and passes the folder and StorageHelper
 * to it. loadThemes calls tryToLoadTheme for each folder name and then passes every folder that
 * failed to deleteThemes. A failed load therefore also removes that folder and its checksum.
 * StorageHelper and ChecksumStorage are both keyed by the same folder name.
 */
package com.solviren.android.ace.theme.storage;

import android.content.res.Resources;

import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.building.ThemeLoaderFactory;
import com.solviren.android.commoncore.log.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Higher level code relating to loading and deleting stored themes. <br/><br/> Each theme is kept
 * in its own folder, which holds an info.json file with the theme's version.
 */
public class ThemeStorage {

    private static final String VERSION_FIELD = "version";

    private static final String INFO_FILE = "info.json";

    private Resources mResources;

    private ChecksumStorage mChecksumStorage;

    private StorageHelper mStorageHelper;

    public ThemeStorage(final StorageHelper storageHelper, final ChecksumStorage checksumStorage,
            final Resources resources) {
        mStorageHelper = storageHelper;
        mChecksumStorage = checksumStorage;
        mResources = resources;
    }

    /**
     * Returns null, after logging, when the folder is missing or not a directory, when info.json
     * cannot be read or parsed, or when it has no version field; loadThemes treats null as
     * unusable and deletes the folder. Only IOException and JSONException are caught, so any other
     * exception from the loader leaves loadThemes before its deletion step.
     */
    private AceTheme tryToLoadTheme(final String folder) {
        final File themeDir = mStorageHelper.getFile(folder);
        // If we can't even get to this theme, just don't do anything
        if (!(themeDir.exists() && themeDir.isDirectory())) {
            L.e("Could not find main folder for theme: " + folder);
            return null;
        }

        final AceTheme loaded;
        try {
            final JSONObject infoJson =
                    JsonLoadSaveUtility.loadJson(mStorageHelper.getFile(folder + "/"
                            + INFO_FILE));
            // getString throws JSONException when the field is absent; it is caught below and the
            // theme counts as unreadable.
            final String version = infoJson.getString(VERSION_FIELD);

            loaded =
                    ThemeLoaderFactory.getThemeLoader(mResources, version).loadTheme(folder,
                            mStorageHelper);
        } catch (IOException ioe) {
            L.e("Could not find bundle info file for theme: " + folder, ioe);
            return null;
        } catch (JSONException je) {
            L.e("Could not read bundle info file for theme: " + folder, je);
            return null;
        }
        return loaded;
    }

    /**
     * Clears the checksum and then removes the folder, using the same name as the key for both
     * stores; an empty collection does nothing.
     */
    public void deleteThemes(Collection<String> themeFolderNames) {
        for (String themeName : themeFolderNames) {
            mChecksumStorage.clearChecksum(themeName);
            mStorageHelper.removeFile(themeName);
        }
    }

    /**
     * The bundle id is used directly as the folder name, so this checks the same folder that
     * loadTheme would read.
     */
    public boolean hasStoredTheme(final String bundleId) {
        return mStorageHelper.hasFolder(bundleId);
    }

    /**
     * The result has at most one entry, keyed by bundleId; it is empty when loading failed, and by
     * then the folder has already been deleted.
     */
    public Map<String, AceTheme> loadTheme(final String bundleId) {
        return loadThemes(Collections.singletonList(bundleId));
    }

    public Map<String, AceTheme> loadThemes(final Collection<String> themeFolderNames) {
        // Keyed by folder name; if a name appears twice it is loaded twice and the second result
        // replaces the first.
        Map<String, AceTheme> loadedThemes = new HashMap<>(themeFolderNames.size());
        List<String> unusable = new ArrayList<>();
        for (String folder : themeFolderNames) {
            AceTheme theme = tryToLoadTheme(folder);
            if (theme != null) {
                loadedThemes.put(folder, theme);
            } else {
                L.e("Failed to load theme from local storage: " + folder);
                // Failures are only collected here and deleted after the loop, so one failure,
                // even from a passing read error, costs that theme its stored files and checksum.
                unusable.add(folder);
            }
        }

        // Delete themes that could not be loaded.
        deleteThemes(unusable);
        return loadedThemes;
    }
}
