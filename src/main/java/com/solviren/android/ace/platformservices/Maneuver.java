/*
 * Holds one step of a route: its position, direction, timing, distance, narrative, streets, signs,
 * notes and road attributes. The main constructor copies the sign and note lists element by
 * element through their copy constructors, while other lists, the attribute set and the start
 * point are stored as given; the copy constructor feeds another maneuver's getters through that
 * same path. The nested Attribute enum decodes a bit mask into a set of flags.
 */
package com.solviren.android.ace.platformservices;

import com.solviren.android.model.TurnType;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class Maneuver {

    /**
     * Not final because the private setters called from the constructor assign them.
     */
    private List<ManeuverNote> mManeuverNotes;
    private List<Sign> mSigns;
    private final double mDistance;
    private final int mIndex;
    private final int mDirection;
    private final int mTime;
    private final String mDirectionName;
    private final String mIconUrl;
    private final String mMapUrl;
    private final String mNarrative;
    private final String mTransportMode;
    private final TurnType mTurnType;
    private final List<String> mStreets;
    private final String mFormattedTime;
    private final LatLng mStartPoint;
    private final List<Integer> mLinkIds;

    private final Set<Attribute> mAttributes;


    public Maneuver(List<Sign> signs, int index, List<ManeuverNote> maneuverNotes, int direction, String narrative, String iconUrl, double distance,
                    int time, List<Integer> linkIds, List<String> streets, Set<Attribute> attributes, String transportMode,
                    String formattedTime, String directionName, String mapUrl, LatLng startPoint, TurnType turnType) {
        // A null or empty list becomes an empty list, so getSigns never returns null.
        setSigns(signs);
        mIndex = index;
        // Like signs, notes are copied element by element and null becomes an empty list.
        setManeuverNotes(maneuverNotes);
        mDirection = direction;
        mNarrative = narrative;
        mIconUrl = iconUrl;
        mDistance = distance;
        mTime = time;
        // Link ids, streets and attributes keep the caller's references, so later changes to those
        // collections show through the getters.
        mLinkIds = linkIds;
        mStreets = streets;
        mAttributes = attributes;
        mTransportMode = transportMode;
        mFormattedTime = formattedTime;
        mDirectionName = directionName;
        mMapUrl = mapUrl;
        mStartPoint = startPoint;
        mTurnType = turnType;
    }

    private void setManeuverNotes(List<ManeuverNote> maneuverNotes) {
        mManeuverNotes = new ArrayList<ManeuverNote>();
        if (!CollectionUtils.isEmpty(maneuverNotes)) {
            for (ManeuverNote maneuverNote : maneuverNotes) {
                mManeuverNotes.add(new ManeuverNote(maneuverNote));
            }
        }
    }

    private void setSigns(List<Sign> signs) {
        mSigns = new ArrayList<Sign>();
        if (!CollectionUtils.isEmpty(signs)) {
            for (Sign sign : signs) {
                mSigns.add(new Sign(sign));
            }
        }
    }

    /**
     * Signs and notes are copied anew through the main constructor, but link ids, streets,
     * attributes and start point are shared with the source maneuver.
     */
    public Maneuver(Maneuver other) {
        this(other.getSigns(),
                other.getIndex(),
                other.getManeuverNotes(),
                other.getDirection(),
                other.getNarrative(),
                other.getIconUrl(),
                other.getDistance(),
                other.getTime(),
                other.getLinkIds(),
                other.getStreets(),
                other.getAttributes(),
                other.getTransportMode(),
                other.getFormattedTime(),
                other.getDirectionName(),
                other.getMapUrl(),
                other.getStartPoint(),
                other.getTurnType());
    }

    /**
     * Road attributes a maneuver can carry, encoded as bit flags. Each maneuver can have zero
     * or more attributes.
     */
    public static enum Attribute {
        /**
         * Each id is a distinct power of two, so a flags value can hold any combination.
         */
        PORTIONS_TOLL(1), PORTIONS_UNPAVED(2), POSSIBLE_SEASONAL_ROAD_CLOSURE(4), GATE(8), FERRY(16), AVOID_ID(32),
        COUNTRY_CROSSING(64), LIMITED_ACCESS(128);

        /** The bit flag that represents this attribute. */
        private int mId;

        Attribute(int id) {
            mId = id;
        }

        /**
         * Tests each constant's bit against the mask; for example 5 (1 + 4) yields PORTIONS_TOLL
         * and POSSIBLE_SEASONAL_ROAD_CLOSURE, and 255 yields all eight. Zero returns the immutable
         * empty set, while a mask with only bits above 128, such as 256, returns an empty HashSet.
         */
        public static Set<Attribute> getAttributes(int flags) {
            Set<Attribute> result;
            if (flags == 0) {
                result = Collections.emptySet();
            } else {
                result = new HashSet<Attribute>();
                for (Attribute attribute : Attribute.values()) {
                    // Comparing the masked value to the id requires every bit of the id to be set.
                    if ((flags & attribute.mId) == attribute.mId) {
                        result.add(attribute);
                    }
                }
            }
            return result;
        }
    }

    public Set<Attribute> getAttributes() {
        return mAttributes;
    }

    public int getDirection() {
        return mDirection;
    }

    public String getDirectionName() {
        return mDirectionName;
    }

    public double getDistance() {
        return mDistance;
    }

    public String getFormattedTime() {
        return mFormattedTime;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public int getIndex() {
        return mIndex;
    }

    public List<Integer> getLinkIds() {
        return mLinkIds;
    }

    public List<ManeuverNote> getManeuverNotes() {
        // Callers get a read-only view of the notes list.
        return Collections.unmodifiableList(mManeuverNotes);
    }

    public String getMapUrl() {
        return mMapUrl;
    }

    public String getNarrative() {
        return mNarrative;
    }

    public List<Sign> getSigns() {
        return mSigns;
    }

    public LatLng getStartPoint() {
        return mStartPoint;
    }

    public List<String> getStreets() {
        return mStreets;
    }

    public int getTime() {
        return mTime;
    }

    public String getTransportMode() {
        return mTransportMode;
    }

    public TurnType getTurnType() {
        return mTurnType;
    }

}
