/*
 * Builds the text shown for a navigation maneuver. The full form returns a CharSequence together
 * with the TextView buffer type to set it with. For the last maneuver of a leg this is the arrival
 * address. Otherwise it is a name assembled from the primary name, toward text and exit number,
 * with connector words shrunk by spans, or the brief instruction when nothing was assembled. The
 * mini form picks one plain string by a fixed priority.
 */
package com.solviren.android.ace.navigation;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Maneuver;

public class ManeuverDisplayUtil {

    /**
     * Span scale for connector words: 0.5 renders them at half the surrounding text size.
     */
    private static final float SMALL_RELATIVE_SIZE = 0.5f;

    public static Pair<CharSequence, TextView.BufferType> getManeuverDisplayString(Context context, Maneuver maneuver) {
        ParamUtil.validateParamsNotNull(context, maneuver);
        // The last maneuver of a leg is the arrival, so the destination address replaces any road
        // name.
        if (maneuver.getPlacementInLeg().isLast()) {
            return Pair.create(getArrivalName(context, maneuver), TextView.BufferType.NORMAL);
        }

        // A missing primary name becomes empty for exits, so the exit number can fill it below.
        // For other maneuvers it becomes the brief instruction.
        String primaryName = maneuver.getPrimaryName();
        if (primaryName == null) {
            if (maneuver.isExit()) {
                primaryName = "";
            } else {
                primaryName = maneuver.getBriefTextInstruction();
            }
        }

        String towardsText = maneuver.getTowardsText();
        if (towardsText != null) {
            // The separating space is added only when text precedes it, so a bare toward phrase
            // has no leading space.
            if (!primaryName.isEmpty()) {
                primaryName += " ";
            }
            primaryName += context.getString(R.string.toward_space) + towardsText;
        }

        // Used only when nothing else was assembled. Example: an exit with no name and no toward
        // text, exit number 12, becomes the exit_space string followed by 12.
        if (maneuver.isExit() && primaryName.isEmpty()) {
            String exitNumber = maneuver.getExitNumber();
            if (exitNumber != null) {
                primaryName = context.getString(R.string.exit_space) + exitNumber;
            }
        }

        // Each connector string is searched for in the assembled text. SPANNABLE tells the
        // TextView to store the text as a Spannable, so the size spans are kept.
        if (!primaryName.isEmpty()) {
            SpannableString maneuverDisplayText = new SpannableString(primaryName);
            setSmallRelativeSpan(context, primaryName, maneuverDisplayText, R.string.onto);
            setSmallRelativeSpan(context, primaryName, maneuverDisplayText, R.string.space_toward_space);
            setSmallRelativeSpan(context, primaryName, maneuverDisplayText, R.string.toward_space);
            return Pair.create((CharSequence) maneuverDisplayText, TextView.BufferType.SPANNABLE);
        } else {
            // Reached when nothing was assembled, for example an exit with no name, toward text or
            // exit number; the brief instruction is shown unstyled.
            return Pair.create(maneuver.getBriefTextInstruction(), TextView.BufferType.NORMAL);
        }
    }

    public static String getMiniManeuverDisplayString(Context context, Maneuver maneuver) {
        // Priority order: arrival name for the last maneuver, then exit number, then primary name,
        // then brief instruction. There is no toward text and no styling.
        if (maneuver.getPlacementInLeg().isLast()) {
            return getArrivalName(context, maneuver);
        } else if (maneuver.getExitNumber() != null) {
            return maneuver.getExitNumber();
        } if (maneuver.getPrimaryName() != null) {
            return maneuver.getPrimaryName();
        } else {
            return maneuver.getBriefTextInstruction();
        }
    }

    /**
     * Shrinks only the first occurrence of the resource string; text that does not contain it is
     * left unchanged.
     */
    private static void setSmallRelativeSpan(Context context, String primaryName, SpannableString primaryNameSpan, int resId) {
        String toReplace = context.getString(resId);
        if (primaryName.contains(toReplace)) {
            int startIndex = primaryName.indexOf(toReplace);
            primaryNameSpan.setSpan(new RelativeSizeSpan(SMALL_RELATIVE_SIZE), startIndex, startIndex + toReplace.length(), 0);
        }
    }

    /**
     * The arrival name is the primary line of the address extracted from the leg's arrival
     * waypoint.
     */
    private static String getArrivalName(Context context, Maneuver maneuver) {
        return AddressDisplayUtil.forResources(context.getResources()).getPrimaryStringInfoOnlyFormat(
                WaypointCreationUtil.extractAddress(maneuver.getArrivalInfo().getArrivalWaypoint()));
    }
}
