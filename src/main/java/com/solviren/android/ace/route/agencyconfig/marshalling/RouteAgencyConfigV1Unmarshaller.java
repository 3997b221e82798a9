/*
 * Converts a route agency config JSON object into a RouteAgencyConfig. unmarshal first builds one
 * image URI template from the top-level image URL format, filled in up front with platform,
 * density qualifier and extension. It then walks the means types array and turns each entry into a
 * RouteMeans: basic info first, then image, providers and Android package. The same template
 * object is reused for every means, and each means with an image prefix overwrites the imagePrefix
 * variable before expanding it. A bad means entry is dropped and a bad provider is skipped; a
 * missing means array or a malformed image format fails the whole call, while a missing image
 * format only leaves means without images.
 */
package com.solviren.android.ace.route.agencyconfig.marshalling;

import android.net.Uri;

import com.damnhandy.uri.template.MalformedUriTemplateException;
import com.damnhandy.uri.template.UriTemplate;
import com.damnhandy.uri.template.VariableExpansionException;
import com.solviren.android.ace.route.agencyconfig.model.PathCriteria;
import com.solviren.android.ace.route.agencyconfig.model.RouteAgencyConfig;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeansProvider;
import com.solviren.android.ace.route.agencyconfig.model.TravelDisplayGroup;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.common.model.DeviceDensityGroup;
import com.solviren.android.common.util.ParamUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.guidance.model.Common;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshaller that takes a route agency config json object and turns it into a model obj
 */
class RouteAgencyConfigV1Unmarshaller implements JsonObjectUnmarshaller<RouteAgencyConfig> {
    private static final String IMAGE_QUALIFIER_PREFIX = "-";
    private static final String PLATFORM = "android";
    private static final String IMAGE_EXTENSION = "png";
    /**
     * Template variable names; platform, qualifier and extension are filled once in
     * buildImageTemplate, and imagePrefix is the only one filled per means, in extractImages.
     */
    private static final String TEMPLATE_PARAMETER_IMAGE_PREFIX = "imagePrefix";
    private static final String TEMPLATE_PARAMETER_QUALIFIER = "qualifier";
    private static final String TEMPLATE_PARAMETER_PLATFORM = "platform";
    private static final String TEMPLATE_PARAMETER_EXTENSION = "ext";

    /**
     * JSON field names; both "name" constants are read at different nesting levels, one on a means
     * entry and one on a provider.
     */
    private static final String FIELD_MEANS_NAME = "name";
    private static final String FIELD_TRAVEL_MEANS = "travelMeans";
    private static final String FIELD_MEANS_ANDROID = "android";
    private static final String FIELD_ANDROID_PACKAGE_NAME = "packageName";
    private static final String FIELD_MEANS_PROVIDERS = "providers";
    private static final String FIELD_PROVIDER_ID = "id";
    private static final String FIELD_PROVIDER_NAME = "name";
    private static final String FIELD_MEANS_TYPES = "meansTypes";
    private static final String FIELD_MEANS_IMAGE_PREFIX = "imagePrefix";
    private static final String FIELD_IMAGE_URL_FORMAT = "imageUrlFormat";
    private static final String FIELD_PROVIDER_EXTRA_PARAMS = "extraParams";
    private static final String FIELD_PROVIDER_EXTRA_PARAM_CAPACITY = "capacity";
    private static final String FIELD_PROVIDER_EXTRA_PARAM_TAG_LINE = "tagLine";


    /**
     * Chooses the density qualifier written into the image template; the constructor requires it
     * to be non-null.
     */
    private DeviceDensityGroup mDeviceDensityGroup;
    /**
     * Maps a display group to the symbol string stored on each RouteMeans.
     */
    private MeansSymbolChooser mSymbolChooser;

    public RouteAgencyConfigV1Unmarshaller(DeviceDensityGroup deviceDensityGroup, MeansSymbolChooser symbolChooser) {
        ParamUtil.validateParamNotNull(deviceDensityGroup);
        mDeviceDensityGroup = deviceDensityGroup;
        mSymbolChooser = symbolChooser;
    }

