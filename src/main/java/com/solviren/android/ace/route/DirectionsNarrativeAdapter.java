/*
 * Fills one narrative list row per directions maneuver: the narrative text, a formatted distance
 * when it is positive, hint text built from the maneuver's notes, and a road shield view chosen by
 * the row's position. The base NarrativeAdapter supplies the context, row count and distance
 * formatter used here.
 */
package com.solviren.android.ace.route;

import android.content.Context;
import android.view.View;

import com.solviren.android.ace.platformservices.Maneuver;
import com.solviren.android.ace.platformservices.ManeuverNote;
import com.solviren.android.ace.ui.RoadShieldFactory;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class DirectionsNarrativeAdapter extends NarrativeAdapter<Maneuver> {

    public DirectionsNarrativeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void populate(int maneuverIndex, Maneuver maneuver, NarrativeAdapter.NarrativeViewHolder viewHolder) {

        viewHolder.text.setText(maneuver.getNarrative());

        double distance = maneuver.getDistance();
        if (distance > 0) {
            viewHolder.distance.setText(formatDistance(distance));
        }

        List<ManeuverNote> maneuverNotes = maneuver.getManeuverNotes();
        // Hint text is set when notes exist; otherwise the view is cleared.
        if (CollectionUtils.isNotEmpty(maneuverNotes)) {
            String hintText = generateHintText(maneuverNotes);
            viewHolder.hintText.setText(hintText);
        } else {
            viewHolder.hintText.setText("");
        }

        View roadShield;
        // The first row always shows the origin shield and the last row the destination shield.
        // With a single row, index 0 takes the origin branch.
        if (maneuverIndex == 0) {
            roadShield = RoadShieldFactory.createOriginRoadShield(getContext());
        } else if (maneuverIndex == getCount() - 1) {
            roadShield = RoadShieldFactory.createDestinationRoadShield(getContext());
        } else {
            float displayDensity = getContext().getResources().getDisplayMetrics().density;
            roadShield = RoadShieldFactory.createFromDirectionsManeuver(getContext(), maneuver, displayDensity);
        }
        // Row views are reused, so the old shield is removed before the new one is added, leaving
        // the container with one child.
        viewHolder.roadShieldContainer.removeAllViews();
        viewHolder.roadShieldContainer.addView(roadShield);
    }

    private String formatDistance(Double distance) {
        return getDistanceFormatter().getDistanceDisplayString(distance);
    }

    /**
     * Joins the notes with the platform line separator: notes "Toll road" and "Ferry" give two
     * lines. The list must be non-empty because the first next() is unguarded; populate ensures
     * this.
     */
    private String generateHintText(List<ManeuverNote> maneuverNotes) {
        Iterator<ManeuverNote> it = maneuverNotes.iterator();
        StringBuilder sb = new StringBuilder(it.next().getNote());
        while(it.hasNext()) {
            sb.append(System.getProperty("line.separator"));
            sb.append(it.next().getNote());
        }
        return sb.toString();
    }
}
