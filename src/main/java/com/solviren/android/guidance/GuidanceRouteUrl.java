/*
 * Collects route-request settings through setters and turns them into a request URL in toString.
 * The URL is the base path plus the request type's path segment, an outFormat query parameter and
 * an optional key. ROUTEBYSESSION requests add the directions session id and conditions-ahead
 * distance as plain query parameters. Every other request type gets one JSON object, holding
 * locations, session id, distance, options and link ids, sent as a single "json" parameter. The
 * JSON builders read the fields when toString runs, so all setters must be called before it, and
 * most options are written only when they differ from their defaults.
 */
package com.solviren.android.guidance;

import android.net.Uri;

import com.solviren.android.common.json.AddressJsonWriter;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Extrouteoptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A DTO for containing route options params to be added to an Open Guidance Directions URL.
 */
public class GuidanceRouteUrl {

    /**
     * Starting value for both the body "distance" and the "conditionsAheadDistance" option, so
     * each is sent as 60 unless changed.
     */
    private static final int DEFAULT_CONDITIONS_AHEAD_DISTANCE = 60;

    /**
     * Written as the "ambiguities" option only when non-null.
     */
    private String mAmbiguities;

    /**
     * Only values above zero are sent as "avoidManeuverDuration", so the -1 the constructor sets
     * keeps the option out.
     */
    private int mAvoidManeuverDuration;

    private String mBaseUrl;

    private String mKey;

    /**
     * Each address becomes one element of the "locations" array; a null or empty list leaves
     * "locations" out of the body.
     */
    private List<Address> mLocations;

    /**
     * Sent as "generalize" only when non-zero.
     */
    private int mGeneralize;

    /**
     * Only 0 or greater is sent as "direction", so the constructor's -1 means no direction is
     * requested.
     */
    private int mDirection;

    /**
     * Sent as "locale" only when it is not "en_US"; it must not be null, because
     * buildOptionsJsonObject calls equals on it.
     */
    private String mLocale;

    /**
     * Top-level "distance" in the JSON body, sent only for FASTEST or SHORTEST routes and only
     * when positive.
     */
    private int mDistance = DEFAULT_CONDITIONS_AHEAD_DISTANCE;

    /**
     * setRouteType keeps this non-null, which matters because buildOptionsJsonObject calls name()
     * on it.
     */
    private Extrouteoptions.ExtRouteOptions.RouteType mRouteType;

    /**
     * Sent as its int code; null leaves "timeType" out.
     */
    private TimeType mTimeType;

    /**
     * NONE keeps "narrativeType" out of the options; any other value sends its string.
     */
    private NarrativeTypes mNarrativeType;

    /**
     * Always written as "shapeFormat", so it must not be null.
     */
    private ShapeFormats mShapeFormat;

    private RouteOptions.Units mUnits = RouteOptions.Units.MILES;

    /**
     * Picks both the last path segment and whether toString sends a JSON body or plain session
     * parameters.
     */
    private GuidanceRequestType mRequestType = GuidanceRequestType.ROUTE;

    /**
     * Sent in the options of FASTEST or SHORTEST JSON requests, and as a query parameter on
     * ROUTEBYSESSION requests, in both cases only when positive.
     */
    private int mConditionsAheadDistance = DEFAULT_CONDITIONS_AHEAD_DISTANCE;

    // List of long Ids to avoid for traffic reroutes
    private List<Long> mMustAvoidLinkIds;

    // List of long Ids traversed where traffic slowdowns occur
    private List<Long> mLinkIds;

    /**
     * Each entry's value() becomes one element of the "avoids" array; null or empty leaves the
     * array out.
     */
    private Set<RouteOptions.Avoid> mAvoids;

    /**
     * Read only for ROUTEBYSESSION requests, as the "sessionId" query parameter.
     */
    private String mDirectionsSessionId;

    /**
     * Goes into the JSON body as "sessionId" when not blank; it is separate from the directions
     * session id used by ROUTEBYSESSION.
     */
    private String mGuidanceSessionId;

