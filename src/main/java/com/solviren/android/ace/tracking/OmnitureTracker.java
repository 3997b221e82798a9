/*
 * Turns an app tracking event into Omniture calls. tracks() accepts an event only when the
 * converter finds a common event name for it. track() converts the event's parameters into a
 * string map and fires one custom event for each parameter whose key carries an event. It then
 * adds a page type for some actions and records the app state under the chosen name with that map.
 */
package com.solviren.android.ace.tracking;

import com.solviren.android.common.tracking.EventData;

import com.solviren.android.ace.tracking.eventmap.CommonEvents;
import com.solviren.android.commoncore.log.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class OmnitureTracker extends LifecycleAgnosticEventTracker {

    /**
     * Names that replace the common event name when the event is a branded business location; only
     * POI_SELECTED has one.
     */
    private final static Map<AceEventAction, String> ALTERNATE_FEATURED_EVENT_TO_NAME;

    static {
        ALTERNATE_FEATURED_EVENT_TO_NAME = new HashMap<>();

        ALTERNATE_FEATURED_EVENT_TO_NAME.put(AceEventAction.POI_SELECTED, "POI_sponsored_click");
    }

    private final OmnitureTrackingDataConverter mDataConverter;
    private final OmnitureTrackingHelper mTrackingService;

    public OmnitureTracker(OmnitureTrackingDataConverter converter,
                           OmnitureTrackingHelper trackingService) {
        mDataConverter = converter;
        mTrackingService = trackingService;
    }

    @Override
    public boolean tracks(AceTrackingEvent event) {
        return mDataConverter.hasDataForEvent(event);
    }

    @Override
    public void track(AceTrackingEvent event) {
        // The branded flag needs the action to be one BrandedCategoryTracker tracks, combined with
        // a check on the event's bizloc URLs.
        boolean isBrandedBizloc = BrandedCategoryTracker.TRACKED_EVENTS.contains(event.action()) && CollectionUtils
                .c(event.bizlocUrls());

        ConversionResult conversionResult = convertEventData(event.data());
        // Triggered custom events go out before the app state call, each with no data, and an
        // event is added once per parameter that maps to it.
        for (String eventToTrigger : conversionResult.eventsToTrigger) {
            mTrackingService.trackCustomEvent(eventToTrigger, null);
        }

        // Runs after conversion, so a page type added here replaces any pageType value converted
        // from PIN_TYPE.
        augmentOmnitureDataIfNeeded(event.action(), conversionResult.omniturizedData);
        String eventName = getEventName(event, isBrandedBizloc);

        L.v("Tracking event for " + event.action() + ": " + eventName + ", " + conversionResult.omniturizedData);
        mTrackingService.trackCustomAppState(eventName, conversionResult.omniturizedData);
    }

    public String getEventName(AceTrackingEvent event, boolean isBrandedBizloc) {
        // For example, POI_SELECTED on a branded bizloc yields "POI_sponsored_click"; the same
        // action without the flag, or any other action, falls back to the common event name.
        return isBrandedBizloc && ALTERNATE_FEATURED_EVENT_TO_NAME.containsKey(event.action()) ?
                ALTERNATE_FEATURED_EVENT_TO_NAME.get(event.action()) :
                CommonEvents.get().getEventNameFor(event);
    }

    private ConversionResult convertEventData(Map<AceEventData.AceEventParam, EventData.ParamValue> eventData) {
        ConversionResult result = new ConversionResult();
        // A null data map gives an empty result, so track sends no custom events and an app state
        // without data.
        if (eventData != null) {
            for (Map.Entry<AceEventData.AceEventParam, EventData.ParamValue> entry : eventData.entrySet()) {
                AceEventData.AceEventParam key = entry.getKey();
                EventData.ParamValue value = entry.getValue();

                OmnitureTrackingDataConverter.OmnitureParameter omnitureParam = mDataConverter.getParameterForArgument(
                        key);
                // Parameters without an Omniture key, or whose value converts to null, are dropped
                // and trigger no event; when two parameters share a key, whichever the map
                // iterates last keeps the value.
                if (omnitureParam != null) {
                    String convertedValue = mDataConverter.getStringForValue(key, value);
                    if (convertedValue != null) {
                        result.omniturizedData.put(omnitureParam.value(), convertedValue);
                        if (omnitureParam.triggersEvent()) {
                            result.eventsToTrigger.add(omnitureParam.event());
                        }
                    }
                }
            }
        }

        return result;
    }

    private void augmentOmnitureDataIfNeeded(AceEventAction action,
                                             Map<String, String> omniturizedData) {
        if (mDataConverter.requiresExtraPageTypeEntry(action)) {
            omniturizedData.put(OmnitureTrackingDataConverter.OmnitureParameter.PAGE_TYPE.value(),
                                mDataConverter.getPageTypeString(action));
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Holds the values required to convert an
    // AceTrackingEvent to an equivalent Omniture call.
    //////////////////////////////////////////////////////////////////////////

    private class ConversionResult {
        public Map<String, String> omniturizedData;
        public List<String> eventsToTrigger;

        public ConversionResult() {
            omniturizedData = new HashMap<>();
            eventsToTrigger = new ArrayList<>();
        }
    }
}
