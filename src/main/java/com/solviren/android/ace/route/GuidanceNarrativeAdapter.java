/*
 * Fills one narrative list row per guidance maneuver with its display text, distance, joined info
 * strings and a road shield built from the maneuver. Each field is set on every call, including
 * the empty cases, because row views are reused.
 */
package com.solviren.android.ace.route;

import android.content.Context;
import android.view.View;

import com.solviren.android.ace.ui.RoadShieldFactory;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.guidance.Maneuver;

public class GuidanceNarrativeAdapter extends NarrativeAdapter<Maneuver> {

    public GuidanceNarrativeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void populate(int position, Maneuver maneuver, NarrativeAdapter.NarrativeViewHolder viewHolder) {
        viewHolder.text.setText(maneuver.getDisplayText());

        DistanceFormatter distanceFormatter = getDistanceFormatter();
        if (maneuver.getDistance() > 0) {
            viewHolder.distance.setText(distanceFormatter.getDistanceDisplayString(maneuver.getDistance()));
        } else {
            viewHolder.distance.setText("");
        }

        StringBuilder hintText = new StringBuilder();

        // Info strings are joined with the platform line separator, so ["Toll", "Exit only"] gives
        // two lines. A null or empty list leaves the hint empty.
        if (maneuver.getInfoStrings() != null && maneuver.getInfoStrings().size() > 0) {
            boolean pastFirst = false;
            for (String infoString : maneuver.getInfoStrings()) {
                if (!pastFirst) {
                    pastFirst = true;
                } else {
                    hintText.append(System.getProperty("line.separator"));
                }
                hintText.append(infoString);
            }
        }

        String hintTextStr = hintText.toString();
        viewHolder.hintText.setText(hintTextStr);
        // An empty hint, including one from a list holding only an empty string, hides the view
        // with GONE so that it takes no space.
        if (hintTextStr.length() == 0) {
            viewHolder.hintText.setVisibility(View.GONE);
        } else {
            viewHolder.hintText.setVisibility(View.VISIBLE);
        }

        viewHolder.roadShieldContainer.removeAllViews();
        Context context = getContext();
        float displayDensity = context.getResources().getDisplayMetrics().density;
        // The shield is built from the maneuver at every position, with no separate origin or
        // destination case.
        View roadShield = RoadShieldFactory.createFromGuidanceManeuver(context, maneuver, displayDensity);
        viewHolder.roadShieldContainer.addView(roadShield);
    }
}
