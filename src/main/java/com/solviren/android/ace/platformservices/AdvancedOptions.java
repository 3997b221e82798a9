/*
 * Carries the settings for a route request, with defaults for most fields, and lets callers read
 * and change each one; the copy constructor transfers every value through the setters. Two
 * string-backed enums, RouteType and Avoid, map their wire strings back to constants with
 * case-insensitive lookups that return null on no match.
 */
package com.solviren.android.ace.platformservices;

import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.guidance.GuidanceRouteUrl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Mutable holder for the advanced route request options.
 */
public class AdvancedOptions {
    /**
     * Fields without an initializer start at zero, and the time type starts as null.
     */
    private int mGeneralizationMeters;
    private int mMaxLinkIds;
    private double mConditionsAheadDistance;
    private NarrativeType mNarrativeType = NarrativeType.text;
    private String mLocale = "en_US";
    /**
     * Starts as the shared immutable empty set; setAvoids replaces it with a fresh HashSet rather
     * than changing it.
     */
    private Set<Avoid> mAvoids = Collections.emptySet();
    private ShapeFormat mShapeFormat = ShapeFormat.raw;
    private DistanceUnits mUnits = DistanceUnits.MILES;
    private RouteType mRouteType = RouteType.FASTEST;
    private boolean mAvoidTimedConditions = false;
    private boolean mDoReverseGeocode = true;
    private boolean mEnhancedNarrative = false;
    private boolean mUseTraffic = false;
    private GuidanceRouteUrl.TimeType mTimeType;

    public AdvancedOptions() {
    }

    /**
     * Copies each value in turn; a null argument throws NullPointerException on the first getter.
     * Avoids get a new set through setAvoids, while the locale and enum values are the same
     * references.
     */
    public AdvancedOptions(AdvancedOptions options) {
        setUnits(options.getUnits());
        setRouteType(options.getRouteType());
        setAvoidTimedConditions(options.isAvoidTimedConditions());
        setDoReverseGeocode(options.isDoReverseGeocode());
        setNarrativeType(options.getNarrativeType());
        setEnhancedNarrative(options.isEnhancedNarrative());
        setMaxLinkIds(options.getMaxLinkIds());
        setLocale(options.getLocale());
        setAvoids(options.getAvoids());
        setShapeFormat(options.getShapeFormat());
        setGeneralizationMeters(options.getGeneralizationMeters());
        setConditionsAheadDistance(options.getConditionsAheadDistance());
        setUseTraffic(options.isUseTraffic());
        setTimeType(options.getTimeType());
    }

    public Set<Avoid> getAvoids() {
        // Returns a read-only view; since the field is replaced on each set rather than mutated,
        // an earlier view keeps showing the old set.
        return Collections.unmodifiableSet(mAvoids);
    }

    public double getConditionsAheadDistance() {
        return mConditionsAheadDistance;
    }

    public int getGeneralizationMeters() {
        return mGeneralizationMeters;
    }

    public String getLocale() {
        return mLocale;
    }

    public int getMaxLinkIds() {
        return mMaxLinkIds;
    }

    public NarrativeType getNarrativeType() {
        return mNarrativeType;
    }

    public RouteType getRouteType() {
        return mRouteType;
    }

    public ShapeFormat getShapeFormat() {
        return mShapeFormat;
    }

    public GuidanceRouteUrl.TimeType getTimeType() {
        return mTimeType;
    }

    public DistanceUnits getUnits() {
        return mUnits;
    }

    public boolean isAvoidTimedConditions() {
        return mAvoidTimedConditions;
    }

    public boolean isDoReverseGeocode() {
        return mDoReverseGeocode;
    }

    public boolean isEnhancedNarrative() {
        return mEnhancedNarrative;
    }

    public boolean isUseTraffic() {
        return mUseTraffic;
    }

    public void setAvoidTimedConditions(boolean avoidTimedConditions) {
        mAvoidTimedConditions = avoidTimedConditions;
    }

