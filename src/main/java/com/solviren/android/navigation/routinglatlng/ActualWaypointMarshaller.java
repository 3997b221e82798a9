/*
 * Turns one normalized waypoint into the JSON object that is sent to the routing service for that
 * location. An exact coordinate, when present, is sent alone. Otherwise the display coordinate is
 * sent, along with the waypoint's mq id and whichever address parts are not blank. Callers reach
 * the single shared instance through get(), and JSON errors come back unchecked as
 * RuntimeException.
 */
package com.solviren.android.navigation.routinglatlng;

import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.RoutePoints;

import com.solviren.android.common.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActualWaypointMarshaller implements JsonObjectMarshaller<RoutePoints.NormalizedWaypoint> {

    private static ActualWaypointMarshaller INSTANCE = new ActualWaypointMarshaller();

    @SuppressWarnings("SameParameterValue")
    private void addIfNotBlank(JSONObject json, String key, String value) throws JSONException {
        if (StringUtils.isNotBlank(value)) {
            json.put(key, value);
        }
    }

    /**
     * Builds the nested {"lat": ..., "lng": ...} object used for both the exact and the display
     * coordinate.
     */
    private JSONObject buildLatLngJson(LatLng latLng) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("lat", latLng.getLatitude());
        json.put("lng", latLng.getLongitude());
        return json;
    }

    private boolean hasAddressInfoForMarshalling(RoutePoints.NormalizedWaypoint normalizedWaypoint) {
        return ExtendedStringUtils.areNotAllBlank(normalizedWaypoint.getStreet(),
                normalizedWaypoint.getNeighborhood(),
                normalizedWaypoint.getZip(),
                normalizedWaypoint.getLocality(),
                normalizedWaypoint.getCounty(),
                normalizedWaypoint.getCountryCode(),
                normalizedWaypoint.getRegionCode());
    }

    @Override
    public JSONObject marshal(RoutePoints.NormalizedWaypoint normalizedWaypoint) {
        try {
            JSONObject json = new JSONObject();
            // Example: a waypoint with an exact coordinate and a full street address yields only
            // {"latLng":{...}}, and neither the address nor the mq id is sent.
            if (normalizedWaypoint.getExactLatLng() != null) {
                json.put("latLng", buildLatLngJson(normalizedWaypoint.getExactLatLng()));
            } else {
                json.put("latLng", buildLatLngJson(normalizedWaypoint.getDisplayLatLng()));

                if (normalizedWaypoint.getMqId() != null) {
                    json.put("mqid", normalizedWaypoint.getMqId());
                }

                // Address keys use the service's names, not the getter names: locality goes out as
                // city, region code as state, country code as country and zip as postalCode.
                if (hasAddressInfoForMarshalling(normalizedWaypoint)) {
                    addIfNotBlank(json, "neighborhood", normalizedWaypoint.getNeighborhood());
                    addIfNotBlank(json, "street", normalizedWaypoint.getStreet());
                    addIfNotBlank(json, "city", normalizedWaypoint.getLocality());
                    addIfNotBlank(json, "county", normalizedWaypoint.getCounty());
                    addIfNotBlank(json, "state", normalizedWaypoint.getRegionCode());
                    addIfNotBlank(json, "country", normalizedWaypoint.getCountryCode());
                    addIfNotBlank(json, "postalCode", normalizedWaypoint.getZip());
                }
            }
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static ActualWaypointMarshaller get() {
        return INSTANCE;
    }
}