    // Sent as "testAlternate" when set
    private boolean mForceTrafficReroute;

    /**
     * Decides whether mLinkIds are sent as "linkIDs"; the options object still sends useTraffic
     * false.
     */
    private boolean mUseTraffic;

    private boolean mEnableFishbone;

    private boolean mEnhancedNarrative;

    /**
     * Goes into the URL's outFormat query parameter (PROTOBUF gives "proto"); the JSON options
     * always ask for "json" on their own.
     */
    private OutFormat mOutFormat = OutFormat.PROTOBUF;

    public GuidanceRouteUrl(String baseUrl, String key) {
        mBaseUrl = baseUrl;
        mKey = key;
        mRouteType = Extrouteoptions.ExtRouteOptions.RouteType.FASTEST;
        mConditionsAheadDistance = DEFAULT_CONDITIONS_AHEAD_DISTANCE;
        mDistance = DEFAULT_CONDITIONS_AHEAD_DISTANCE;
        // DEFAULTS
        mNarrativeType = NarrativeTypes.TEXT;
        mLocale = "en_US";
        mShapeFormat = ShapeFormats.CMP6;
        mGeneralize = 0;
        // -1 is below the thresholds that write "direction" and "avoidManeuverDuration", so
        // neither is sent until a setter changes it.
        mDirection = -1;
        mAvoidManeuverDuration = -1;
        mEnableFishbone = false;
        mEnhancedNarrative = true;

        mTimeType = TimeType.CURRENT;
        mLocations = new ArrayList<Address>();
    }

    /**
     * Returns null, not an empty array, when there are no avoids, so buildOptionsJsonObject can
     * leave the key out.
     */
    private JSONArray buildAvoidsJson() {
        JSONArray jsonArray = null;
        if (CollectionUtils.isNotEmpty(mAvoids)) {
            jsonArray = new JSONArray();
            for (RouteOptions.Avoid avoid : mAvoids) {
                jsonArray.put(avoid.value());
            }
        }
        return jsonArray;
    }

    /**
     * Example: two locations, FASTEST, default distance, no session id and traffic off give a body
     * with only "locations", "distance":60 and "options".
     */
    private JSONObject buildJson() throws JSONException {
        JSONObject data = new JSONObject();
        JSONArray locations = buildLocationsJsonArray();
        if (locations != null) {
            data.put("locations", locations);
        }
        if (StringUtils.isNotBlank(mGuidanceSessionId)) {
            data.put("sessionId", mGuidanceSessionId);
        }
        // The key is added only when the flag is true, so it is only ever sent as true.
        if (mForceTrafficReroute) {
            data.put("testAlternate", mForceTrafficReroute);
        }
        if (mRouteType == Extrouteoptions.ExtRouteOptions.RouteType.FASTEST
                || mRouteType == Extrouteoptions.ExtRouteOptions.RouteType.SHORTEST) {
            if (mDistance > 0.0f) {
                data.put("distance", mDistance);
            }
        }
        // Set options
        JSONObject optionsJson = buildOptionsJsonObject();
        data.put("options", optionsJson);

        // Example: link ids [101, 202] become "linkIDs":"101,202"; null or empty ids add nothing.
        if (mUseTraffic) {
            // Comma separated link ids
            String linkIds = buildStringFromList(mLinkIds);
            if (linkIds != null) {
                data.put("linkIDs", linkIds);
            }
        }

        return data;
    }

    /**
     * Returns null for a null or empty list; when an address's light JSON has a "userInput" entry,
     * only that value is sent for the location.
     */
    private JSONArray buildLocationsJsonArray() throws JSONException {
        JSONArray locations = null;
        if (CollectionUtils.isNotEmpty(mLocations)) {
            locations = new JSONArray();
            AddressJsonWriter writer = new AddressJsonWriter();
            Object jsonObj;
            for (Address location : mLocations) {
                JSONObject json = writer.toLightJson(location);
                if (json.has("userInput")) {
                    jsonObj = json.get("userInput");
                } else {
                    jsonObj = json;
                }
                locations.put(jsonObj);
            }
        }
        return locations;
    }

