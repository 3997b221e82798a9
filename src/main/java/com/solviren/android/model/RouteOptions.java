/*
 * Holds the settings for one route request, with each public field starting at a default: fastest
 * route, miles, the en_US locale, traffic influence on, no avoid list, and -1 for the avoid
 * maneuver duration and the direction. The nested enums pair each choice with the int or string
 * form sent for it, and their create methods turn that form back into a constant. Callers build
 * the avoid list through addAvoid and copy a whole set of options with clone.
 */
package com.solviren.android.model;

import java.util.ArrayList;

/**
 * Contains data for Route Options.
 * 
 */
public class RouteOptions implements Cloneable {
    /** Fastest/Shortest route type */
    public RouteType type = RouteType.FASTEST;
    /** Units of measurement */
    public Units units = Units.MILES;
    /** Locale. */
    public String locale = "en_US";
    /**
     * Influence of traffic conditions to apply in the dynamic route.
     */
    public enum UseTrafficInfluence {
        YES(0), NO(1), NEVER(2);
        private final int value;

        UseTrafficInfluence(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Compares against each constant's code rather than its ordinal. Any other value, such as
         * 3 or -1, gives null, so callers must check the result.
         */
        public static UseTrafficInfluence create(int val) {
            if (val == YES.value()) {
                return YES;
            } else if (val == NO.value()) {
                return NO;
            } else if (val == NEVER.value()) {
                return NEVER;
            } else {
                return null;
            }
        }
    }
    public UseTrafficInfluence useTrafficInfluence = UseTrafficInfluence.YES;
    public ArrayList<Avoid> avoids;
    public int avoidManeuverDuration = -1;
    /**
     * initial route in direction of the given angle.
     */
    public int direction = -1;

    /**
     * Units measurement supported.
     */
    public enum Units {
        /** Miles. */
        MILES("m"),
        /** Kilometers. */
        KILOMETERS("k");
        private final String value;

        private Units(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Avoid features type supported.
     */
    public enum Avoid {
        /** Highways. */
        HIGHWAYS("Limited Access"), TOLL_ROAD("Toll Road") ,
        /** Ferry. */
        FERRY("Ferry"), UNPAVED("Unpaved") ,
        /** Seasonal closure. */
        SEASONAL_CLOSURE("Approximate Seasonal Closure") ,
        /** Country border crossing. */
        COUNTRY_CROSSING("Country border crossing");

        private Avoid(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        /**
         * Matching is exact and case sensitive, so "ferry" or "Ferry " gives null. Each string
         * here must stay in step with the label passed to its constant above.
         */
        public static Avoid create(String val) {
            if ("Limited Access".equals(val)) {
                return HIGHWAYS;
            } else if ("Toll Road".equals(val)) {
                return TOLL_ROAD;
            } else if ("Ferry".equals(val)) {
                return FERRY;
            }else if ("Unpaved".equals(val)) {
                return UNPAVED;
            }else if ("Approximate Seasonal Closure".equals(val)) {
                return SEASONAL_CLOSURE;
            }else if ("Country border crossing".equals(val)) {
                return COUNTRY_CROSSING;
            } else {
                return null;
            }
        }
        private final String value;
    }

    /**
     * Adds an avoid parameter to the command.
     * 
     * @param avoid
     *            Avoid supported.
     */
    public void addAvoid(Avoid avoid) {
        // The list is made on first use, so avoids stays null until an avoid is added. The same
        // avoid added twice appears twice.
        if (avoids == null) {
            avoids = new ArrayList<Avoid>();
        }
        avoids.add(avoid);
    }

    @Override
    public RouteOptions clone() {
        RouteOptions result = null;
        try {
            // The class implements Cloneable, so Object.clone copies every field, and at this
            // point the copy still shares the avoids reference.
            result = (RouteOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Copying the list gives the clone its own avoids, so addAvoid on one copy does not change
        // the other. The enum elements are shared.
        if (avoids != null) {
            result.avoids = (ArrayList<Avoid>) avoids.clone();
        }
        return result;
    }
    
    
}
