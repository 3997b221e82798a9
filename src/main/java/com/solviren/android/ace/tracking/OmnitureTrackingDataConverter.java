/*
 * Holds the fixed tables that translate tracking actions, parameters and values into Omniture keys
 * and strings. Each event parameter maps to an Omniture key. Each value becomes a string through a
 * shared lookup, a per-parameter boolean override, or, for custom values, its own text. Some keys
 * also name an Omniture event fired whenever they carry a value, and some actions get an extra
 * page type entry. The static block fills the tables and the methods only read them.
 */
package com.solviren.android.ace.tracking;

import com.solviren.android.common.tracking.EventData;

import com.solviren.android.ace.tracking.eventmap.CommonEvents;

import java.util.HashMap;
import java.util.Map;

public class OmnitureTrackingDataConverter {

    private enum PageType {

        /**
         * The string written under the pageType key for actions listed in
         * EVENT_TO_OMNITURE_PAGE_TYPE.
         */
        NAVIGATION("Navigation");

        private final String mStringValue;

        PageType(String stringValue) {
            mStringValue = stringValue;
        }

        public String stringValue() {
            return mStringValue;
        }

    }

    public enum OmnitureParameter {

        /**
         * Keys built with a second argument name the event fired when they are set: shareVia fires
         * event3, interactionName event2 and interactionDetail event1, while pageType and poiName
         * fire none.
         */
        PAGE_TYPE("pageType"),
        POI_NAME("poiName"),
        SHARE_VIA("shareVia", "event3"),
        INTERACTION_NAME("interactionName", "event2"),
        INTERACTION_DETAIL("interactionDetail", "event1");

        /**
         * The key used in the data map sent with the app state.
         */
        private final String mStringValue;
        /**
         * Null for keys that trigger no event, which is exactly what triggersEvent() tests.
         */
        private final String mTriggeredEventName;

        OmnitureParameter(String stringValue) {
            mStringValue = stringValue;
            mTriggeredEventName = null;
        }

        OmnitureParameter(String stringValue, String triggeredEventName) {
            mStringValue = stringValue;
            mTriggeredEventName = triggeredEventName;
        }

        public String value() {
            return mStringValue;
        }

        public String event() {
            return mTriggeredEventName;
        }

        public boolean triggersEvent() {
            return mTriggeredEventName != null;
        }

    }

    /**
     * Adds additional cases that actually require more than just a vanilla conversion of
     * boolean key and value.
     */
    private static class SpecialBooleanConverter {

        private final String mTrueValue;
        private final String mFalseValue;

        public SpecialBooleanConverter(String trueValue, String falseValue) {
            mTrueValue = trueValue;
            mFalseValue = falseValue;
        }

        /**
         * Any value other than TRUE, including FALSE or null, yields the false string.
         */
        public String convert(EventData.BooleanValue value) {
            return value == EventData.BooleanValue.TRUE ? mTrueValue : mFalseValue;
        }

    }

    /**
     * Actions that get an extra pageType entry; only NAVIGATION_START is listed, giving
     * "Navigation".
     */
    private final static Map<AceEventAction, PageType> EVENT_TO_OMNITURE_PAGE_TYPE = new HashMap<>();

    /**
     * Several parameters share a key; POSITION_ICON_NAME, LAYER_CATEGORY, GUIDANCE_VOLUME,
     * GO_TO_SOURCE, PRODUCT_NAME and SEARCH_TERM all write interactionDetail and fire event1.
     */
    private final static Map<AceEventData.AceEventParam, OmnitureParameter> EVENT_PARAM_TO_OMNITURE_PARAM
            = new HashMap<>();

    /**
     * Keyed by value alone, not by parameter, so a value gets the same string under any parameter;
     * BooleanValue.TRUE becomes "1" unless a special converter applies.
     */
    private final static Map<EventData.ParamValue, String> PARAM_VALUE_TO_OMNITURE_VALUE = new HashMap<>();

    /**
     * Per-parameter overrides, checked before the shared value table.
     */
    private final static Map<AceEventData.AceEventParam, SpecialBooleanConverter> SPECIAL_BOOLEAN_VALUE_CONVERSIONS
            = new HashMap<>();