    @Override
    public RouteAgencyConfig unmarshal(JSONObject json) throws UnmarshallingException {
        // Stays null when the image URL format field is absent; extractImages then logs and sets
        // no image for means that ask for one.
        UriTemplate meansMarkerImageTemplate = null;
        try {
            meansMarkerImageTemplate = buildImageTemplate(json);
        } catch (MalformedUriTemplateException e) {
            throw new UnmarshallingException("invalid image url format");
        } catch (JSONException e) {
            // A missing format is tolerated so that the means list can still be parsed; only a
            // present but malformed template is fatal.
            L.w("Missing image URL format", e);
        }

        try {
            // JSON errors that reach this point come from the means types array itself or from a
            // non-object element, and they fail the whole config.
            return unmarshalRouteAgencyConfig(json, meansMarkerImageTemplate);
        } catch (JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    private RouteAgencyConfig unmarshalRouteAgencyConfig(JSONObject json, UriTemplate meansImageTemplate) throws JSONException {
        // getJSONArray throws when meansTypes is absent or not an array, and unmarshal turns that
        // into UnmarshallingException.
        JSONArray meansArray = json.getJSONArray(FIELD_MEANS_TYPES);
        RouteAgencyConfig.Builder builder = new RouteAgencyConfig.Builder();
        for (int i = 0; i < meansArray.length(); i++) {
            // This read sits outside the try, so an element that is not an object aborts the
            // entire config instead of being skipped.
            JSONObject meansJson = meansArray.getJSONObject(i);
            try {
                builder.withMeans(unmarshalMeans(meansJson, meansImageTemplate));
            } catch (UnmarshallingException e) {
                L.e("Error unmarshalling means.", e);
                // remove bad route means from consideration here.
            }
        }

        // If every entry was dropped, build is still reached with no means added.
        return builder.build();
    }

    /**
     * Basic info must come first because it creates the builder; the three later steps only add
     * optional data.
     */
    private RouteMeans unmarshalMeans(JSONObject json, UriTemplate imageTemplate) throws UnmarshallingException {
        RouteMeans.Builder meansBuilder;
        try {
            meansBuilder = extractBasicMeansInfo(json);
        } catch (JSONException e) {
            throw new UnmarshallingException("Could not extract means info", e);
        }

        // Each of these steps handles its own parse errors by logging them, so once basic info
        // succeeds the means is kept.
        extractImages(meansBuilder, json, imageTemplate);
        extractProviders(meansBuilder, json);
        extractAndroid(meansBuilder, json);

        return meansBuilder.build();
    }

    private void extractAndroid(RouteMeans.Builder meansBuilder, JSONObject json) {
        // optJSONObject returns null when the field is missing or not an object, so the android
        // block is optional.
        JSONObject androidJson = json.optJSONObject(FIELD_MEANS_ANDROID);
        if (androidJson != null) {
            String packageName = androidJson.optString(FIELD_ANDROID_PACKAGE_NAME);
            // optString yields an empty string for a missing key, which isBlank rejects, so the
            // package name stays unset.
            if (!StringUtils.isBlank(packageName)) {
                meansBuilder.withAppPackageName(packageName);
            }
        }
    }

    private void extractProviders(RouteMeans.Builder meansBuilder, JSONObject json) {
        JSONArray providersArray = json.optJSONArray(FIELD_MEANS_PROVIDERS);
        if (providersArray != null) {
            for (int i = 0; i < providersArray.length(); i++) {
                try {
                    // A provider that lacks an id, is not an object or has a rejected capacity is
                    // skipped, and later indexes are still read.
                    meansBuilder.withProvider(unmarshalRouteMeansProvider(providersArray.getJSONObject(i)));
                } catch (JSONException | UnmarshallingException e) {
                    L.w("Error unmarshalling provider " + i + ", skipping");
                }
            }
        }
    }

    private void extractImages(RouteMeans.Builder meansBuilder, JSONObject json, UriTemplate imageTemplate) {
        // A missing prefix comes back blank, so that means gets no image at all.
        String imagePrefix = json.optString(FIELD_MEANS_IMAGE_PREFIX);

        if (!StringUtils.isBlank(imagePrefix)) {
            if (imageTemplate == null) {
                L.e("url template required but not provided");
            } else {
                // Mutates the shared template; the prefix left over from the previous means is
                // overwritten here, so expansion must follow this set.
                imageTemplate.set(TEMPLATE_PARAMETER_IMAGE_PREFIX, imagePrefix);
                try {
                    // Only the REGULAR image type is filled from the template.
                    meansBuilder.withImageUri(RouteMeans.ImageType.REGULAR, Uri.parse(imageTemplate.expand()));
                } catch (VariableExpansionException e) {
                    L.e("Error expanding means image url", e);
                }
            }
        }
    }

    private RouteMeans.Builder extractBasicMeansInfo(JSONObject json) throws UnmarshallingException, JSONException {
        // The name is required; a missing name raises JSONException, which unmarshalMeans wraps so
        // that only this means is dropped.
        String meansName = json.getString(FIELD_MEANS_NAME);
        Common.TravelMeans travelMeans;
        try {
            // Matching ignores case: a lowercase value is uppercased to the constant name.
            // Locale.US keeps that mapping independent of the device locale, and an unknown name
            // from valueOf is rethrown so that only this means is dropped.
            travelMeans = Common.TravelMeans.valueOf(json.getString(FIELD_TRAVEL_MEANS).toUpperCase(Locale.US));
        } catch (IllegalArgumentException ex) {
            throw new UnmarshallingException(ex);
        }
        // The lookup key is the enum name lowercased again, so a display group must be registered
        // under the lowercase form of the travel means.
        TravelDisplayGroup travelDisplayGroup = TravelDisplayGroup.fromAgencyConfigName(travelMeans.name().toLowerCase(Locale.US));
        // A travel means with no matching display group is rejected like an unknown one.
        if (travelDisplayGroup == null) {
            throw new UnmarshallingException("unrecognized display group");
        }
        String meansSymbolString = mSymbolChooser.getSymbolString(travelDisplayGroup);
        // The path criteria are built from the travel means alone.
        return new RouteMeans.Builder(travelDisplayGroup, new PathCriteria.Builder(travelMeans).build(), meansName, meansSymbolString);
    }


    private RouteMeansProvider unmarshalRouteMeansProvider(JSONObject json) throws UnmarshallingException, JSONException {
        // The provider id is required; without it getString throws and extractProviders skips the
        // provider.
        final RouteMeansProvider.Builder providerBuilder = new RouteMeansProvider.Builder(json.getString(FIELD_PROVIDER_ID));

        // extraParams is optional, but when present it must be an object, or getJSONObject throws.
        if (json.has(FIELD_PROVIDER_EXTRA_PARAMS)) {
            JSONObject extraParams = json.getJSONObject(FIELD_PROVIDER_EXTRA_PARAMS);
            if (extraParams.has(FIELD_PROVIDER_EXTRA_PARAM_CAPACITY)) {
                try {
                    // getInt throws JSONException for a non-numeric value; any
                    // IllegalArgumentException raised while setting capacity is rethrown as
                    // UnmarshallingException. Either way the provider is skipped.
                    providerBuilder.capacity(extraParams.getInt(FIELD_PROVIDER_EXTRA_PARAM_CAPACITY));
                } catch (IllegalArgumentException ex) {
                    throw new UnmarshallingException(ex);
                }
            }

            if (extraParams.has(FIELD_PROVIDER_EXTRA_PARAM_TAG_LINE)) {
                providerBuilder.tagLine(extraParams.getString(FIELD_PROVIDER_EXTRA_PARAM_TAG_LINE));
            }
        }
        return providerBuilder.build();
    }

    private UriTemplate buildImageTemplate(JSONObject json) throws JSONException {
        // getString throws JSONException when the format is missing and fromTemplate throws
        // MalformedUriTemplateException on bad syntax; unmarshal treats the first as a warning and
        // the second as fatal. imagePrefix is deliberately left unset here.
        return UriTemplate.fromTemplate(json.getString(FIELD_IMAGE_URL_FORMAT))
                .set(TEMPLATE_PARAMETER_PLATFORM, PLATFORM)
                .set(TEMPLATE_PARAMETER_QUALIFIER, getImageQualifier())
                .set(TEMPLATE_PARAMETER_EXTENSION, IMAGE_EXTENSION);
    }

    /**
     * Returns the prefix followed by the group's qualifier, for example "-" plus the HDPI
     * qualifier on an LDPI device.
     */
    private String getImageQualifier() {
        // LDPI devices get the HDPI images
        DeviceDensityGroup densityGroupToUse = mDeviceDensityGroup.equals(DeviceDensityGroup.LDPI) ? DeviceDensityGroup.HDPI : mDeviceDensityGroup;
        return IMAGE_QUALIFIER_PREFIX + densityGroupToUse.getQualifier();
    }

}
