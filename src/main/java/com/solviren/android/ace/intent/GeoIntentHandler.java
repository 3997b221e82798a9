/*
 * Turns a geo: URI into map actions. A coordinate is read from the scheme-specific part and the
 * query is split into a key map. The q and z values then decide whether to drop a pin, center the
 * map, zoom or search text. Each action is sent to the IntentActionHandler and also added to one
 * tracking builder, which handleIntent publishes only when it returns true.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handle "geo:" scheme intents.
 */
public class GeoIntentHandler implements IntentHandler {

    private void centerMapAt(LatLng center, IntentActionHandler actionHandler, TrackingEvent.Builder builder) {
        actionHandler.setCenter(center);
        builder.multivaluedData(
                AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                AceEventData.DeepLinkAction.CENTER_ON_LATLNG);
    }

    private void changeZoom(int zoom, IntentActionHandler actionHandler, TrackingEvent.Builder builder) {
        actionHandler.setZoom(zoom);
        builder.multivaluedData(
                AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                AceEventData.DeepLinkAction.SET_ZOOM);
    }

    private static LatLng checkForLatLng(String potentialLatLngString) {
        // Only the exact strings "0,0" and "1.0,1.0" are rejected, so "0.0,0.0" still goes on to
        // parsing; a string with no comma gives null.
        if (potentialLatLngString != null && !potentialLatLngString.equals("") &&
                !potentialLatLngString.equals("0,0") && !potentialLatLngString.equals("1.0,1.0") &&
                potentialLatLngString.contains(",")) {

            // The limit of 2 keeps later commas in the longitude, so "1,2,3" leaves "2,3", which
            // fails to parse and gives null.
            String[] splitQueryValues = potentialLatLngString.split(",", 2);
            // potential lat/lng: geo:37.819136,-122.237619(Meadow%20Homes)
            if (splitQueryValues.length == 2) {
                LatLng center;
                try {
                    Float lat = Float.parseFloat(splitQueryValues[0].trim());
                    if (splitQueryValues[1].contains("(") && splitQueryValues[1].contains(")")) {
                        String pageInformation = splitQueryValues[1].substring(splitQueryValues[1].indexOf("(") + 1, splitQueryValues[1].indexOf(")"));
                        // Text from the first "(" on is cut off, so "-122.237619(Meadow%20Homes)"
                        // leaves "-122.237619" as the longitude.
                        splitQueryValues[1] = splitQueryValues[1].substring(0, splitQueryValues[1].indexOf("("));
                        // TODO: Handle decoded value (pageInformation) as query parameter!
                    }
                    Float lng = Float.parseFloat(splitQueryValues[1].trim());
                    center = LatLng.toValidClamp(lat, lng);
                } catch (NumberFormatException nfe) {
                    center = null;
                }
                return center;
            }
        }
        return null;
    }

    private void doTextSearch(String textSearch, IntentActionHandler actionHandler, TrackingEvent.Builder builder) {
        actionHandler.search(textSearch);
        builder.multivaluedData(
                AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                AceEventData.DeepLinkAction.TEXT_SEARCH);
    }

    private void dropPinAt(LatLng dropPin, IntentActionHandler actionHandler, TrackingEvent.Builder builder) {
        actionHandler.setCenter(dropPin);
        actionHandler.map(dropPin);
        builder.multivaluedData(
                AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                AceEventData.DeepLinkAction.DISPLAY_PIN);
    }

    private LatLng getSchemaLatLng(Uri data) {
        String schemeSpecific = data.getSchemeSpecificPart();
        String possibleLatLng = schemeSpecific;
        // A fragment is appended after a space, keeping only the text after its first comma if it
        // has one. So "geo:41.388653,2.158269#a,b" becomes "41.388653,2.158269 b", whose longitude
        // part must still parse as one float.
        if (data.getFragment() != null) {
            // geo:41.388653,2.158269#asdfasdf
            String fragment = data.getFragment();
            if (fragment.contains(",")) {
                fragment = fragment.substring(fragment.indexOf(",") + 1, fragment.length());
            }
            // geo:41.388653,2.158269 asdfasdf
            possibleLatLng = schemeSpecific + " " + fragment;
        }
        LatLng center = null;
        if (possibleLatLng != null) {
            // Newlines become commas, so a pair split over two lines still reads as one. Then
            // anything from "?" on is dropped, leaving "15.496777,120.960000" in the query
            // example; splitQuery reads the query separately.
            possibleLatLng = possibleLatLng.replace("\n", ",");
            // geo:15.496777,120.960000?z=12&q=Pangasinan%2C%20Philippines
            possibleLatLng = possibleLatLng.contains("?") ? possibleLatLng.split("\\?")[0] : possibleLatLng;
            center = checkForLatLng(possibleLatLng);
        }
        return center;
    }

