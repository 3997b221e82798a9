/*
 * Renders one leg step into a cell. The constructor inflates a layout into this row and looks up
 * its three children. update then fills them with a maneuver symbol, the step's summary and its
 * formatted distance. The symbol text comes from a switch on the maneuver type. Its color comes
 * from a static map that is built on first use and shared by every cell, with a default color for
 * types the map lacks.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.guidance.model.LegStep;
import com.solviren.android.ace.ui.route.CompareModesUtils;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.guidance.model.ManeuverProto;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one leg step as a maneuver symbol, a summary line and a formatted distance; children come
 * from an inflated layout and are looked up by id.
 */
public class LegStepCellView extends LinearLayout {

    // Symbol colors for maneuver types that don't use the default color; built lazily
    private static Map<ManeuverProto.ManeuverType, Integer> sSymbolColorsByManeuverType;

    protected AceTextView mManeuverSymbol;

    protected TextView mDescriptionTextView;

    protected TextView mDistanceTextView;

    public LegStepCellView(Context context) {
        this(context, null);
    }

    public LegStepCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegStepCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflation must come before binding, or none of the three child views is found.
        LayoutInflater.from(context).inflate(2130903172, this);
        // These ids are the same ones the generated injector binds, so either path fills the same
        // fields.
        mManeuverSymbol = (AceTextView) findViewById(2131558843);
        mDescriptionTextView = (TextView) findViewById(2131558844);
        mDistanceTextView = (TextView) findViewById(2131558845);
    }

    /**
     * Only DEPART and ARRIVE get an entry, each with its own color resource; every other type is
     * absent and falls back to the default in determineManeuverSymbolColor.
     */
    private static Map<ManeuverProto.ManeuverType, Integer> buildSymbolColorsByManeuverType(Context context) {
        Map<ManeuverProto.ManeuverType, Integer> map = new HashMap<>();
        map.put(ManeuverProto.ManeuverType.DEPART, context.getResources().getColor(2131492997));
        map.put(ManeuverProto.ManeuverType.ARRIVE, context.getResources().getColor(2131492996));
        return map;
    }

    /**
     * Any type without a case keeps the empty string, so the symbol view shows nothing. EMBARK and
     * DEPART read the same resource, as do DISEMBARK and ARRIVE. A null type throws
     * NullPointerException at the switch.
     */
    private String determineManeuverSymbol(ManeuverProto.ManeuverType maneuverType) {
        String maneuverSymbol = "";

        switch(maneuverType) {
            case STRAIGHT:
                maneuverSymbol = getResources().getString(2131165795);
                break;
            case LEFT:
                maneuverSymbol = getResources().getString(2131165870);
                break;
            case RIGHT:
                maneuverSymbol = getResources().getString(2131165873);
                break;
            case EMBARK:
                maneuverSymbol = getResources().getString(2131165854);
                break;
            case DISEMBARK:
                maneuverSymbol = getResources().getString(2131165766);
                break;
            case DEPART:
                maneuverSymbol = getResources().getString(2131165854);
                break;
            case ARRIVE:
                maneuverSymbol = getResources().getString(2131165766);
                break;

        }

        return maneuverSymbol;
    }

    /**
     * For example, LEFT has no map entry, so get returns null and the default color resource is
     * used, while DEPART returns its mapped color.
     */
    private int determineManeuverSymbolColor(ManeuverProto.ManeuverType maneuverType) {
        Integer color = getSymbolColorsByManeuverType().get(maneuverType);
        return color == null ? getResources().getColor(2131492895) : color;
    }

    /**
     * The map is built once, from the context of whichever cell calls first, and is then reused by
     * every cell for as long as the class stays loaded.
     */
    private Map<ManeuverProto.ManeuverType, Integer> getSymbolColorsByManeuverType() {
        if (sSymbolColorsByManeuverType == null) {
            sSymbolColorsByManeuverType = buildSymbolColorsByManeuverType(getContext());
        }
        return sSymbolColorsByManeuverType;
    }

    private void update(LegStep legStep, DistanceUnits units, int maneuverSymbolColor) {

        mManeuverSymbol.setText(determineManeuverSymbol(legStep.getManeuverType()));
        mManeuverSymbol.setTextColor(maneuverSymbolColor);

        mDescriptionTextView.setText(legStep.getSummary());
        mDistanceTextView.setText(CompareModesUtils.DistanceFormatter.get(getResources(), units)
                .format(legStep.getDistance()));

    }

    /**
     * Picks the symbol color from the maneuver type and hands it to the private overload, which
     * sets the symbol, summary and distance texts.
     */
    public void update(LegStep legStep, DistanceUnits units) {
        update(legStep, units, determineManeuverSymbolColor(legStep.getManeuverType()));
    }
}
