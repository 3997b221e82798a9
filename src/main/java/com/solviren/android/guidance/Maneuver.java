package com.solviren.android.guidance;

import com.solviren.android.model.TurnType;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Guidance;
import com.solviren.android.guidance.util.ManeuverTypeUtil;

import java.util.List;

/**
 * Maneuver contains information about an upcoming maneuver on a route.
 */
public class Maneuver {

    // Road attribute bit flags, tested against mRoadAttributes
    public static int RAIL = 1;
    /**
     * Each constant is a single distinct bit, so a set of attributes is their bitwise OR. For
     * example, TOLL_ROAD | TUNNEL = 32 + 2048 = 2080.
     */
    public static int TRANSPONDER = 2;
    public static int FERRY = 4;
    public static int LIMITED_ACCESS = 8;
    public static int STAIRS = 16;
    public static int TOLL_ROAD = 32;
    /**
     * This is bit 15 (1 << 15), the highest flag here; the constants are not listed in bit order.
     */
    public static int COUNTRY_CROSSING = 32768;
    public static int DEAD_END = 128;
    public static int PRIVATE_ROAD = 64;
    public static int DIRECTION_CONDITION = 256;
    public static int TRANSIT = 1024;
    public static int TUNNEL = 2048;
    public static int CARPOOL = 512;
    public static int UNPAVED = 4096;
    public static int SCENIC = 8192;
    public static int SEASONAL_CLOSURE = 16384;

    /**
     * The leg and node indexes locate this maneuver within the route's guidance data.
     */
    private int mShapeIndex; // Index into route's shape list of this maneuver's start position.
    private int mLegIndex;
    private int mNodeIndex;

    /** The roadName the driver travels on after the maneuvers's node. */
    private String mRoadName;

    private String mDisplayText;

    private String mMapUrl;

    private String mIconUrl;

    /** The time associated with this maneuver. */
    private Double mTime;

    /** The distance associated with this maneuver. */
    private Double mDistance;

    /** Text announced before the maneuver; also returned by toString(). */
    private String mPreTts;

    /** Text announced after the maneuver. */
    private String mPostTts;

    /** Text announced in advance of the maneuver. */
    private String mAdvanceTts;

    /** Additional informational strings about the road. */
    private List<String> mInfoStrings;

    /** The turn type of the maneuver. */
    private TurnType mTurnType;

    /** The maneuver type. */
    private Guidance.GNode.ManeuverType mType;

    /** The direction name shown with the maneuver. */
    private String mDirectionName;

    /** The road sign for the maneuver. */
    private Guidance.RoadSign mRoadSign;

    /** Holds a list of exits which should be displayed as part of the instructions for this maneuver. */
    private List<Guidance.GExit> mGuidanceExits;

    /** The coordinate of the start of this maneuver in the route. */
    private LatLng mStartPoint;

    /** True if the maneuver is the first maneuver in the requested route. */
    private boolean mInitialManeuver;

    /**
     * The formatted time of the maneuver.
     */
    private String mFormattedTime;

    /**
     * Bit flags made of the road attribute constants above.
     */
    private int mRoadAttributes;

    /**
     * This value is stored as given; nothing in this class derives it.
     */
    private int mTotalTurnCost;

    public String getAdvanceTts() {
        return mAdvanceTts;
    }