    private Integer getZoom(Map<String, String> queryParams, TrackingEvent.Builder trackingTraitsBuilder) {
        Integer zoom = null;
        // A missing z gives null silently. A z that is not an integer, such as "12.5", or that has
        // no value is logged and marks the event DEEP_LINK_PARTIALLY_APPLIED.
        if (queryParams.containsKey("z")) {
            String zoomString = queryParams.get("z");
            try {
                zoom = Integer.valueOf(zoomString);
            } catch (NumberFormatException nfe) {
                ErrorConditionLogger.logException(new ErrorLoggingException("Issue parsing zoom value"),
                        "zoom value: " + zoomString);
                trackingTraitsBuilder.data(AceEventData.AceEventParam.DEEP_LINK_PARTIALLY_APPLIED, true);
            }
        }
        return zoom;
    }

    /**
     * Splits a uri's query parameters into a map of key-value pairs.
     */
    private Map<String, String> splitQuery(Uri uri) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        final String query = uri.getQuery();
        if (query != null) {
            final String[] split = query.split("&");
            for (final String element : split) {
                try {
                    // An element with no "=", or starting with one, is stored whole and undecoded
                    // as a key with a null value, as is "q=". Otherwise the key and value are
                    // URL-decoded as UTF-8, and a repeated key keeps its last value.
                    final int i = element.indexOf("=");
                    final String key = i > 0 ? URLDecoder.decode(element.substring(0, i), "UTF-8") : element;
                    final String value = (i > 0 && element.length() > i + 1) ? URLDecoder.decode(element.substring(i + 1), "UTF-8") : null;
                    params.put(key, value);
                } catch (final UnsupportedEncodingException e) {
                    ErrorConditionLogger.logException(new ErrorLoggingException("Issue parsing query param"), element + " for uri " + uri);
                }
            }
        }
        return params;
    }

    @Override
    public boolean handleIntent(Activity activity, Intent intent, EndpointProvider endpointProvider, IntentActionHandler actionHandler) {
        // A null URI returns false before any event is built.
        Uri data = intent.getData();
        if (data != null) {
            TrackingEvent.Builder trackingEventBuilder = DeepLinkTrackingHelper.buildDeepLinkHandledEvent(intent, AceEventData.DeepLinkType.GEO);
            LatLng center = getSchemaLatLng(data);
            Map<String, String> queryParams = splitQuery(data);
            // Now if we have a zoom value drop it in
            Integer zoom = getZoom(queryParams, trackingEventBuilder);
            String searchString = queryParams.containsKey("q") ? queryParams.get("q") : null;
            // With neither a coordinate nor a q value, false is returned and the builder, perhaps
            // already flagged by getZoom, is never published.
            if (center != null || searchString != null) {
                // A q that is itself a coordinate wins: "geo:10,20?q=40.1,-75.2" drops a pin at
                // 40.1,-75.2 and searches nothing. Plain text q with a scheme coordinate centers
                // there and then searches; without a coordinate it only searches.
                LatLng pinDrop = checkForLatLng(searchString);
                if (searchString == null) {
                    dropPinAt(center, actionHandler, trackingEventBuilder);
                } else if (center != null && pinDrop == null) {
                    centerMapAt(center, actionHandler, trackingEventBuilder);
                } else if (pinDrop != null) {
                    dropPinAt(pinDrop, actionHandler, trackingEventBuilder);
                }
                // Zoom comes after centering or the pin drop and before the search.
                if (zoom != null) {
                    changeZoom(zoom.intValue(), actionHandler, trackingEventBuilder);
                }
                if (searchString != null && pinDrop == null) {
                    doTextSearch(searchString, actionHandler, trackingEventBuilder);
                }
                EventPublicationService.publish(trackingEventBuilder);
                return true;
            }
        }
        return false;
    }
}
