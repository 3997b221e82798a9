/*
 * Keeps the locally stored themes in step with what the user owns by reacting to two published
 * events and to a periodic refresh check. A purchase event posts a download-start notification,
 * downloads the bought theme files, and posts one notification per outcome. It then stores and
 * loads the usable themes off the main thread and makes the purchased theme active. A
 * purchase-sync event downloads every available theme plus "default", deletes stored themes no
 * longer listed, reloads all themes and keeps the active one unless it was removed. Events arrive
 * only between startListening and stopListening, and results go to the ThemeKeeper singleton and
 * are announced through ThemeChangePublicationService.
 */
package com.solviren.android.ace.theme.retrieval;

import android.os.AsyncTask;

import com.solviren.android.ace.notifications.NotificationEvents;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.theme.storage.ResponsibleThemeStorage;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;

@Instrumented
public class ThemeRetriever implements ThemePurchasePublicationService.ThemePurchaseListener {

    /**
     * One month: refreshDefaultThemeIfNeeded downloads "default" again only once this many months
     * have passed since the last recorded update.
     */
    private static final int MONTHS_BETWEEN_THEME_REFRESH = 1;

    private final ResponsibleThemeStorage mResponsibleThemeStorage;

    private final ThemeDownloader mThemeDownloader;

    /**
     * Incremented once per purchase event, so ids start at 1; the start notification and the
     * completion, failure and cancel notifications of that purchase all carry the same id so
     * listeners can match them.
     */
    private final AtomicInteger mNotificationId;

    /**
     * Holds when themes were last updated; loadPurchasedThemes and the no-update branch of the
     * refresh write it, and refreshDefaultThemeIfNeeded reads it.
     */
    private final LastDownloadDateStore mLastRetrievedDateStorage;

    public ThemeRetriever(ResponsibleThemeStorage responsibleThemeStorage, ThemeDownloader themeDownloader, LastDownloadDateStore lastRetrievedDateStorage) {
        // All three collaborators are required; they are checked with ParamUtil before any field
        // is set.
        ParamUtil.validateParamsNotNull(responsibleThemeStorage, themeDownloader, lastRetrievedDateStorage);
        mResponsibleThemeStorage = responsibleThemeStorage;
        mThemeDownloader = themeDownloader;
        mNotificationId = new AtomicInteger();
        mLastRetrievedDateStorage = lastRetrievedDateStorage;
    }

    /**
     * Themes that can be loaded after a purchase download are those freshly downloaded plus those
     * already current on the device, and failed ones are left out; e.g. 2 downloaded, 1 unchanged
     * and 1 failed gives 3 ids.
     */
    private List<String> availablePurchasedThemes(ThemeDownloader.ThemeDownloadInfo downloadInfo) {
        List<String> availableThemeIds = new ArrayList<String>(downloadInfo.successfullyDownloadedThemes());
        availableThemeIds.addAll(downloadInfo.themesWithNoDownloadNeeded());
        return availableThemeIds;
    }

    private void broadcastDownloadNotifications(ThemePurchasedEvent event, int notificationId) {
        // The count is the number of purchased ids, which may differ from the later outcome
        // counts.
        EventBus.getDefault().post(new NotificationEvents.PurchaseDownloadStartEvent(notificationId, event.purchasedThemeIds().size()));
    }

    /**
     * Posts up to three events sharing one notification id, one per non-empty outcome, and reports
     * themes needing no download as cancelled; e.g. 1 success, 0 failures and 2 unchanged posts a
     * complete event with 1 and a cancel event with 2.
     */
    private void broadcastDownloadedNotifications(ThemeDownloader.ThemeDownloadInfo downloadInfo, final int notificationId) {
        int numberOfSuccessfullyDownloadedThemes = downloadInfo.successfullyDownloadedThemes().size();
        if (numberOfSuccessfullyDownloadedThemes > 0) {
            EventBus.getDefault().post(new NotificationEvents.PurchaseDownloadCompleteEvent(notificationId, numberOfSuccessfullyDownloadedThemes));
        }

        int numberOfFailedDownloads = downloadInfo.themesThatFailedToDownload().size();
        if (numberOfFailedDownloads > 0) {
            EventBus.getDefault().post(new NotificationEvents.PurchaseDownloadFailedEvent(notificationId, numberOfFailedDownloads));
        }

        int numberOfCancelledDownloads = downloadInfo.themesWithNoDownloadNeeded().size();
        if (numberOfCancelledDownloads > 0) {
            EventBus.getDefault().post(new NotificationEvents.PurchaseDownloadCancelEvent(notificationId, numberOfCancelledDownloads));
        }
    }

