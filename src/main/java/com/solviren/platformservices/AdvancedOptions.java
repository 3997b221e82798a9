/*
 * Holds the settings for a routing request: units, route type, narrative and shape formats,
 * locale, avoided road features, and traffic and conditions-ahead options, with defaults set in
 * the field initializers. Nested enums map each choice to a text code through value(). The copy
 * constructor feeds every getter into the matching setter, so the avoid set is rebuilt as a new
 * HashSet rather than shared. Avoid and RouteType can be looked up from text with create, which
 * returns null for text it does not recognise.
 */
package com.solviren.platformservices;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AdvancedOptions {

    /**
     * These defaults apply to the no-argument constructor: miles, fastest route, plain-text
     * narrative, raw shape, en_US locale, reverse geocoding on and traffic off.
     */
    private Units mUnits = Units.MILES;
    private RouteType mRouteType = RouteType.FASTEST;
    private boolean mAvoidTimedConditions = false;
    private boolean mDoReverseGeocode = true;
    private NarrativeType mNarrativeType = NarrativeType.text;
    private boolean mEnhancedNarrative = false;
    private int mMaxLinkIds = 0;
    private String mLocale = "en_US";
    /**
     * Starts as the immutable empty set, and setAvoids always replaces it with a new HashSet, so
     * this set is never changed in place.
     */
    private Set<Avoid> mAvoids = Collections.emptySet();
    private ShapeFormat mShapeFormat = ShapeFormat.raw;
    private int mGeneralize = 0;
    private double mConditionsAheadDistance = 0;
    private boolean mUseTraffic = false;

    public AdvancedOptions() {
    }

    /**
     * Copies through the setters, so the new instance owns its own avoid set; a null argument, or
     * a source whose avoid set is null, throws NullPointerException.
     */
    public AdvancedOptions(AdvancedOptions advancedOptions) {
        setUnits(advancedOptions.getUnits());
        setRouteType(advancedOptions.getRouteType());
        setAvoidTimedConditions(advancedOptions.isAvoidTimedConditions());
        setDoReverseGeocode(advancedOptions.isDoReverseGeocode());
        setNarrativeType(advancedOptions.getNarrativeType());
        setEnhancedNarrative(advancedOptions.isEnhancedNarrative());
        setMaxLinkIds(advancedOptions.getMaxLinkIds());
        setLocale(advancedOptions.getLocale());
        setAvoids(advancedOptions.getAvoids());
        setShapeFormat(advancedOptions.getShapeFormat());
        setGeneralize(advancedOptions.getGeneralize());
        setConditionsAheadDistance(advancedOptions.getConditionsAheadDistance());
        setUseTraffic(advancedOptions.isUseTraffic());
    }

    public Set<Avoid> getAvoids() {
        // Returns a read-only view of the current set. Because setAvoids swaps in a new set, a
        // view taken earlier keeps showing the old one.
        return Collections.unmodifiableSet(mAvoids);
    }

    public double getConditionsAheadDistance() {
        return mConditionsAheadDistance;
    }

    public int getGeneralize() {
        return mGeneralize;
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

    public Units getUnits() {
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

    public void setAvoids(Set<Avoid> avoids) {
        // Copies the given set so later changes by the caller do not reach these options; a null
        // argument throws NullPointerException from the HashSet constructor.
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

    public void setGeneralize(int generalize) {
        mGeneralize = generalize;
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

    public void setUnits(Units units) {
        mUnits = units;
    }

    public void setUseTraffic(boolean useTraffic) {
        mUseTraffic = useTraffic;
    }

    public enum Avoid {

        HIGHWAYS("Limited Access"),
        TOLL_ROAD("Toll Road"),
        FERRY("Ferry"),
        UNPAVED("Unpaved"),
        SEASONAL_CLOSURE("Approximate Seasonal Closure"),
        COUNTRY_CROSSING("Country Border Crossing");

        private final String mValue;

        private Avoid(String value) {
            mValue = value;
        }

        /**
         * Matches the display text, not the constant name, and ignores case. For example "toll
         * road" gives TOLL_ROAD, while "TOLL_ROAD" matches nothing, so the method returns null;
         * null input also returns null.
         */
        public static Avoid create(String value) {
            for (Avoid item : values()) {
                if (item.value().equalsIgnoreCase(value)) {
                    return item;
                }
            }
            return null;
        }

        public final String value() {
            return mValue;
        }
    }

    public enum NarrativeType {

        none, text, html, microformat;
    }

    public enum RouteType {

        FASTEST("fastest"),
        SHORTEST("shortest"),
        PEDESTRIAN("pedestrian"),
        MULTIMODAL("multimodal"),
        BICYCLE("bicycle");

        private final String mValue;

        private RouteType(String value) {
            mValue = value;
        }

        /**
         * Each literal equals the value of the constant it returns, so create(x.value()) gives
         * back x for every constant; matching ignores case, and null or unknown text returns null.
         */
        public static RouteType create(String value) {
            if ("fastest".equalsIgnoreCase(value)) {
                return FASTEST;
            } else if ("shortest".equalsIgnoreCase(value)) {
                return SHORTEST;
            } else if ("pedestrian".equalsIgnoreCase(value)) {
                return PEDESTRIAN;
            } else if ("multimodal".equalsIgnoreCase(value)) {
                return MULTIMODAL;
            } else if ("bicycle".equalsIgnoreCase(value)) {
                return BICYCLE;
            }
            return null;
        }

        public final String value() {
            return mValue;
        }
    }

    public enum ShapeFormat {

        raw, cmp6;
    }

    public enum Units {

        /**
         * value() gives the one-letter code: "m" here and "k" for KILOMETERS.
         */
        MILES("m"),
        KILOMETERS("k");

        private String mValue;

        private Units(String value) {
            mValue = value;
        }

        public final String value() {
            return mValue;
        }
    }
}
