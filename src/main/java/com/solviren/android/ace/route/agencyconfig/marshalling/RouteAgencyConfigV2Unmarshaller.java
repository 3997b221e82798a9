/*
 * Turns an agency configuration JSON object into a RouteAgencyConfig. unmarshal first builds an
 * optional image URI template from imageUrlFormat, then walks the displayGroups array and builds
 * one RouteMeans per entry from its travel means, display group, criteria, name, images,
 * providers, Android package and install redirect URL. A single UriTemplate instance is shared by
 * all entries: platform, qualifier and extension are fixed up front, and imagePrefix is
 * overwritten per entry just before expansion. A broken displayGroups array or a malformed
 * template fails the whole call, a bad entry is logged and dropped, and a bad provider, image or
 * vehicle type is logged or ignored while the entry is kept.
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
import com.solviren.android.common.model.DeviceDensityGroup;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Common;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transforms the json into a RouteAgencyConfig. Image URLs use the device density qualifier.
 */
class RouteAgencyConfigV2Unmarshaller implements JsonObjectUnmarshaller<RouteAgencyConfig> {

    private static final String FIELD_INSTALL_REDIRECT_URL = "installRedirectUrl";
    private static final String FIELD_IMAGE_URL_FORMAT = "imageUrlFormat";
    private static final String FIELD_DISPLAY_GROUPS = "displayGroups";

    // display group fields
    private static final String FIELD_MEANS_PROVIDERS = "providers";
    private static final String FIELD_MEANS_IMAGE_PREFIX = "imagePrefix";
    private static final String FIELD_MEANS_ANDROID = "android";
    private static final String FIELD_TRAVEL_DISPLAY_GROUP = "travelDisplayGroup";
    private static final String FIELD_TRAVEL_CRITERIA = "criteria";
    private static final String FIELD_TRAVEL_MEANS = "travelMeans";
    private static final String FIELD_MEANS_NAME = "name";

    // criteria fields
    private static final String FIELD_CRITERIA_REQUIRED_VEHICLE = "includedVehicleType";
    private static final String FIELD_CRITERIA_EXCLUDED_VEHICLE = "excludedVehicleType";

    // specialized fields
    private static final String FIELD_ANDROID_PACKAGE_NAME = "packageName";
    private static final String FIELD_PROVIDER_ID = "id";
    private static final String FIELD_PROVIDER_EXTRA_PARAMS = "extraParams";
    private static final String FIELD_PROVIDER_EXTRA_PARAM_CAPACITY = "capacity";
    private static final String FIELD_PROVIDER_EXTRA_PARAM_TAG_LINE = "tagLine";


    /**
     * Values fixed in the image template; with a format such as {imagePrefix}{qualifier}.{ext},
     * prefix bus and density qualifier q, expansion gives bus-q.png, the dash coming from
     * IMAGE_QUALIFIER_PREFIX.
     */
    private static final String IMAGE_EXTENSION = "png";
    private static final String TEMPLATE_PARAMETER_PLATFORM = "platform";
    private static final String PLATFORM = "android";
    private static final String TEMPLATE_PARAMETER_QUALIFIER = "qualifier";
    private static final String IMAGE_QUALIFIER_PREFIX = "-";
    private static final String TEMPLATE_PARAMETER_EXTENSION = "ext";
    private static final String TEMPLATE_PARAMETER_IMAGE_PREFIX = "imagePrefix";


    private DeviceDensityGroup mDeviceDensityGroup;
    private MeansSymbolChooser mSymbolChooser;

    /**
     * Only the density group is checked here because getImageQualifier dereferences it; the
     * chooser is called for every means in extractBasicMeansInfo.
     */
    public RouteAgencyConfigV2Unmarshaller(DeviceDensityGroup deviceDensityGroup, MeansSymbolChooser chooser) {
        ParamUtil.validateParamNotNull(deviceDensityGroup);
        mDeviceDensityGroup = deviceDensityGroup;
        mSymbolChooser = chooser;
    }

