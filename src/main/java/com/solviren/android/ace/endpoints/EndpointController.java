/*
 * Stores two things in a private shared-preferences file named from the app package plus a suffix:
 * whether custom endpoints are enabled, and which value key was picked for each property. The
 * enabled flag also controls a notification through ServiceEndpointToolController. The
 * notification is shown when the app comes to the foreground or the flag turns on, and removed
 * when the app goes to the background or the flag turns off. getInstance() lazily builds one
 * shared controller.
 */
package com.solviren.android.ace.endpoints;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Handles service endpoint override persistence and changing.
 */
public class EndpointController {

    private final SharedPreferences mSharedPreferences;
    private final ServiceEndpointToolController mController;
    private final Context mContext;

    private static EndpointController sInstance;

    private static final String ENDPOINT_SHARED_PREFERENCES_FILE_NAME_SUFFIX = "_endpointPreferences";
    private static final String CUSTOM_ENDPOINTS_ENABLED_KEY = "custom_endpoints_enabled";

    /**
     * Only the first call's context is used; later calls return the same instance and ignore the
     * argument.
     */
    public static EndpointController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EndpointController(context, new ServiceEndpointToolController());
        }
        return sInstance;
    }

    public EndpointController(Context context, ServiceEndpointToolController endpointToolController) {
        ParamUtil.validateParamsNotNull(context, endpointToolController);
        // The application context is kept instead of the caller's context, so a short-lived caller
        // such as an Activity is not held by this object.
        mContext = context.getApplicationContext();
        mSharedPreferences = context.getSharedPreferences(mContext.getPackageName() + ENDPOINT_SHARED_PREFERENCES_FILE_NAME_SUFFIX, Context.MODE_PRIVATE);
        mController = endpointToolController;
    }

    public void handleAppEnterBackground() {
        if (isEndpointChooserEnabled()) {
            mController.removeNotification(mContext);
        }
    }

    public void handleAppEnterForeground() {
        if (isEndpointChooserEnabled()) {
            mController.showNotification(mContext);
        }
    }

    public void recordPropertyValueSelection(ServiceUris.Property property, String key) {
        // The chosen key is stored under the property's name, and getPropertyValueSelection()
        // reads it back from there.
        mSharedPreferences.edit().putString(property.getPropertyName(), key).apply();
    }

    public String getPropertyValueSelection(ServiceUris.Property property) {
        // Returns null when no key has been recorded for this property.
        return mSharedPreferences.getString(property.getPropertyName(), null);
    }

    public boolean isEndpointChooserEnabled() {
        return mSharedPreferences.getBoolean(CUSTOM_ENDPOINTS_ENABLED_KEY, false);
    }

    public void setUseCustomEndpoints(boolean enabled) {
        boolean endpointChooserWasPreviouslyEnabled = isEndpointChooserEnabled();
        mSharedPreferences.edit().putBoolean(CUSTOM_ENDPOINTS_ENABLED_KEY, enabled).apply();
        // Comparing the flag before and after the write means the notification changes only on a
        // real transition. Setting the same value again shows or removes nothing. apply() updates
        // the in-memory values at once, so the re-read sees the new flag.
        if (endpointChooserWasPreviouslyEnabled && !isEndpointChooserEnabled()) {
            mController.removeNotification(mContext);
        } else if (!endpointChooserWasPreviouslyEnabled && isEndpointChooserEnabled()) {
            mController.showNotification(mContext);
        }
    }

}
