/*
 * Sends app tracking events to the analytics library, but only outside the EU.
 * onApplicationCreated must run first to initialise the library with a key and a numeric space id
 * from the endpoint provider. For each event, tracks decides eligibility from the event map and
 * the EU check. track then looks up the mapped name, adjusts a reserved prefix and sends the event
 * with default parameters. The activity lifecycle callbacks do nothing.
 */
package com.solviren.android.ace.tracking;

import android.app.Activity;
import android.app.Application;

import com.solviren.android.ace.EuUtil;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tracking.eventmap.EventMap;
import com.solviren.android.commoncore.util.ParamUtil;
import com.quatador.mobile.analytics.Config;
import com.quatador.mobile.analytics.OathAnalytics;
import com.quatador.mobile.analytics.helper.EventParamMap;

public class OathAnalyticsTracker implements EventTracker {

    /**
     * Event names starting with this prefix get the additional prefix below prepended before
     * sending.
     */
    private static final String PROHIBITED_EVENT_NAME_PREFIX = "app_";
    private static final String PROHIBITED_EVENT_PREFIX_ADDITIONAL_PREFIX = "ace_";

    private final EndpointProvider mEndpointProvider;
    private final EventMap mEventMap;
    private final EuUtil mEuUtil;

    public OathAnalyticsTracker(EndpointProvider endpointProvider,
                                EventMap eventMap,
                                EuUtil euUtil) {
        ParamUtil.validateParamsNotNull(endpointProvider, eventMap, euUtil);

        mEndpointProvider = endpointProvider;
        mEventMap = eventMap;
        mEuUtil = euUtil;
    }

    @Override
    public void onApplicationCreated(Application application) {
        String yahooProductId = mEndpointProvider.get(ServiceUris.Property.OATH_ANALYTICS_FLURRY_API_KEY);
        // The space id is stored as a string, and Long.valueOf throws NumberFormatException if it
        // is not a valid long.
        long spaceId = Long.valueOf(mEndpointProvider.get(ServiceUris.Property.OATH_ANALYTICS_SPACE_ID)).longValue();
        OathAnalytics.a(application, yahooProductId, spaceId).a(true).a();
    }

    @Override
    public void onEuStatusChange() {
        // tracks() reads the EU status for every event
    }

    @Override
    public void onStart(Activity activity) {
        // do nothing
    }

    @Override
    public void onResume(Activity activity) {
        // do nothing
    }

    @Override
    public void onPause(Activity activity) {
        // do nothing
    }

    @Override
    public void onStop(Activity activity) {
        // do nothing
    }

    @Override
    public boolean tracks(AceTrackingEvent event) {
        // Both checks must pass: an event with a mapped name is still dropped while the user is in
        // the EU.
        return mEventMap.hasEventNameFor(event) && !mEuUtil.isInEu();
    }

    @Override
    public void track(AceTrackingEvent event) {
        // No custom event parameters are sent with ACE events
        OathAnalytics.a(makeOathAnalyticsSafeName(mEventMap.getEventNameFor(event)), Config.EventType.STANDARD, Config.EventTrigger.UNCATEGORIZED, EventParamMap.createDefault());
    }

    private String makeOathAnalyticsSafeName(String eventName) {
        // For example, app_launch becomes ace_app_launch, while search is returned unchanged. The
        // check is case-sensitive.
        if(eventName.startsWith(PROHIBITED_EVENT_NAME_PREFIX)) {
            eventName = PROHIBITED_EVENT_PREFIX_ADDITIONAL_PREFIX + eventName;
        }
        return eventName;
    }
}
