/*
 * Lists the route types a request can ask for, each paired with the lowercase string sent for it.
 */
package com.solviren.android.model;

/** Route types supported.  */
public enum RouteType {
    /** Fastest.  **/
    FASTEST("fastest"),
    /** Shortest. */
    SHORTEST("shortest"),
    /** Pedestrian. **/
    PEDESTRIAN("pedestrian"),
    /** Multimodal.  **/
    MULTIMODAL("multimodal"),
    /** Bicycle.  **/
    BICYCLE("bicycle");

    private RouteType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case sensitive, so "Fastest" or null returns null rather than a
     * default.
     */
    public static RouteType create(String value) {
        if ("fastest".equals(value)) {
            return FASTEST;
        } else if ("shortest".equals(value)) {
            return SHORTEST;
        } else if ("pedestrian".equals(value)) {
            return PEDESTRIAN;
        } else if ("multimodal".equals(value)) {
            return MULTIMODAL;
        } else if("bicycle".equals(value)){
        	return BICYCLE;
        }else {
            return null;
        }
    }

    private final String value;
}
