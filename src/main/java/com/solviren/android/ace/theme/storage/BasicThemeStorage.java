/*
 * Loads themes stored as folders on disk and removes the ones that fail to load. Each theme id
 * names a folder, and the theme's version is read from that folder and checked against the loader
 * factory. A loader matching that version then builds the theme. Batch loading logs every id that
 * throws, then deletes the folders and saved checksums of those ids after the loop, so a theme
 * that cannot be parsed is not kept.
 */
package com.solviren.android.ace.theme.storage;

import android.content.Context;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.ThemeVersion;
import com.solviren.android.ace.theme.building.ThemeLoaderFactory;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicThemeStorage {

    private StorageHelper mStorageHelper;
    private ChecksumStorage mChecksumStorage;
    private Context mContext;
    private ThemeVersionReader mThemeVersionReader;
    private ThemeLoaderFactory mThemeLoaderFactory;

    /**
     * Creates the default version reader and loader factory; the longer constructor lets callers
     * supply both.
     */
    public BasicThemeStorage(StorageHelper storageHelper, ChecksumStorage checksumStorage, Context context) {
        this(
                storageHelper,
                checksumStorage,
                context,
                new ThemeVersionReader(),
                new ThemeLoaderFactory());
    }

    public BasicThemeStorage(StorageHelper storageHelper, ChecksumStorage checksumStorage, Context context, ThemeVersionReader themeVersionReader, ThemeLoaderFactory themeLoaderFactory) {
        this.mStorageHelper = storageHelper;
        this.mChecksumStorage = checksumStorage;
        this.mContext = context;
        this.mThemeVersionReader = themeVersionReader;
        this.mThemeLoaderFactory = themeLoaderFactory;
    }

    /**
     * The checks run in a fixed order: the folder must exist, then the version must be readable
     * and supported, then the loader for that version builds the theme. The first check that fails
     * throws, with the theme id in its message.
     */
    private AceTheme tryToLoadTheme(String themeId) throws IllegalThemeStructureException {
        File mainFolder = mStorageHelper.getFile(themeId);
        AceTheme result;
        if (!mainFolder.exists() || !mainFolder.isDirectory()) {
            throw new IllegalThemeStructureException("Could not find main folder", themeId);
        }
        ThemeVersion version = mThemeVersionReader.readThemeVersion(themeId, mStorageHelper);
        if (!mThemeLoaderFactory.supports(version)) {
            throw new IllegalThemeStructureException("Unsupported bundle version", themeId);
        }
        result = mThemeLoaderFactory.getThemeLoader(mContext, version).loadTheme(themeId, mStorageHelper);
        return result;
    }

    public void deleteThemes(Collection<String> themeIds) {
        for (String themeId : themeIds) {
            // Clears the saved checksum as well as the folder, so no checksum remains for an id
            // whose files were removed.
            mChecksumStorage.clearChecksum(themeId);
            mStorageHelper.removeFile(themeId);
        }
    }

    public boolean hasStoredTheme(String themeId) {
        return mStorageHelper.hasFolder(themeId);
    }

    public AceTheme loadTheme(String themeId) {
        Map<String, AceTheme> mapIdToTheme = loadThemes(Collections.singletonList(themeId));
        // An empty map means the single id failed to load and has already been deleted, so the
        // caller gets null.
        return mapIdToTheme.isEmpty() ? null : ContainerUtil.getFirst(mapIdToTheme.values());
    }

    public Map<String, AceTheme> loadThemes(Collection<String> themeIds) {
        // Ids that fail are left out of the map, so the map can be smaller than the input.
        Map<String, AceTheme> map = new HashMap<String, AceTheme>(themeIds.size());
        List<String> idsIfCorrupt = new ArrayList<String>();
        for (String themeId : themeIds) {
            try {
                AceTheme theme = tryToLoadTheme(themeId);
                map.put(themeId, theme);
            } catch (IllegalThemeStructureException e) {
                ErrorConditionLogger.logException(new ErrorLoggingException("Failed to load theme from local storage", e));
                idsIfCorrupt.add(themeId);
            }
        }
        // Deletion waits until every id has been tried; an empty list deletes nothing.
        deleteThemes(idsIfCorrupt);
        return map;
    }


}
