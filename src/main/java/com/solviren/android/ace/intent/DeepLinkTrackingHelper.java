package com.solviren.android.ace.intent;

import android.content.Intent;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Generates {@code TrackingEvent}s specific to our deep linking (e.g. external
 * intents handled through {@link IntentHandler}).
 */
public class DeepLinkTrackingHelper {

    /**
     * Allows chaining from this prepopulated event.
     */
    public static TrackingEvent.Builder buildDeepLinkHandledEvent(Intent intent, AceEventData.DeepLinkType type) {
        // The intent's URI string is recorded; an intent without data records none.
        ParamUtil.validateParamsNotNull(intent, type);
        // Callers add actions to the returned builder and publish it themselves.
        return new TrackingEvent.Builder(AceEventAction.DEEP_LINK_HANDLED)
                .data(AceEventData.AceEventParam.DEEP_LINK_TYPE, type)
                .data(AceEventData.AceEventParam.DEEP_LINK_URI, intent.getDataString());
    }

    /**
     * Publishes a deep link failure event.
     */
    public static void publishDeepLinkFailureEvent(Intent intent) {
        // getDataString is used so a failure event can still be published for an intent with no
        // data.
        ParamUtil.validateParamNotNull(intent);
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DEEP_LINK_ERROR)
                .data(AceEventData.AceEventParam.DEEP_LINK_URI, intent.getDataString())
                .data(AceEventData.AceEventParam.DEEP_LINK_TYPE,
                        IntentHandlerFactory.getDeepLinkTypeFromIntent(intent)));
    }
}
