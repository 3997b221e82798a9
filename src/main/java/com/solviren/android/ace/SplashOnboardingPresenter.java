package com.solviren.android.ace;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.styles.StyleKeeper;
import com.solviren.android.ace.subscriptions.SubscriptionManager;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.onboarding.OnboardingView;
import com.solviren.android.ace.util.FeedbackUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Manages the onboarding screen and splash screen lifecycle and visibility.
 */
public class SplashOnboardingPresenter implements AdsService.AdAvailabilityChangedCallback {

    /* Shows timed out dialog if map initialization takes longer than this time in seconds. */
    private static final int INITIAL_WAIT_MAP_LOAD_ERROR_SEC = 12;

    /* Delay in seconds before showing the error dialog again after the user responded to it. */
    private static final int SUBSEQUENT_WAIT_MAP_LOAD_ERROR_SEC = 10;

    /**
     * If app open ad availability has not hit back within this many seconds of the splash screen being
     * shown, then continue without waiting
     */
    private static final int MAX_DELAY_START_FOR_AD_SEC = 11;

    /**
     * Manages the splash and onboarding screens, the slow map-load dialog, and the wait for app
     * open ad availability.
     */
    private final SubscriptionManager mSubscriptionManager;
    private final AdsService mAdsService;
    private final MapManager mMapManager;
    /**
     * Held weakly so the presenter does not keep the activity alive. Status bar updates are
     * skipped once the activity is gone.
     */
    private final WeakReference<FragmentActivity> mActivity;
    private final SplashDismissedCallback mCallback;

    private final View mSplashView;
    private final OnboardingView mOnBoardingView;
    private final Handler mHandler;

    /* Start time for tracking load time with ElapsedRealtime */
    private final long mStartTime;
    private final NightModeKeeper mNightModeKeeper;
    private final boolean mProvideDirectAccess;

    private Dialog mRetryDialog;
    private final Runnable mProblemLoadingMapDialogRunnable;
    private final Runnable mStopWaitingForAdRunnable;

    /* Whether the map has finished initialization and is ready to show. */
    private boolean mMapReady = false;

    /**
     * Notified when the splash screen has been dismissed.
     */
    public interface SplashDismissedCallback {
        void onSplashDismissed();
    }

