/*
 * Describes one step of a route: its narrative, distance, time, direction, streets, start point,
 * turn type and related data. Signs and maneuver notes are copied element by element into lists
 * this instance owns. The other lists and the attribute set are stored as passed in, so the copy
 * constructor shares them with its source. Attribute.getAttributes turns a bit mask into the set
 * of flags whose bits are set.
 */
package com.solviren.android.platformservices;

import com.solviren.android.model.TurnType;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class Maneuver {

    private final String mIconUrl;
    /**
     * Not final because setSigns fills it from the constructor. getSigns returns this list itself,
     * whereas getManeuverNotes wraps its list read-only.
     */
    private List<Sign> mSigns;
    private final int mIndex;
    private List<ManeuverNote> mManeuverNotes;
    private final int mDirection;
    private final String mNarrative;
    private final double mDistance;
    private final int mTime;
    private final List<Integer> mLinkIds;
    private final List<String> mStreets;
    private final Set<Attribute> mAttributes;
    private final String mTransportMode;
    private final String mFormattedTime;
    private final String mDirectionName;
    private final String mMapUrl;
    private final LatLng mStartPoint;
    private final TurnType mTurnType;

    /**
     * Passes the source's getters to the main constructor. Signs and notes are therefore copied
     * again, while link ids, streets and attributes end up shared by both instances.
     */
    public Maneuver(Maneuver maneuver) {
        this(maneuver.getSigns(), maneuver.getIndex(), maneuver.getManeuverNotes(), maneuver.getDirection(),
                maneuver.getNarrative(), maneuver.getIconUrl(), maneuver.getDistance(), maneuver.getTime(),
                maneuver.getLinkIds(), maneuver.getStreets(), maneuver.getAttributes(), maneuver.getTransportMode(),
                maneuver.getFormattedTime(), maneuver.getDirectionName(), maneuver.getMapUrl(), maneuver.getStartPoint(),
                maneuver.getTurnType());
    }

    public Maneuver(List<Sign> signs, int index, List<ManeuverNote> maneuverNotes, int direction,
                    String narrative, String iconUrl, double distance, int time,
                    List<Integer> linkIds, List<String> streets, Set<Attribute> attributes, String transportMode,
                    String formattedTime, String directionName, String mapUrl, LatLng startPoint, TurnType turnType) {
        setSigns(signs);
        mIndex = index;
        setManeuverNotes(maneuverNotes);
        mDirection = direction;
        mNarrative = narrative;
        mIconUrl = iconUrl;
        mDistance = distance;
        mTime = time;
        // Link ids, streets and attributes are stored without copying, unlike signs and notes, so
        // changes made through the caller's collections show up here.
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

    /**
     * A null or empty list gives an empty list; each note is rebuilt through its copy constructor.
     */
    private void setManeuverNotes(List<ManeuverNote> maneuverNotes) {
        mManeuverNotes = new ArrayList<>();
        if (!CollectionUtils.isEmpty(maneuverNotes)) {
            for (ManeuverNote maneuverNote : maneuverNotes) {
                mManeuverNotes.add(new ManeuverNote(maneuverNote));
            }
        }
    }

    /**
     * Follows the same pattern as setManeuverNotes: the result is never null, and each sign is
     * rebuilt through new Sign(sign).
     */
    private void setSigns(List<Sign> signs) {
        mSigns = new ArrayList<>();
        if (!CollectionUtils.isEmpty(signs)) {
            for (Sign sign : signs) {
                mSigns.add(new Sign(sign));
            }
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

    /**
     * Each constant holds one distinct bit, from 1 for PORTIONS_TOLL up to 128 for LIMITED_ACCESS,
     * so a mask combines them with bitwise or.
     */
    public enum Attribute {
        PORTIONS_TOLL(1 << 0), PORTIONS_UNPAVED(1 << 1), POSSIBLE_SEASONAL_ROAD_CLOSURE(1 << 2),
        GATE(1 << 3), FERRY(1 << 4), AVOID_ID(1 << 5),
        COUNTRY_CROSSING(1 << 6), LIMITED_ACCESS(1 << 7);

        private int mId;

        Attribute(int id) {
            mId = id;
        }

        /**
         * Returns an immutable empty set for 0 and a new mutable HashSet otherwise; bits above the
         * eighth are ignored. Example: 17 (16 + 1) yields FERRY and PORTIONS_TOLL, and 256 yields
         * an empty HashSet.
         */
        public static Set<Attribute> getAttributes(int bitMask) {
            Set<Attribute> attributes;
            if (bitMask == 0) {
                attributes = Collections.emptySet();
            } else {
                attributes = new HashSet<>();
                for (Attribute attr : Attribute.values()) {
                    // Every id has exactly one bit, so this test is true just when that bit is set
                    // in the mask.
                    if ((attr.mId & bitMask) == attr.mId) {
                        attributes.add(attr);
                    }
                }
            }
            return attributes;
        }
    }

}
