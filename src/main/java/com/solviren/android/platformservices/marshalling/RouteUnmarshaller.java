/*
 * Turns a route JSON object into a Route. Required scalar fields, the locations list and the
 * bounding box go into the constructor; alternate routes, shape, conditions ahead, options and
 * legs are then set through setters only when their keys are present. Alternate routes recurse
 * through unmarshal on each entry's nested "route" object. Nested parts are delegated to other
 * unmarshallers: AddressMarshaller for locations, ShapeUnmarshaller for the shape, LegUnmarshaller
 * for each leg. Any JSONException becomes an unchecked RuntimeException.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.platformservices.Leg;
import com.solviren.android.platformservices.Route;
import com.solviren.android.platformservices.Shape;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshals a route from json
 */
public class RouteUnmarshaller implements JsonObjectUnmarshaller<Route> {

    /**
     * Holds no fields, so one instance serves every caller, including the recursive calls made for
     * alternate routes.
     */
    private final static RouteUnmarshaller INSTANCE = new RouteUnmarshaller();
    

    public static RouteUnmarshaller get() {
        return INSTANCE;
    }

    /**
     * Throws if "options" is absent or lacks key, so reading the shape needs an "options" object
     * even though setting advanced options is itself guarded by has("options").
     */
    private String getOption(JSONObject jsonObject, String key) throws JSONException {
        return jsonObject.getJSONObject("options").getString(key);
    }


    private List<Route> parseAlternateRoutes(JSONArray alternateRoutes) throws JSONException {
        List<Route> routes = new ArrayList<Route>();
        for(int i = 0; i < alternateRoutes.length(); i++){
            // Each entry wraps its route under a "route" key; because this recurses into
            // unmarshal, an alternate route can carry its own alternates, shape and legs.
            JSONObject altRouteJson = alternateRoutes.getJSONObject(i).getJSONObject("route");
            routes.add(unmarshal(altRouteJson));
        }
        return routes;
    }

    private BoundingBox parseBoundingBox(JSONObject boundingBoxJson) throws JSONException {
        LatLng ul = parseLatLng(boundingBoxJson.getJSONObject("ul"));
        LatLng lr = parseLatLng(boundingBoxJson.getJSONObject("lr"));
        return new BoundingBox(ul, lr);
    }

    /**
     * Narrows both values to float and passes them through LatLng.toValidWrap.
     */
    private LatLng parseLatLng(JSONObject ullr) throws JSONException {
        double lat = ullr.getDouble("lat");
        double lng = ullr.getDouble("lng");
        return LatLng.toValidWrap((float)lat, (float)lng);
    }


    private List<Address> parseLocations(JSONArray locationsJson) throws JSONException {
        int size = locationsJson.length();
        List<Address> addresses = new ArrayList<Address>();
        // One AddressMarshaller is reused for every location, and addresses keep the array's
        // order.
        AddressMarshaller addressMarshaller = new AddressMarshaller();
        for (int i = 0; i < size; i++) {
            addresses.add(addressMarshaller.unmarshal(locationsJson.getJSONObject(i)));
        }
        return addresses;
    }

    private Shape parseShapePoints(JSONObject jsonObject) throws JSONException {
        // Takes the whole route object, not just "shape", because the format lives in the sibling
        // "options.shapeFormat". Only "raw" in any letter case yields a parser that works; any
        // other value selects Cmp6Strategy, which throws UnsupportedOperationException.
        ShapeUnmarshaller shapeUnmarshaller = ShapeUnmarshaller.get(getOption(jsonObject, "shapeFormat"));
        JSONObject shapePointsJson = jsonObject.getJSONObject("shape");
        return shapeUnmarshaller.unmarshal(shapePointsJson);
    }

    @Override
    public Route unmarshal(JSONObject json){
        try{
            String sessionId = json.getString("sessionId");
            // The only optional scalar; a missing "name" becomes an empty string, while every
            // other key in this block throws when absent.
            String name = json.optString("name");
            int time = json.getInt("time");
            int realTime = json.getInt("realTime");
            double distance = json.getDouble("distance");
            List<Address> addresses = parseLocations(json.getJSONArray("locations"));
            BoundingBox boundingBox = parseBoundingBox(json.getJSONObject("boundingBox"));
            boolean hasHighway = json.getBoolean("hasHighway");
            boolean hasTollRoad = json.getBoolean("hasTollRoad");
            boolean hasFerry = json.getBoolean("hasFerry");
            boolean hasUnpaved = json.getBoolean("hasUnpaved");
            boolean hasSeasonalClosure = json.getBoolean("hasSeasonalClosure");
            boolean hasCountryCross = json.getBoolean("hasCountryCross");
            double timeOverage = json.getDouble("timeOverage");
            double fuelUsed = json.getDouble("fuelUsed");
            
            // Constructor argument order differs from the read order above (addresses come before
            // name), so keep it aligned with Route's constructor when adding fields.
            Route route = new Route(sessionId, addresses, name, time, realTime, distance, boundingBox,
                                    hasHighway, hasTollRoad, hasFerry, hasUnpaved, hasSeasonalClosure, hasCountryCross,
                                    timeOverage, fuelUsed);

            if (json.has("alternateRoutes")) {
                route.setAlternateRoutes(parseAlternateRoutes(json.getJSONArray("alternateRoutes")));
            }

            // A present "shape" also needs "options.shapeFormat", otherwise getOption throws.
            if (json.has("shape")) {
                route.setShape(parseShapePoints(json));
            }

            if (json.has("conditionsAhead")) {
                route.setConditionsAhead(ConditionsAheadUnmarshaller.get().unmarshal(json.getJSONObject("conditionsAhead")));
            }

            if (json.has("options")) {
                route.setAdvancedOptions(AdvancedOptionsUnmarshaller.get().unmarshal(json.getJSONObject("options")));
            }
            
            // Legs are parsed in array order with a fresh LegUnmarshaller each; a failure in any
            // leg or maneuver aborts the whole route.
            if (json.has("legs")) {
                JSONArray legs = json.getJSONArray("legs");
                int length = legs.length();
                List<Leg> legList = new ArrayList<Leg>();
                for (int i = 0; i < length; i++) {
                    final JSONObject leg = legs.getJSONObject(i);
                    final Leg unmarshal = new LegUnmarshaller().unmarshal(leg);
                    legList.add(unmarshal);
                }
                route.setLegs(legList);

            }
            return route;
        } catch(JSONException e){
            // Wrapped without a message, so the JSONException's own text identifies the failing
            // key.
            throw new RuntimeException(e);
        }
    }

}
