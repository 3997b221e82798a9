package com.solviren.android.ace.endpoints;

import android.content.Context;
import android.net.Uri;

import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;

/**
 * Component used for retrieving a service endpoint
 */
public class EndpointProvider {

    private final EndpointController mEndpointController;

    private static EndpointProvider sInstance;

    /**
     * Lazy singleton with no synchronization, sharing EndpointController's instance.
     */
    public static EndpointProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EndpointProvider(EndpointController.getInstance(context));
        }
        return sInstance;
    }

    public EndpointProvider(EndpointController endpointController) {
        ParamUtil.validateParamsNotNull(endpointController);
        mEndpointController = endpointController;
    }

    /**
     * Returns the value for the property.
     * If endpoint overriding is not enabled, the property's default value is used.
     * If endpoint overriding is enabled, the saved selection is used, falling back to the
     * property's default value when none is saved or the saved one is not valid.
     */
    public String get(ServiceUris.Property property) {
        // The flag is read on every call, so turning overrides on or off takes effect without
        // restarting.
        if (mEndpointController.isEndpointChooserEnabled()) {
            return extractValueFromSharedPreferences(property).getValue();
        } else {
            return property.getDefaultValue().getValue();
        }
    }

    public Uri getUri(ServiceUris.Property property) {
        return Uri.parse(get(property));
    }

    /**
     * A malformed value throws a RuntimeException from ResourceUtil rather than returning null.
     */
    public URL getUrl(ServiceUris.Property property) {
        return ResourceUtil.getUrl(get(property));
    }

    /**
     * Both a missing key and a key the property no longer accepts fall back to the default, so a
     * stale preference cannot break lookups.
     */
    private ServiceUris.PropertyValue extractValueFromSharedPreferences(ServiceUris.Property property) {
        String savedSecondaryKey = mEndpointController.getPropertyValueSelection(property);
        if (savedSecondaryKey == null) {
            return property.getDefaultValue();
        }
        try {
            ServiceUris.PropertyValue value = property.getPropertyValue(savedSecondaryKey);
            return value;
        } catch (IllegalArgumentException e) {
            return property.getDefaultValue();
        }
    }

}
