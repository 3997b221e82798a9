package com.solviren.android.ace.route.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.Route;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.agencyconfig.model.TravelDisplayGroup;
import com.solviren.android.ace.route.survey.model.SurveyResult;
import com.solviren.android.ace.route.survey.model.TripLeg;
import com.solviren.android.ace.ui.dialog.AppConditionalInteractionDialog;
import com.solviren.android.common.store.Store;
import com.solviren.android.common.util.PackageUtil;
import com.solviren.android.guidance.model.Common;

import org.joda.time.DateTime;

/**
 * Process-wide singleton holding state between launching a carshare app and the user coming back,
 * so the re-entry dialog can be shown on return.
 */
public class CarshareHelper {

    private static final String REENTRY_DIALOG_TAG = "CarshareReentryDialog";
    private static final int ROUTE_GUIDANCE_CUTOFF_MINUTES = 30;
    private static CarshareHelper sInstance;

    private DateTime mCarshareAppDepartureTime;
    private RouteMeans mLastMeans;
    Route mLastRoute;
    AppConditionalInteractionDialog mLaunchedCarshareDialog;
    private AppConditionalInteractionDialog.DialogListener mLaunchedCarshareDialogListener;

    private CarshareHelper() {
    }

    /**
     * Lazy creation without synchronization; expects calls from a single thread.
     */
    public static CarshareHelper getInstance() {
        if(sInstance == null) {
            sInstance = new CarshareHelper();
        }
        return sInstance;
    }

    /**
     * Attempts to launch a carshare app, or the store page for it if it isn't installed.
     * Without a package name, or without an available store, the web referral url is opened
     * in a browser instead. An error message is shown if no web referral url is available.
     *
     * @param surveyResult survey result (must have a carshare result)
     * @param meansForSurvey related route means
     * @param route the route that was used to fetch the survey result
     */
    public void attemptToLaunchCarshareAppOrStore(Context context, SurveyResult surveyResult,
            RouteMeans meansForSurvey, Route route) {

        // these are needed later to show an appropriate dialog
        mLastMeans = meansForSurvey;
        // Saved here because the re-entry dialog is built later, after the user returns, and needs
        // the route and means image.
        mLastRoute = route;

        // Assumes the survey result has a carshare means result with at least one path; the first
        // path's first rental leg supplies the referral URLs. A missing leg makes the later calls
        // throw.
        TripLeg carShareTripLeg = surveyResult
                .getMeansResult(TravelDisplayGroup.CARSHARE)
                .getPaths().get(0)
                .getFirstTripLegOfType(Common.VehicleType.AUTOMOBILE_RENTAL);

        String packageName = meansForSurvey.getAppPackageName();
        // Without a package name only the web referral URL can be used; with no URL a toast is
        // shown and the early return skips saving the launch time, so no re-entry dialog follows.
        if (packageName == null) {
            // Attempt to launch referral url in standard android browser
            if (carShareTripLeg.hasWebReferralUrl()) {
                Intent carshareWebIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(carShareTripLeg.getWebReferralUrl()));
                context.startActivity(carshareWebIntent);
            } else {
                Toast.makeText(context, R.string.app_url_failed, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Installed apps get the app referral deep link when one exists, otherwise a plain
            // launch. Not installed: the store page first, then the web URL, then a toast with no
            // launch time saved.
            if (PackageUtil.isAppInstalled(context, packageName)) {
                if (!carShareTripLeg.hasAppReferralUrl()) {
                    PackageUtil.launchApp(context, packageName);
                } else {
                    PackageUtil.deepLinkToApp(context, Uri.parse(carShareTripLeg.getAppReferralUrl()));
                }
            } else {
                if (Store.GOOGLE.isAvailable(context)) {
                    Intent openStore = new Intent(Intent.ACTION_VIEW,
                            Store.GOOGLE.uriFor(packageName));
                    context.startActivity(openStore);
                }
                else if (carShareTripLeg.hasWebReferralUrl()) {
                    // Attempt to launch referral url in standard android browser
                    Intent carshareWebIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(carShareTripLeg.getWebReferralUrl()));
                    context.startActivity(carshareWebIntent);
                } else {
                    Toast.makeText(context, R.string.app_url_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Reached only when something was launched; this timestamp arms the re-entry dialog.
        saveCarshareLaunchTime();
    }

    private void saveCarshareLaunchTime() {
        mCarshareAppDepartureTime = DateTime.now();
    }

    /**
     * The listener reads mLaunchedCarshareDialog when clicked, so the dialog field must be
     * assigned before any click can arrive; it is set just below, before show().
     */
    private void showCarshareLaunchedDialog(Activity activity,
        final Callbacks callbacks) {
        mLaunchedCarshareDialogListener = new AppConditionalInteractionDialog.DialogListener() {
            @Override
            public void onFirstActionClicked() {
                mLaunchedCarshareDialog.dismiss();
                callbacks.onReentryDialogDirectionsRequested(mLastRoute);
            }

            @Override
            public void onSecondActionClicked() {
                mLaunchedCarshareDialog.dismiss();
                callbacks.onReentryDialogCancellationRequested();
            }
        };

        mLaunchedCarshareDialog = AppConditionalInteractionDialog.newInstance(
                activity.getResources().getString(R.string.reentry_title_carshare),
                activity.getResources().getString(R.string.sym_directions),
                activity.getResources().getString(R.string.reentry_directions_button),
                activity.getResources().getString(R.string.reentry_done_button),
                mLastMeans.getImage(RouteMeans.ImageType.REGULAR),
                mLaunchedCarshareDialogListener);
        mLaunchedCarshareDialog.show(activity.getFragmentManager(), REENTRY_DIALOG_TAG);
    }

    /**
     * Show carshare re-entry dialog if the current time is < 30 minutes from the saved time
     * of the {@link #attemptToLaunchCarshareAppOrStore} method.
     *
     * @param activity the activity from which to show the dialog
     * @param callbacks callbacks to be notified of a re-entry request
     */
    public void showCarshareDialogIfApplicable(Activity activity, Callbacks callbacks) {
        if(mCarshareAppDepartureTime != null) {
            // Cutoff is launch time plus 30 minutes; the dialog shows only if that moment is still
            // in the future, e.g. returning after 20 minutes shows it, after 40 does not.
            DateTime cutOffTime = mCarshareAppDepartureTime.plusMinutes(ROUTE_GUIDANCE_CUTOFF_MINUTES);
            if (cutOffTime.isAfterNow()) {
                showCarshareLaunchedDialog(activity, callbacks);
            }
            // Cleared whether or not the dialog was shown, so one launch gives at most one
            // re-entry check.
            mCarshareAppDepartureTime = null;
        }
    }

    public interface Callbacks {
        void onReentryDialogDirectionsRequested(Route route);
        void onReentryDialogCancellationRequested();
    }
}