    static {
        EVENT_TO_OMNITURE_PAGE_TYPE.put(AceEventAction.NAVIGATION_START, PageType.NAVIGATION);

        /* Parameters */

        EVENT_PARAM_TO_OMNITURE_PARAM.put(AceEventData.AceEventParam.PIN_TYPE, OmnitureParameter.PAGE_TYPE);
        EVENT_PARAM_TO_OMNITURE_PARAM
                .put(AceEventData.AceEventParam.POSITION_ICON_NAME, OmnitureParameter.INTERACTION_DETAIL);
        EVENT_PARAM_TO_OMNITURE_PARAM.put(AceEventData.AceEventParam.THEME_NAME, OmnitureParameter.INTERACTION_NAME);
        EVENT_PARAM_TO_OMNITURE_PARAM.put(AceEventData.AceEventParam.SHARE_METHOD, OmnitureParameter.SHARE_VIA);
        EVENT_PARAM_TO_OMNITURE_PARAM.put(AceEventData.AceEventParam.POI_NAME, OmnitureParameter.POI_NAME);
        EVENT_PARAM_TO_OMNITURE_PARAM
                .put(AceEventData.AceEventParam.LAYER_CATEGORY, OmnitureParameter.INTERACTION_DETAIL);
        EVENT_PARAM_TO_OMNITURE_PARAM.put(AceEventData.AceEventParam.LAYER_CATEGORY_SELECTED_FROM,
                                          OmnitureParameter.INTERACTION_NAME);
        EVENT_PARAM_TO_OMNITURE_PARAM
                .put(AceEventData.AceEventParam.GUIDANCE_VOLUME, OmnitureParameter.INTERACTION_DETAIL);
        EVENT_PARAM_TO_OMNITURE_PARAM.put(AceEventData.AceEventParam.GO_TO_SOURCE, OmnitureParameter.INTERACTION_DETAIL);
        EVENT_PARAM_TO_OMNITURE_PARAM
                .put(AceEventData.AceEventParam.GO_TO_ADDRESS_NAME, OmnitureParameter.INTERACTION_NAME);
        EVENT_PARAM_TO_OMNITURE_PARAM
                .put(AceEventData.AceEventParam.PRODUCT_NAME, OmnitureParameter.INTERACTION_DETAIL);

        EVENT_PARAM_TO_OMNITURE_PARAM.put(AceEventData.AceEventParam.SEARCH_TERM, OmnitureParameter.INTERACTION_DETAIL);


        /* Values */

        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.PinType.CURRENT_LOCATION, "current_location");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.PinType.FAVORITE, "favorite");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.PinType.SEARCH, "search");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.PinType.ROUTE_WAYPOINT, "route_waypoint");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.PinType.LAYERS_BAR_FEATURED, "layers_bar_featured");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.PinType.LAYERS_BAR_GENERIC, "layers_bar_category");

        PARAM_VALUE_TO_OMNITURE_VALUE.put(EventData.BooleanValue.TRUE, "1");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(EventData.BooleanValue.FALSE, "0");

        PARAM_VALUE_TO_OMNITURE_VALUE
                .put(AceEventData.LayerSelectedFrom.LAYERS_BAR, "layer_category_main");
        PARAM_VALUE_TO_OMNITURE_VALUE
                .put(AceEventData.LayerSelectedFrom.SEARCH_BAR, "layer_category_main_search");

        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.VolumeType.OFF, "mute");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.VolumeType.SOFT, "low");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.VolumeType.MEDIUM, "medium");
        PARAM_VALUE_TO_OMNITURE_VALUE.put(AceEventData.VolumeType.LOUD, "loud");

        /* Events with Special Values */

        // the only parameter where the boolean value yes/no is a different string value, and we must
        // account for that
        SPECIAL_BOOLEAN_VALUE_CONVERSIONS.put(AceEventData.AceEventParam.IN_LANDSCAPE_MODE,
                                              new SpecialBooleanConverter("nav_landscape", "nav_portrait"));
    }

    /**
     * Delegates to CommonEvents, so an event is tracked exactly when it has a common event name,
     * whatever its data.
     */
    public boolean hasDataForEvent(AceTrackingEvent event) {
        return CommonEvents.get().hasEventNameFor(event);
    }

    public boolean requiresExtraPageTypeEntry(AceEventAction action) {
        return EVENT_TO_OMNITURE_PAGE_TYPE.containsKey(action);
    }

    /**
     * Precondition: requiresExtraPageTypeEntry(action) is true; otherwise the lookup returns null
     * and stringValue() throws NullPointerException.
     */
    public String getPageTypeString(AceEventAction action) {
        return EVENT_TO_OMNITURE_PAGE_TYPE.get(action).stringValue();
    }

    public boolean hasParameterForArgument(AceEventData.AceEventParam param) {
        return EVENT_PARAM_TO_OMNITURE_PARAM.containsKey(param);
    }

    /**
     * Returns null for an unmapped parameter, which the tracker uses to skip it.
     */
    public OmnitureParameter getParameterForArgument(AceEventData.AceEventParam param) {
        return EVENT_PARAM_TO_OMNITURE_PARAM.get(param);
    }

    public String getStringForValue(AceEventData.AceEventParam param, EventData.ParamValue value) {
        // Custom values bypass every table and are sent as their own text.
        if (value instanceof EventData.CustomValue) {
            return value.toString();
        }

        // Example: IN_LANDSCAPE_MODE with TRUE gives "nav_landscape"; GUIDANCE_VOLUME with
        // VolumeType.OFF gives "mute"; a value missing from the table gives null. A parameter with
        // a special converter must carry a BooleanValue, or the cast throws ClassCastException.
        return SPECIAL_BOOLEAN_VALUE_CONVERSIONS.containsKey(param) ?
                SPECIAL_BOOLEAN_VALUE_CONVERSIONS.get(param).convert((EventData.BooleanValue) value) :
                PARAM_VALUE_TO_OMNITURE_VALUE.get(value);
    }

}