    public String getDirectionName() {
        return mDirectionName;
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public Double getDistance() {
        return mDistance;
    }

    public String getFormattedTime() {
        return mFormattedTime;
    }

    public List<Guidance.GExit> getGuidanceExits() {
        return mGuidanceExits;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public List<String> getInfoStrings() {
        return mInfoStrings;
    }

    public int getLegIndex() {
        return mLegIndex;
    }

    public String getMapUrl() {
        return mMapUrl;
    }

    public int getNodeIndex() {
        return mNodeIndex;
    }

    public String getPostTts() {
        return mPostTts;
    }

    public String getPreTts() {
        return mPreTts;
    }

    public int getRoadAttributes() {
        return mRoadAttributes;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public Guidance.RoadSign getRoadSign() {
        return mRoadSign;
    }

    public int getShapeIndex() {
        return mShapeIndex;
    }

    public LatLng getStartPoint() {
        return mStartPoint;
    }

    public Double getTime() {
        return mTime;
    }

    public int getTotalTurnCost() {
        return mTotalTurnCost;
    }


    public TurnType getTurnType() {
        return mTurnType;
    }

    public Guidance.GNode.ManeuverType getType() {
        return mType;
    }

    /**
     * Null, empty and whitespace-only text all count as absent.
     */
    public boolean hasAdvanceTts() {
        return StringUtils.isNotBlank(mAdvanceTts);
    }

    /**
     * Because each flag is one bit, this is true exactly when that bit is set, whatever other
     * flags are present. For example, 32768 | 4 still reports a crossing.
     */
    public boolean hasCountryCrossing() {
        return (mRoadAttributes & COUNTRY_CROSSING) == COUNTRY_CROSSING;
    }

    public boolean hasFerry() {
        return (mRoadAttributes & FERRY) == FERRY;
    }

    public boolean hasLimitedAccess() {
        return (mRoadAttributes & LIMITED_ACCESS) == LIMITED_ACCESS;
    }

    public boolean hasPrivateRoad() {
        return (mRoadAttributes & PRIVATE_ROAD) == PRIVATE_ROAD;
    }

    public boolean hasScenic() {
        return (mRoadAttributes & SCENIC) == SCENIC;
    }

    public boolean hasSeasonalClosure() {
        return (mRoadAttributes & SEASONAL_CLOSURE) == SEASONAL_CLOSURE;
    }

    /**
     * Same single-bit test as the other has* methods. A value of 0 reports no attributes.
     */
    public boolean hasTollRoads () {
        return (mRoadAttributes & TOLL_ROAD) == TOLL_ROAD;
    }

    public boolean hasTransponder() {
        return (mRoadAttributes & TRANSPONDER) == TRANSPONDER;
    }

    public boolean hasTunnel() { return (mRoadAttributes & TUNNEL) == TUNNEL;
    }

    public boolean hasUnpaved() { return (mRoadAttributes & UNPAVED) == UNPAVED;
    }

    /**
     * The destination check is decided by the maneuver type alone. It depends on mType being set
     * first.
     */
    public boolean isDestinationManeuver() {
        return ManeuverTypeUtil.isDestination(mType);
    }

    public boolean isInitialManeuver() {
        return mInitialManeuver;
    }

    public void setAdvanceTts(String advanceTts) {
        mAdvanceTts = advanceTts;
    }

    public void setDirectionName(String directionName) {
        mDirectionName = directionName;
    }

    public void setDisplayText(String displayText) {
        mDisplayText = displayText;
    }

    public void setDistance(Double distance) {
        mDistance = distance;
    }

    public void setFormattedTime(String formattedTime) {
        mFormattedTime = formattedTime;
    }

    public void setGuidanceExits(List<Guidance.GExit> guidanceExits) {
        mGuidanceExits = guidanceExits;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setInfoStrings(List<String> infoStrings) {
        mInfoStrings = infoStrings;
    }

    public void setInitialManeuver(boolean initialManeuver) {
        mInitialManeuver = initialManeuver;
    }

    public void setLegIndex(int legIndex) {
        mLegIndex = legIndex;
    }

    public void setMapUrl(String mapUrl) {
        mMapUrl = mapUrl;
    }

    public void setNodeIndex(int nodeIndex) {
        mNodeIndex = nodeIndex;
    }

    public void setPostTts(String postTts) {
        mPostTts = postTts;
    }

    public void setPreTts(String preTts) {
        mPreTts = preTts;
    }

    /**
     * The value is expected to be an OR of the flag constants above. Bits outside those constants
     * are kept but never tested.
     */
    public void setRoadAttributes(int roadAttributes) {
        mRoadAttributes = roadAttributes;
    }

    /**
     * A null or blank name is rejected here, so mRoadName is either unset or non-blank.
     */
    public void setRoadName(String roadName) {
        ParamUtil.validateParamNotBlank(roadName);
        mRoadName = roadName;
    }

    public void setRoadSign(Guidance.RoadSign roadSign) {
        mRoadSign = roadSign;
    }

    public void setShapeIndex(int shapeIndex) {
        mShapeIndex = shapeIndex;
    }

    public void setStartPoint(LatLng startPoint) {
        this.mStartPoint = startPoint;
    }

    public void setTime(Double time) {
        mTime = time;
    }

    public void setTotalTurnCost(int totalTurnCost) {
        mTotalTurnCost = totalTurnCost;
    }

    public void setTurnType(TurnType turnType) {
        mTurnType = turnType;
    }

    public void setType(Guidance.GNode.ManeuverType type) {
        mType = type;
    }

    /**
     * The spoken pre-maneuver text doubles as the string form. It is null until setPreTts is
     * called.
     */
    @Override
    public String toString() {
        return mPreTts;
    }

}
