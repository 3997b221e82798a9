/*
 * Binds the distance text, maneuver text and symbol views of the maneuver layout to their three
 * fields on the target. Unbind nulls all three fields so the target keeps no view references.
 */
package com.solviren.android.ace;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WearableManeuverActivity$$ViewBinder<T extends WearableManeuverActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails if its id is missing, so the layout must contain all three
        // views.
        view = (View) finder.findRequiredView(source, R.id.distanceMessage, "field 'mDistanceMessage'");
        target.mDistanceMessage = (TextView) finder.castView(view, R.id.distanceMessage, "field 'mDistanceMessage'");
        view = (View) finder.findRequiredView(source, R.id.maneuverMessage, "field 'mManeuverMessage'");
        target.mManeuverMessage = (TextView) finder.castView(view, R.id.maneuverMessage, "field 'mManeuverMessage'");
        view = (View) finder.findRequiredView(source, R.id.maneuverSymbol, "field 'mSymbol'");
        target.mSymbol = (TextView) finder.castView(view, R.id.maneuverSymbol, "field 'mSymbol'");
    }

    /**
     * Clears the same three fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.mDistanceMessage = null;
        target.mManeuverMessage = null;
        target.mSymbol = null;
    }
}
