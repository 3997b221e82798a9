/*
 * Extends the shared EventLogService so that telemetry events also reach FlurryAgent and three
 * app-specific trackers. logActivityEvent opens or closes a FlurryAgent session on ACTIVITY_START
 * and ACTIVITY_STOP. logEvent first sends page-view actions to FlurryAgent, then chooses at most
 * one of guidance, Citysearch or carousel tracking from the action, and then calls super.logEvent.
 * The guidance and Citysearch trackers read URLs and IDs from the PlatformApplication config, so
 * the inherited context must be that application.
 */
package com.solviren.android.ace.event;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.solviren.android.config.PlatformApplication;
import com.solviren.android.eventlog.Action;
import com.solviren.android.eventlog.EventLog;
import com.solviren.android.eventlog.EventLogService;
import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.model.Address;

import java.util.List;

/**
 * Extends the event log service for ACE specific things.
 */
public class ACEEventLogService extends EventLogService {

    private final static String LOG_TAG = "mq.ace.eventlog";

    private static final EventLog.EventLogLevel DEFAULT_LEVEL = EventLog.EventLogLevel.LEVEL_4;

    public ACEEventLogService(Context context, String partnerId) {
        super(context, partnerId);
        Log.d(LOG_TAG, "ACEEventLogService created...");
    }

    @Override
    public void logActivityEvent(EventLog event, Context context) {

        // Compares by identity, which works because ACEAction constants are singletons. Every
        // other action is ignored here and is not passed to the superclass.
        if (event.getAction() == ACEAction.ACTIVITY_START) {
            FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
        } else if (event.getAction() == ACEAction.ACTIVITY_STOP) {
            FlurryAgent.onEndSession(context);
        }
    }

    @Override
    public void logEvent(EventLog event) {
        Log.d(LOG_TAG, "EventLog: " + event.getAction() + ", " + event.getAction().isPageView());
        // if we are a page view, log it
        if (event.getAction().isPageView()) {

            // View mode changes are logged under a name built from the view mode
            String name = event.getAction().toString();
            if (event.getAction() == ACEAction.VIEW_MODE_CHANGE) {
                // The data must be non-null here or toString throws; data printing as MAP yields
                // the event name MAP_VIEW.
                name = event.getData().toString() + "_VIEW";
            }

            // When there is a data map, its entries go along as event parameters; otherwise only
            // the name is sent.
            if (event.getDataMap() != null) {
                FlurryAgent.logEvent(name, event.getDataMap());
            } else {
                FlurryAgent.logEvent(name);
            }

        }
        // The three branches are exclusive and tried in this order, so an event reaches at most
        // one tracker.
        if (isNavigationEvent(event.getAction())) {
            Log.d(LOG_TAG, "Calling guidance log for: " + event.getAction());
            String locations = null;
            if (event.getData() != null) {
                // For navigation events, data that is present must be a String of locations, or
                // the cast throws ClassCastException.
                locations = (String) event.getData();
            }
            // Unlike the data, the data map is not null-checked, so navigation events must carry a
            // data map with a MAP_PROVIDER entry.
            String provider = (String) event.getDataMap().get("MAP_PROVIDER");
            handleGuidanceTracking(event.getAction(), locations, provider);
        } else if (event.getAction() == ACEAction.CITYSEARCH_LISTING_PROFILE ||
                event.getAction() == ACEAction.CITYSEARCH_MAP ||
                event.getAction() == ACEAction.CITYSEARCH_REVIEW ||
                event.getAction() == ACEAction.CITYSEARCH_CALL) {
            Log.d(LOG_TAG, "Calling citysearch tracker for: " + event.getAction());
            Address addr = null;
            if (event.getData() != null) {
                // Citysearch events carry an Address as data; a null is passed through, and
                // handleCitysearchTracking then does nothing.
                addr = (Address) event.getData();
            }
            handleCitysearchTracking(event.getAction(), addr);
        }
        else if (isCarouselEvent(event.getAction())) {
            @SuppressWarnings("unchecked")
            List<String> urls = (List<String>) event.getData();
            CarouselBrandedTracker tracker = new CarouselBrandedTracker();
            tracker.track(event.getAction(), urls);
        }

        // Reached for every event after any tracking, so the base service receives each event
        // whether or not it was tracked.
        super.logEvent(event);
    }

    /**
     * Only these three actions start guidance tracking.
     */
    private boolean isNavigationEvent(Action action) {
        return (action == ACEAction.SUBMIT_ROUTE) || (action == ACEAction.NAVIGATION_START) || (action == ACEAction.NAVIGATION_REROUTE);
    }

    // Carousel events are recognized by their BIZLOC name prefix
    @SuppressWarnings("RedundantIfStatement")
    private boolean isCarouselEvent(Action action) {

        if (action.name().startsWith("BIZLOC")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Requires both an address and its data block. The phone number is filled in only for
     * CITYSEARCH_CALL and stays null for the other three actions.
     */
    private void handleCitysearchTracking (Action action, Address addr) {
        if (addr != null && addr.data != null) {
            // Fire off an ImpressionCount for Citysearch...
            PlatformApplication platformApplication = (PlatformApplication) context;
            // Casts the inherited context to PlatformApplication, so the service must be built
            // with that application as its context.
            String citySearchURL = platformApplication.getConfig().getProperty("citysearch.tracking.url");
            String publisher = platformApplication.getConfig().getProperty("citysearch.publisher");
            String mobileType = platformApplication.getConfig().getProperty("citysearch.mobile.type");
            String muid = platformApplication.getConfig().getUID();
            // The cast to ACEAction holds because only the four Citysearch constants reach this
            // method.
            String actionTarget = CitySearchImpressionTracker.getActionTargetForAction((ACEAction) action);
            String impressionSource = "details_page";
            String listingId = addr.data.referenceId;
            String locationId = addr.data.comscoreId;
            String phone = (action.equals(ACEAction.CITYSEARCH_CALL)) ? addr.data.phone : null;


            CitySearchImpressionTracker citySearchTracker = new CitySearchImpressionTracker(citySearchURL, actionTarget, locationId,
                    publisher, listingId, impressionSource, mobileType, muid, phone);

            citySearchTracker.sendRequest();
        }
    }

    private void handleGuidanceTracking(Action action, String locations, String provider) {
        // fire off an ImpressionCount for GuidanceTracking

        PlatformApplication platformApplication = (PlatformApplication) context;
        // The prefix changes the config key from guidance.tracking.url to
        // open.guidance.tracking.url when the action name contains OSM and the configured provider
        // is not OSM. Otherwise dev stays empty and the plain key is used.
        String dev = "";
        if (action.name().contains("OSM") && platformApplication.getConfig().getMapProvider() != ACEMapProvider.OSM) {
            dev = "open.";
        }
        // use the provider bundle data
        ACEMapProvider currentMap = ACEMapProvider.getProviderByKey(provider);
        // The app id and key come from the provider named in the event's MAP_PROVIDER entry, not
        // from the configured provider.
        String appId = currentMap.getAppId();
        String key = currentMap.getApiKey();
        String guidanceURL = platformApplication.getConfig().getProperty(dev + "guidance.tracking.url");
        String muid = platformApplication.getConfig().getUID();

        GuidanceTrackingRequest guidanceRequest = new GuidanceTrackingRequest(guidanceURL, key, appId, muid);
        ACEAction aceAction = (ACEAction) action;

        guidanceRequest.track(aceAction, locations);
    }
}