    @Override
    public RouteAgencyConfig unmarshal(JSONObject json) throws UnmarshallingException {
        // Template stays null when imageUrlFormat is absent or reading it throws JSONException,
        // since images are optional; a present but malformed format rejects the whole config
        // instead.
        UriTemplate template = null;
        try {
            template = buildImageTemplate(json);
        }
        catch (MalformedUriTemplateException e) {
            throw new UnmarshallingException("invalid image url format");
        }
        catch (JSONException e) {
            L.w("Missing image URL format", e);  // image templating not mandatory
        }
        try {
            // Any JSONException that escapes, such as a missing displayGroups array or an entry
            // that is not an object, aborts the whole config.
            return unmarshalRouteAgencyConfig(json, template);
        }
        catch (JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    /**
     * Returns null when the field is absent; otherwise sets the three parameters that are the same
     * for every means, leaving imagePrefix to extractImages.
     */
    private UriTemplate buildImageTemplate(JSONObject json) throws JSONException, MalformedUriTemplateException {
        UriTemplate template = null;
        if (json.has(FIELD_IMAGE_URL_FORMAT)) {
            String imageTemplateFormat = json.getString(FIELD_IMAGE_URL_FORMAT);
            template = UriTemplate.fromTemplate(imageTemplateFormat);
            template.set(TEMPLATE_PARAMETER_PLATFORM, PLATFORM);
            template.set(TEMPLATE_PARAMETER_QUALIFIER, getImageQualifier());
            template.set(TEMPLATE_PARAMETER_EXTENSION, IMAGE_EXTENSION);
        }
        return template;
    }

    /**
     * HDPI is used in place of LDPI.
     */
    private String getImageQualifier() {
        // Joins the dash with the density qualifier, so a qualifier q yields -q; an LDPI device is
        // given HDPI's qualifier instead of its own.
        StringBuilder builder = new StringBuilder()
                .append(IMAGE_QUALIFIER_PREFIX)
                .append(mDeviceDensityGroup.equals(DeviceDensityGroup.LDPI) ? DeviceDensityGroup.HDPI.getQualifier() : mDeviceDensityGroup.getQualifier());
        return builder.toString();
    }

    private RouteAgencyConfig unmarshalRouteAgencyConfig(JSONObject agencyRoot, UriTemplate symbolUriTemplate) throws JSONException {
        JSONArray meansArray = agencyRoot.getJSONArray(FIELD_DISPLAY_GROUPS);
        RouteAgencyConfig.Builder routeAgencyConfigBuilder = new RouteAgencyConfig.Builder();

        // Entries are handled in array order; one that fails with UnmarshallingException is logged
        // and skipped, so the config may hold fewer means than the array has entries, or none.
        for(int i = 0; i < meansArray.length(); i++) {
            final JSONObject meansJson = meansArray.getJSONObject(i);
            try {
                // The config builder keys means by display group, so a later entry with the same
                // group replaces an earlier one.
                routeAgencyConfigBuilder.withMeans(unmarshalMeans(meansJson, symbolUriTemplate));
            }
            catch (UnmarshallingException e) {
                L.e("Error unmarshalling means.", e);
            }
        }
        return routeAgencyConfigBuilder.build();
    }

    /**
     * Core fields are mandatory and any JSONException from them becomes UnmarshallingException so
     * the caller's per-entry skip applies; the extras after them only log or ignore their own
     * problems.
     */
    private RouteMeans unmarshalMeans(JSONObject meansJson, UriTemplate symbolUriTemplate) throws UnmarshallingException {
        RouteMeans.Builder builder;
        try {
            builder = extractBasicMeansInfo(meansJson);
        }
        catch (JSONException e) {
            throw new UnmarshallingException("Could not extract means info", e);
        }
        extractImages(builder, meansJson, symbolUriTemplate);
        extractProviders(builder, meansJson);
        extractAndroid(builder, meansJson);
        extractInstallRedirectUrl(builder, meansJson);
        return builder.build();
    }

    private void extractInstallRedirectUrl(RouteMeans.Builder builder, JSONObject meansJson) {
        // optString gives an empty string for a missing field, so the means then carries an empty
        // rather than null redirect URL.
        String installRedirectUrl = meansJson.optString(FIELD_INSTALL_REDIRECT_URL);
        builder.withInstallRedirectUrl(installRedirectUrl);
    }

    private void extractAndroid(RouteMeans.Builder builder, JSONObject meansJson) {
        JSONObject androidObject = meansJson.optJSONObject(FIELD_MEANS_ANDROID);
        if (androidObject != null) {
            String appPackage = androidObject.optString(FIELD_ANDROID_PACKAGE_NAME);
            if (!StringUtils.isBlank(appPackage)) {
                builder.withAppPackageName(appPackage);
            }
        }
    }

    private void extractProviders(RouteMeans.Builder builder, JSONObject meansJson) {
        JSONArray jsonArray = meansJson.optJSONArray(FIELD_MEANS_PROVIDERS);

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Each provider stands alone: one that is not an object, lacks an id or has
                    // bad extra params is logged by index and skipped; providers are keyed by id,
                    // so a repeated id keeps the last.
                    builder.withProvider(unmarshalRouteMeansProvider(jsonArray.getJSONObject(i)));
                }
                catch (JSONException | UnmarshallingException e) {
                    L.w("Error unmarshalling provider " + i + ", skipping");
                }
            }
        }
    }

    private void extractImages(RouteMeans.Builder builder, JSONObject meansJson, UriTemplate symbolUriTemplate) throws UnmarshallingException {
        // Only entries with a non-blank imagePrefix get an image; if the config had no template,
        // the entry is kept without one.
        String imagePrefix = meansJson.optString(FIELD_MEANS_IMAGE_PREFIX);
        if (!StringUtils.isBlank(imagePrefix)) {
            if (symbolUriTemplate == null) {
                L.e("url template required but not provided");
            }
            else {
                // The shared template is changed here, so the prefix must be set right before
                // expand; each entry overwrites the previous entry's value.
                symbolUriTemplate.set(TEMPLATE_PARAMETER_IMAGE_PREFIX, imagePrefix);
                try {
                    // The expanded string is parsed into a Uri and stored as the REGULAR image; a
                    // VariableExpansionException is logged and leaves the entry without an image.
                    builder.withImageUri(RouteMeans.ImageType.REGULAR, Uri.parse(symbolUriTemplate.expand()));
                }
                catch (VariableExpansionException e) {
                    L.e("Error expanding means image url", e);
                }
            }
        }
    }

    /**
     * Gathers the four values the RouteMeans.Builder constructor needs; a missing display group or
     * name surfaces as JSONException, an unknown group or bad travel means as
     * UnmarshallingException.
     */
    private RouteMeans.Builder extractBasicMeansInfo(JSONObject meansJson) throws JSONException, UnmarshallingException {
        // Called first only for its check, so a missing or unknown travelMeans rejects the entry
        // before anything else is read; determineCriteria reads it again for its value.
        extractTravelMeans(meansJson);

        // The lookup is exact and case-sensitive, so a name such as drivetotrain returns null and
        // rejects the entry.
        TravelDisplayGroup travelDisplayGroup = TravelDisplayGroup.fromAgencyConfigName(meansJson.getString(FIELD_TRAVEL_DISPLAY_GROUP));
        if (travelDisplayGroup == null) {
            throw new UnmarshallingException("unrecognized display group");
        }

        PathCriteria pathCriteria = determineCriteria(meansJson);
        String name = meansJson.getString(FIELD_MEANS_NAME);
        String symbolFontSymbolString = mSymbolChooser.getSymbolString(travelDisplayGroup);

        return new RouteMeans.Builder(travelDisplayGroup, pathCriteria, name, symbolFontSymbolString);
    }

    private Common.TravelMeans extractTravelMeans(JSONObject meansJson) throws UnmarshallingException {
        try {
            // Upper-casing with Locale.US lets any letter case in the JSON match the constant name
            // and keeps the result independent of the device locale, as with the Turkish dotted i.
            return Common.TravelMeans.valueOf(meansJson.getString(FIELD_TRAVEL_MEANS).toUpperCase(Locale.US));
        } catch (IllegalArgumentException | JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    private RouteMeansProvider unmarshalRouteMeansProvider(JSONObject providerJson) throws JSONException, UnmarshallingException {
        RouteMeansProvider.Builder builder = new RouteMeansProvider.Builder(providerJson.getString(FIELD_PROVIDER_ID));

        if (providerJson.has(FIELD_PROVIDER_EXTRA_PARAMS)) {
            JSONObject jsonObject = providerJson.getJSONObject(FIELD_PROVIDER_EXTRA_PARAMS);
            if (jsonObject.has(FIELD_PROVIDER_EXTRA_PARAM_CAPACITY)) {
                try {
                    // An IllegalArgumentException from the capacity step becomes
                    // UnmarshallingException so extractProviders skips just this provider.
                    builder.capacity(jsonObject.getInt(FIELD_PROVIDER_EXTRA_PARAM_CAPACITY));
                }
                catch (IllegalArgumentException e) {
                    throw new UnmarshallingException(e);
                }
            }
            if (jsonObject.has(FIELD_PROVIDER_EXTRA_PARAM_TAG_LINE)) {
                builder.tagLine(jsonObject.getString(FIELD_PROVIDER_EXTRA_PARAM_TAG_LINE));
            }
        }
        return builder.build();
    }

    private PathCriteria determineCriteria(JSONObject meansJson) throws UnmarshallingException {
        // The criteria's travel means always comes from the entry's travelMeans field; vehicle
        // constraints are optional.
        PathCriteria.Builder builder = new PathCriteria.Builder(extractTravelMeans(meansJson));
        JSONObject criteriaJson = meansJson.optJSONObject(FIELD_TRAVEL_CRITERIA);

        if (criteriaJson != null) {
            // Required is applied before excluded, so if both fields name the same type, the
            // cannotContain check finds it already required.
            Common.VehicleType requiredVehicleType = extractVehicleType(criteriaJson, FIELD_CRITERIA_REQUIRED_VEHICLE);
            if (requiredVehicleType != null) {
                builder.mustContain(requiredVehicleType);
            }
            Common.VehicleType excludedVehicleType = extractVehicleType(criteriaJson, FIELD_CRITERIA_EXCLUDED_VEHICLE);
            if (excludedVehicleType != null) {
                builder.cannotContain(excludedVehicleType);
            }
        }

        return builder.build();
    }

    private Common.VehicleType extractVehicleType(JSONObject criteriaJson, String criteriaField) {
        // optString returns an empty string for a missing field, which valueOf rejects; that and
        // any unknown name yield null, so no constraint is added.
        String vehicleTypeString = criteriaJson.optString(criteriaField);
        Common.VehicleType vehicleType = null;
        if (vehicleTypeString != null) {
            try {
                vehicleType = Common.VehicleType.valueOf(vehicleTypeString.toUpperCase(Locale.US));
            }
            catch (IllegalArgumentException e) {
                // unknown or missing vehicle type is ignored
            }
        }
        return vehicleType;
    }
}
