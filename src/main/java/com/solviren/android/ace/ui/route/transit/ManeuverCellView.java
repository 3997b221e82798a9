/*
 * Renders one maneuver as a symbol, a summary line and a formatted distance inside the inflated
 * transit_maneuver_cell_view layout. The public update picks a symbol color for the maneuver type
 * and hands off to the private update, which fills all three views. Colors come from a static map
 * built on first use and shared by every instance; it gives DEPART and ARRIVE their own colors,
 * and every other type falls back to charcoal.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import androidx.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.model.Maneuver;
import com.solviren.android.ace.ui.route.CompareModesUtils;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.guidance.model.ManeuverProto;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to display a transit maneuver.  Designed to be stood up quickly in a list, given
 * relevant pertinent details.
 */
public class ManeuverCellView extends LinearLayout {

    /**
     * Built lazily by getSymbolColorsByManeuverType and kept for the life of the class, so the
     * colors come from the resources of whichever context first asked.
     */
    private static Map<ManeuverProto.ManeuverType, Integer> sSymbolColorsByManeuverType;

    protected AceTextView mManeuverSymbol;

    protected TextView mDescriptionTextView;

    protected TextView mDistanceTextView;

    public ManeuverCellView(Context context) {
        this(context, null);
    }

    public ManeuverCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManeuverCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this view as root and no attach flag attaches the layout here, which
        // ButterKnife.bind then needs to find the children.
        LayoutInflater.from(context).inflate(R.layout.transit_maneuver_cell_view, this);
        ButterKnife.bind(this);
    }

    public void update(Maneuver maneuver, DistanceUnits distanceUnits) {
        // The maneuver must not be null, because its type is read here before the private overload
        // runs.
        update(maneuver, distanceUnits, determineManeuverSymbolColor(maneuver.getManeuverType()));
    }

    private void update(Maneuver maneuver, DistanceUnits distanceUnits, @ColorInt int symbolColor) {
        mManeuverSymbol.setText(determineManeuverSymbol(maneuver.getManeuverType()));
        mManeuverSymbol.setTextColor(symbolColor);
        mDescriptionTextView.setText(maneuver.getSummary());
        mDistanceTextView.setText(CompareModesUtils.DistanceFormatter.get(getResources(), distanceUnits)
                .format(maneuver.getDistance()));
    }

    private int determineManeuverSymbolColor(ManeuverProto.ManeuverType maneuverType) {
        Integer symbolColor = getSymbolColorsByManeuverType().get(maneuverType);
        // A missing map entry means no special color: a LEFT maneuver gets charcoal while DEPART
        // gets mq_green.
        return symbolColor == null ? getResources().getColor(R.color.charcoal) : symbolColor;
    }

    private Map<ManeuverProto.ManeuverType, Integer> getSymbolColorsByManeuverType() {
        if (sSymbolColorsByManeuverType == null) {
            sSymbolColorsByManeuverType = buildSymbolColorsByManeuverType(getContext());
        }
        return sSymbolColorsByManeuverType;
    }

    private String determineManeuverSymbol(ManeuverProto.ManeuverType maneuverType) {
        // Switching on a null maneuverType throws NullPointerException. EMBARK and DEPART share
        // the start symbol, DISEMBARK and ARRIVE share the finish symbol, and any other type gets
        // an empty string, leaving the symbol blank.
        switch (maneuverType) {
            case LEFT:
                return getResources().getString(R.string.sym_turn_left);
            case RIGHT:
                return getResources().getString(R.string.sym_turn_right);
            case STRAIGHT:
                return getResources().getString(R.string.sym_keep_straight);
            case EMBARK:
                return getResources().getString(R.string.sym_start);
            case DISEMBARK:
                return getResources().getString(R.string.sym_finish);
            case DEPART:
                return getResources().getString(R.string.sym_start);
            case ARRIVE:
                return getResources().getString(R.string.sym_finish);
            default:
                return "";
        }
    }


    private static Map<ManeuverProto.ManeuverType, Integer> buildSymbolColorsByManeuverType(Context context) {
        Map<ManeuverProto.ManeuverType, Integer> symbolColorsByManeuverType = new HashMap<>();
        symbolColorsByManeuverType.put(ManeuverProto.ManeuverType.DEPART, context.getResources()
                .getColor(R.color.mq_green));
        symbolColorsByManeuverType.put(ManeuverProto.ManeuverType.ARRIVE, context.getResources().getColor(R.color
                .mq_alert));
        return symbolColorsByManeuverType;
    }
}
