package com.solviren.android.ace.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.VehicleUtil;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.ui.ColorUtil;
import com.solviren.android.guidance.model.Common;

import java.util.concurrent.atomic.AtomicInteger;

public class AceUiUtil {

    private static final AtomicInteger NEXT_GENERATED_ID = new AtomicInteger(1);

    /**
     * Generates a view id that fits in 24 bits, wrapping back to 1 when the range is used up.
     */
    public static int generateViewId() {
        // Compare-and-set loop: if another thread moved the counter between get and set, retry
        // with the fresh value so no two callers get the same id.
        while (true) {
            final int result = NEXT_GENERATED_ID.get();
            int newValue = result + 1;
            // Ids stay within 1..0xFFFFFF (16777215); after 16777215 is handed out the next call
            // returns 1 again, so ids can repeat after wrapping.
            if (newValue > 0xFFFFFF) { // Too many IDs were generated.
                newValue = 1;
            }
            if (NEXT_GENERATED_ID.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Default theme gets the charcoal text color; every other theme gets vail.
     */
    public static int getActionButtonTextColorResourceId(AceTheme theme) {
        if (theme.isDefaultTheme()) {
            return R.color.charcoal;
        } else {
            return R.color.vail;
        }
    }

    /**
     * The symbol-font string for a leg's vehicle: walk, the transit (bus) symbol for every transit
     * vehicle, drive otherwise; no vehicle (the arrival) gets the finish pin.
     */
    public static int getMarkerSymbolId(Common.VehicleType vehicleType) {
        if (vehicleType == null) {
            return R.string.sym_finish_pin;
        } else if (VehicleUtil.isWalkingType(vehicleType)) {
            return R.string.sym_walk;
        } else if (VehicleUtil.isTransitType(vehicleType)) {
            return R.string.sym_bus;
        }
        return R.string.sym_drive;
    }

    public static void setSwitchColor(Resources resources, SwitchCompat switchToColor, int switchColor) {
        // The unchecked state comes first so its colors apply whenever the switch is not checked;
        // the two color arrays below must keep the same order as these states.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // not checked
                new int[]{android.R.attr.state_checked}   // checked
        };

        // Unchecked uses the fixed resource colors; checked uses the given color, with the track
        // at 30% of its alpha.
        int[] thumbColor = new int[]{resources.getColor(R.color.switch_thumb), switchColor};
        int[] trackColor = new int[]{
                resources.getColor(R.color.switch_track),
                ColorUtil.adjustAlpha(switchColor, .3f)   // add transparency
        };

        // The drawables are wrapped before tinting so the tint list works on older platform
        // versions too.
        DrawableCompat.setTintList(DrawableCompat.wrap(switchToColor.getThumbDrawable()), new ColorStateList(states, thumbColor));
        DrawableCompat.setTintList(DrawableCompat.wrap(switchToColor.getTrackDrawable()), new ColorStateList(states, trackColor));

    }
}
