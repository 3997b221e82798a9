/*
 * Turns a deep-link URI into app actions. The URI host picks one of the PrimaryAction entries, and
 * each entry is bound to a handler object that keeps no fields. The query parameters then decide
 * what that handler asks of the IntentActionHandler. handleIntent normalizes a host-only URI,
 * looks up the action and dispatches to it. The handlers share static helpers that read the
 * traffic, map-type, address, query and autostart parameters and record each applied step on a
 * TrackingEvent.Builder, and the boolean passed back up reports whether the link was handled.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.intent.mobweb.MobwebLinkingServicePerformer;
import com.solviren.android.ace.localstorage.AddressJsonReader;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

import com.solviren.android.common.util.StringUtils;

import java.io.IOException;

/**
 * Implementation of IntentHandler for deep links of the form
 * {scheme}://{primaryAction}?{queryString}
 * Currently supported primary actions are defined in {@link PrimaryAction}
 */
public class MapQuestIntentHandler implements IntentHandler {

    private static final String QUERY_PARAM_MAPTYPE = "maptype";

    private static final String QUERY_PARAM_LAYER = "layer";

    private static final String QUERY_VALUE_SATELLITE = "sat";

    private static final String QUERY_VALUE_HYBRID = "hyb";

    private static final String QUERY_VALUE_MAP = "map";

    private static final String QUERY_VALUE_LAYERS = "layers";

    private static final String QUERY_PARAM_PANEL = "panel";

    private static final String QUERY_VALUE_TRAFFIC = "traffic";

    private static final String QUERY_VALUE_SHARE_LOC = "shareloc";

    private static final String QUERY_VALUE_GOTO = "goto";

    /**
     * Accepted values of the "fav" parameter, compared exactly and case-sensitively by
     * NavigationPrimaryActionHandler.
     */
    private static final String HOME_DEEPLINK_PARAM = "home";

    private static final String WORK_DEEPLINK_PARAM = "work";

    private static final String QUERY_PARAM_FAVORITE = "fav";

    /**
     * Also serves as the host name of the LOGIN action, so the URI host must be exactly this
     * string.
     */
    public static final String LOGIN_HOST = "login";

    public static final String CREATE_ACCOUNT_HOST = "create_account";

    private static final String QUERY_PARAM_JSON = "json";

    private static final String QUERY_PARAM_URL = "url";

    /**
     * Used when "autostart" is absent, so a navigation link starts the route unless the link turns
     * it off.
     */
    private static final boolean DEFAULT_AUTO_START = true;

    private static final String QUERY_PARAM_AUTOSTART = "autostart";

    private static final String QUERY_PARAM_QUERY = "q";

    @Override
    public boolean handleIntent(Activity parentActivity, Intent intent, EndpointProvider endpointProvider,
            IntentActionHandler actionHandler) {
        // A missing data URI returns false before any logging, tracking or dispatch.
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        logIntents(uri);
        if (!PrimaryAction.hasRecognizedPrimaryAction(uri.getHost()) && !uri.toString().contains("?")) {
            // unknown host without a query: treat the host as the query string
            final String malformedIntentMessage = "invalid intent format";
            ErrorConditionLogger.logException(new ErrorLoggingException(malformedIntentMessage), uri.toString());
            uri = Uri.parse(uri.getScheme() + "://?" + uri.getHost());
        }
        // getPrimaryAction never returns null: a null or unmatched host gives UNRECOGNIZED.
        PrimaryAction primaryAction = PrimaryAction.getPrimaryAction(uri.getHost());
        return PrimaryAction.dispatch(primaryAction, parentActivity, actionHandler, endpointProvider, intent, uri);
    }

    private void logIntents(Uri uri) {
        StringBuilder builder = new StringBuilder();
        builder.append("Intent: ").append(uri.toString()).append(", ").append(uri.getScheme()).append(", ")
                .append(uri.getHost());
        builder.append("Intent data scheme specific: ").append(uri.getSchemeSpecificPart());

    }

    /**
     * Each handler that tracks starts its event here, tagged with the MAPQUEST deep-link type. The
     * handler adds a DEEP_LINK_ACTIONS entry for each step that succeeds and then publishes the
     * event itself.
     */
    private static TrackingEvent.Builder deepLinkEvent(Intent intent) {
        TrackingEvent.Builder deepLinkHandledEvent = DeepLinkTrackingHelper.buildDeepLinkHandledEvent(intent, AceEventData.DeepLinkType.MAPQUEST);
        return deepLinkHandledEvent;
    }

