/*
 * Holds the settings for a route request: road kinds to avoid, route type, traffic use, units and
 * a generalization distance, with defaults of FASTEST, traffic YES, MILES and no avoids. The avoid
 * set starts null and is created on the first addAvoid, so each reader of it must handle null.
 * clone gives a copy with its own avoid set. The nested enums map outside strings or numbers back
 * to constants.
 */
package com.solviren.android.guidance;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Extrouteoptions;

import java.util.EnumSet;
import java.util.Set;

/**
 * The route options to be determined by your particular application.
 */
public class RouteOptions implements Cloneable {
    /**
     * avoidManeuverDuration and direction start at -1 and are plain public fields that are set
     * with no checks.
     */
    public int avoidManeuverDuration = -1;
    public int direction = -1;
    public String locale = "en_US";
    /**
     * Null until the first addAvoid or setAvoids call; hasAvoid and removeAvoid treat null as an
     * empty set.
     */
    private Set<Avoid> mAvoids;
    private int mGeneralizationMeters;
    private Extrouteoptions.ExtRouteOptions.RouteType mType = Extrouteoptions.ExtRouteOptions.RouteType.FASTEST;
    private UseTrafficInfluence mUseTrafficInfluence = UseTrafficInfluence.YES;
    private Units mUnits = Units.MILES;

    public void addAvoid(Avoid avoid) {
        if (mAvoids == null) {
            // EnumSet.of makes a mutable set holding just this value; adding the same value again
            // leaves the set unchanged.
            mAvoids = EnumSet.of(avoid);
        } else {
            mAvoids.add(avoid);
        }
    }

    /**
     * Returns the stored set itself, or null if nothing was ever added, so changes made through it
     * change these options.
     */
    public Set<Avoid> getAvoids() {
        return mAvoids;
    }

    public int getGeneralizationMeters() {
        return mGeneralizationMeters;
    }

    public Extrouteoptions.ExtRouteOptions.RouteType getType() {
        return mType;
    }

    public Units getUnits() {
        return mUnits;
    }

    public UseTrafficInfluence getUseTrafficInfluence() {
        return mUseTrafficInfluence;
    }

    public boolean hasAvoid(Avoid avoid) {
        return mAvoids != null && mAvoids.contains(avoid);
    }

    public void removeAvoid(Avoid avoid) {
        if (mAvoids != null) {
            mAvoids.remove(avoid);
        }
    }

    /**
     * Keeps the given set itself, so later addAvoid and removeAvoid calls change the caller's set;
     * passing null returns to the lazily created state.
     */
    public void setAvoids(Set<Avoid> avoids) {
        mAvoids = avoids;
    }

    public void setGeneralizationMeters(int generalizationMeters) {
        this.mGeneralizationMeters = generalizationMeters;
    }

    public void setType(Extrouteoptions.ExtRouteOptions.RouteType type) {
        // The type is checked by ParamUtil before it replaces the FASTEST default.
        ParamUtil.validateParamNotNull(type);
        mType = type;
    }

    public void setUnits(Units mUnits) {
        this.mUnits = mUnits;
    }

    public void setUseTrafficInfluence(final UseTrafficInfluence useTrafficInfluence) {
        mUseTrafficInfluence = useTrafficInfluence;
    }

    @Override
    public RouteOptions clone() {
        RouteOptions clone = null;
        try {
            // super.clone copies each field shallowly, so without the step below both objects
            // would share one avoid set.
            clone = (RouteOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            /*
             * This exception will never be thrown since we explicitly implement Cloneable
             */
        } /* Override clone to get exact copy of EnumSet. */
        // A null set stays null; an add on either one then creates its own set.
        if (mAvoids != null) {
            // A fresh EnumSet filled from the original keeps later adds and removes on either copy
            // from showing in the other.
            clone.mAvoids = EnumSet.noneOf(Avoid.class);
            clone.mAvoids.addAll(mAvoids);
        }
        clone.setGeneralizationMeters(getGeneralizationMeters());
        return clone;
    }

    public enum Avoid {
        HIGHWAYS("Limited Access"), TOLL_ROAD("Toll Road"), FERRY("Ferry"), UNPAVED("Unpaved"), SEASONAL_CLOSURE("Approximate Seasonal Closure"), COUNTRY_CROSSING("Country Border Crossing");

        private final String mValue;

        Avoid(String value) {
            mValue = value;
        }

        /**
         * Matches the display text without regard to case, so "toll road" gives TOLL_ROAD; unknown
         * text or null gives null.
         */
        public static Avoid create(String value) {
            Avoid avoid = null;
            if (HIGHWAYS.value().equalsIgnoreCase(value)) {
                avoid = Avoid.HIGHWAYS;
            } else if (TOLL_ROAD.value().equalsIgnoreCase(value)) {
                avoid = Avoid.TOLL_ROAD;
            } else if (FERRY.value().equalsIgnoreCase(value)) {
                avoid = Avoid.FERRY;
            } else if (UNPAVED.value().equalsIgnoreCase(value)) {
                avoid = Avoid.UNPAVED;
            } else if (SEASONAL_CLOSURE.value().equalsIgnoreCase(value)) {
                avoid = Avoid.SEASONAL_CLOSURE;
            } else if (COUNTRY_CROSSING.value().equalsIgnoreCase(value)) {
                avoid = Avoid.COUNTRY_CROSSING;
            }
            return avoid;
        }

        public String value() {
            return mValue;
        }
    }

    public enum UseTrafficInfluence {
        YES(0), NO(1), NEVER(2);

        private final int mValue;

        UseTrafficInfluence(int value) {
            mValue = value;
        }

        /**
         * Maps 0, 1 and 2 to YES, NO and NEVER, the reverse of value(); any other number gives
         * null.
         */
        public static UseTrafficInfluence create(int value) {
            UseTrafficInfluence useTrafficInfluence = null;
            if (value == 0) {
                useTrafficInfluence = YES;
            } else if (value == 1) {
                useTrafficInfluence = NO;
            } else if (value == 2) {
                useTrafficInfluence = NEVER;
            }
            return useTrafficInfluence;
        }

        public int value() {
            return mValue;
        }
    }

    public enum Units {
        /**
         * value() gives the one-letter code, m for MILES and k for KILOMETERS.
         */
        MILES("m"), KILOMETERS("k");

        private String mValue;

        Units(String value) {
            mValue = value;
        }

        public String value() {
            return mValue;
        }
    }
}
