/*
 * Fetches a remote flag that enables the sharing-info prompt, and shows that one-button prompt
 * when the stored configuration says it is still needed. requestDaasConfigAsync writes the flag
 * into the configuration and defaults to enabled on any fetch or parse failure.
 * checkAndDisplayDialog later reads that flag together with the opt-in, response and lockout
 * flags. When the prompt is confirmed, the lockout is recorded so the prompt is not offered again,
 * and the caller's listener is notified.
 */
package com.solviren.android.ace.tracking.daas;

import android.content.res.Resources;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.ace.EuUtil;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DaasService {


    /**
     * JSON key read from the remote config. It must hold a boolean or the string true or false;
     * otherwise parsing fails and sharing info is enabled.
     */
    private static final String IS_DAAS_ENABLED_FIELD = "daasEnabled";

    private final IAceConfiguration mConfig;
    private final String mRemoteConfigFileUri;
    private final Resources mResources;
    private final EuUtil mEuUtil;

    /**
     * Set when the prompt is shown and cleared only in the dialog's onConfirm.
     */
    private boolean mDaasPromptShowing;

    public DaasService(IAceConfiguration config, String configFileUri, Resources resources, EuUtil euUtil) {
        ParamUtil.validateParamsNotNull(resources);
        mConfig = config;
        mRemoteConfigFileUri = configFileUri;
        mResources = resources;
        mEuUtil = euUtil;
    }

    /**
     * Sends a request to the server to fetch the desired config file, bypassing the cache.
     * Upon failure, sharing info is enabled.
     */
    public void requestDaasConfigAsync() {
        JsonObjectRequest request = new JsonObjectRequest(Method.GET, mRemoteConfigFileUri, null,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handleResponse(response);
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Upon error, we turn ON sharing info
                        L.e("Error fetching DaaS configuration data from " + mRemoteConfigFileUri,
                                error);
                        setSharingInfoEnabled(true);
                    }
                }
        );
        // Disabling caching and evicting any cached entry for the URI makes the response reflect
        // the server's current value rather than a stored copy.
        request.setShouldCache(false);
        NetworkHelper.requestQueue().getCache().remove(mRemoteConfigFileUri);
        NetworkHelper.requestQueue().add(request);
    }

    private void handleResponse(JSONObject response) {
        try {
            // The server's boolean is stored as is, so false disables the prompt until a later
            // fetch changes it.
            setSharingInfoEnabled(response.getBoolean(IS_DAAS_ENABLED_FIELD));
        } catch (JSONException e) {
            // Upon error, we turn ON sharing info
            L.e("Error parsing DaaS configuration data from " + mRemoteConfigFileUri, e);
            setSharingInfoEnabled(true);
        }
    }


    private void setSharingInfoEnabled(boolean b) {
        mConfig.setSharingInfoEnabled(b);
    }

    public boolean checkAndDisplayDialog(DialogHelper dialogHelper,
                                         DaasPromptListener daasPromptListener) {
        ParamUtil.validateParamNotNull(daasPromptListener);

        // If we're in the EU we don't want to show the DaaS dialog
        if (mEuUtil.isInEu()) {
            return false;
        }
        // The answer counts as recorded only when the user both opted in and responded. For
        // example, responded but not opted in gives false, so the prompt can still show.
        boolean recordedDaasResponse = mConfig.isSharingInfoOptedIn() &&
                mConfig.userRespondedToSharingInfoMessage();
        // For example, not yet recorded, sharing info enabled and lockout not accepted leads here.
        // The shown event is published before the dialog is built.
        if (!recordedDaasResponse && mConfig.isSharingInfoEnabled() && !mConfig.isLockoutDaasPromptAccepted()) {
            EventPublicationService.publish(new AceTrackingEvent(AceEventAction.DAAS_PROMPT_SHOWN));
            displayOptInDialog(dialogHelper, daasPromptListener);
            return true;
        }
        return false;
    }

    public boolean isDaasPromptDisplayed() {
        return mDaasPromptShowing;
    }

    private void displayOptInDialog(DialogHelper dialogHelper, DaasPromptListener daasPromptListener) {
        // Set before showing, so isDaasPromptDisplayed reports true as soon as the dialog is
        // requested.
        mDaasPromptShowing = true;
        dialogHelper.messageDialog(R.string.daas_prompt_title,
                R.string.daas_prompt_content)
                .symbol(R.string.sym_alert)
                .confirmText(R.string.daas_dialog_yes)
                .cancelable(false)
                .show(buildDialogListener(daasPromptListener));
    }

    private DialogHelper.MessageDialogListener buildDialogListener(final DaasPromptListener listener) {
        return new DialogHelper.MessageDialogListener() {

            @Override
            public void onConfirm() {
                mDaasPromptShowing = false;
                // The lockout is keyed by the prompt content's resource id, the same text sent
                // with the acceptance event below.
                mConfig.recordLockoutDaasPromptAccepted(R.string.daas_prompt_content);

                EventPublicationService.publish(new AceTrackingEvent.Builder(
                        AceEventAction.ONE_BUTTON_DAAS_PROMPT_ACCEPTED)
                                .data(AceEventData.AceEventParam.PROMPT_TEXT_SHOWN,
                                        EventData.CustomValue.fromString(
                                                mResources.getString(R.string.daas_prompt_content))
                        )
                );
                // The caller is notified last, after the showing flag, the lockout and the
                // tracking event are handled.
                listener.onConfirm();
            }

            @Override
            public void onUserDismiss() {
                //Do Nothing
            }
        };
    }

    public interface DaasPromptListener {

        public void onConfirm();
    }
}
