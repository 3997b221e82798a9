/*
 * Handles http(s) map links by reading their query parameters. q triggers a text search,
 * optionally centered on a coordinate after "@"; otherwise z sets the zoom; otherwise daddr, with
 * an optional saddr, requests a route. Any exception thrown while applying them is logged, and the
 * intent then counts as unhandled. The tracking event is published only when a parameter was acted
 * on.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.solviren.android.common.util.StringUtils;

/**
 * Handle maps.google.com link formatted intents.
 */
public class GoogleMapsIntentHandler implements IntentHandler {

    private void handleDirection(IntentActionHandler actionHandler, String origin, String destination, TrackingEvent.Builder trackingTraitsBuilder) {
        // Take everything up to the first "@" symbol and treat that as the destination.
        int startLatLngIndex = destination.indexOf("@");
        String dest = startLatLngIndex > 0 ? destination.substring(0, startLatLngIndex) : destination;
        Address endAddress = new Address();
        endAddress.setUserInput(dest);
        if (origin != null) {
            Address startAddress = new Address();
            startAddress.setUserInput(origin);
            List<Address> locations = new ArrayList<Address>();
            locations.add(startAddress);
            locations.add(endAddress);
            // Start then end is the order passed; no avoid list or route options are given, and
            // the route is not started right away.
            actionHandler.route(locations, null, null, false);
            trackingTraitsBuilder.multivaluedData(
                    AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                    AceEventData.DeepLinkAction.ROUTE_GIVEN_START_AND_END);
        } else {
            // current location
            actionHandler.setZoom(12);
            // With no saddr, zoom 12 is set just before routing from the current location, which
            // is not started right away and not marked as a shortcut.
            actionHandler.routeFromCurrentLocation(endAddress, false, false);
            trackingTraitsBuilder.multivaluedData(
                    AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                    AceEventData.DeepLinkAction.ROUTE_FROM_CURRENT_LOCATION);
        }
    }

    private boolean handleParameters(IntentActionHandler actionHandler, Uri data, TrackingEvent.Builder trackingTraitsBuilder) {
        // Only one branch runs, in this priority: q, then z, then daddr; a link with both q and
        // daddr only searches.
        String queryValue = data.getQueryParameter("q");
        // First determine if this is a query (such as a text search)
        if (queryValue != null) {
            searchForQuery(actionHandler, queryValue, trackingTraitsBuilder);
        } else {
            // Last give it a chance to handle any basic scenarios
            String zoom = data.getQueryParameter("z");
            if (zoom != null) {
                // A non-integer z throws NumberFormatException here, which handleIntent catches,
                // so the whole intent returns false and no event is published.
                int zoomLevel = Integer.valueOf(zoom);
                actionHandler.setZoom(zoomLevel);
                new StringBuilder().append("Setting zoom: ").append(zoomLevel);
                trackingTraitsBuilder.multivaluedData(
                        AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                        AceEventData.DeepLinkAction.SET_ZOOM);
            } else {
                // Check if we have a possible destination address
                String daddr = data.getQueryParameter("daddr");
                if (daddr != null) {
                    // We certainly have a request to route...
                    String saddr = data.getQueryParameter("saddr");
                    // Figure out which scenario we are dealing with here
                    handleDirection(actionHandler, saddr, daddr, trackingTraitsBuilder);
                } else {
                    // When none of q, z or daddr is present, the intent is not handled.
                    return false;
                }
            }
        }
        return true;
    }

    private void searchForQuery(IntentActionHandler actionHandler, String queryValue, TrackingEvent.Builder trackingTraitsBuilder) {
        int latLngIndex = queryValue.indexOf("@");
        if (latLngIndex > 0) {
            String searchText = queryValue.substring(0, latLngIndex);
            setCenterAtLatLng(actionHandler, queryValue, latLngIndex, trackingTraitsBuilder);
            queryValue = searchText;
        }
        actionHandler.search(queryValue);
        trackingTraitsBuilder.multivaluedData(
                AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                AceEventData.DeepLinkAction.TEXT_SEARCH);
    }

    private void setCenterAtLatLng(IntentActionHandler actionHandler, String latLng, int latLngIndex, TrackingEvent.Builder trackingTraitsBuilder) {
        String latLngFormatted = latLng.substring(latLngIndex + 1, latLng.length());
        String[] latLngPieces = latLngFormatted.split(",");
        // Any piece count other than two, such as "40.1,-75.2,3", skips centering silently and
        // sets no partial flag; a parse failure on two pieces sets it instead.
        if (latLngPieces.length == 2) {
            try {
                LatLng center = LatLng.toValidClamp(Float.parseFloat(latLngPieces[0]), Float.parseFloat(latLngPieces[1]));
                actionHandler.setCenter(center);
                // Zoom is fixed at 12; a z in the same link is not read, since q takes priority.
                actionHandler.setZoom(12);
                trackingTraitsBuilder.multivaluedData(
                        AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                        AceEventData.DeepLinkAction.CENTER_ON_LATLNG);
            } catch (Exception e) {
                ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing lat/lng", e));
                trackingTraitsBuilder.data(AceEventData.AceEventParam.DEEP_LINK_PARTIALLY_APPLIED, true);
            }
        }
    }

    @Override
    public boolean handleIntent(Activity activity, Intent intent, EndpointProvider endpointProvider, IntentActionHandler actionHandler) {
        boolean handled = false;
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        TrackingEvent.Builder trackingEventBuilder = DeepLinkTrackingHelper.buildDeepLinkHandledEvent(intent, AceEventData.DeepLinkType.GOOGLE_MAPS);
        new StringBuilder().append("Intent: ").append(data.toString()).append(", ").append(data.getScheme());
        new StringBuilder().append("Intent data scheme specific: ").append(data.getSchemeSpecificPart());
        try {
            // A blank or missing query short-circuits to false before handleParameters runs, so
            // links carrying data only in their path are never handled.
            handled = !StringUtils.isBlank(data.getQuery()) && handleParameters(actionHandler, data, trackingEventBuilder);
        } catch (Exception e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Error handling intent", e));
            handled = false;
        }
        if (handled) {
            EventPublicationService.publish(trackingEventBuilder);
        }
        return handled;
    }
}
