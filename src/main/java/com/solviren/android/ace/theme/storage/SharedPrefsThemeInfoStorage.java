/*
 * Stores theme info in a SharedPreferences file: the available ids as a JSON array string under
 * themesList and the active id as a plain string. Writes use apply, so they reach disk
 * asynchronously. Loading falls back to an empty ThemeInfo when either entry is absent or the list
 * cannot be parsed.
 */
package com.solviren.android.ace.theme.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@Instrumented
public class SharedPrefsThemeInfoStorage implements ThemeInfoStorage {

    public static final String SHARED_PREFERENCES_FILE = "theme_list";

    private static final String THEMES_LIST = "themesList";
    private static final String ACTIVE_THEME = "activeTheme";
    private SharedPreferences mSharedPreferences;

    public SharedPrefsThemeInfoStorage(Context context) {
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    private String loadActiveTheme() {
        return mSharedPreferences.getString(ACTIVE_THEME, null);
    }

    private Collection<String> loadThemeList() {
        JSONArray jsonArray = null;
        // When no list is stored, json arrives here as null; the caught NullPointerException and
        // JSONException both make this method return null.
        String json = mSharedPreferences.getString(THEMES_LIST, null);
        try {
            jsonArray = new JSONArray(json);
            List<String> strings = new ArrayList<String>();
            for (int i = 0; i < jsonArray.length(); i++) {
                strings.add(jsonArray.getString(i));
            }
            return strings;

        } catch (NullPointerException e) {
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void clearStorage() {
        // Clearing wipes every key in this preferences file.
        mSharedPreferences.edit().clear().apply();
    }

    @Override
    public boolean inUse() {
        // Both keys must be present; one without the other counts as unused.
        return mSharedPreferences.contains(THEMES_LIST) && mSharedPreferences.contains(ACTIVE_THEME);
    }

    @Override
    public ThemeInfo loadThemeInfo() {
        Collection<String> availableThemeIds = loadThemeList();
        String activeTheme = loadActiveTheme();
        // A fresh ThemeInfo has a null active id and an empty list, rather than a partly filled
        // result.
        if (availableThemeIds == null || activeTheme == null) {
            return new ThemeInfo();
        }
        return new ThemeInfo(availableThemeIds, activeTheme);
    }

    @Override
    public void saveThemeInfo(ThemeInfo themeInfo) {
        JSONArray jsonArray = new JSONArray();
        for (String themeId : themeInfo.availableThemeIds()) {
            jsonArray.put(themeId);
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Both entries go into one editor, so they are applied together.
        editor.putString(THEMES_LIST, JSONArrayInstrumentation.toString(jsonArray));
        editor.putString(ACTIVE_THEME, themeInfo.activeThemeId());
        editor.apply();
    }
}
