/*
 * Parses a full route response. The "info" block is always read, while the "route" block is read
 * only when info reports no errors, leaving the route null otherwise. A JSONException is logged
 * and then rethrown as UnmarshallingException.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.ace.platformservices.Info;
import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.ace.platformservices.RouteResponse;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteResponseUnmarshaller implements JsonObjectUnmarshaller<RouteResponse> {

    @Override
    public RouteResponse unmarshal(JSONObject json) throws UnmarshallingException {

        try {
            // InfoUnmarshaller wraps its own JSON errors in RuntimeException, so a malformed info
            // block escapes without the logging below.
            InfoUnmarshaller infoUnmarshaller = new InfoUnmarshaller();
            Info info = infoUnmarshaller.unmarshal(json.getJSONObject("info"));

            Route route = null;

            // Only when info has no errors does "route" become a required key.
            if (!info.hasErrors()) {
                JSONObject jsonRoute = json.getJSONObject("route");
                RouteUnmarshaller routeUnmarshaller = RouteUnmarshaller.get();
                route = routeUnmarshaller.unmarshal(jsonRoute);
            }

            return new RouteResponse(info, route);
        } catch (JSONException e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Unable to unmarshall route response", e));
            throw new UnmarshallingException("Unable to unmarshall route response", e);
        }
    }
}
