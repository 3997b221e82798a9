/*
 * Persists the active theme id and the list of available ids as one JSON object in a file reached
 * through the storage helper, under the keys activeTheme and themesList. The storage counts as in
 * use only while that file exists, and clearing it deletes the file.
 */
package com.solviren.android.ace.theme.storage;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileThemeInfoStorage implements ThemeInfoStorage {

    private static final String THEME_INFO_FILE = "theme_list.json";

    private static final String ACTIVE_THEME = "activeTheme";
    private static final String THEMES_LIST = "themesList";
    private StorageHelper mStorageHelper;

    public FileThemeInfoStorage(StorageHelper storageHelper) {
        mStorageHelper = storageHelper;
    }

    @Override
    public void clearStorage() {
        mStorageHelper.removeFile(THEME_INFO_FILE);
    }

    @Override
    public boolean inUse() {
        return mStorageHelper.getFile(THEME_INFO_FILE).exists();
    }

    @Override
    public ThemeInfo loadThemeInfo() {
        ThemeInfo themeInfo = new ThemeInfo();
        // A missing file surfaces as an IOException and an unreadable one as a JSONException. Both
        // are dropped, and whatever was filled in before the failure is returned, so a bad
        // themesList can still leave the active id set.
        try {
            JSONObject jsonTheme = JsonLoadSaveUtility.loadJson(mStorageHelper.getFile(THEME_INFO_FILE));
            if (jsonTheme != null) {
                themeInfo.activeThemeId(jsonTheme.getString(ACTIVE_THEME));
                JSONArray jsonArray = jsonTheme.getJSONArray(THEMES_LIST);
                for (int i = 0; i < jsonArray.length(); i++) {
                    themeInfo.addAvailableThemeId(jsonArray.getString(i));
                }
            }
        } catch (IOException e) {
        } catch (JSONException e) {
        }
        return themeInfo;
    }

    @Override
    public void saveThemeInfo(ThemeInfo themeInfo) {
        try {
            JSONObject jsonTheme = new JSONObject();
            // A null active id leaves the key out of the object, so a later load stops at
            // getString and returns an empty ThemeInfo.
            jsonTheme.put(ACTIVE_THEME, themeInfo.activeThemeId());
            JSONArray themes = new JSONArray();
            for (String themeId : themeInfo.availableThemeIds()) {
                themes.put(themeId);
            }
            jsonTheme.put(THEMES_LIST, themes);
            JsonLoadSaveUtility.saveJson(mStorageHelper.getFile(THEME_INFO_FILE), jsonTheme);
        } catch (JSONException e) {
        } catch (IOException e) {
        }
    }

}