    /**
     * Returns null on empty input; the caller checks the size first, so null never reaches put.
     */
    private JSONArray buildMustAvoidsJsonArray(List<Long> mustAvoidLinkIds) {
        JSONArray jsonArray = null;
        if (CollectionUtils.isNotEmpty(mustAvoidLinkIds)) {
            jsonArray = new JSONArray();
            for (Long mustAvoidId : mustAvoidLinkIds) {
                jsonArray.put(mustAvoidId);
            }
        }
        return jsonArray;
    }

    /**
     * Always sends outFormat, unit, shapeFormat, fishbone, useTraffic and enhancedNarrative; each
     * other option is added only when set or non-default.
     */
    private JSONObject buildOptionsJsonObject() throws JSONException {
        JSONObject options = new JSONObject();
        options.put("outFormat", "json");
        if (mAmbiguities != null) {
            options.put("ambiguities", mAmbiguities);
        }
        options.put("unit", mUnits.value());
        // Request route type if other than default
        if (mRouteType != Extrouteoptions.ExtRouteOptions.RouteType.FASTEST) {
            // FASTEST is omitted as the default; other types are sent lower-cased, e.g. SHORTEST
            // becomes "shortest".
            options.put("routeType", mRouteType.name().toLowerCase(Locale.US));
        }
        if (mRouteType == Extrouteoptions.ExtRouteOptions.RouteType.FASTEST
                || mRouteType == Extrouteoptions.ExtRouteOptions.RouteType.SHORTEST) {
            if (mConditionsAheadDistance > 0.0f) {
                options.put("conditionsAheadDistance", mConditionsAheadDistance);
            }
        }

        // NARRATIVE
        if (mNarrativeType != NarrativeTypes.NONE) {
            options.put("narrativeType", mNarrativeType.value());
        }
        if (!mLocale.equals("en_US")) {
            options.put("locale", mLocale);
        }

        // AVOIDS
        JSONArray avoidsJsonArray = buildAvoidsJson();
        if (avoidsJsonArray != null) {
            options.put("avoids", avoidsJsonArray);
        }

        if (mMustAvoidLinkIds != null && mMustAvoidLinkIds.size() > 0) {
            options.put("mustAvoidLinkIds", buildMustAvoidsJsonArray(mMustAvoidLinkIds));
        }

        // SHAPE
        options.put("shapeFormat", mShapeFormat.value());
        // GENERALIZE
        if (mGeneralize != 0) {
            options.put("generalize", mGeneralize);
        }
        // DIRECTION
        if (mDirection >= 0) {
            options.put("direction", mDirection);
        }

        // AVOIDMANEUVERDURATION
        if (mAvoidManeuverDuration > 0) {
            options.put("avoidManeuverDuration", mAvoidManeuverDuration);
        }

        // TimeType - 0 - none, 1 - current, 2 - start @ time, 3 - arrive by time
        // The value specified is used as an int representation of the TimeType.
        if (mTimeType != null) {
            options.put("timeType", mTimeType.getTimeTypeValue());
        }

        // fishbone and enhancedNarrative are always written, even when they hold their defaults.
        options.put("fishbone", mEnableFishbone);

        // Traffic is always disabled in the options
        options.put("useTraffic", false);

        // Enhanced narrative
        options.put("enhancedNarrative", mEnhancedNarrative);

        return options;
    }

    /**
     * Example: [5, 7] builds "5,7," and the trailing comma is cut to give "5,7"; null or empty
     * input returns null, so setLength never gets a negative length.
     */
    private String buildStringFromList(List<Long> linkIds) {
        String buffer = null;
        if (CollectionUtils.isNotEmpty(linkIds)) {
            StringBuilder builder = new StringBuilder();
            for (Long id : linkIds) {
                builder.append(id);
                builder.append(",");
            }
            // remove last ','
            builder.setLength(builder.length() - 1);
            buffer = builder.toString();
        }
        return buffer;
    }

