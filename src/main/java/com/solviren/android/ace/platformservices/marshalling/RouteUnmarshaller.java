/*
 * Turns a route JSON object into a Route. It reads the required summary fields and bounding box
 * first, then attaches alternate routes, shape, conditions ahead, advanced options and legs when
 * their keys are present. Alternate routes are parsed by calling unmarshal recursively. JSON
 * errors become UnmarshallingException, and conditions-ahead failures are only logged. Failures
 * inside the options and leg unmarshallers propagate as RuntimeException. Callers use the shared
 * instance from get.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.ace.platformservices.AdvancedOptions;
import com.solviren.android.ace.platformservices.ConditionsAhead;
import com.solviren.android.ace.platformservices.Leg;
import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.ace.platformservices.Shape;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteUnmarshaller implements JsonObjectUnmarshaller<Route> {

    /**
     * The class has no fields besides this instance, so callers sharing it share no per-route
     * state.
     */
    private static final RouteUnmarshaller INSTANCE = new RouteUnmarshaller();

    public static RouteUnmarshaller get() {
        return INSTANCE;
    }

    /**
     * Requires both an "options" object and a string under the given key; otherwise it throws
     * JSONException.
     */
    private String getOption(JSONObject json, String option) throws JSONException {
        JSONObject optionsJson = json.getJSONObject("options");
        return optionsJson.getString(option);
    }

    /**
     * Each element must wrap its route under a "route" key, and one bad alternate aborts the whole
     * list. Alternates that carry their own alternateRoutes recurse further.
     */
    private List<Route> parseAlternateRoutes(JSONArray jsonAlternateRoutes) throws UnmarshallingException {
        List<Route> alternateRoutes = new ArrayList<Route>();

        for (int i = 0; i < jsonAlternateRoutes.length(); i++) {
            try {
                JSONObject alternateJson = jsonAlternateRoutes.getJSONObject(i);
                alternateJson = alternateJson.getJSONObject("route");
                Route alternateRoute = unmarshal(alternateJson);
                alternateRoutes.add(alternateRoute);
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }
        }
        return alternateRoutes;
    }

    private BoundingBox parseBoundingBox(JSONObject jsonBBox) throws UnmarshallingException {
        LatLng upperLeft;
        LatLng lowerRight;

        try {
            upperLeft = parseLatLng(jsonBBox.getJSONObject("ul"));
            lowerRight = parseLatLng(jsonBBox.getJSONObject("lr"));

            // Corners are compared with LatLng.equals after toValidWrap, so a box that collapses
            // to one point is rejected. This UnmarshallingException is not a JSONException and
            // passes through the catch below.
            if (upperLeft.equals(lowerRight)) {
                throw new UnmarshallingException("Bounding box corners are the same!");
            }

        } catch (JSONException e) {
            throw new UnmarshallingException(e);
        }

        return new BoundingBox(upperLeft, lowerRight);
    }

    private LatLng parseLatLng(JSONObject jsonLatLng) throws JSONException {
        return LatLng.toValidWrap((float) jsonLatLng.getDouble("lat"),
                (float) jsonLatLng.getDouble("lng"));
    }

    /**
     * The format string from "options" selects which ShapeUnmarshaller decodes the shape. A route
     * that has "shape" but no "options" therefore fails as a whole.
     */
    private Shape parseShapePoints(JSONObject jsonRoute) throws JSONException {

        // Get the shape format so we can instantiate the proper unmarshaller.
        String shapeFormat = getOption(jsonRoute, "shapeFormat");

        JSONObject jsonShape = jsonRoute.getJSONObject("shape");
        ShapeUnmarshaller unmarshaller = ShapeUnmarshaller.get(shapeFormat);
        return unmarshaller.unmarshal(jsonShape);
    }

    @Override
    public Route unmarshal(JSONObject json) throws UnmarshallingException {

        try {

            String sessionId = json.getString("sessionId");
            // name is optional and becomes "" when absent; every other field down to fuelUsed is
            // required.
            String name = json.optString("name");
            int time = json.getInt("time");
            int realTime = json.getInt("realTime");
            double distance = json.getDouble("distance");
            BoundingBox bbox = parseBoundingBox(json.getJSONObject("boundingBox"));
            boolean hasHighway = json.getBoolean("hasHighway");
            boolean hasTollRoad = json.getBoolean("hasTollRoad");
            boolean hasFerry = json.getBoolean("hasFerry");
            boolean hasUnpaved = json.getBoolean("hasUnpaved");
            boolean hasSeasonalClosure = json.getBoolean("hasSeasonalClosure");
            boolean hasCountryCross = json.getBoolean("hasCountryCross");
            double timeOverage = json.getDouble("timeOverage");
            double fuelUsed = json.getDouble("fuelUsed");

            // The route is built from the required fields before the optional sections, so each
            // section below only adds to it.
            Route route = new Route(sessionId, name, time, realTime, distance, bbox, hasHighway, hasTollRoad, hasFerry,
                    hasUnpaved, hasSeasonalClosure, hasCountryCross, timeOverage, fuelUsed);


            if (json.has("alternateRoutes")) {
                List<Route> alternates = parseAlternateRoutes(json.getJSONArray("alternateRoutes"));
                route.setAlternateRoutes(alternates);
            }

            if (json.has("shape")) {
                Shape shape = parseShapePoints(json);
                route.setShape(shape);
            }

            if (json.has("conditionsAhead")) {
                // A bad conditions-ahead block is logged and skipped, leaving the route without
                // conditions instead of failing it.
                try {
                    ConditionsAhead conditionsAhead = ConditionsAheadUnmarshaller.get().unmarshal(json.getJSONObject("conditionsAhead"));
                    route.setConditionsAhead(conditionsAhead);
                } catch (UnmarshallingException e) {
                    ErrorConditionLogger.logException(new ErrorLoggingException("Error unmarshalling conditions ahead", e));
                }
            }

            if (json.has("options")) {
                // AdvancedOptionsUnmarshaller throws RuntimeException on bad input. It is not
                // caught here, so it ends the whole parse.
                AdvancedOptions advancedOptions = AdvancedOptionsUnmarshaller.get().unmarshal(json.getJSONObject("options"));
                route.setAdvancedOptions(advancedOptions);
            }

            if (json.has("legs")) {
                JSONArray jsonLegs = json.getJSONArray("legs");
                int length = jsonLegs.length();
                List<Leg> legs = new ArrayList<Leg>();

                for (int i = 0; i < length; i++) {
                    JSONObject jsonLeg = jsonLegs.getJSONObject(i);
                    // LegUnmarshaller keeps no fields, so creating one per leg does not affect the
                    // result. Its RuntimeException failures escape this method uncaught.
                    LegUnmarshaller legUnmarshaller = new LegUnmarshaller();
                    Leg leg = legUnmarshaller.unmarshal(jsonLeg);
                    legs.add(leg);
                }

                route.setLegs(legs);
            }

            return route;
        } catch (JSONException e) {
            throw new UnmarshallingException("Errors unmarshalling route ", e);
        }
    }
}