    /**
     * Package-level entry point, so the nested handler classes all build their event the same way.
     */
    static TrackingEvent.Builder createDeepLinkEvent(Intent intent) {
        return deepLinkEvent(intent);
    }

    /**
     * Delegates to applyTrafficParam. A true result also covers the case where the parameter was
     * absent.
     */
    static boolean applyTraffic(Uri uri, IntentActionHandler actionHandler, TrackingEvent.Builder event) {
        boolean success = applyTrafficParam(uri, actionHandler, event);
        return success;
    }

    /**
     * Prefers the "json" parameter and falls back to the "q" text. Returns null when neither one
     * yields an address.
     */
    static Address extractAddress(Uri uri) {
        Address address = extractAnyAddress(uri);
        return address;
    }

    /**
     * Example: with "?json=<unparseable>&q=cafe" the JSON parse returns null, so the result is an
     * Address whose user input is "cafe".
     */
    private static Address extractAnyAddress(Uri uri) {
        Address address = extractExactAddress(uri);
        if (address == null) {
            address = extractInexactAddress(uri);
        }
        return address;
    }

    static boolean isAutoStart(Uri uri) {
        return extractAutoStart(uri);
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case. So "autostart=false",
     * "autostart=1" and "autostart=yes" all turn autostart off.
     */
    private static boolean extractAutoStart(Uri uri) {
        boolean result = DEFAULT_AUTO_START;
        String autoStartQueryParam = uri.getQueryParameter(QUERY_PARAM_AUTOSTART);
        if (autoStartQueryParam != null) {
            result = Boolean.parseBoolean(autoStartQueryParam);
        }
        return result;
    }

    /**
     * Returns null for a missing or empty "json" value and for JSON on which the reader throws
     * IOException. Otherwise it returns whatever the reader holds as its result.
     */
    private static Address extractExactAddress(Uri uri) {
        String addressJson = uri.getQueryParameter(QUERY_PARAM_JSON);
        if (StringUtils.isNotEmpty(addressJson)) {
            StringBuilder parsingJson = new StringBuilder();
            parsingJson.append("Parsing address from json: ").append(addressJson);
            AddressJsonReader addressJsonReader = new AddressJsonReader();
            try {
                addressJsonReader.parseJson(addressJson);
            } catch (IOException e) {
                return null;
            }
            return addressJsonReader.getResult();
        }
        return null;
    }

    /**
     * Wraps the raw "q" text in a new Address as user input, with no lookup. An empty or missing
     * "q" gives null.
     */
    private static Address extractInexactAddress(Uri uri) {
        String query = extractQuery(uri);
        if (StringUtils.isNotEmpty(query)) {
            Address address = new Address();
            address.setUserInput(query);
            return address;
        }
        return null;
    }

    private static String extractQuery(Uri uri) {
        return uri.getQueryParameter(QUERY_PARAM_QUERY);
    }

    /**
     * Exposes only the JSON path, without the "q" fallback, so the map handler can tell a failed
     * JSON parse apart.
     */
    static Address extractJsonAddress(Uri uri) {
        Address addr = extractExactAddress(uri);
        return addr;
    }

    static String extractQueryText(Uri uri) {
        return extractQuery(uri);
    }

    /**
     * Delegates to applyMapTypeParam. A true result also covers an absent parameter.
     */
    static boolean applyMapType(Uri uri, IntentActionHandler actionHandler, TrackingEvent.Builder event) {
        boolean success = applyMapTypeParam(uri, actionHandler, event);
        return success;
    }

    /**
     * Only the exact, case-sensitive value "traffic" enables traffic, and this method never
     * switches traffic off. Any other non-empty value returns false: for example "layer=Traffic"
     * is logged and marks the event as partially applied.
     */
    private static boolean applyTrafficParam(Uri uri, IntentActionHandler actionHandler, TrackingEvent.Builder event) {
        String trafficParamValue = uri.getQueryParameter(QUERY_PARAM_LAYER);
        if (StringUtils.isEmpty(trafficParamValue)) {
            // param was not specified, no error, using default value
            return true;
        }
        boolean success = false;
        if (trafficParamValue.equals(QUERY_VALUE_TRAFFIC)) {
            actionHandler.setTraffic(true);
            event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS, AceEventData.DeepLinkAction.ENABLE_TRAFFIC);
            success = true;
        } else {
            final String message = "Deep link could not be handled, invalid param value";
            ErrorConditionLogger.logException(new ErrorLoggingException(message), "layer == " + trafficParamValue);
            event.data(AceEventData.AceEventParam.DEEP_LINK_PARTIALLY_APPLIED, true);
        }
        return success;
    }

