/*
 * Sends app events to an AOLMetrics instance. Each event is named either from a fixed
 * action-to-name table or from CommonEvents, and carries a parameter map built fresh for every
 * call. track merges the standard parameters with the event's own data converted to lowercase name
 * and value strings, resolves the event name, and passes both to trackEvent. The standard
 * parameters are session and device ids, the last known location and the sharing-info state.
 * Activity lifecycle callbacks are forwarded using the stored context rather than the activity.
 * The constructor initializes MetricsUtil and starts the shared metrics instance before any event
 * can be tracked.
 */
package com.solviren.android.ace.tracking;

import com.solviren.android.common.tracking.EventData;

import android.app.Activity;
import android.content.Context;

import com.garrobex.metrics.AOLMetrics;
import com.garrobex.metrics.MetricsUtil;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.eventmap.CommonEvents;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.common.util.MathUtil;
import com.solviren.android.location.service.LocationService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AolMetricsTracker implements EventTracker {

    private final AOLMetrics mAolMetrics;

    private final Context mContext;

    /**
     * Built once in the static block and wrapped as unmodifiable. Actions absent here can still be
     * named through CommonEvents.
     */
    private static final Map<AceEventAction, String> EVENTS;

    static {
        Map<AceEventAction, String> events = new HashMap<AceEventAction, String>();

        events.put(AceEventAction.APP_START, "app_start");
        events.put(AceEventAction.APP_STOP, "app_stop");
        events.put(AceEventAction.NAVIGATION_REACHED_FINAL_DESTINATION, "navigation_reached_final_destination");
        events.put(AceEventAction.SUBMIT_ROUTE, "submit_route");
        events.put(AceEventAction.ROUTE_COMPLETED_ETA_VS_ACTUAL, "route_completed_eta_vs_actual");
        events.put(AceEventAction.POI_DETAILS_DATA_RETRIEVED, "poi_details_data_retrieved");
        events.put(AceEventAction.RESULT_LIST_SHOWN, "result_list_shown");
        events.put(AceEventAction.RESULT_LIST_VIEW_MORE, "result_list_view_more");
        events.put(AceEventAction.RESULT_LIST_ENTRY_SELECTED, "result_list_entry_selected");
        events.put(AceEventAction.RESULT_LIST_CANCEL, "result_list_cancel");
        events.put(AceEventAction.ON_MAP_SEARCH_COMPLETED, "on_map_search_completed");
        events.put(AceEventAction.BRANDED_SHOW_ON_MAP, "branded_show_on_map");
        events.put(AceEventAction.ROUTE_OVERVIEW_LISTVIEW_CLICKED, "route_overview_listview_clicked");
        events.put(AceEventAction.ROUTE_OVERVIEW_MAPVIEW_CLICKED, "route_overview_mapview_clicked");
        events.put(AceEventAction.ROUTE_PAUSED_OVERVIEW_LISTVIEW_CLICKED, "route_paused_overview_listview_clicked");
        events.put(AceEventAction.ROUTE_PAUSED_OVERVIEW_MAPVIEW_CLICKED, "route_paused_overview_mapview_clicked");
        events.put(AceEventAction.MAIN_MENU_COMMUTE, "main_menu_commute");
        events.put(AceEventAction.INFO_BAR_NAME_CLICK, "info_bar_name_click");
        events.put(AceEventAction.INFO_BAR_ADD_FAVORITE_CLICK, "info_bar_add_favorite_click");
        events.put(AceEventAction.INFO_BAR_SHARE_CLICK, "info_bar_share_click");
        events.put(AceEventAction.POI_INFOSHEET_CLOSED, "poi_infosheet_closed");
        events.put(AceEventAction.INTENT_GEO, "intent_geo");
        events.put(AceEventAction.INTENT_GOOGLE_MAPS, "intent_google_maps");
        events.put(AceEventAction.INTENT_MAPQUEST, "intent_mapquest");
        events.put(AceEventAction.INTENT_MQ_LINK, "intent_mq_link");
        events.put(AceEventAction.INTENT_MQ_TINYURL, "intent_mq_tinyurl");
        events.put(AceEventAction.INTENT_MQ_PLACEPAGE_URL, "intent_mq_placepage_url");
        events.put(AceEventAction.INTENT_UNHANDLED, "intent_unhandled");
        events.put(AceEventAction.INTENT_SAVED, "intent_saved");
        events.put(AceEventAction.INTENT_LAYER, "intent_layer");
        events.put(AceEventAction.SEARCHBAR_LAYER_CATEGORY_SHOWN, "searchbar_layer_category_shown");
        events.put(AceEventAction.EXISTING_HOME_ADDRESS_DISCOVERED, "existing_home_address_discovered");
        events.put(AceEventAction.EXISTING_WORK_ADDRESS_DISCOVERED, "existing_work_address_discovered");


        EVENTS = Collections.unmodifiableMap(events);
    }

    /**
     * MetricsUtil.init runs before start(). The tracker uses the shared instance it is given
     * rather than creating its own.
     */
    public AolMetricsTracker(Context context, AOLMetrics sharedInstance) {
        MetricsUtil.init(context);
        mAolMetrics = sharedInstance;
        mAolMetrics.start();
        mContext = context;
    }

    @Override
    public boolean tracks(AceTrackingEvent event) {
        // An event counts as tracked if either the local table or CommonEvents has a name for it,
        // the same two sources getDataForEvent consults.
        return hasDataForAction(event.action()) || CommonEvents.get().hasEventNameFor(event);
    }

    @Override
    public void onStart(Activity activity) {
       // The stored constructor context is passed, not the activity argument. The same holds for
       // onResume and onStop.
       mAolMetrics.onStart(mContext);
    }

    @Override
    public void onResume(Activity activity) {
        mAolMetrics.onResume(mContext);
    }

    @Override
    public void onPause(Activity activity) {
        mAolMetrics.stop();
    }

    @Override
    public void onStop(Activity activity) {
        mAolMetrics.onStop(mContext);
    }

    private boolean hasDataForAction(AceEventAction action) {
        return EVENTS.containsKey(action);
    }

    /**
     * The local table wins when both sources name an action. When neither does, the method logs a
     * warning and returns null.
     */
    private String getDataForEvent(AceTrackingEvent event) {
        String eventName = null;

        if(hasDataForAction(event.action())) {
            eventName = EVENTS.get(event.action());
        } else if(CommonEvents.get().hasEventNameFor(event)){
             eventName = CommonEvents.get().getEventNameFor(event);
        } else {
            L.w("No mapping for event: " + event.action());
        }

        return eventName;
    }

    @Override
    public void track(AceTrackingEvent event) {
        // Standard parameters go in first and event data is merged over them, so an event
        // parameter whose lowercased name matches a standard key, such as "latitude", replaces the
        // standard value.
        Map<String, String> params = getStandardParameters();
        // getStringParameters returns null for null input, and HashMap.putAll throws on null, so
        // the data is only merged when present.
        if (event.data() != null) {
            params.putAll(getStringParameters(event.data()));
        }

        String eventName = getDataForEvent(event);

        L.v("Tracking event for " + event.action() + ": " + eventName + ", " +
            params);

        mAolMetrics.trackEvent(eventName, params);
    }

    /**
     * A new map is built on each call. The id keys are left out when their values are null, and
     * the location keys are left out when no location is known. "shareInfo" is always present.
     */
    protected Map<String, String> getStandardParameters() {
        Map<String, String> stdParams = new HashMap<String, String>();
        IAceConfiguration config = App.app.getConfig();

        if (config.getUid() != null) {
            stdParams.put("sessionID", config.getUid());
        }
        if (config.getDeviceId() != null) {
            stdParams.put("uuid", config.getDeviceId());
        }

        LocationService locationService = App.app.getLocationService();
        // The location service may be null, and so may its last location. In either case every
        // location key is skipped.
        Location lastLocation = locationService != null? locationService.getLastKnownLocation() : null;
        if (lastLocation != null) {
            stdParams.put("latitude", String.valueOf(lastLocation.getLatitude()));
            stdParams.put("longitude", String.valueOf(lastLocation.getLongitude()));
            // Speed passes through MathUtil.metersPerSecondToKmPerHour before being stringified.
            // Altitude and location time are read directly from the Location fields.
            stdParams.put("speed", String.valueOf(MathUtil.metersPerSecondToKmPerHour(lastLocation.getSpeed())));
            stdParams.put("bearing", String.valueOf(lastLocation.getBearingDegrees()));
            stdParams.put("altitude", String.valueOf(lastLocation.mAltitude));
            stdParams.put("locTime", String.valueOf(lastLocation.mUtcTimeMillis));
            stdParams.put("locAccuracy", String.valueOf(lastLocation.getAccuracy()));
        }

        // "YES" requires all three conditions: sharing is enabled, the user opted in, and the user
        // responded to the sharing message. Any false one gives "NO".
        boolean isSharingInfo = config.isSharingInfoEnabled() &&
                                config.isSharingInfoOptedIn() &&
                                config.userRespondedToSharingInfoMessage();
        String siStr = (isSharingInfo) ? "YES" : "NO";
        L.v("sharing info: " + siStr);
        stdParams.put("shareInfo", siStr);

        return stdParams;
    }


    /**
     * Keys are the parameter constant names lowercased with Locale.ROOT, so the result does not
     * vary with the device locale. For example, ROUTE_TYPE becomes route_type. Values are the
     * ParamValue names, unchanged. A null input returns null rather than an empty map.
     */
    protected static Map<String, String> getStringParameters(Map<AceEventData.AceEventParam, EventData.ParamValue> eventData) {
        Map<String, String> dataStringMap = null;
        if (eventData != null) {
            dataStringMap = new HashMap<String, String>();
            for (Map.Entry<AceEventData.AceEventParam, EventData.ParamValue> entry : eventData.entrySet()) {
                AceEventData.AceEventParam param = entry.getKey();
                EventData.ParamValue value = entry.getValue();
                dataStringMap.put(param.name().toLowerCase(Locale.ROOT), value.name());
            }
        }
        return dataStringMap;
    }
}
