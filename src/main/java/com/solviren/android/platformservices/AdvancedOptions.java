/*
 * Holds the settings for one route request as a mutable set of values. Defaults come from the
 * field initializers and the no-argument constructor, and each setter replaces one value. The copy
 * constructor builds a separate instance by passing each getter of the source to the matching
 * setter. The nested enums give the allowed values, and RouteType and Avoid also convert to and
 * from text through value() and create(). The avoid set is the only collection: setAvoids copies
 * it in and getAvoids returns a read-only view, so the caller's set and the stored set never
 * affect each other.
 */
package com.solviren.android.platformservices;

import com.solviren.android.common.config.DistanceUnits;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AdvancedOptions {
    private int mGeneralizationMeters;
    private String mLocale;
    private RouteType mRouteType = RouteType.FASTEST;
    private NarrativeType mNarrativeType;
    private Set<Avoid> mAvoids;
    private ShapeFormat mShapeFormat;
    private DistanceUnits mUnits = DistanceUnits.MILES;
    private double mConditionsAheadDistance;
    private boolean mAvoidTimedConditions = false;
    private boolean mDoReverseGeocode = true;
    private boolean mUseTraffic = false;
    private boolean mEnhancedNarrative = false;
    private int mMaxLinkIds = 0;

    /**
     * Together with the field initializers this sets the defaults for a fresh request: fastest
     * route, miles, reverse geocoding on, and traffic, timed-condition avoidance and enhanced
     * narrative off. Max link ids and generalization meters are 0.
     */
    public AdvancedOptions() {
        mNarrativeType = NarrativeType.text;
        mLocale = "en_US";
        // This empty set is immutable, but it is never changed in place: setAvoids replaces the
        // field instead of adding to it.
        mAvoids = Collections.emptySet();
        mShapeFormat = ShapeFormat.raw;
        mConditionsAheadDistance = 0d;
    }

    /**
     * options must be non-null. Because setAvoids copies the set, the new instance and the source
     * can change their avoids independently.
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
    }

    /**
     * A view taken before a later setAvoids call keeps showing the old set, because setAvoids
     * replaces the field rather than refilling it.
     */
    public Set<Avoid> getAvoids() {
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

    public void setAvoids(Set<Avoid> avoids) {
        // Copying into a new HashSet keeps later changes to the caller's set out of this instance;
        // a null argument throws from the HashSet constructor.
        mAvoids = new HashSet<>(avoids);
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

    public void setUnits(DistanceUnits units) {
        mUnits = units;
    }

    public void setUseTraffic(boolean useTraffic) {
        mUseTraffic = useTraffic;
    }


    public enum RouteType {
        FASTEST("fastest"), SHORTEST("shortest"),
        PEDESTRIAN("pedestrian"), MULTIMODAL("multimodal"), BICYCLE("bicycle");
        private final String mValue;

        RouteType(String value) {
            mValue = value;
        }

        /**
         * Matches, ignoring case, the same lowercase strings that value() returns, so
         * create(v.value()) gives back v. Anything else, including null, gives null. Example:
         * "Pedestrian" yields PEDESTRIAN, and "walk" yields null.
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

        public String value() {
            return mValue;
        }
    }

    /**
     * The constant names are lowercase, so name() and valueOf() work directly with the lowercase
     * text.
     */
    public enum ShapeFormat {
        raw,
        cmp6;
    }

    public enum NarrativeType {
        none,
        text,
        html,
        microformat;
    }

    /**
     * Each constant carries a display text that differs from its name, and create() matches on
     * that text.
     */
    public enum Avoid {
        HIGHWAYS("Limited Access"), TOLL_ROAD("Toll Road"), FERRY("Ferry"), UNPAVED("Unpaved"),
        SEASONAL_CLOSURE("Approximate Seasonal Closure"), COUNTRY_CROSSING("Country Border Crossing");

        private final String mValue;

        Avoid(String value) {
            mValue = value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose text equals the
         * input, ignoring case; it returns null for no match or null input. Example: "toll road"
         * gives TOLL_ROAD, but "TOLL_ROAD" gives null because the constant names are never
         * compared.
         */
        public static Avoid create(String value) {
            Avoid result = null;
            for (Avoid avoid : Avoid.values()) {
                if (avoid.value().equalsIgnoreCase(value)) {
                    result = avoid;
                    break;
                }
            }
            return result;

        }

        public String value() {
            return mValue;
        }
    }
}
