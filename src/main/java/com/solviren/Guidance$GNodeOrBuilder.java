/*
 * Declares the read side of a guidance node: a getter for every field and a has* check for each
 * single-valued field. The link ids are read through a count, an indexed getter and the whole
 * list. GNode implements this interface, so code that only reads can accept this type. There is no
 * has* method for link ids, whose presence in GNode is simply a non-empty list.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface Guidance$GNodeOrBuilder extends MessageLiteOrBuilder
{
    public String getAdvanceTts();

    public boolean getAdvanceTtsEnabled();

    public int getDepartureTime();

    public String getGoneTooFarEndNote();

    public String getLandmarkPoiNote();

    /**
     * In GNode, this indexes the same list that getLinkIdList returns, so valid indexes run from 0
     * to getLinkIdCount() - 1.
     */
    public int getLinkId(int i);

    public int getLinkIdCount();

    public List<Integer> getLinkIdList();

    public String getListViewText();

    public Guidance$GNode$ManeuverType getManeuverType();

    public String getName();

    public String getNextIntersectionNote();

    public String getPostTts();

    public String getPreTts();

    public String getPreviousIntersectionNote();

    public int getRoadDensity();

    public int getTurnCost();

    public Guidance$GNode$NodeType getType();

    public boolean hasAdvanceTts();

    public boolean hasAdvanceTtsEnabled();

    public boolean hasDepartureTime();

    public boolean hasGoneTooFarEndNote();

    public boolean hasLandmarkPoiNote();

    public boolean hasListViewText();

    public boolean hasManeuverType();

    public boolean hasName();

    public boolean hasNextIntersectionNote();

    public boolean hasPostTts();

    public boolean hasPreTts();

    public boolean hasPreviousIntersectionNote();

    public boolean hasRoadDensity();

    public boolean hasTurnCost();

    public boolean hasType();
}
