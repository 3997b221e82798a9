/*
 * Turns the top-level JSON response of the directions service into a RouteResponse. The "info"
 * block is parsed first, and "route" is parsed only when info reports no errors, so an error
 * response yields a RouteResponse whose route is null. Input that is not a JSONObject throws
 * IllegalArgumentException, and JSON errors are wrapped in a RuntimeException.
 */
package com.solviren.platformservices.marshalling;

import com.solviren.platformservices.Info;
import com.solviren.platformservices.Route;
import com.solviren.platformservices.RouteResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a mechanism to unmarshall a JSON RouteResponse from the MapQuest Platform Services directions service.
 *
 */
public class RouteResponseUnmarshaller implements Unmarshaller<RouteResponse> {

    @Override
    public RouteResponse unmarshal(Object object) {
        RouteResponse expression = null;
        if (object instanceof JSONObject) {
            try {
                JSONObject routeResponseObject = (JSONObject) object;
                InfoUnmarshaller infoParser = new InfoUnmarshaller();
                Info info = infoParser.unmarshal(routeResponseObject.get("info"));

                Route route = null;
                // When info has errors, the "route" key is never read, so it may be absent without
                // causing a failure.
                if (!info.hasErrors()) {
                    JSONObject routeObject = routeResponseObject.getJSONObject("route");
                    route = RouteUnmarshaller.get().unmarshal(routeObject);
                }
                expression = new RouteResponse(info, route);

            }
            catch (JSONException e) {
                throw new RuntimeException("Unable to unmarshall", e);
            }
        }
        else {
            throw new IllegalArgumentException("Expecting JSONObject");
        }
        return expression;
    }
}