    /**
     * "sat" and "hyb" both select satellite, and "map" selects the street map, all compared
     * case-sensitively. Any other non-empty value, such as "maptype=terrain", is logged, flags the
     * event as partially applied and returns false, leaving the map type unchanged.
     */
    private static boolean applyMapTypeParam(Uri uri, IntentActionHandler actionHandler, TrackingEvent.Builder event) {
        String mapTypeParamValue = uri.getQueryParameter(QUERY_PARAM_MAPTYPE);
        if (StringUtils.isEmpty(mapTypeParamValue)) {
            // param was not specified, no error, using default
            return true;
        }
        boolean success = false;
        if (QUERY_VALUE_SATELLITE.equals(mapTypeParamValue) || QUERY_VALUE_HYBRID.equals(mapTypeParamValue)) {
            actionHandler.setSatellite(true);
            event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS, AceEventData.DeepLinkAction.SET_MAP_TYPE_SATELLITE);
            success = true;
        } else if (QUERY_VALUE_MAP.equals(mapTypeParamValue)) {
            actionHandler.setSatellite(false);
            event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS, AceEventData.DeepLinkAction.SET_MAP_TYPE_STREET);
            success = true;
        } else {
            final String message = "Deep link could not be handled, invalid param value:";
            ErrorConditionLogger.logException(new ErrorLoggingException(message), "mapType == " + mapTypeParamValue);
            event.data(AceEventData.AceEventParam.DEEP_LINK_PARTIALLY_APPLIED, true);
        }
        return success;
    }

    private enum PrimaryAction {
        /**
         * Indicates activity to map (info)
         */
        MAP("map", new MapPrimaryActionHandler()),

        /**
         * Indicates activity to navigate (search/route)
         */
        NAVIGATE("navigate", new NavigationPrimaryActionHandler()),

        /**
         * Indicates activity to use mobweb linking service to process the url
         */
        LINKING("links", new LinkingPrimaryActionHandler()),

        /**
         * Indicates activity to open the directions form
         */
        DIRECTIONS("directions", new DirectionsPrimaryActionHandler()),

        /**
         * Indicates displaying a utility screen (e.g. layers panel)
         */
        UTILITY("utility", new UtilityPrimaryActionHandler()),

        /**
         * Displays the login ui
         */
        LOGIN(LOGIN_HOST, new LoginPrimaryActionHandler()),

        /**
         * Displays the create account ui
         */
        CREATE_ACCOUNT(CREATE_ACCOUNT_HOST, new CreateAccountPrimaryActionHandler()),

        /**
         * Unrecognized host, nothing is handled
         */
        UNRECOGNIZED("error", new UnrecognizedPrimaryActionHandler());

        private final String mHostName;

        /**
         * Fallback for hosts that no entry matches, so lookups never yield null.
         */
        private static final PrimaryAction DEFAULT_ACTION = PrimaryAction.UNRECOGNIZED;

        /**
         * Each constant holds one handler instance that is reused for every intent. None of the
         * handler classes has fields, so no state carries over between calls.
         */
        private final PrimaryActionHandler mActionHandler;

        private PrimaryAction(String hostName, PrimaryActionHandler actionHandler) {
            mHostName = hostName;
            mActionHandler = actionHandler;
        }

        /**
         * Returns the first match in declaration order. A null host matches nothing, because
         * equals is called on the stored name and not on the argument.
         */
        public static PrimaryAction getPrimaryAction(String hostName) {
            for (PrimaryAction action : PrimaryAction.values()) {
                if (action.mHostName.equals(hostName)) {
                    return action;
                }
            }
            return DEFAULT_ACTION;
        }

        static boolean dispatch(PrimaryAction primaryAction, Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            return primaryAction.handle(parentActivity, actionHandler, endpointProvider, intent, uri);
        }

        private boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            return mActionHandler.handle(parentActivity, actionHandler, endpointProvider, intent, uri);
        }

        /**
         * Runs the same scan as getPrimaryAction but only reports whether an entry matched,
         * including UNRECOGNIZED.
         */
        public static boolean hasRecognizedPrimaryAction(String host) {
            boolean result = false;
            for (PrimaryAction action : PrimaryAction.values()) {
                if (action.mHostName.equals(host)) {
                    result = true;
                    break;
                }
            }
            return result;
        }

    }

    /**
     * Each implementation performs its action through actionHandler and returns whether the link
     * was handled.
     */
    private static interface PrimaryActionHandler {
        boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri);
    }

    private static class MapPrimaryActionHandler implements PrimaryActionHandler {

        /**
         * Traffic is applied before the map type. Success needs both to succeed and, when "json"
         * is present, a parsed address as well. The "q" search runs independently and never
         * affects success. The event is published even when success is false, so partly failed
         * links are still tracked.
         */
        @Override
        public boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            TrackingEvent.Builder event = createDeepLinkEvent(intent);
            final boolean trafficApplied = MapQuestIntentHandler.applyTraffic(uri, actionHandler, event);
            final boolean mapTypeApplied = applyMapType(uri, actionHandler, event);
            boolean success = trafficApplied && mapTypeApplied;
            // Reading the raw parameter separately tells "no JSON" apart from "JSON that failed to
            // parse". Only the second case marks the event partial and clears success.
            final String jsonAddressStr = uri.getQueryParameter(QUERY_PARAM_JSON);
            if (StringUtils.isNotEmpty(jsonAddressStr)) {
                Address address = extractJsonAddress(uri);
                if (address == null) {
                    event.data(AceEventData.AceEventParam.DEEP_LINK_PARTIALLY_APPLIED, true);
                    success = false;
                } else {
                    actionHandler.mapLocation(address);
                    event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                            AceEventData.DeepLinkAction.DISPLAY_PIN);
                }
            }
            // Example: "map?q=coffee&maptype=foo" logs the bad map type, still searches for
            // "coffee", publishes the event and returns false.
            String queryText = extractQueryText(uri);
            if (StringUtils.isNotEmpty(queryText)) {
                actionHandler.search(queryText);
                event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                        AceEventData.DeepLinkAction.TEXT_SEARCH);
            }
            EventPublicationService.publish(event);
            return success;
        }
    }

    private static class NavigationPrimaryActionHandler implements PrimaryActionHandler {

        /**
         * Returns true only when "fav" is exactly "home" or "work". In that case the link counts
         * as handled whether the saved address exists and is routed to, or the user is prompted to
         * add one. A missing or other value returns false, so handle falls back to routing to an
         * address.
         */
        private boolean handleHomeOrWorkRequest(Activity parentActivity, IntentActionHandler actionHandler, Uri uri,
                TrackingEvent.Builder event) {
            boolean success = false;
            String favoriteLocation = uri.getQueryParameter(QUERY_PARAM_FAVORITE);
            if (favoriteLocation != null) {
                if (favoriteLocation.equals(HOME_DEEPLINK_PARAM)) {
                    success = true;
                    Address home = RfcClient.getHomeAddress(parentActivity);
                    if (home == null) {
                        actionHandler.promptUserToAddHome();
                        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                AceEventData.DeepLinkAction.PROMPT_TO_ADD_HOME);
                    } else {
                        // Routes to a saved favorite pass true as the last argument, while routes
                        // to an address taken from the link pass false.
                        actionHandler.routeFromCurrentLocation(home, isAutoStart(uri), true);
                        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                AceEventData.DeepLinkAction.ROUTE_TO_HOME);

                    }

                }
                else if (favoriteLocation.equals(WORK_DEEPLINK_PARAM)) {
                    success = true;
                    Address work = RfcClient.getWorkAddress(parentActivity);
                    if (work == null) {
                        actionHandler.promptUserToAddWork();
                        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                AceEventData.DeepLinkAction.PROMPT_TO_ADD_WORK);

                    } else {
                        actionHandler.routeFromCurrentLocation(work, isAutoStart(uri), true);
                        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                AceEventData.DeepLinkAction.ROUTE_TO_WORK);
                    }
                }
            }
            return success;
        }

        /**
         * Favorites take priority, so "fav=home&q=cafe" routes home and ignores "q". Otherwise
         * success depends only on finding an address. The traffic and map-type results are
         * ignored, so an invalid "layer" still lets the route proceed. The event is published only
         * on success, so a link with no usable address leaves no tracking.
         */
        @Override
        public boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            boolean success = false;
            TrackingEvent.Builder event = createDeepLinkEvent(intent);
            if (handleHomeOrWorkRequest(parentActivity, actionHandler, uri, event)) {
                success = true;
            } else {
                Address address = extractAddress(uri);
                if (address != null) {
                    success = true;
                    applyTraffic(uri, actionHandler, event);
                    applyMapType(uri, actionHandler, event);
                    // Traffic and map type are set first, then the map is cleared, then the route
                    // from the current location begins.
                    actionHandler.clearMap();
                    actionHandler.routeFromCurrentLocation(address, isAutoStart(uri), false);
                    event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                            AceEventData.DeepLinkAction.ROUTE_FROM_CURRENT_LOCATION);
                }
            }
            if (success) {
                EventPublicationService.publish(event);
            }
            return success;
        }
    }

    /**
     * Requires a non-empty "url" parameter, which is passed with the intent to the mobweb linking
     * service. Success here means only that the request was started. This handler builds no event
     * of its own.
     */
    private static class LinkingPrimaryActionHandler implements PrimaryActionHandler {

        @Override
        public boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            boolean success = false;
            String originatingUrl = uri.getQueryParameter(QUERY_PARAM_URL);
            if (StringUtils.isNotEmpty(originatingUrl)) {
                new MobwebLinkingServicePerformer(endpointProvider).makeMobwebRequest(intent, originatingUrl, actionHandler);
                success = true;
            }
            return success;
        }
    }

    /**
     * Ignores the query entirely: it always opens the directions form, publishes the event and
     * returns true.
     */
    private static class DirectionsPrimaryActionHandler implements PrimaryActionHandler {

        @Override
        public boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            actionHandler.showDirectionsMode();
            TrackingEvent.Builder event = createDeepLinkEvent(intent).multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                    AceEventData.DeepLinkAction.SHOW_DIRECTIONS_FORM);
            EventPublicationService.publish(event);
            return true;
        }

    }

    /**
     * The "panel" value is lowercased before matching, so "Traffic" and "traffic" both open the
     * traffic panel. A missing panel, an empty one or an unlisted one returns false and publishes
     * nothing; a present but unmatched value reaches the default branch.
     */
    private static class UtilityPrimaryActionHandler implements PrimaryActionHandler {

        @Override
        public boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            boolean success = false;
            String panelParameter = uri.getQueryParameter(QUERY_PARAM_PANEL);
            TrackingEvent.Builder event = createDeepLinkEvent(intent);
            if (panelParameter != null) {
                success = true;
                switch (panelParameter.toLowerCase()) {
                    case QUERY_VALUE_LAYERS:
                        actionHandler.showLayersPanel();
                        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS, AceEventData.DeepLinkAction.SHOW_LAYERS_BAR);
                        break;
                    case QUERY_VALUE_TRAFFIC:
                        actionHandler.showTrafficPanel();
                        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                AceEventData.DeepLinkAction.SHOW_TRAFFIC_PANEL);
                        break;
                    case QUERY_VALUE_SHARE_LOC:
                        actionHandler.shareLocationViaDeepLink();
                        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                AceEventData.DeepLinkAction.SHARE_CURRENT_LOCATION);
                        break;
                    case QUERY_VALUE_GOTO:
                        actionHandler.showGoToPanel();
                        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                AceEventData.DeepLinkAction.SHOW_GOTO_PANEL);
                        break;
                    default:
                        success = false;
                }
            }
            if (success) {
                EventPublicationService.publish(event);
            }
            return success;
        }
    }

    /**
     * Ignores the query, always shows the login screen, publishes the event and reports success.
     */
    private static class LoginPrimaryActionHandler implements PrimaryActionHandler {

        @Override
        public boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            actionHandler.showLogin();
            TrackingEvent.Builder event = deepLinkEvent(intent).multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                    AceEventData.DeepLinkAction.LOGIN);
            EventPublicationService.publish(event);
            return true;
        }
    }

    /**
     * Ignores the query, always shows account creation, publishes the event and reports success.
     */
    private static class CreateAccountPrimaryActionHandler implements PrimaryActionHandler {

        @Override
        public boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            actionHandler.showCreateAccount();
            TrackingEvent.Builder event = deepLinkEvent(intent).multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                    AceEventData.DeepLinkAction.CREATE_ACCOUNT);
            EventPublicationService.publish(event);
            return true;
        }
    }

    /**
     * Returns false without acting or publishing, so the caller treats the link as unhandled.
     */
    private static class UnrecognizedPrimaryActionHandler implements PrimaryActionHandler {

        @Override
        public boolean handle(Activity parentActivity, IntentActionHandler actionHandler, EndpointProvider endpointProvider, Intent intent, Uri uri) {
            return false;
        }
    }

}
