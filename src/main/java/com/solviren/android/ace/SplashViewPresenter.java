package com.solviren.android.ace;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.styles.StyleKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.util.FeedbackUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Presentation logic for the splash view and associated ad.
 */
public class SplashViewPresenter implements AdsService.AdAvailabilityChangedCallback {

    /**
     * Delay before showing the map load error dialog if we were not able to load the map. This initial delay
     * is longer than the delays after subsequent attempts to load the map.
     */
    private static final int INITIAL_WAIT_MAP_LOAD_ERROR_SEC = 12;

    /**
     * Delay before showing the map load error dialog again after a further attempt to load the map.
     */
    private static final int SUBSEQUENT_WAIT_MAP_LOAD_ERROR_SEC = 10;

    /**
     * Time to wait before showing the ad if we are still waiting for it to load.
     */
    private static final int MAX_DELAY_START_FOR_AD_SEC = 11;

    private final boolean mProvideDirectAccess;

    private final WeakReference<Activity> mActivity;
    private final MapManager mMapManager;
    private final AdsService mAdsService;
    private final SplashDismissedCallback mCallback;
    private final View mSplashView;

    private final long mStartTime;

    private final Handler mHandler;
    private final Runnable mDialogRunnable;
    private final Runnable mStopWaitingForAdRunnable;
    private Dialog mRetryDialog;

    private boolean mMapAlreadyReady = false;