    public int getAvoidManeuverDuration() {
        return mAvoidManeuverDuration;
    }

    public Set<RouteOptions.Avoid> getAvoids() {
        return mAvoids;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public int getConditionsAheadDistance() {
        return mConditionsAheadDistance;
    }

    public int getDirection() {
        return mDirection;
    }

    public int getGeneralize() {
        return mGeneralize;
    }

    public String getKey() {
        return mKey;
    }

    public List<Long> getLinkIds() {
        return mLinkIds;
    }

    public String getLocale() {
        return mLocale;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in the next URL built.
     */
    protected List<Address> getLocations() {
        return mLocations;
    }

    /**
     * Each constant's string is sent as "shapeFormat"; value() is private, but the enclosing class
     * can still call it because both sit in one top-level class.
     */
    enum ShapeFormats {
        RAW("raw"),
        CMP("cmp"),
        CMP6("cmp6");

        private final String mValue;

        ShapeFormats(String value) {
            this.mValue = value;
        }

        private String value() {
            return mValue;
        }
    }

    public List<Long> getMustAvoidLinkIds() {
        return mMustAvoidLinkIds;
    }

    /**
     * NarrativeTypes for Guidance maps.
     */
    enum NarrativeTypes {
        /**
         * Only NONE suppresses the option; the other constants send their lower-case string.
         */
        NONE("none"),
        TEXT("text"),
        HTML("html"),
        MICROFORMAT("microformat");

        private final String mValue;

        NarrativeTypes(String value) {
            this.mValue = value;
        }

        private String value() {
            return mValue;
        }
    }

    public NarrativeTypes getNarrativeType() {
        return mNarrativeType;
    }

    public OutFormat getOutFormat() {
        return mOutFormat;
    }

    public GuidanceRequestType getRequestType() {
        return mRequestType;
    }

    public ShapeFormats getShapeFormat() {
        return mShapeFormat;
    }

    public TimeType getTimeType() {
        return mTimeType;
    }

    public RouteOptions.Units getUnits() {
        return mUnits;
    }

    public boolean isEnableFishbone() {
        return mEnableFishbone;
    }

    public boolean isEnhancedNarrative() {
        return mEnhancedNarrative;
    }

    public boolean isUseTraffic() {
        return mUseTraffic;
    }

    public void setAvoidManeuverDuration(int avoidManeuverDuration) {
        mAvoidManeuverDuration = avoidManeuverDuration;
    }

    public void setAvoids(Set<RouteOptions.Avoid> avoids) {
        mAvoids = avoids;
    }

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public void setConditionsAheadDistance(int conditionsAheadDistance) {
        mConditionsAheadDistance = conditionsAheadDistance;
    }

    public void setDirection(int direction) {
        mDirection = direction;
    }

    public void setDirectionsSessionId(String sessionId) {
        mDirectionsSessionId = sessionId;
    }

    public void setEnableFishbone(boolean enableFishbone) {
        mEnableFishbone = enableFishbone;
    }

    public void setEnhancedNarrative(boolean enhancedNarrative) {
        mEnhancedNarrative = enhancedNarrative;
    }

    public void setForceTrafficReroute(boolean forceReroute) {
        mForceTrafficReroute = forceReroute;
    }

    public void setGeneralize(int generalize) {
        mGeneralize = generalize;
    }

    public void setGuidanceSessionId(String sessionId) {
        mGuidanceSessionId = sessionId;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setLinkIds(List<Long> linkIds) {
        mLinkIds = linkIds;
    }

    public void setLocale(String locale) {
        this.mLocale = locale;
    }

    public void setLocations(List<Address> locations) {
        mLocations = locations;
    }

    public void setMustAvoidLinkIds(List<Long> mustAvoidLinkIds) {
        mMustAvoidLinkIds = mustAvoidLinkIds;
    }

    public void setNarrativeType(NarrativeTypes narrativeType) {
        mNarrativeType = narrativeType;
    }

    public void setOutFormat(OutFormat outFormat) {
        mOutFormat = outFormat;
    }

    public void setRequestType(GuidanceRequestType requestType) {
        mRequestType = requestType;
    }

    public void setRouteType(Extrouteoptions.ExtRouteOptions.RouteType routeType) {
        // Checked before storing because buildJson and buildOptionsJsonObject compare it and call
        // name() on it.
        ParamUtil.validateParamsNotNull(routeType);
        mRouteType = routeType;
    }

    public void setShapeFormat(ShapeFormats shapeFormat) {
        mShapeFormat = shapeFormat;
    }

    public void setTimeType(TimeType timeType) {
        mTimeType = timeType;
    }

    public void setUnits(RouteOptions.Units units) {
        this.mUnits = units;
    }

    public void setUseTraffic(boolean useTraffic) {
        mUseTraffic = useTraffic;
    }

    /**
     * Replaces the stored locations for good, so later calls to toString() reuse this list.
     */
    public String toString(List<Address> locations) {
        mLocations = locations;
        return toString();
    }

    @Override public String toString() {
        // encodedPath takes the base URL as already encoded, while appendQueryParameter encodes
        // each value, including the whole JSON string.
        Uri.Builder builder = new Uri.Builder().encodedPath(mBaseUrl)
                .appendEncodedPath(mRequestType.value())
                .appendQueryParameter("outFormat", mOutFormat.toString());

        if (mKey != null) {
            builder.appendQueryParameter("key", mKey);
        }

        // No JSON body here; e.g. with a distance of 60 the query gets sessionId and
        // conditionsAheadDistance=60.
        if (getRequestType() == GuidanceRequestType.ROUTEBYSESSION) {
            builder.appendQueryParameter("sessionId", mDirectionsSessionId);

            if (getConditionsAheadDistance() > 0) {
                String distanceStr = String.valueOf(getConditionsAheadDistance());
                builder.appendQueryParameter("conditionsAheadDistance", distanceStr);
            }

        } else {
            // If building the JSON throws, the "json" parameter is left off and the URL is
            // returned without it.
            try {
                JSONObject routeJson = buildJson();
                builder.appendQueryParameter("json", routeJson.toString());
            } catch (JSONException ignore) {
            }
        }

        return builder.build().toString();
    }

    /**
     * The different type of request
     */
    public enum GuidanceRequestType {
        /**
         * Each constant's string is added as the last path segment; ROUTEBYSESSION also switches
         * toString to plain query parameters.
         */
        ROUTE("route"), TRAFFICREROUTE("trafficreroute"), ROUTEBYSESSION("getFromRouteSession");

        /**
         * The request type
         */
        private final String mValue;

        GuidanceRequestType(String value) {
            this.mValue = value;
        }

        /**
         * The value associated with the request type
         *
         * @return string type.
         */
        private String value() {
            return mValue;
        }

    }

    public enum OutFormat {
        JSON("json"), PROTOBUF("proto");
        private final String mFormat;

        OutFormat(String format) {
            mFormat = format;
        }

        /**
         * The short form ("json" or "proto") is what toString puts in the outFormat query
         * parameter.
         */
        @Override public String toString() {
            return mFormat;
        }
    }

    /**
     * The different time types that can be used for getting arrival or departure time for Guidance.
     */
    public enum TimeType {
        /**
         * The int codes are what buildOptionsJsonObject sends as "timeType".
         */
        NONE(0), CURRENT(1), START_AT(2), ARRIVE_BY(3);

        private int mTimeType;

        TimeType(int timeType) {
            mTimeType = timeType;
        }

        /**
         * Returns the int value for this TimeType.
         */
        public int getTimeTypeValue() {
            return mTimeType;
        }

    }

}