    /**
     * @param activity  Activity that should have the splash screen only.
     * @param feedbackUtil  Utility for sending feedback if there is a problem with the maps loading
     */
    public SplashOnboardingPresenter(final FragmentActivity activity,
                                     AdsService adsService,
                                     SubscriptionManager subscriptionManager,
                                     MapManager mapManager,
                                     final FeedbackUtil feedbackUtil,
                                     final StyleKeeper styleKeeper,
                                     NightModeKeeper nightModeKeeper,
                                     boolean provideDirectAccess,
                                     boolean showOnBoardingFirstIfApplicable,
                                     SplashDismissedCallback callback) {

        // Only provideDirectAccess, showOnBoardingFirstIfApplicable and the two flags may be
        // omitted. Every object argument must be non-null.
        ParamUtil.validateParamsNotNull(activity, adsService, subscriptionManager, mapManager, feedbackUtil, styleKeeper,
                nightModeKeeper, callback);

        // Uses the elapsed realtime clock, which is not affected by wall-clock changes. It
        // measures both splash load time and the ad wait.
        mStartTime = SystemClock.elapsedRealtime();
        mProvideDirectAccess = provideDirectAccess;
        mActivity = new WeakReference<>(activity);
        mMapManager = mapManager;
        mAdsService = adsService;
        // Registered at construction and unregistered in prepareToClearSplash or onStop.
        mAdsService.registerAdAvailabilityChangedCallback(this);
        mSubscriptionManager = subscriptionManager;
        mNightModeKeeper = nightModeKeeper;
        mCallback = callback;

        // Configure the onboarding and splash screens
        mOnBoardingView = initializeOnboardingScreen(activity);
        mSplashView = initializeDefaultSplash(activity);

        // Item for registering and clearing runnables on
        mHandler = new Handler(activity.getMainLooper());

        // Set the dialog for if the map takes too long to load
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.load_map_error_dialog_title)
                .setMessage(R.string.load_map_error_dialog_message)
                .setPositiveButton(R.string.load_map_error_dialog_positive_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Attempt sending the map style request again
                        mMapManager.attemptPreInitializedStyleReload(styleKeeper.getActiveStyle(NightModeKeeper.INSTANCE.isNightModeEnabled()));
                        //Wait a few more seconds and show the dialog again if still not done
                        mHandler.postDelayed(mProblemLoadingMapDialogRunnable, TimeUnit.SECONDS.toMillis(SUBSEQUENT_WAIT_MAP_LOAD_ERROR_SEC));
                    }
                })
                .setNeutralButton(R.string.load_map_error_dialog_neutral_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Best we can do here is prompt to send feedback and then give them another shot at it if desired
                        feedbackUtil.sendGeneralFeedback();
                        mHandler.postDelayed(mProblemLoadingMapDialogRunnable, TimeUnit.SECONDS.toMillis(SUBSEQUENT_WAIT_MAP_LOAD_ERROR_SEC));
                    }
                }).setCancelable(false);   // canceling shouldn't be an option
        // Builds a new dialog on every run and keeps the latest one, so prepareToClearSplash can
        // cancel it.
        mProblemLoadingMapDialogRunnable = () -> {
            // Show the problem loading dialog
            mRetryDialog = builder.create();
            mRetryDialog.show();
            EventPublicationService.publish(new TrackingEvent(AceEventAction.PROBLEM_LOADING_MAP_DIALOG_SHOWN));
        };

        mStopWaitingForAdRunnable = () -> showAd();

        if (showOnBoardingFirstIfApplicable) {
            showOnboarding();
        } else {
            showSecondSplash();
        }
    }

    /**
     * Handles the necessary logic to dismiss the onboarding screen (if it is being shown).
     */
    private void clearOnboarding() {
        mOnBoardingView.setVisibility(View.GONE);
    }

    /**
     * Handles the necessary logic to dismiss the splash screen (if it is being shown).
     */
    private void clearSplash() {
        // Change the status bar color to black
        mSplashView.setVisibility(View.GONE);
        setStatusBarColor(mActivity.get(), mSplashView, com.solviren.android.common.R.color.black, false);
        mCallback.onSplashDismissed();
    }

    /**
     * Perform actions for when the map is ready and onboarding screen not being shown, or when the onboarding screen has
     * been dismissed if it was being shown.
     */
    private void handleMapReadyAndOnboardingDone() {
        // Onboarding is hidden again here because this also runs when the map becomes ready first.
        clearOnboarding();
        if (mProvideDirectAccess) {
            // Direct access: clear the splash screen immediately without showing an ad
            prepareToClearSplash();
            clearSplash();
        } else {
            // Truncating to whole seconds can let the wait slightly overrun. For example, at 3.9 s
            // the value is 3, so the wait is 11 - 3 = 8 s, ending at about 11.9 s.
            int secSinceStartup = (int) secSinceStart();

            // A strict greater-than check means that at exactly 11 s the code still waits 0 s
            // through the handler.
            if (mAdsService.hasDeterminedOpenAdAvailability() || secSinceStartup > MAX_DELAY_START_FOR_AD_SEC) {
                // APPOPENAD availability is back or waited long enough. Show the ad if available:
                showAd();
            } else {
                // APPOPENAD availability is not yet back. Wait a few more seconds and if still not done, give
                // up and go with the app
                int secSinceStartToWait = MAX_DELAY_START_FOR_AD_SEC - secSinceStartup;
                mHandler.postDelayed(mStopWaitingForAdRunnable, TimeUnit.SECONDS.toMillis(secSinceStartToWait));
            }
        }
    }

    /**
     * If the map is not ready yet, the splash and load timer are shown, and onMapReadyToShow
     * finishes the sequence later.
     */
    private void handleOnboardingComplete() {
        clearOnboarding();
        if (mMapReady) {
            // already initialized, clear splash and onboarding immediately
            handleMapReadyAndOnboardingDone();
        } else {
            // still initializing
            showSecondSplash();
        }
    }

    /**
     * Configures the default splash screen view with the correct background color.
     * @param activity  Needed to grab some resource ids.
     */
    private View initializeDefaultSplash(Activity activity) {
        View splash = activity.findViewById(R.id.splash_screen);

        // Set the correct background color for the splash screen based on the night mode state.
        splash.setBackgroundColor(activity.getResources().getColor(mNightModeKeeper.isNightModeEnabled() ? R.color.splash_bg_night : R.color.splash_bg_day));

        return splash;
    }

    /**
     * Configures the onboarding page view and sets the click listener.
     * @param activity  Needed to grab some resource ids.
     */
    private OnboardingView initializeOnboardingScreen(final FragmentActivity activity) {
        OnboardingView onboardingScreen = (OnboardingView) activity.findViewById(R.id.onboarding_screen);
        onboardingScreen.setClickListener(new OnboardingView.ClickListener() {
            @Override
            public void onContinueClick() {
                handleOnboardingComplete();
            }

            @Override
            public void onGoAdsFreeClick() {
                // Every path other than a user-cancelled purchase ends onboarding. The owned,
                // purchased, failed and too-early cases all call handleOnboardingComplete.
                final SubscriptionManager.Subscription targetSubscription = SubscriptionManager.Subscription.ADS_FREE;
                if (mSubscriptionManager.userHas(targetSubscription)) {
                    DialogHelper.forActivity(activity)
                            .nonDismissibleDialog(R.string.purchase_success_dialog_title, R.string.purchase_success_dialog_message)
                            .withPositiveButton(R.string.purchase_success_dialog_button, true)
                            .show(new DialogHelper.NonDismissableDialogAdapter() {
                                @Override
                                public void onPositiveButtonPressed() {
                                    handleOnboardingComplete();
                                }
                            });
                } else {
                    if (mSubscriptionManager.isCustomerSubscriptionStatusKnown() &&
                            mSubscriptionManager.possibleToPurchase(targetSubscription)) {
                        mSubscriptionManager.startPurchaseFlow(activity, targetSubscription, AceEventData.PurchaseSource.ONBOARDING_PAGE, new SubscriptionManager.MakePurchasesCallback() {
                            @Override
                            public void onSuccess() {
                                handleOnboardingComplete();
                            }

                            @Override
                            public void onError(SubscriptionManager.PurchaseFailureReason e) {
                                // A cancelled purchase leaves onboarding visible so the user can
                                // choose again.
                                if (e != SubscriptionManager.PurchaseFailureReason.USER_CANCELLED) {
                                    handleOnboardingComplete();
                                }
                            }
                        });
                    } else {
                        // it is too early for a purchase attempt to succeed:
                        EventPublicationService.publish(AceEventAction.ONBOARDING_UNABLE_TO_PURCHASE_ERROR_SHOWN);
                        DialogHelper.forActivity(activity)
                                .nonDismissibleDialog(R.string.too_early_to_purchase_message)
                                .withPositiveButton(R.string.ok, true)
                                .show(new DialogHelper.NonDismissableDialogAdapter() {
                                    @Override
                                    public void onPositiveButtonPressed() {
                                        handleOnboardingComplete();
                                    }
                                });

                    }
                }
            }
        });
        return onboardingScreen;
    }

    /**
     * Stops every pending timer, closes any retry dialog and stops ad callbacks before the splash
     * goes away. This keeps the dialog and the ad from appearing after dismissal.
     */
    private void prepareToClearSplash() {
        mHandler.removeCallbacks(mProblemLoadingMapDialogRunnable);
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
     * For example, 4500 ms elapsed gives 4.5.
     */
    private double secSinceStart() {
        long end = SystemClock.elapsedRealtime();
        long elapsedMilliseconds = end - mStartTime;
        return elapsedMilliseconds / 1000.0;
    }

    /**
     * Does nothing if the activity has been collected. Light status icons are only applied on API
     * 23 and above, and only when requested.
     */
    private void setStatusBarColor(Activity activity, View view, int color, boolean lightStatusIcons) {
        if (activity != null) {
            Window window = activity.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(activity.getResources().getColor(color));
            if (ApiUtil.has(Build.VERSION_CODES.M) && lightStatusIcons) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * The splash is cleared in the ad result callback, so it stays up while any ad shows.
     */
    private void showAd() {
        prepareToClearSplash();
        mAdsService.showAppOpenAdIfAvailable(result -> clearSplash());
    }

    /**
     * Displays the onboarding screen page and sets a light status bar.
     */
    private void showOnboarding() {
        mOnBoardingView.setVisibility(View.VISIBLE);
        setStatusBarColor(mActivity.get(), mOnBoardingView, R.color.vail, true);

    }

    /**
     * Each call posts another map-load dialog timer (12 s), and the timer is only removed in
     * prepareToClearSplash or onStop.
     */
    private void showSecondSplash() {
        // The map is initializing. Show the splash screen until it's ready:
        clearOnboarding();
        mSplashView.setVisibility(View.VISIBLE);
        setStatusBarColor(mActivity.get(), mSplashView, mNightModeKeeper.isNightModeEnabled() ? R.color.splash_bg_night : R.color.splash_bg_day, !mNightModeKeeper.isNightModeEnabled());
        mHandler.postDelayed(mProblemLoadingMapDialogRunnable, TimeUnit.SECONDS.toMillis(INITIAL_WAIT_MAP_LOAD_ERROR_SEC));   //Show error if not ready after X seconds
    }

    @Override
    public void onAdAvailabilityChanged(AdsService.AdType adType, boolean available) {
        // Only app open ad changes matter, and only once the map is ready and onboarding is not
        // showing. Otherwise the normal flow handles dismissal.
        boolean shouldClear = (adType == AdsService.AdType.APP_OPEN && mMapReady && !onboardingScreenShowing());
        if (shouldClear) {
            showAd();
        }
    }

    /**
     * Called once the map has finished initialization. If the onboarding screen is not being shown, the splash
     * screen is dismissed, showing an app open ad first if available.
     */
    public void onMapReadyToShow() {
        // The flag is set first so that a later onboarding completion sees the map as ready.
        mMapReady = true;
        if (!onboardingScreenShowing()) {
            // onboarding not being shown. Trigger app open ad availability determination
            handleMapReadyAndOnboardingDone();
        }
    }

    /**
     * Cancels pending callbacks and stops listening for ad availability changes.
     */
    public void onStop() {
        // Does not cancel a dialog that is already showing or restore the callback, so the
        // presenter is not resumed after this.
        mHandler.removeCallbacks(mProblemLoadingMapDialogRunnable);
        mHandler.removeCallbacks(mStopWaitingForAdRunnable);
        mAdsService.unregisterAdAvailabilityChangedCallback(this);
    }

    /**
     * @return true if the onboarding screen is being displayed, false otherwise.
     */
    public boolean onboardingScreenShowing() {
        return mOnBoardingView.getVisibility() == View.VISIBLE;
    }
}
