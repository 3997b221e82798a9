/*
 * Builds a RouteResponse from the top-level response object. "info" is always parsed first;
 * "route" is read through the shared RouteUnmarshaller only when info reports no errors. An error
 * response therefore needs no "route" key and produces a RouteResponse with a null route, while a
 * successful response without "route" throws.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.platformservices.Info;
import com.solviren.android.platformservices.Route;
import com.solviren.android.platformservices.RouteResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteResponseUnmarshaller implements JsonObjectUnmarshaller<RouteResponse> {

    @Override
    public RouteResponse unmarshal(JSONObject jsonObject) {
        try {
            Info info = new InfoUnmarshaller().unmarshal(jsonObject.getJSONObject("info"));
            // Stays null whenever info has errors, so RouteResponse consumers must handle a
            // missing route.
            Route route = null;
            if (!info.hasErrors()) {
                JSONObject routeJson = jsonObject.getJSONObject("route");
                route = RouteUnmarshaller.get().unmarshal(routeJson);
            }
            return new RouteResponse(info, route);
        } catch (JSONException e) {
            throw new RuntimeException("Unable to unmarshall", e);
        }
    }
}
