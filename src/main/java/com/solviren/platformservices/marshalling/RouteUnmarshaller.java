/*
 * Builds a Route from a JSON route object. The required scalars, locations and bounding box go
 * into the constructor first. The optional sections (alternate routes, shape, conditions ahead,
 * options and legs) are then attached by setters, each only when its key is present. Alternate
 * routes are parsed recursively by this same unmarshaller, and the class declares no instance
 * fields of its own besides the shared INSTANCE.
 */
package com.solviren.platformservices.marshalling;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.BoundingBox;
import com.solviren.android.common.model.LatLng;
import com.solviren.platformservices.Leg;
import com.solviren.platformservices.Route;
import com.solviren.platformservices.Shape;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Unmarchaller implementation used to convert a JSON Route response from the MapQuest Platform Services directions service to
 * a {@link Route} instance.
 *
 */
public class RouteUnmarshaller extends JsonObjectUnmarshaller<Route> {

    private static final RouteUnmarshaller INSTANCE = new RouteUnmarshaller();

    public static RouteUnmarshaller get() {
        return INSTANCE;
    }

    /**
     * Both the "options" object and the requested key are required, so either one missing throws
     * JSONException.
     */
    private String getOption(JSONObject objectWithOptions, String key) throws JSONException {
        JSONObject options = objectWithOptions.getJSONObject("options");
        return options.getString(key);
    }

    /**
     * Each element must be an object that wraps its own "route". That route goes back through
     * unmarshal, so any alternates nested inside it are parsed as well.
     */
    private List<Route> parseAlternateRoutes(JSONArray alternateRoutes) throws JSONException {
        List<Route> list = new ArrayList<Route>();
        for (int i = 0; i < alternateRoutes.length(); i++) {
            JSONObject alternateRoute = alternateRoutes.getJSONObject(i);
            Route route = unmarshal(alternateRoute.get("route"));
            list.add(route);
        }
        return list;
    }

    /**
     * Expects the corner objects "ul" (upper left) and "lr" (lower right), and both are required.
     */
    private BoundingBox parseBoundingBox(JSONObject boundingBox) throws JSONException {
        LatLng upperLeft = parseLatLng(boundingBox.getJSONObject("ul"));
        LatLng lowerRight = parseLatLng(boundingBox.getJSONObject("lr"));
        return new BoundingBox(upperLeft, lowerRight);
    }

    private LatLng parseLatLng(JSONObject latLng) throws JSONException {
        double latitude = latLng.getDouble("lat");
        double longitude = latLng.getDouble("lng");
        // Unlike LegUnmarshaller, this narrows to float and then passes the values through
        // LatLng.toValidWrap.
        return LatLng.toValidWrap((float) latitude, (float) longitude);
    }

    private List<Address> parseLocations(JSONArray locationArray) throws JSONException {
        int numberOfLocations = locationArray.length();
        List<Address> locations = new ArrayList<Address>();
        // One AddressMarshaller is reused for every location, acting here as an unmarshaller of
        // each array element.
        AddressMarshaller addressUnmarshaller = new AddressMarshaller();
        for (int i = 0; i < numberOfLocations; i++) {
            Address location = addressUnmarshaller.unmarshal(locationArray.get(i));
            locations.add(location);
        }
        return locations;
    }

    /**
     * The shape format comes from "options", not from "shape". ShapeUnmarshaller.get picks the raw
     * strategy for "raw", ignoring case, and the Cmp6 strategy for any other value. A route with
     * "shape" but no "options.shapeFormat" therefore fails.
     */
    private Shape parseShapePoints(JSONObject responseObject) throws JSONException {
        String shapeFormat = getOption(responseObject, "shapeFormat");
        ShapeUnmarshaller shapeUnmarshaller = ShapeUnmarshaller.get(shapeFormat);
        return shapeUnmarshaller.unmarshal(responseObject.get("shape"));
    }

    @Override
    public Route doUnmarshal(JSONObject object) {
        try {
            String sessionId = object.getString("sessionId");
            // "name" is optional and becomes an empty string when absent. The other scalars here
            // are required.
            String name = object.optString("name");
            int time = object.getInt("time");
            int realTime = object.getInt("realTime");
            double distance = object.getDouble("distance");

            List<Address> locations = parseLocations(object.getJSONArray("locations"));
            BoundingBox boundingBox = parseBoundingBox(object.getJSONObject("boundingBox"));

            boolean hasHighway = object.getBoolean("hasHighway");
            boolean hasTollRoad = object.getBoolean("hasTollRoad");
            boolean hasFerry = object.getBoolean("hasFerry");
            boolean hasUnpaved = object.getBoolean("hasUnpaved");
            boolean hasSeasonalClosure = object.getBoolean("hasSeasonalClosure");
            boolean hasCountryCross = object.getBoolean("hasCountryCross");
            double timeOverage = object.getDouble("timeOverage");
            double fuelUsed = object.getDouble("fuelUsed");

            // Fill in the route with the mandatory elements, it is completed with optional element below as they are present.
            Route route = new Route(sessionId, locations, name, time, realTime, distance, boundingBox, hasHighway,
                                    hasTollRoad, hasFerry, hasUnpaved, hasSeasonalClosure, hasCountryCross, timeOverage,
                                    fuelUsed);

            // Each optional section is parsed only when its key is present, so an absent section
            // leaves the corresponding setter uncalled.
            if (object.has("alternateRoutes")) {
                List<Route> alternateRoutes = parseAlternateRoutes(object.getJSONArray("alternateRoutes"));
                route.setAlternateRoutes(alternateRoutes);
            }

            if (object.has("shape")) {
                Shape shape = parseShapePoints(object);
                route.setShape(shape);
            }

            if (object.has("conditionsAhead")) {
                JSONObject conditionsObject = object.getJSONObject("conditionsAhead");
                route.setConditionsAhead(ConditionsAheadUnmarshaller.get().unmarshal(conditionsObject));
            }

            // The "options" value is passed on as a raw Object, and AdvancedOptionsUnmarshaller
            // decides how to read it.
            if (object.has("options")) {
                Object optionsObject = object.get("options");
                route.setAdvancedOptions(AdvancedOptionsUnmarshaller.get().unmarshal(optionsObject));
            }
            if (object.has("legs")) {
                JSONArray legsAsJSON = object.getJSONArray("legs");
                int numberOfLegs = legsAsJSON.length();
                List<Leg> legs = new ArrayList<Leg>();
                for (int i = 0; i < numberOfLegs; i++) {
                    JSONObject legAsJSON = legsAsJSON.getJSONObject(i);
                    // A new LegUnmarshaller is created for each leg, and legs keep their JSON
                    // order.
                    Leg leg = new LegUnmarshaller().unmarshal(legAsJSON);
                    legs.add(leg);
                }
                route.setLegs(legs);
            }

            return route;

        }
        catch (JSONException e) {
            // Wraps the JSONException without a message, unlike the other unmarshallers here.
            throw new RuntimeException(e);
        }
    }
}
