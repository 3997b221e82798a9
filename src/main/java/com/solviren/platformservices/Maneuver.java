/*
 * Describes one step of a route: signs, notes, narrative, distance, time, link ids, streets,
 * attributes, start point and turn type. The full constructor copies signs and notes element by
 * element into new lists, while link ids, streets, attributes and the start point are stored as
 * passed. The copy constructor feeds every getter into that constructor, so the copy gets its own
 * sign and note objects but shares the other collections with the source. Attribute decodes an
 * integer bit mask into a set of road features.
 */
package com.solviren.platformservices;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.model.TurnType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class Maneuver {

    private List<Sign> mSigns;
    private int mIndex;
    private List<ManeuverNote> mManeuverNotes;
    private int mDirection;
    private String mNarrative;
    private String mIconUrl;
    private double mDistance;
    private int mTime;
    private List<Integer> mLinkIds;
    private List<String> mStreets;
    private Set<Attribute> mAttributes;
    private String mTransportMode;
    private String mFormattedTime;
    private String mDirectionName;
    private String mMapUrl;
    private LatLng mStartPoint;
    private TurnType mTurnType;
    

    public Maneuver(Maneuver from) {
        this(
                from.getSigns(),
                from.getIndex(),
                from.getManeuverNotes(),
                from.getDirection(),
                from.getNarrative(),
                from.getIconUrl(),
                from.getDistance(),
                from.getTime(),
                from.getLinkIds(),
                from.getStreets(),
                from.getAttributes(),
                from.getTransportMode(),
                from.getFormattedTime(),
                from.getDirectionName(),
                from.getMapUrl(),
                from.getStartPoint(),
                from.getTurnType()
        );
    }

    public Maneuver(
            List<Sign> signs,
            int index,
            List<ManeuverNote> maneuverNotes,
            int direction,
            String narrative,
            String iconUrl,
            double distance,
            int time,
            List<Integer> linkIds,
            List<String> streets,
            Set<Attribute> attributes,
            String transportMode,
            String formattedTime,
            String directionName,
            String mapUrl,
            LatLng startPoint,
            TurnType turnType) {

        // Signs and notes go through copying helpers, so null becomes an empty list; the fields
        // below are assigned as given and may be null.
        setSigns(signs);
        mIndex = index;
        setManeuverNotes(maneuverNotes);
        mDirection = direction;
        mNarrative = narrative;
        mIconUrl = iconUrl;
        mDistance = distance;
        mTime = time;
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

    private void setManeuverNotes(List<ManeuverNote> other) {
        mManeuverNotes = new ArrayList<ManeuverNote>();
        if (!CollectionUtils.isEmpty(other)) {
            for (ManeuverNote note : other) {
                mManeuverNotes.add(new ManeuverNote(note));
            }
        }

    }

    /**
     * Each Sign passes through its copy constructor into a new list, so later edits to the
     * caller's list do not change this maneuver.
     */
    private void setSigns(List<Sign> other) {
        mSigns = new ArrayList<Sign>();
        if (!CollectionUtils.isEmpty(other)) {
            for (Sign sign : other) {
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
        // Returns a read-only view, whereas getSigns returns the internal list itself.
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
    
    public TurnType getTurnType(){
    	return mTurnType;
    }

    public enum Attribute {

        /**
         * Each id is a distinct power of two, so a single int can carry any combination of them as
         * a bit mask.
         */
        PORTIONS_TOLL(1),
        PORTIONS_UNPAVED(2),
        POSSIBLE_SEASONAL_ROAD_CLOSURE(4),
        GATE(8),
        FERRY(16),
        AVOID_ID(32),
        COUNTRY_CROSSING(64),
        LIMITED_ACCESS(128);

        private int mId;

        private Attribute(int id) {
            mId = id;
        }

        // Decodes a bit mask into the attributes whose flags are set
        public static Set<Attribute> getAttributes(int id) {
            // Zero yields the immutable empty set; any other mask yields a new HashSet, which is
            // still empty if no known bit is set (for example 256).
            if (id == 0) {
                return Collections.emptySet();
            }
            Set<Attribute> attributes = new HashSet<Attribute>();
            for (Attribute item : Attribute.values()) {
                // Example: mask 5 (binary 101) matches PORTIONS_TOLL (1) and
                // POSSIBLE_SEASONAL_ROAD_CLOSURE (4); bits with no matching flag are ignored.
                if ((item.mId & id) == item.mId) {
                    attributes.add(item);
                }
            }
            return attributes;
        }
    }
}