    /**
     *
     * @param activity The activity displaying the splash.
     * @param adsService Dependency - ad service.
     * @param mapManager Dependency - map manager.
     * @param feedbackUtil Dependency - feedback util callback.
     * @param splashStyleKeeper Dependency - Splash style provider.
     * @param nightModeKeeper Dependency - keeper of the day/night visual mode.
     * @param isLaunchFromControls whether the splash is dismissed directly, without showing an ad
     * @param callback Callback invoked when splash is dismissed.
     */
    public SplashViewPresenter(
            final Activity activity,
            final AdsService adsService,
            final MapManager mapManager,
            final FeedbackUtil feedbackUtil,
            final StyleKeeper splashStyleKeeper,
            final NightModeKeeper nightModeKeeper,
            final boolean isLaunchFromControls,
            final SplashDismissedCallback callback) {
        ParamUtil.validateParamsNotNull(activity, adsService, mapManager, feedbackUtil, splashStyleKeeper, nightModeKeeper, callback);

        mStartTime = SystemClock.elapsedRealtime();

        mProvideDirectAccess = isLaunchFromControls;

        // Held weakly so the presenter, which outlives pending handler posts, does not keep a
        // finished activity alive. Code that needs the activity must handle null.
        mActivity = new WeakReference<>(activity);
        mMapManager = mapManager;
        mAdsService = adsService;
        // Registered immediately so no availability change is missed before the map is ready; it
        // is removed again in prepareToClearSplash and onStop.
        mAdsService.registerAdAvailabilityChangedCallback(this);
        mCallback = callback;

        mSplashView = initializeDefaultSplash(activity, nightModeKeeper);
        mSplashView.setVisibility(View.VISIBLE);

        // Posting on the main looper keeps the runnables, the dialog and the view changes on the
        // UI thread.
        mHandler = new Handler(activity.getMainLooper());

        // Create dialog to use if we have problems loading the map.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.load_map_error_dialog_title)
                        .setMessage(R.string.load_map_error_dialog_message)
                        .setPositiveButton(R.string.load_map_error_dialog_positive_button_text,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int whichButton) {
                                        // The night mode check reads the shared instance rather
                                        // than the keeper passed in, so a mode change made while
                                        // waiting is picked up on retry.
                                        mMapManager.attemptPreInitializedStyleReload(splashStyleKeeper.getActiveStyle(NightModeKeeper.INSTANCE.isNightModeEnabled()));
                                        mHandler.postDelayed(mDialogRunnable, TimeUnit.SECONDS.toMillis(SUBSEQUENT_WAIT_MAP_LOAD_ERROR_SEC));
                                    }
                                })
                        .setNeutralButton(R.string.load_map_error_dialog_neutral_button_text,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        feedbackUtil.sendGeneralFeedback();
                                        mHandler.postDelayed(mDialogRunnable, TimeUnit.SECONDS.toMillis(SUBSEQUENT_WAIT_MAP_LOAD_ERROR_SEC));
                                    }
                                })
                        .setCancelable(false);

        // Show the retry dialog if the map has not become ready in time.
        mDialogRunnable = () -> {
            // A new dialog is built on each firing, because the runnable is reposted from the
            // dialog's own buttons after every retry or feedback.
            mRetryDialog = builder.create();
            mRetryDialog.show();
            EventPublicationService.publish(new TrackingEvent(AceEventAction.PROBLEM_LOADING_MAP_DIALOG_SHOWN));
        };
        mHandler.postDelayed(mDialogRunnable, TimeUnit.SECONDS.toMillis(INITIAL_WAIT_MAP_LOAD_ERROR_SEC));

        mStopWaitingForAdRunnable = () -> {
            showAd();
        };
    }

    /**
     * Called when the splash should no longer be visible.
     */
    private void clearSplash() {
        mSplashView.setVisibility(View.GONE);
        // Reset the status bar color to black.
        final Activity activity = mActivity.get();
        // The activity may already be collected; the splash is still dismissed and the callback
        // still runs.
        if (activity != null) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.black));
        }
        mCallback.onSplashDismissed();
    }

    private View initializeDefaultSplash(final Activity activity, final NightModeKeeper nightModeKeeper) {
        final View view = activity.findViewById(R.id.splash_screen);
        final int backgroundResId = nightModeKeeper.isNightModeEnabled() ? R.color.splash_bg_night : R.color.splash_bg_day;
        view.setBackgroundColor(activity.getResources().getColor(backgroundResId));

        // Set the status bar color to match the splash background.
        final Window w = activity.getWindow();
        // A translucent status bar would not show the colour set here, so that flag is cleared and
        // the window is told to draw the bar background itself.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Both ternaries pick the same colours, so the status bar matches the splash background.
        final int statusBarColorsId = !nightModeKeeper.isNightModeEnabled() ? R.color.splash_bg_day : R.color.splash_bg_night;
        w.setStatusBarColor(activity.getResources().getColor(statusBarColorsId));

        return view;
    }

    /**
     * Ensure resources used by this presenter are released.
     */
    private void prepareToClearSplash() {
        mHandler.removeCallbacks(mDialogRunnable);
        mHandler.removeCallbacks(mStopWaitingForAdRunnable);

        if (mRetryDialog != null) {
            mRetryDialog.cancel();
        }

        mAdsService.unregisterAdAvailabilityChangedCallback(this);

        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SPLASH_SCREEN_DISMISSED)
                .data(AceEventData.AceEventParam.SPLASH_LOAD_TIME_SEC, secSinceStart())
                .data(AceEventData.AceEventParam.SHOULD_LAUNCH_DIRECTLY, mProvideDirectAccess));
    }

    /**
     * Uses elapsedRealtime, which is monotonic, so clock changes do not skew the load time or the
     * ad wait.
     */
    private double secSinceStart() {
        long currentTime = SystemClock.elapsedRealtime();
        long elapsedMillis = currentTime - mStartTime;

        return elapsedMillis / 1000.; // ms to sec
    }

    /**
     * Cleanup runs before the ad is requested, so the retry dialog, pending runnables and this
     * listener are removed. This keeps a later availability change or the timeout from calling
     * showAd a second time.
     */
    private void showAd() {
        prepareToClearSplash();
        // The splash is cleared only from the ad service's completion callback, whether or not an
        // ad was actually shown.
        mAdsService.showAppOpenAdIfAvailable(showAd -> clearSplash());
    }

    @Override
    public void onAdAvailabilityChanged(final AdsService.AdType adType, final boolean isAvailable) {
        // Only app-open availability changes matter, and only after the map is ready. Before that,
        // the flag is false and the change is ignored, because onMapReadyToShow will check
        // availability itself.
        if (adType == AdsService.AdType.APP_OPEN && mMapAlreadyReady) {
            showAd();
        }
    }

    /**
     * A launch from controls skips the ad entirely and dismisses at once.
     */
    public void onMapReadyToShow() {
        if (mProvideDirectAccess) {
            prepareToClearSplash();
            clearSplash();
            return;
        }
        // Truncating to whole seconds keeps the remaining wait positive: at 11.8 s this gives 11,
        // which is not over the limit, so the runnable is posted with 0 ms and fires on the next
        // loop pass; at 12.3 s it gives 12 and the ad is shown immediately.
        final int elapsedSec = (int) secSinceStart();
        if (mAdsService.hasDeterminedOpenAdAvailability()
                || elapsedSec > MAX_DELAY_START_FOR_AD_SEC) {
            showAd();
        } else {
            // Wait for ad to load.
            mMapAlreadyReady = true;
            // The delay counts down from the splash start, not from map readiness. With a map
            // ready at 4 s, the wait is 11 - 4 = 7 s, so the fallback fires about 11 s after start
            // unless an availability change arrives first.
            mHandler.postDelayed(mStopWaitingForAdRunnable, TimeUnit.SECONDS.toMillis(MAX_DELAY_START_FOR_AD_SEC - elapsedSec));
        }
    }

    /**
     * Cleanup if we were stopped without the ad displaying.
     */
    public void onStop() {
        // This unlike prepareToClearSplash publishes no dismissal event and leaves any open retry
        // dialog in place.
        mHandler.removeCallbacks(mDialogRunnable);
        mHandler.removeCallbacks(mStopWaitingForAdRunnable);

        mAdsService.unregisterAdAvailabilityChangedCallback(this);
    }

    /**
     * Interface to implement for notification that the splash is no longer visible.
     */
    public interface SplashDismissedCallback {
        void onSplashDismissed();
    }
}
