/*
 * Turns guidance data into a single ongoing navigation notification and removes it again. The show
 * and update methods share one path: the maneuver's display text becomes the title, the formatted
 * distance becomes the subtext, and the turn type picks the icon, all handed to the
 * AceNotification held by AceNotificationFactory. Every call reaches that AceNotification through
 * getBuilder, so AceNotificationFactory.createBuilder must have run with an activity first.
 * maneuverTypeToTitle is a separate static lookup from maneuver type to an English phrase.
 */
package com.solviren.android.ace.ui.notification;

import com.solviren.android.ace.ui.RoadShieldFactory;
import com.solviren.android.common.distance.DistanceData;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.guidance.Maneuver;
import com.solviren.android.guidance.model.Guidance;

public class AceNavNotificationHelper {

    /**
     * One id serves show, update and cancel, so an update replaces the posted notification instead
     * of adding a second one, and cancel removes that same one.
     */
    public static int NAVIGATION_NOTIFICATION = 777;

    AceNavNotificationHelper() {
    }

    /**
     * The instance is built the first time this runs, when LazyHolder is first loaded, and the
     * JVM's class initialisation makes that happen once even across threads.
     */
    public static AceNavNotificationHelper get() {
        return LazyHolder.INSTANCE;
    }

    /**
     * The update flag is passed through unchanged; in AceNotification it only decides whether the
     * title is also set as the ticker text.
     */
    private void createNavigationNotification(Maneuver maneuver,
                                              double distanceRemaining,
                                              DistanceFormatter distanceFormatter,
                                              Integer progressLength,
                                              boolean update) {
        String message = maneuver.getDisplayText();
        String dist = buildNavigationMessage(distanceRemaining, distanceFormatter);
        // The large icon is the drawable resource id looked up from the maneuver's turn type,
        // which AceNotification decodes into a bitmap.
        int iconID = RoadShieldFactory.getResourceIdForTurnType(maneuver.getTurnType());

        getNotificationBuilder().issueNotification(message, dist, NAVIGATION_NOTIFICATION, iconID, update, progressLength);
    }

    /**
     * Joins the formatter's number and unit with one space, so a formatter returning "0.5" and
     * "mi" gives "0.5 mi".
     */
    private String buildNavigationMessage(double distanceRemaining, DistanceFormatter distanceFormatter) {
        DistanceData distanceData = distanceFormatter.getDistanceDisplayData(distanceRemaining);

        return distanceData.getDistanceString() + " " + distanceData.getUnitString();
    }

    /**
     * Removes only the navigation notification; other notifications posted through the same
     * NotificationManager stay.
     */
    public void cancelNavigationNotification() {
        getNotificationBuilder().cancelNotification(NAVIGATION_NOTIFICATION);
    }

    protected AceNotificationFactory getNotificationFactory() {
        return AceNotificationFactory.getInstance();
    }

    /**
     * Returns whatever createBuilder last stored, so the notification goes to the activity most
     * recently passed to createBuilder.
     */
    protected AceNotification getNotificationBuilder() {
        return getNotificationFactory().getBuilder();
    }

    /**
     * Types not listed here, and MN_NONE, give an empty string rather than null, so callers can
     * concatenate the result directly.
     */
    public static String maneuverTypeToTitle(Guidance.GNode.ManeuverType maneuverType) {
        // An initial capacity of 26 is the length of the longest phrase, "Take the exit on the
        // right", so no append has to grow the buffer.
        StringBuffer sb = new StringBuffer(26);
        switch (maneuverType) {
            case MN_NONE:
                break;
            case MN_STRAIGHT:
            case MN_STAY_STRAIGHT:
            case MN_BECOMES:
                sb.append("Continue straight");
                break;
            case MN_LEFT:
                sb.append("Turn left");
                break;
            case MN_RIGHT:
                sb.append("Turn right");
                break;
            case MN_SHARP_LEFT:
                sb.append("Make a sharp left");
                break;
            case MN_SHARP_RIGHT:
                sb.append("Make a sharp right");
                break;
            case MN_SLIGHT_LEFT:
                sb.append("Make a slight left");
                break;
            case MN_SLIGHT_RIGHT:
                sb.append("Make a slight right");
                break;
            case MN_UTURN:
            case MN_UTURN_LEFT:
            case MN_UTURN_RIGHT:
                sb.append("Make a U-turn");
                break;
            // All eight roundabout types share one phrase, so for example MN_ROUNDABOUT3 gives
            // "Enter the roundabout" with no exit number.
            case MN_ROUNDABOUT1:
            case MN_ROUNDABOUT2:
            case MN_ROUNDABOUT3:
            case MN_ROUNDABOUT4:
            case MN_ROUNDABOUT5:
            case MN_ROUNDABOUT6:
            case MN_ROUNDABOUT7:
            case MN_ROUNDABOUT8:
                sb.append("Enter the roundabout");
                break;
            case MN_STAY_LEFT:
                sb.append("Stay left");
                break;
            case MN_STAY_RIGHT:
                sb.append("Stay right");
                break;
            case MN_EXIT_LEFT:
                sb.append("Take the exit on the left");
                break;
            case MN_EXIT_RIGHT:
                sb.append("Take the exit on the right");
                break;
            case MN_RAMP_STRAIGHT:
                sb.append("Stay straight on the ramp");
                break;
            case MN_RAMP_LEFT:
                sb.append("Take the ramp on the left");
                break;
            case MN_RAMP_RIGHT:
                sb.append("Take the ramp on the right");
                break;
            case MN_ENTERING:
                sb.append("Crossing state line");
                break;
            case MN_MERGE_STRAIGHT:
                sb.append("Merge straight");
                break;
            case MN_MERGE_LEFT:
                sb.append("Merge left");
                break;
            case MN_MERGE_RIGHT:
                sb.append("Merge right");
                break;
            // Nothing has been appended before the switch, so clearing here leaves the buffer
            // empty and the result is "".
            default:
                sb.setLength(0);
                break;
        }

        return sb.toString();
    }

    /**
     * Shows the navigation notification based on the params passed in.
     *
     * @param maneuver           the upcoming maneuver
     * @param distanceRemaining  how far away the user is from the next maneuver
     * @param progressLength     the current route progress (out of 100), or null for no progress bar
     * @param distanceFormatter  the formatter used to express the distance in a nicely formatted way
     */
    public void showNavigationNotification(Maneuver maneuver, double distanceRemaining, Integer progressLength, DistanceFormatter distanceFormatter) {
        // Passes false, so the first posting sets no ticker text.
        createNavigationNotification(maneuver, distanceRemaining, distanceFormatter, progressLength, false);
    }

    /**
     * Updates the navigation notification based on the params passed in.
     *
     * @param maneuver           the upcoming maneuver
     * @param distanceRemaining  how far away the user is from the next maneuver
     * @param progressLength     the current route progress (out of 100), or null for no progress bar
     * @param distanceFormatter  the formatter used to express the distance in a nicely formatted way
     */
    public void updateNavigationNotification(Maneuver maneuver, double distanceRemaining, Integer progressLength, DistanceFormatter distanceFormatter) {
        // Passes true, so each update also sets the title as ticker text.
        createNavigationNotification(maneuver, distanceRemaining, distanceFormatter, progressLength, true);
    }

    static class LazyHolder {
        static final AceNavNotificationHelper INSTANCE = new AceNavNotificationHelper();

        private LazyHolder() {

        }
    }
}