    /**
     * A null set throws NullPointerException when copied; later changes to the caller's set do not
     * reach this object.
     */
    public void setAvoids(Set<Avoid> avoids) {
        // Always create a copy.
        mAvoids = new HashSet<Avoid>(avoids);
    }

    public void setConditionsAheadDistance(double conditionsAheadDistance) {
        mConditionsAheadDistance = conditionsAheadDistance;
    }

    public void setDoReverseGeocode(boolean doReverseGeocode) {
        mDoReverseGeocode = doReverseGeocode;
    }

    public void setEnhancedNarrative(boolean enhancedNarrative) {
        mEnhancedNarrative = enhancedNarrative;
    }

    public void setGeneralizationMeters(int generalizationMeters) {
        mGeneralizationMeters = generalizationMeters;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    public void setMaxLinkIds(int maxLinkIds) {
        mMaxLinkIds = maxLinkIds;
    }

    public void setNarrativeType(NarrativeType narrativeType) {
        mNarrativeType = narrativeType;
    }

    public void setRouteType(RouteType routeType) {
        mRouteType = routeType;
    }

    public void setShapeFormat(ShapeFormat shapeFormat) {
        mShapeFormat = shapeFormat;
    }

    public void setTimeType(GuidanceRouteUrl.TimeType timeType) {
        mTimeType = timeType;
    }

    public void setUnits(DistanceUnits units) {
        mUnits = units;
    }

    public void setUseTraffic(boolean useTraffic) {
        mUseTraffic = useTraffic;
    }

    public enum ShapeFormat {
        /**
         * Constant names are lower case, so name() and valueOf use these exact spellings.
         */
        raw, cmp6
    }

    public enum NarrativeType {
        none, text, html, microformat
    }

    public enum RouteType {
        /**
         * Each constant carries the lower-case string that value returns and create matches.
         */
        FASTEST("fastest"), SHORTEST("shortest"), PEDESTRIAN("pedestrian"), MULTIMODAL("multimodal"), BICYCLE("bicycle");

        private final String mValue;

        RouteType(final String value) {
            mValue = value;
        }

        /**
         * Compares the input against each constant's value ignoring case and returns the first
         * match, else null; a null input matches nothing since equalsIgnoreCase(null) is false.
         * Example: "Shortest" gives SHORTEST, while "walk" gives null.
         */
        public static RouteType create(String value) {
            if (FASTEST.value().equalsIgnoreCase(value)) {
                return FASTEST;
            } else if (SHORTEST.value().equalsIgnoreCase(value)) {
                return SHORTEST;
            } else if (PEDESTRIAN.value().equalsIgnoreCase(value)) {
                return PEDESTRIAN;
            } else if (MULTIMODAL.value().equalsIgnoreCase(value)) {
                return MULTIMODAL;
            } else if (BICYCLE.value().equalsIgnoreCase(value)) {
                return BICYCLE;
            }
            return null;
        }

        public String value() {
            return mValue;
        }
    }

    public enum Avoid {
        /**
         * The stored strings differ from the constant names, such as HIGHWAYS with "Limited
         * Access".
         */
        HIGHWAYS("Limited Access"), TOLL_ROAD("Toll Road"), FERRY("Ferry"), UNPAVED("Unpaved"),
        SEASONAL_CLOSURE("Approximate Seasonal Closure"), COUNTRY_CROSSING("Country Border Crossing");

        private final String mValue;

        Avoid(final String value) {
            mValue = value;
        }

        /**
         * Matches against value strings, not names, ignoring case: "toll road" gives TOLL_ROAD,
         * but "HIGHWAYS" gives null because that constant's value is "Limited Access". No match or
         * a null input yields null.
         */
        public static Avoid create(String value) {
            for (Avoid avoid : values()) {
                if (avoid.value().equalsIgnoreCase(value)) {
                    return avoid;
                }
            }
            return null;
        }

        public String value() {
            return mValue;
        }
    }
}
