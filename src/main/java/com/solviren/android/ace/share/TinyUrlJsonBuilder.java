/*
 * Serializes one address and one map view into the nested JSON model carried by a tinyurl request.
 * build() starts at buildDotcomModelJson, and each helper builds one level, giving the shape
 * model{type, active, applications[{type, state{locations[one entry], ...}}], mapState}. All
 * values come from the final fields set in the constructor, so repeated build() calls produce the
 * same JSON.
 */
package com.solviren.android.ace.share;

import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class builds the appropriate json to represent our address information in a request to a tinyurl service.
 */
@Instrumented
public class TinyUrlJsonBuilder {

    private final TinyUrlAddressInfo mAddressInfo;
    private final boolean mIsForCurrentLocation;
    private final MapState mMapState;
    private final String mTitleText;

    /**
     * Only addressInfo is null-checked. mapState must be non-null by the time build() runs,
     * because buildMapStateJson dereferences it and build() catches only JSONException.
     */
    public TinyUrlJsonBuilder(TinyUrlAddressInfo addressInfo, MapState mapState, String titleText, boolean isForCurrentLocation) {
        ParamUtil.validateParamsNotNull(addressInfo);
        mAddressInfo = addressInfo;
        mTitleText = titleText;
        mMapState = mapState;
        mIsForCurrentLocation = isForCurrentLocation;
    }

    /**
     * Missing address parts become empty strings rather than being left out. The geo point is
     * required, because buildLatLngJson reads it directly.
     */
    private JSONObject buildAddressJson() throws JSONException {
        return new JSONObject()
                .put("country", ExtendedStringUtils.emptyIfNull(mAddressInfo.getCountry()))
                .put("latLng", buildLatLngJson(mAddressInfo.getGeoPoint()))
                .put("locality", ExtendedStringUtils.emptyIfNull(mAddressInfo.getLocality()))
                .put("postalCode", ExtendedStringUtils.emptyIfNull(mAddressInfo.getPostalCode()))
                .put("street", ExtendedStringUtils.emptyIfNull(mAddressInfo.getStreet()))
                .put("region", ExtendedStringUtils.emptyIfNull(mAddressInfo.getRegion()));
    }

    private JSONArray buildApplicationsJson() throws JSONException {
        return new JSONArray().put((new JSONObject()
                .put("type", "core")
                .put("state", buildStateJson())));
    }

    private JSONObject buildDotcomModelJson() throws JSONException {
        return new JSONObject().put("model",
                (new JSONObject())
                        .put("type", "dotcom")
                        .put("active", 0)
                        .put("applications", buildApplicationsJson())
                        .put("mapState", buildMapStateJson()));
    }

    /**
     * An input query param is only added when sharing the current location.
     */
    private JSONObject buildInputQueryJson() throws JSONException {
        // When not sharing the current location this returns null, and buildLocationsJson then
        // leaves out the inputQuery key.
        if (mIsForCurrentLocation) {
            return new JSONObject()
                    .put("query", buildSharedLocationQueryString(mAddressInfo.getGeoPoint()));
        }
        return null;
    }

    private JSONObject buildLatLngJson(LatLng latLng) throws JSONException {
        return new JSONObject()
                .put("lat", latLng.getLatitude())
                .put("lng", latLng.getLongitude());
    }

    private JSONArray buildLocationsJson() throws JSONException {
        JSONObject locationObj = new JSONObject().put("address", buildAddressJson());
        // id and phone fall back to "" when there is no data object or the value is null. name
        // instead falls back to mTitleText, for example when data exists but its name is null.
        locationObj.put("id", (mAddressInfo.getData() == null) ? "" : ExtendedStringUtils.emptyIfNull(mAddressInfo.getData().getId()));
        locationObj.put("phone", (mAddressInfo.getData() != null) ? ExtendedStringUtils.emptyIfNull(mAddressInfo.getData().getPhone()) : "");
        locationObj.put("name", (mAddressInfo.getData() == null || mAddressInfo.getData().getName() == null) ? mTitleText : mAddressInfo.getData().getName());
        // The single location always has position 0 and fixed status and type values.
        locationObj.put("position", 0);
        locationObj.put("status", "RESOLVED");
        locationObj.put("type", "s");

        JSONObject inputQueryJson = buildInputQueryJson();
        if (inputQueryJson != null) {
            locationObj.put("inputQuery", inputQueryJson);
        }

        return new JSONArray().put(locationObj);
    }

    private JSONObject buildMapStateJson() throws JSONException {
        return new JSONObject()
                .put("mapType", mMapState.getType().toString().toLowerCase())
                .put("zoomLevel", mMapState.getZoom())
                .put("center", buildLatLngJson(mMapState.getCenter()))
                .put("trafficEnabled", false)
                .put("trafficIncidentsEnabled", false)
                .put("trafficFlowEnabled", false)
                .put("projection", "sm");
    }

    private String buildSharedLocationQueryString(LatLng latLng) {
        // For example, latitude 47.5, longitude -122.25 and title "Home" give "47.5, -122.25
        // (Home)". A null title prints as "null".
        return latLng.getLatitude() + ", " + latLng.getLongitude() + " (" + mTitleText + ")";
    }

    private JSONObject buildStateJson() throws JSONException {
        return new JSONObject()
                .put("locations", buildLocationsJson())
                .put("roundTrip", false)
                .put("detailsId", "")
                .put("routingMode", "driving");
    }

    public String build() {
        // On a JSONException this initial empty string is returned, so callers see "" when the
        // build fails.
        String json = "";
        try {
            JSONObject model = buildDotcomModelJson();
            // model is never null and is always a JSONObject here, so the
            // JSONObjectInstrumentation.toString branch is the one taken.
            json = !(model instanceof JSONObject) ? model.toString() : JSONObjectInstrumentation.toString(model);
        } catch (JSONException e) {

        }
        return json;
    }
}
