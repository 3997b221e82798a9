/*
 * Turns a set of location problems into user-facing message text and an analytics event.
 * getBadLocationEggoText picks one of two string resources. trackBadLocationEggoShown maps the set
 * to a single reason and adds the location's accuracy and age, or a "none" string when there is no
 * location. It then publishes the result as a tracking event.
 */
package com.solviren.android.ace.ui;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BadLocationEggoUtil {

    public static String getBadLocationEggoText(Set<LocationPrecisionValidator.BadLocationReason> badLocationReasons, Resources resources) {
        // NO_LOCATION takes precedence over any other reason; any set without it, including an
        // empty one, gets the inaccurate-or-old message.
        if (badLocationReasons.contains(LocationPrecisionValidator.BadLocationReason.NO_LOCATION)) {
            return resources.getString(R.string.location_null_error_eggo_message);
        } else {
            return resources.getString(R.string.location_inaccurate_or_old_error_eggo_message);
        }
    }

    public static void trackBadLocationEggoShown(
            Location currentLoc,
            Set<LocationPrecisionValidator.BadLocationReason> badLocationReasons,
            Resources resources) {

        ParamUtil.validateNotEmpty("Cannot track bad location eggo shown: No bad locations found.", badLocationReasons);

        AceEventData.InvalidLocationReason reason = null;
        if (badLocationReasons.contains(LocationPrecisionValidator.BadLocationReason.NO_LOCATION)) {
            reason = AceEventData.InvalidLocationReason.NO_LOCATION;
        }

        // Later checks overwrite earlier ones, so a set holding NO_LOCATION and INACCURATE reports
        // INACCURATE, and INACCURATE plus OUTDATED becomes INACCURATE_AND_OUTDATED. A set with
        // none of the three leaves reason null.
        if (badLocationReasons.contains(LocationPrecisionValidator.BadLocationReason.INACCURATE)) {
            reason = (badLocationReasons.contains(LocationPrecisionValidator.BadLocationReason.OUTDATED))
                     ? AceEventData.InvalidLocationReason.INACCURATE_AND_OUTDATED
                     : AceEventData.InvalidLocationReason.INACCURATE;
        } else if (badLocationReasons.contains(LocationPrecisionValidator.BadLocationReason.OUTDATED)) {
            reason = AceEventData.InvalidLocationReason.OUTDATED;
        }

        EventData.ParamValue noLocation =
                EventData.CustomValue.fromString(resources.getString(com.solviren.android.maps.R.string.none));

        // Accuracy is rounded to whole meters. Age is converted from milliseconds to whole
        // minutes, and toMinutes truncates, so 150000 ms gives 2. Both values fall back to the
        // "none" value when currentLoc is null.
        TrackingEvent event = new TrackingEvent.Builder(AceEventAction.BAD_LOCATION_EGGO_PRESENTED)
                .data(AceEventData.AceEventParam.BAD_LOCATION_REASON, reason)
                .data(AceEventData.AceEventParam.LOCATION_ACCURACY_IN_METERS,
                      (currentLoc == null) ? noLocation : EventData.CustomValue.fromInt(Math.round(currentLoc.getAccuracy())))
                .data(AceEventData.AceEventParam.LOCATION_AGE_IN_MINUTES,
                      (currentLoc != null)
                      ? EventData.CustomValue.fromInt(Math.round(TimeUnit.MILLISECONDS.toMinutes(currentLoc.getAgeMillis())))
                      : noLocation)
                .build();
        EventPublicationService.publish(event);
    }

}
