/*
 * Builds the theme system at startup and tears it down again. setUpThemes wires storage, checksum,
 * zip extraction and download objects together, then reads the saved theme list and active theme
 * id. It makes sure "default" is listed and active when nothing else is, and loads those themes
 * into ThemeKeeper. It then registers listeners that save theme info whenever the theme list or
 * active theme changes. Last, it starts the retriever. The static fields persist across calls, so
 * tearDownThemes must come after setUpThemes, because mThemeRetriever is assigned only there.
 */
package com.solviren.android.ace.theme;

import android.content.Context;
import android.os.AsyncTask;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.theme.retrieval.BundledThemeExtractor;
import com.solviren.android.ace.theme.retrieval.LastDownloadDateStore;
import com.solviren.android.ace.theme.retrieval.ThemeDownloader;
import com.solviren.android.ace.theme.retrieval.ThemeRetriever;
import com.solviren.android.ace.theme.retrieval.ThemeStatusChecker;
import com.solviren.android.ace.theme.retrieval.ZipFileChecksumProcessor;
import com.solviren.android.ace.theme.retrieval.ZipFileExtractor;
import com.solviren.android.ace.theme.storage.BasicThemeStorage;
import com.solviren.android.ace.theme.storage.ChecksumStorage;
import com.solviren.android.ace.theme.storage.FileThemeInfoStorage;
import com.solviren.android.ace.theme.storage.InternalStorageHelper;
import com.solviren.android.ace.theme.storage.ResponsibleThemeStorage;
import com.solviren.android.ace.theme.storage.SharedPrefsThemeInfoStorage;
import com.solviren.android.ace.theme.storage.ThemeInfo;
import com.solviren.android.ace.theme.storage.ThemeInfoCompatibilityLoader;
import com.solviren.android.ace.theme.storage.ThemeInfoStorage;
import com.solviren.android.common.util.NetworkUtil;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;

@Instrumented
public class ThemeConfiguration {


    /**
     * A null value means this listener is not registered, which lets repeated setUpThemes calls
     * skip registering it a second time.
     */
    private static ThemeChangePublicationService.ThemeChangeListener mThemeChangeListener;
    private static ThemeChangePublicationService.AvailableThemesUpdatedListener mAvailableThemesUpdatedListener;
    /**
     * Assigned on every setUpThemes call and dereferenced without a null check in tearDownThemes.
     */
    private static ThemeRetriever mThemeRetriever;

    /**
     * Package-level entry that saves the current ThemeKeeper state through the given storage on a
     * background thread.
     */
    static void saveThemeInfo(ThemeInfoStorage storage) {
        storeThemeInfoInBackground(storage);
    }

