/*
 * Mutable holder for one guidance node, filled field by field as a route response is parsed.
 */
package com.solviren.android.guidance;

import com.solviren.android.model.ManeuverType;

import java.util.List;

public class GuidanceNode {

    public List<String> infoStrings;
    public List<Integer> linkIds;

    public int nodeType;

    public int turnCost;

    public ManeuverType maneuverType;

    @Override
    public String toString() {
        // Needs maneuverType set, since a null one throws NullPointerException here.
        return maneuverType.toString();
    }
}
