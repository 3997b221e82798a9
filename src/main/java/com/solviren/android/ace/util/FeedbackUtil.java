/*
 * Builds and launches user feedback, either as an email intent carrying device and bug details or
 * as a web feedback form URL opened in a browser. Instances come only from getFor, which hands its
 * arguments to ParamUtil.validateParamsNotNull before constructing. The activity is held weakly,
 * so every send first checks it is still alive and otherwise does nothing. In both paths the EU
 * check decides whether real identifiers or fixed placeholder text are sent.
 */
package com.solviren.android.ace.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.EuUtil;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.common.tracking.AmplitudeDeviceIdProvider;
import com.solviren.android.common.util.PackageUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;

public class FeedbackUtil {

    /**
     * Query key for the address mqId, added to the form URL only when the address has one.
     */
    private static final String FEEDBACK_MQ_ID_KEY = "mqId";
    private static final String GENERIC_FEEDBACK_FORM_ID_KEY = "ticket_form_id";
    /* Feedback form query parameters */
    private static final String FEEDBACK_APPLICATION_ID_KEY = "device";
    private static final String FEEDBACK_TRACKING_DEVICE_ID_KEY = "install";

    /* Feedback form ids */
    private static final String HELP_WITH_MOBILE_APPS_ID = "39334";

    private final EuUtil mEuUtil;
    /**
     * Weak so this helper never keeps a finished activity alive; once the reference is cleared,
     * all send methods become no-ops.
     */
    private WeakReference<Activity> mActivityWeakReference;
    private EndpointProvider mEndpointProvider;
    private AmplitudeDeviceIdProvider mAmplitudeDeviceIdProvider;
    private IAceConfiguration mConfiguration;

    private FeedbackUtil(Activity activity, AmplitudeDeviceIdProvider amplitudeDeviceIdProvider,
            IAceConfiguration configuration, EuUtil euUtil) {
        mActivityWeakReference = new WeakReference<>(activity);
        mEndpointProvider = EndpointProvider.getInstance(activity);
        mAmplitudeDeviceIdProvider = amplitudeDeviceIdProvider;
        mConfiguration = configuration;
        mEuUtil = euUtil;
    }

    /**
     * Starts from the configured generic feedback URL and appends form id, application id and the
     * install value, giving e.g. ...?ticket_form_id=39334&device=<app id>&install=<id>, with
     * Uri.Builder encoding each value.
     */
    private static String buildFeedbackUrl(EndpointProvider endpointProvider, AddressData addressData,
            String installId) {
        Uri.Builder uriBuilder = Uri.parse(
                endpointProvider.get(ServiceUris.Property.GENERIC_FEEDBACK_URL)).buildUpon()
                .appendQueryParameter(GENERIC_FEEDBACK_FORM_ID_KEY, HELP_WITH_MOBILE_APPS_ID)
                .appendQueryParameter(FEEDBACK_APPLICATION_ID_KEY,
                        endpointProvider.get(ServiceUris.Property.FEEDBACK_APPLICATION_ID))
                .appendQueryParameter(FEEDBACK_TRACKING_DEVICE_ID_KEY, installId);

        // A null addressData is accepted; the URL is then built without the mqId parameter.
        if (addressData != null && addressData.hasMqId()) {
            uriBuilder.appendQueryParameter(FEEDBACK_MQ_ID_KEY, addressData.getMqId());
        }

        return uriBuilder.build().toString();
    }

    public static FeedbackUtil getFor(Activity activity,
            AmplitudeDeviceIdProvider amplitudeDeviceIdProvider, IAceConfiguration configuration,
            EuUtil euUtil) {
        ParamUtil.validateParamsNotNull(activity, amplitudeDeviceIdProvider, configuration,
                euUtil);
        return new FeedbackUtil(activity, amplitudeDeviceIdProvider, configuration, euUtil);
    }

    private String getUniqueIds() {
        String uniqueIds = "";
        // Inside the EU, neither the Amplitude device id nor the persistent install id goes into
        // the email body; a fixed notice line replaces both.
        if (!mEuUtil.isInEu()) {
            uniqueIds = String.format("Amplitude Device ID: %s\n Install ID: %s\n",
                    mAmplitudeDeviceIdProvider.getAmplitudeDeviceId(),
                    mConfiguration.getPersistentInstallId());
        } else {
            uniqueIds = "User in Non-Supported Locale\n";
        }
        return uniqueIds;
    }

    private void sendFeedback(boolean eggo) {
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            // Subject is the app label, a space, then either the eggo or the support label
            // depending on the flag.
            String title = new StringBuilder(
                    activity.getString(R.string.feedback_email_android_mapquest)).append(" ")
                    .append(activity.getString(eggo
                            ? R.string.feedback_email_feedback_eggo
                            : R.string.feedback_email_feedback_support)).toString();
            // Body order is bug info, then the identifier lines, then the footer.
            String body = BugUtil.getAllInfo(activity) + getUniqueIds() + activity
                    .getString(R.string.feedback_email_footer);
            Intent intent = SendEmailUtil.createSendEmailIntent(title, body, "message/rfc822");
            // The recipient comes from a fresh EndpointProvider lookup for the activity, not from
            // the stored mEndpointProvider.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { EndpointProvider.getInstance(
                    activity).get(ServiceUris.Property.FEEDBACK_FORM_EMAIL) });
            PackageUtil.launchIntentIfSafe(activity, intent);
        }
    }

    public void sendEggoFeedback() {
        sendFeedback(true);
    }

    public void sendGeneralFeedback() {
        sendFeedback(false);
    }

    public void sendPoiFeedback(AddressData addressData) {
        if (mActivityWeakReference.get() != null) {
            // The form's install parameter gets the Amplitude device id, not the persistent
            // install id, or a fixed placeholder string inside the EU.
            String installId = mEuUtil.isInEu() ? "user-in-non-supported-locale"
                    : mAmplitudeDeviceIdProvider.getAmplitudeDeviceId();
            UiUtil.launchWebsite(mActivityWeakReference.get(),
                    buildFeedbackUrl(mEndpointProvider, addressData, installId));
        }
    }
}
