package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.intent.mobweb.MobwebLinkingServicePerformer;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

import com.solviren.android.common.util.StringUtils;

import java.util.List;

/**
 * Handler for link urls that were sent with an intent to Ace. Urls with a query are forwarded to
 * the mobweb linking service; a few known paths are handled directly.
 */
public class MapQuestLinkingIntentHandler implements IntentHandler {

    /**
     * Handles a link url intent. Urls with a query are forwarded to the mobweb link translation
     * service; otherwise the path decides the action.
     *
     * @param parentActivity   parent
     * @param intent           the link url intent
     * @param endpointProvider provider passed to the mobweb linking service
     * @param actionHandler    receives the resulting actions
     */
    @Override
    public boolean handleIntent(Activity parentActivity, Intent intent, EndpointProvider endpointProvider, IntentActionHandler actionHandler) {
        boolean validIntent = false;

        Uri uri = intent.getData();
        TrackingEvent.Builder event = DeepLinkTrackingHelper.buildDeepLinkHandledEvent(intent, AceEventData.DeepLinkType.MQ_LINK);
        if (uri != null) {
            // Any non-empty query sends the whole uri, not just the query, to the linking service.
            // This returns before the event is published; that service is left to report the
            // outcome.
            if (!StringUtils.isEmpty(uri.getQuery())) {
                // forward url param to translator service
                String urlParam = uri.toString();
                new MobwebLinkingServicePerformer(endpointProvider).makeMobwebRequest(intent, urlParam, actionHandler);

                return true;
            } else if (!StringUtils.isEmpty(uri.getPath()) && !uri.getPath().equals("/")) {
                if (uri.getPath().startsWith("/traffic/")) {
                    actionHandler.setTraffic(true);
                    event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                            AceEventData.DeepLinkAction.ENABLE_TRAFFIC);
                    // Index 1 skips the "traffic" segment. For example, /traffic/denver-co/ gives
                    // the query "denver co". If no place segment follows, traffic stays enabled
                    // but the result is false.
                    validIntent = search(actionHandler, 1, uri, event);
                } else if (uri.getPath().startsWith("/satellite-maps/")) {
                    actionHandler.setSatellite(true);
                    event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                            AceEventData.DeepLinkAction.SET_MAP_TYPE_SATELLITE);
                    validIntent = search(actionHandler, 1, uri, event);
                } else if (uri.getPath().startsWith("/gas-prices/")) {
                    event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS, AceEventData.DeepLinkAction.GAS_PRICES);
                    // Index 0 keeps the "gas-prices" segment itself. For example,
                    // /gas-prices/denver-co gives "gas prices, denver co".
                    validIntent = search(actionHandler, 0, uri, event);
                } else if (uri.getPath().startsWith("/directions")) {
                    actionHandler.showDirectionsMode();
                    event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                            AceEventData.DeepLinkAction.SHOW_DIRECTIONS_FORM);
                    validIntent = true;
                }
            }
        }
        if (validIntent) {
            EventPublicationService.publish(event);
        }

        return validIntent;
    }

    /**
     * Takes a Uri and gets the query string (set of segments) and executes a search using
     * the string formed
     *
     * @param startIndex Index to start taking the query parameters at
     * @param uri        Uri to be parsed for the query parameters
     * @param event      Event that will be used to mark categories for tracking
     * @return true if search was run
     */
    private boolean search(IntentActionHandler actionHandler, int startIndex, Uri uri, TrackingEvent.Builder event) {
        StringBuilder query = extractQuery(startIndex, uri);
        final StringBuilder logMessage = new StringBuilder();

        logMessage.append(" Query string: ").append(query.toString());

        // An empty query means the path had no segments at or after startIndex. No search runs,
        // and the caller reports failure.
        if (query.toString().length() > 0) {
            event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                    AceEventData.DeepLinkAction.TEXT_SEARCH);

            actionHandler.search(query.toString());
            return true;
        }
        return false;
    }

    /**
     * Takes a Uri and gets the query string (set of segments) and
     * forms them to a readable string
     *
     * @param startIndex Index to start taking the query parameters at
     * @param uri        Uri to be parsed for the query parameters
     * @return The StringBuilder of the query parameters
     */
    private StringBuilder extractQuery(int startIndex, Uri uri) {
        // Dashes in each segment become spaces, and segments are joined with ", ". A startIndex
        // past the end yields an empty builder.
        List<String> segments = uri.getPathSegments();
        StringBuilder query = new StringBuilder();
        if (segments != null) {
            for (int i = startIndex; i < segments.size(); i++) {
                query.append(segments.get(i).replaceAll("-", " "));
                if (i < segments.size() - 1) {
                    query.append(", ");
                }
            }
        }
        return query;
    }
}
