package com.solviren.android.model;

import com.solviren.android.guidance.GuidanceExit;
import com.solviren.android.guidance.RoadInfo;
import com.solviren.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A maneuver in a route.
 * 
 */
public class Maneuver {
    public ArrayList<RoadInfo> roadInfos;

    /**
     * The Type of maneuver.
     */
    public ManeuverType maneuverType;

    /**
     * The Instruction text. The human readable text describing the maneuver.
     */
    public String narrative;

    /**
     * The Turn type.
     */
    public TurnType turnType;

    /**
     * The direction name.
     */
    public String directionName;

    /**
     * The icon/image URL.
     */
    public String iconUrl;

    /**
     * The time in seconds between this maneuver and the next.
     */
    public Double time;

    /**
     * The distance between this maneuver and the next.
     */
    public Double distance;

    public String formattedTime;

    /**
     * Whether this is the initial maneuver or not a boolean should not be null as it must be set.
     */
    public boolean isInitialManeuver;

    /**
     * The GeoPoint location for the start of this maneuver.
     */
    public GeoPoint startPoint;

    /**
     * index of the leg that contains this maneuver.
     */
    public int legIndex;

    /**
     * The index of the street name.
     */
    public int nodeIndex;

    /**
     * index of the shape on the leg.
     */
    public int shapeIndex;

    /**
     * Map URL for the start of this maneuver.
     */
    public String mapUrl;

    /**
     * A list of bullets for a segment.
     * 
     * These will be displayed as an ordered list. The list should be short and not contain more than 2 entries. If a
     * lengthy list is required, use infoUrl to list the information.
     * 
     * For example:
     * <ul>
     * <li>7 Mile Ferry</li>
     * <li>Tolls</li>
     * </ul>
     * Or:
     * <ul>
     * <li>Seasonal route</li>
     * </ul>
     */
    public List<String> infoStrings;

    /**
     * Road shields for the maneuver. List<RoadShield>.
     */
    public List<RoadShield> roadShields;

    /**
     * signs between the exits on a route.
     */
    public List<GuidanceExit> guidanceExits;

    public int totalTurnCost;

    /**
     * Bit mask of the flags below. Each flag is its own power of two, so flags combine with OR;
     * e.g. 36 is TOLL_ROAD (32) plus FERRY (4).
     */
    public int roadAttributes;
    /**
     * Changing any flag value changes how every stored roadAttributes mask is read.
     */
    public static int RAIL = 1;
    public static int TRANSPONDER = 2;
    public static int FERRY = 4;
    public static int LIMITED_ACCESS = 8;
    public static int STAIRS = 16;
    public static int TOLL_ROAD = 32;
    public static int PRIVATE_ROAD = 64;
    public static int DEAD_END = 128;
    public static int DIRECTION_CONDITION = 256;
    public static int CARPOOL = 512;
    public static int TRANSIT = 1024;
    public static int TUNNEL = 2048;
    public static int UNPAVED = 4096;
    public static int SCENIC = 8192;
    public static int SEASONAL_CLOSURE = 16384;
    public static int COUNTRY_CROSSING = 32768;
    /**
     * A narrative formatted for lists, such as when describing the directions.
     */
    public String narrativeListText;

    /**
     * Checks if the maneuver is marked as a destination.
     * 
     * @return true if the maneuver is the last in a route, false otherwise.
     */
    public boolean isDestinationManeuver() {
        // maneuverType must be set first; a null type throws NullPointerException here.
        return maneuverType.isDestination();
    }

    @Override
    public String toString() {
        // Returns the narrative as is, which may be null.
        return narrative;
    }
    
    /**
     * Finds the first GuidanceExit with a value corresponding to the key, if one exists.
     * 
     * For reference, here are some examples of 'iso1' values:
     * <p>
     * 
     * "I"      Interstate Sign
     * <p>
     * "IBS"    Business Interstate Sign
     * <p>
     * "UF"     Interstate/US-Highway Sign
     * <p>
     * "US"     US Highway Sign
     * <p>
     * "SR"     State Route Sign
     * <p>
     * "CR"     County Road Sign
     * <p>
     * "FM"     Farm_To_Market Road Sign
     * <p>
     * "BIA"    Bureau of Indian Affairs Sign
     * <p>
     * "TCH"    Trans Canada Highway Sign
     * <p>
     * "A"      Autoroute Sign (French Canadian Interstate equivalent)
     * <p>
     * "HWY"    Provincial Highway Sign (codes below mean the same thing)
     * <p>
     * "SEC"
     * <p>
     * "ROUTE"  District or Regional Route Sign
     * <p>
     * "QEW"    Yellowhead Highway Sign (major interprovincial highway)
     * <p>
     * "EXIT"   Generic Exit Sign
     * <p>
     * Natural language signs, such as 'Mackinaw Bridge', 'Dunn Ave/Frwy', etc 
     * are also supported via value "NLG1".
     * 
     * @param value
     *        The key to search for in the maneuver's sign elements
     * 
     * @return
     *          The first sign corresponding to 'value', if one exists.  Null otherwise.
     */
    public GuidanceExit getFirstSign(String value) {
        // A maneuver with no exit list has no signs, so the result is null rather than an
        // exception.
        if (guidanceExits == null) {
            return null;
        }
    
        // Exits are searched in list order and the first match wins.
        for (GuidanceExit sign : guidanceExits) {
            // value must not be null. The match ignores case, and an exit with a null signValue
            // never matches.
            if (value.equalsIgnoreCase(sign.signValue)) {
                return sign;
            }
        }
    
        return null;
    }

    public boolean hasTollRoads() {
        // True whenever the toll bit is set, whatever other bits are set; e.g. 36 & 32 == 32. The
        // methods below test their flags the same way.
        return ((this.roadAttributes & TOLL_ROAD) == TOLL_ROAD);
    }

    public boolean hasLimitedAccess() { return ((this.roadAttributes & LIMITED_ACCESS) == LIMITED_ACCESS); }

    public boolean hasUnpaved() { return ((this.roadAttributes & UNPAVED) == UNPAVED); }

    public boolean hasFerry() { return ((this.roadAttributes & FERRY) == FERRY); }

    public boolean hasCountryCrossing() { return ((this.roadAttributes & COUNTRY_CROSSING) == COUNTRY_CROSSING); }

    public boolean hasSeasonalClosure() { return ((this.roadAttributes & SEASONAL_CLOSURE) == SEASONAL_CLOSURE); }

    public boolean hasTunnel() { return ((this.roadAttributes & TUNNEL) == TUNNEL); }

    public boolean hasScenic() { return ((this.roadAttributes & SCENIC) == SCENIC); }

    public boolean hasTransponder() { return ((this.roadAttributes & TRANSPONDER) == TRANSPONDER); }

    public boolean hasPrivateRoad() { return ((this.roadAttributes & PRIVATE_ROAD) == PRIVATE_ROAD); }
}
