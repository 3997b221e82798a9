/*
 * Wraps the disk-level theme storage with an in-memory, insertion-ordered set of ids known to be
 * available, guarded by locking on the set itself. Loads and deletes go to the disk storage first,
 * and the set is then updated to match the result. The id "default" is special: when it is
 * requested but cannot be loaded, it is extracted from the bundled copy and loaded again. Any
 * failure on that path throws a RuntimeException.
 */
package com.solviren.android.ace.theme.storage;

import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.retrieval.BundledThemeExtractor;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResponsibleThemeStorage {

    private final BasicThemeStorage mBasicThemeStorage;
    private final BundledThemeExtractor mBundledThemeExtractor;
    private final Set<String> mAvailableThemeIds = new LinkedHashSet<>();

    public ResponsibleThemeStorage(
            BasicThemeStorage basicThemeStorage,
            BundledThemeExtractor bundledThemeExtractor) {
        ParamUtil.validateParamsNotNull(basicThemeStorage, bundledThemeExtractor);
        this.mBasicThemeStorage = basicThemeStorage;
        this.mBundledThemeExtractor = bundledThemeExtractor;
    }

    /**
     * Always throws after logging, so callers never continue past it.
     */
    private void logUnrecoverableErrorAndCrash(ErrorLoggingException errorLoggingException) {
        ErrorConditionLogger.logException(errorLoggingException);
        throw new RuntimeException(errorLoggingException);
    }

    public void deleteThemes(Collection<String> themeIds) {
        mBasicThemeStorage.deleteThemes(themeIds);
        synchronized (mAvailableThemeIds) {
            // The disk removal runs outside the lock; only the set update is guarded.
            mAvailableThemeIds.removeAll(themeIds);
        }
    }

    /**
     * Records downloaded themes, already unpacked into storage, as available.
     */
    public void storeThemes(List<String> themeIds) {
        synchronized (mAvailableThemeIds) {
            mAvailableThemeIds.addAll(themeIds);
        }
    }

    /**
     * Loads every theme loaded or stored through this storage so far.
     */
    public Map<String, AceTheme> loadAllAvailableThemes() {
        List<String> themeIds;
        synchronized (mAvailableThemeIds) {
            // A snapshot is taken so that loadThemes, which changes the set, never runs while the
            // set is being iterated or while this lock is held.
            themeIds = new ArrayList<>(mAvailableThemeIds);
        }
        return loadThemes(themeIds);
    }

    public boolean hasStoredTheme(String themeId) {
        return mBasicThemeStorage.hasStoredTheme(themeId);
    }

    public Map<String, AceTheme> loadThemes(Collection<String> themeIds) {
        Map<String, AceTheme> map = mBasicThemeStorage.loadThemes(themeIds);

        // For example, requesting ["a", "default"] when both folders are corrupt deletes both,
        // re-extracts "default", and returns a map holding only "default".
        if (themeIds.contains("default") && !map.containsKey("default")) {
            try {
                //if this method fails, the catch clause will crash the app
                mBundledThemeExtractor.extractBundledTheme("default");
            } catch (BundledThemeExtractor.ThemeExtractionException e) {
                logUnrecoverableErrorAndCrash(new ErrorLoggingException("error extracting bundled theme", e));
            }
            //if this method fails, the invocation of the method will crash the app
            AceTheme bundledTheme = mBasicThemeStorage.loadTheme("default");
            if (bundledTheme == null) {
                logUnrecoverableErrorAndCrash(new ErrorLoggingException("error parsing bundled theme"));
            }
            map.put("default", bundledTheme);
        }
        synchronized (mAvailableThemeIds) {
            // Ids that failed to load were deleted from storage by loadThemes.
            mAvailableThemeIds.removeAll(themeIds);
            // Requested ids return to the set only if they loaded, so failed ids drop out while
            // ids that were not requested stay.
            mAvailableThemeIds.addAll(map.keySet());
        }
        return map;
    }
}
