package com.solviren.android.ace.theme.storage;

import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.retrieval.BundledThemeExtractor;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.Map;

/**
 * Like BasicThemeStorage, but the "default" theme is always returned when asked for, extracted
 * again from the bundle if needed.
 */
public class ResponsibleThemeStorage {

    private final BasicThemeStorage mBasicThemeStorage;
    private final BundledThemeExtractor mBundledThemeExtractor;

    public ResponsibleThemeStorage(
            BasicThemeStorage basicThemeStorage,
            BundledThemeExtractor bundledThemeExtractor) {
        ParamUtil.validateParamsNotNull(basicThemeStorage, bundledThemeExtractor);
        this.mBasicThemeStorage = basicThemeStorage;
        this.mBundledThemeExtractor = bundledThemeExtractor;
    }

    /**
     * Always throws, so callers never continue past this call.
     */
    private void logUnrecoverableErrorAndCrash(ErrorLoggingException errorLoggingException) {
        ErrorConditionLogger.logException(errorLoggingException);
        throw new RuntimeException(errorLoggingException);
    }

    public void deleteThemes(Collection<String> themeIds) {
        mBasicThemeStorage.deleteThemes(themeIds);
    }

    public boolean hasStoredTheme(String themeId) {
        return mBasicThemeStorage.hasStoredTheme(themeId);
    }

    public Map<String, AceTheme> loadThemes(Collection<String> themeIds) {
        Map<String, AceTheme> map = mBasicThemeStorage.loadThemes(themeIds);

        // A missing or corrupt stored default has already been deleted by loadThemes, so
        // extraction starts from an empty slot.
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
        return map;
    }
}