    public static void setUpThemes(Context context) {
        InternalStorageHelper storage = new InternalStorageHelper(context);
        ZipFileExtractor zipFileExtractor = new ZipFileExtractor(storage);
        ChecksumStorage checksumStorage = new ChecksumStorage(context);
        ZipFileChecksumProcessor zipFileChecksumProcessor = new ZipFileChecksumProcessor(checksumStorage, zipFileExtractor);

        BundledThemeExtractor bundledThemeExtractor = new BundledThemeExtractor(context.getResources(), zipFileExtractor);

        // Shared-preferences storage is the current location; the file-based storage below is
        // passed to the loader only as the older source to read from.
        ThemeInfoStorage previousThemeStorage = new SharedPrefsThemeInfoStorage(context);
        ThemeInfoStorage oldPreviousThemeStorage = new FileThemeInfoStorage(storage);
        ThemeInfoCompatibilityLoader themeInfoLoader = new ThemeInfoCompatibilityLoader.Builder()
                .oldStorage(oldPreviousThemeStorage)
                .newStorage(previousThemeStorage)
                .build();
        ResponsibleThemeStorage themeStorage = new ResponsibleThemeStorage(
                new BasicThemeStorage(storage, checksumStorage, context),
                bundledThemeExtractor);

        // The loaded info is mutated in place below, so its availableThemeIds collection must
        // accept additions.
        ThemeInfo defaultThemeInfo = themeInfoLoader.loadThemeInfo();
        // "default" is always requested because ThemeKeeper falls back to that id whenever a
        // requested theme is unavailable.
        if (!defaultThemeInfo.availableThemeIds().contains("default"))
            defaultThemeInfo.availableThemeIds().add("default");
        if (defaultThemeInfo.activeThemeId() == null) defaultThemeInfo.activeThemeId("default");
        // Only ids present in the returned map become available in ThemeKeeper, even if the saved
        // list named more.
        Map<String, AceTheme> themeMap = themeStorage.loadThemes(defaultThemeInfo.availableThemeIds());
        ThemeKeeper.INSTANCE.initialize(themeMap, defaultThemeInfo.activeThemeId());

        // Registered after ThemeKeeper is initialized, so saves triggered by later change events
        // see loaded themes.
        setupThemeSavingListeners(previousThemeStorage);

        String themeFolderPath = EndpointProvider.getInstance(context).get(ServiceUris.Property.THEME_FOLDER_PATH);
        ThemeStatusChecker statusChecker = new ThemeStatusChecker(themeStorage, checksumStorage, themeFolderPath);
        ThemeDownloader themeDownloader = new ThemeDownloader(zipFileChecksumProcessor, statusChecker, themeFolderPath);
        mThemeRetriever = new ThemeRetriever(themeStorage, themeDownloader, new LastDownloadDateStore(context));
        // The default theme is refreshed at startup only when NetworkUtil reports a non-mobile
        // connection; otherwise this step is skipped until a later trigger.
        if (NetworkUtil.isNonMobileNetworkConnected(context))
            mThemeRetriever.refreshDefaultThemeIfNeeded();

        mThemeRetriever.startListening();
        // Writes the state that was just set up, including any added "default" entry, into the
        // shared-preferences storage so the next load finds it there.
        storeThemeInfoInBackground(previousThemeStorage);
    }

    private static void setupThemeSavingListeners(final ThemeInfoStorage themeInfoStorage) {
        // Both listeners capture the storage from the first call; while they stay registered,
        // later setUpThemes calls keep that first storage.
        if (mAvailableThemesUpdatedListener == null) {
            mAvailableThemesUpdatedListener = new ThemeChangePublicationService.AvailableThemesUpdatedListener() {
                @Override
                public void onThemeListUpdated() {
                    saveThemeInfo(themeInfoStorage);
                }
            };
            ThemeChangePublicationService.register(mAvailableThemesUpdatedListener);
        }

        if (mThemeChangeListener == null) {
            mThemeChangeListener = new ThemeChangePublicationService.ThemeChangeListener() {
                @Override
                public void applyTheme() {
                    saveThemeInfo(themeInfoStorage);
                }
            };
            ThemeChangePublicationService.register(mThemeChangeListener);
        }
    }

    /**
     * ThemeKeeper.getThemeInfo is read inside doInBackground, so the saved snapshot reflects the
     * state when the task runs, not when it was queued.
     */
    private static void storeThemeInfoInBackground(final ThemeInfoStorage storage) {
        AsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                storage.saveThemeInfo(ThemeKeeper.INSTANCE.getThemeInfo());
                return true;
            }
        }, new Void[0]);
    }

    /**
     * Unregistering and nulling each listener lets a later setUpThemes register fresh listeners
     * with new storage.
     */
    public static void tearDownThemes() {
        if (mAvailableThemesUpdatedListener != null) {
            ThemeChangePublicationService.unregister(mAvailableThemesUpdatedListener);
            mAvailableThemesUpdatedListener = null;
        }

        if (mThemeChangeListener != null) {
            ThemeChangePublicationService.unregister(mThemeChangeListener);
            mThemeChangeListener = null;
        }
        mThemeRetriever.stopListening();
    }
}
