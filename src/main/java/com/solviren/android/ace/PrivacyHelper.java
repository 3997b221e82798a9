/*
 * Opens the privacy dashboard for an activity. It shows a cancellable loading dialog and requests
 * a session from PrivacyManager. On success it opens the returned URI in a browser; on failure it
 * shows an error dialog. An AtomicBoolean shared by the cancel listener and the session callback
 * makes both outcomes do nothing once the user has cancelled. Each path publishes its own tracking
 * event.
 */
package com.solviren.android.ace;

import androidx.fragment.app.FragmentActivity;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.dialog.LoadingDialog;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.quatador.mobile.privacy.PrivacyManager;
import com.quatador.mobile.privacy.PrivacySession;

import java.util.concurrent.atomic.AtomicBoolean;

public class PrivacyHelper {

    public static final String EU_USER_TAG = "user-in-non-supported-locale";

    public static void showPrivacyDashboard(final FragmentActivity activity) {
        ParamUtil.validateParamsNotNull(activity);

        final DialogHelper dialogHelper = DialogHelper.forActivity(activity);
        // Atomic because the session callback may run off the UI thread, which is why the failure
        // path posts its dialog with runOnUiThread.
        final AtomicBoolean requestCanceled = new AtomicBoolean(false);
        // The returned tag is what both callbacks pass to dismissDialog.
        final String loadingDialogId = dialogHelper.loadingDialog(R.string.privacy_dashboard_loading)
                .show(new LoadingDialog.CancelListener() {
                    @Override
                    public void onCanceled() {
                        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.ABOUT_LEGAL_PRIVACY_DASHBOARD_CANCELED));
                        requestCanceled.set(true);
                    }
                });
        PrivacyManager.requestSession(PrivacySession.Request.builder(activity.getApplicationContext())
                .setCallback(new PrivacySession.Callback() {
                    @Override
                    public void success(PrivacySession.Response response) {
                        // After cancellation a late response publishes nothing and opens nothing.
                        if (!requestCanceled.get()) {
                            EventPublicationService.publish(new AceTrackingEvent(AceEventAction.ABOUT_LEGAL_PRIVACY_DASHBOARD_SHOWN));
                            dialogHelper.dismissDialog(loadingDialogId);
                            UiUtil.launchWebsite(activity, response.uri.toString());
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (!requestCanceled.get()) {
                            AceTrackingEvent.Builder builder = new AceTrackingEvent.Builder(AceEventAction.ABOUT_LEGAL_PRIVACY_DASHBOARD_ERROR_SHOWN);
                            // A null exception still publishes the error event, just without the
                            // freeform reason.
                            if (e != null) {
                                builder.data(AceEventData.AceEventParam.PRIVACY_DASHBOARD_FREEFORM_ERROR_REASON,
                                        EventData.CustomValue.fromString(e.getMessage()));
                            }
                            EventPublicationService.publish(builder.build());
                            dialogHelper.dismissDialog(loadingDialogId);
                            // The title joins the failure title and the dashboard name with one
                            // space.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialogHelper.messageDialog(activity.getString(R.string.privacy_dashboard_failure_title) + " " + activity.getString(R.string.privacy_dashboard),
                                            activity.getString(R.string.privacy_dashboard_failure_body)).show();
                                }
                            });
                        }
                    }
                }).build()
        );
    }
}