    private void loadAvailableThemes(List<String> downloadedThemes, List<String> removedThemes) {
        // Storage writes and loads run in a background AsyncTask started through the
        // instrumentation wrapper, so ThemeKeeper is updated and events are published from that
        // worker thread after the caller has returned.
        AsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Newly downloaded themes are stored first so the following load sees them
                // alongside the ones already stored.
                mResponsibleThemeStorage.storeThemes(downloadedThemes);
                Map<String, AceTheme> themeMap = mResponsibleThemeStorage.loadAllAvailableThemes();
                processUpdatedThemes(themeMap, removedThemes);
                return null;
            }
        }, new Void[0]);
    }

    private void loadPurchasedThemes(List<String> purchasedThemeIds, final String purchasedTheme) {
        // The update date is recorded on the calling thread before the background store runs, so
        // it is set even if storing later fails.
        mLastRetrievedDateStorage.recordThemesUpdatedAsOfThisDate();
        AsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                mResponsibleThemeStorage.storeThemes(purchasedThemeIds);
                Map<String, AceTheme> themeMap = mResponsibleThemeStorage.loadAllAvailableThemes();
                processPurchasedThemes(themeMap, purchasedTheme);
                return null;
            }
        }, new Void[0]);
    }

    /**
     * Order matters: the report reads ThemeKeeper's ids before anything changes, deletion compares
     * those ids with the server list, and only then are downloads stored and the keeper updated
     * with the removed ids.
     */
    private void onAvailableThemesDownloadCompleted(List<String> themeIdsFromServer, ThemeDownloader.ThemeDownloadInfo downloadInfo) {
        printAllThemesDownloadReport(ThemeKeeper.INSTANCE.getAllThemeIds(), themeIdsFromServer, downloadInfo);
        List<String> deletedThemeIds = removeAnyDeletedThemes(themeIdsFromServer);
        loadAvailableThemes(downloadInfo.successfullyDownloadedThemes(), deletedThemeIds);
    }

    private void onPurchasedThemesDownloaded(ThemeDownloader.ThemeDownloadInfo downloadInfo, final String purchasedTheme) {
        printPurchasedThemesDownloadReport(downloadInfo);
        final List<String> availableThemeIds = availablePurchasedThemes(downloadInfo);
        // With nothing usable, as when every purchased theme failed, no storage or keeper update
        // happens and no theme change is published.
        if (!availableThemeIds.isEmpty()) {
            loadPurchasedThemes(availableThemeIds, purchasedTheme);
        }
    }

    private void printAllThemesDownloadReport(Collection<String> existingThemeIds, Collection<String> themeIdsFromServer,
                                              ThemeDownloader.ThemeDownloadInfo downloadInfo) {
        new StringBuilder()
                .append("previously ").append(existingThemeIds.size()).append(" theme(s) available: ")
                .append(existingThemeIds);
        new StringBuilder()
                .append("now ").append(themeIdsFromServer.size()).append(" theme(s) should be available: ")
                .append(themeIdsFromServer);
        // Set differences sort the ids into categories; e.g. existing [default, a, b] and server
        // [default, a] give removedOnServer [b], and downloads [a, c] give first-time [c] and
        // replacements [a].
        List<String> removedOnServer = new ArrayList<String>(existingThemeIds);
        removedOnServer.removeAll(themeIdsFromServer);
        new StringBuilder()
                .append("folders for ").append(removedOnServer.size()).append(" theme(s) will be removed: ")
                .append(removedOnServer);

        List<String> successfullyDownloaded = downloadInfo.successfullyDownloadedThemes();
        new StringBuilder()
                .append(successfullyDownloaded.size()).append(" theme(s) successfully downloaded: ")
                .append(successfullyDownloaded);
        List<String> firstTimeDownloads = new ArrayList<String>(successfullyDownloaded);
        firstTimeDownloads.removeAll(existingThemeIds);
        new StringBuilder()
                .append(firstTimeDownloads.size()).append(" of those downloaded for first time: ")
                .append(firstTimeDownloads);
        List<String> updatedDownloads = new ArrayList<String>(successfullyDownloaded);
        updatedDownloads.retainAll(existingThemeIds);
        new StringBuilder()
                .append(updatedDownloads.size()).append(" of those will replace existing theme(s): ")
                .append(updatedDownloads);

        List<String> noDownload = downloadInfo.themesWithNoDownloadNeeded();
        new StringBuilder()
                .append(noDownload.size()).append(" theme(s) did not need to be downloaded: ")
                .append(noDownload);

        List<String> failedDownload = downloadInfo.themesThatFailedToDownload();
        new StringBuilder()
                .append(failedDownload.size()).append(" theme(s) failed to download: ")
                .append(failedDownload);
        // A failed theme that was not stored before has no cached copy, while one that was stored
        // can keep working from its existing version.
        List<String> eliminatedDownload = new ArrayList<String>(failedDownload);
        eliminatedDownload.removeAll(existingThemeIds);
        new StringBuilder()
                .append(eliminatedDownload.size()).append(" of those eliminated from use: ")
                .append(eliminatedDownload);
        List<String> usableDownload = new ArrayList<String>(failedDownload);
        usableDownload.removeAll(eliminatedDownload);
        new StringBuilder()
                .append(usableDownload.size()).append(" could still be used with existing cached version: ")
                .append(usableDownload);
    }

    private void printPurchasedThemesDownloadReport(ThemeDownloader.ThemeDownloadInfo downloadInfo) {
        List<String> successfullyDownloaded = downloadInfo.successfullyDownloadedThemes();
        new StringBuilder()
                .append(successfullyDownloaded.size()).append(" theme(s) successfully downloaded: ")
                .append(successfullyDownloaded);

        List<String> noDownload = downloadInfo.themesWithNoDownloadNeeded();
        if (noDownload.size() > 0) {
            new StringBuilder()
                    .append(noDownload.size()).append(" theme(s) did not need to be downloaded: ")
                    .append(noDownload);
        }

        List<String> failedDownload = downloadInfo.themesThatFailedToDownload();
        new StringBuilder()
                .append(failedDownload.size()).append(" theme(s) failed to download: ")
                .append(failedDownload);
    }

    /**
     * Chooses the theme to activate after a purchase: the purchased one if it loaded, otherwise
     * the first key the map's iterator yields, so the fallback depends on the map's ordering.
     */
    private void processPurchasedThemes(Map<String, AceTheme> themeMap, String purchasedTheme) {
        final String themeToBeApplied;
        if (themeMap.containsKey(purchasedTheme)) {
            themeToBeApplied = purchasedTheme;
        } else {
            themeToBeApplied = themeMap.keySet().iterator().next();
        }
        if (!themeToBeApplied.equals(purchasedTheme)) {
            new StringBuilder()
                    .append("theme ").append(purchasedTheme).append("failed to download so could not be applied, ")
                    .append("will apply ").append(themeToBeApplied).append(" instead");
        }
        // The removed list is empty because a purchase only adds themes; both the list-updated and
        // the change event are published on every call.
        ThemeKeeper.INSTANCE.update(themeMap, Collections.<String>emptyList(), themeToBeApplied);
        ThemeChangePublicationService.publishThemeListUpdatedEvent();
        ThemeChangePublicationService.publishChangeEvent();
    }

    /**
     * Keeps the active theme unless the sync removed it, in which case "default" becomes active.
     */
    private void processUpdatedThemes(Map<String, AceTheme> themeMap, List<String> removedThemes) {
        ThemeKeeper themeKeeper = ThemeKeeper.INSTANCE;
        String originalThemeId = themeKeeper.getActiveThemeId();
        String newThemeId = removedThemes.contains(originalThemeId) ? "default" : originalThemeId;
        themeKeeper.update(themeMap, removedThemes, newThemeId);
        ThemeChangePublicationService.publishThemeListUpdatedEvent();
        // A change event is published when the active theme was switched, or when the map holds
        // the active theme; e.g. a removed active "ocean" becomes "default" and publishes, while a
        // kept "ocean" that is absent from the map publishes only the list update.
        if (!newThemeId.equals(originalThemeId) || themeMap.keySet().contains(newThemeId)) {
            ThemeChangePublicationService.publishChangeEvent();
        }
    }

    /**
     * Deleted ids are the keeper's known ids minus the server list, and because the sync handler
     * adds "default" to that list, "default" is never deleted here; e.g. known [default, a, b] and
     * server [a, default] deletes [b].
     */
    private List<String> removeAnyDeletedThemes(List<String> themeIdsFromServer) {
        List<String> deletedThemeIds = new ArrayList<String>(ThemeKeeper.INSTANCE.getAllThemeIds());
        deletedThemeIds.removeAll(themeIdsFromServer);
        mResponsibleThemeStorage.deleteThemes(deletedThemeIds);
        return deletedThemeIds;
    }

    /**
     * Returns this so registration can be chained with construction; the publication service does
     * not call either onEvent method until this runs.
     */
    public ThemeRetriever startListening() {
        ThemePurchasePublicationService.register(this);
        return this;
    }

    public ThemeRetriever stopListening() {
        ThemePurchasePublicationService.unregister(this);
        return this;
    }

    @Override
    public void onEvent(final ThemePurchasedEvent event) {
        // incrementAndGet gives each purchase a distinct id even if events arrive on different
        // threads, and the final local lets the download callback post its outcome under the same
        // id.
        final int notificationId = mNotificationId.incrementAndGet();
        broadcastDownloadNotifications(event, notificationId);
        mThemeDownloader.downloadThemeFiles(event.purchasedThemeIds(), new ThemeDownloader.ThemeDownloadListener() {
            @Override
            public void onThemesDownloaded(ThemeDownloader.ThemeDownloadInfo downloadInfo) {
                broadcastDownloadedNotifications(downloadInfo, notificationId);
                // themeToApply comes from the event, not from the downloaded ids, so it may name a
                // theme that failed; processPurchasedThemes then falls back.
                onPurchasedThemesDownloaded(downloadInfo, event.themeToApply());
            }
        });
    }

    @Override
    public void onEvent(PurchasesSyncedEvent event) {
        // Copied so that adding "default" does not change the event's list; the copy also serves
        // as the server list when deciding which stored themes to delete.
        final List<String> availableThemeIds = new ArrayList<String>(event.availableThemeIds());
        availableThemeIds.add("default");
        mThemeDownloader.downloadThemeFiles(availableThemeIds, new ThemeDownloader.ThemeDownloadListener() {
            @Override
            public void onThemesDownloaded(ThemeDownloader.ThemeDownloadInfo downloadInfo) {
                onAvailableThemesDownloadCompleted(availableThemeIds, downloadInfo);
            }
        });
    }

    public void refreshDefaultThemeIfNeeded() {
        // Refreshes only when the last recorded update plus one month is already in the past;
        // otherwise nothing is downloaded.
        if (mLastRetrievedDateStorage.timeLastUpdated().plusMonths(MONTHS_BETWEEN_THEME_REFRESH).isBeforeNow()) {
            mThemeDownloader.downloadThemeFiles(Collections.singletonList("default"),
                    new ThemeDownloader.ThemeDownloadListener() {
                        @Override
                        public void onThemesDownloaded(ThemeDownloader.ThemeDownloadInfo downloadInfo) {
                            if (!downloadInfo.successfullyDownloadedThemes().isEmpty()) {
                                // The new version is stored and reloaded while the current active
                                // theme stays selected, and loadPurchasedThemes also records the
                                // update date.
                                loadPurchasedThemes(downloadInfo.successfullyDownloadedThemes(), ThemeKeeper.INSTANCE.getActiveThemeId());
                            } else if (!downloadInfo.themesWithNoDownloadNeeded().isEmpty()) {
                                // not downloaded as there was no update of it on server, just update last download time:
                                mLastRetrievedDateStorage.recordThemesUpdatedAsOfThisDate();
                            } else if (!downloadInfo.themesThatFailedToDownload().isEmpty()) {
                                // This branch runs only when the download failed and nothing
                                // succeeded or was unchanged; the date is not recorded, so the
                                // next call tries again.
                                ErrorConditionLogger.logException(new ErrorLoggingException("unable to download updated version of theme"));
                            }
                        }
                    });
        }
    }
}
