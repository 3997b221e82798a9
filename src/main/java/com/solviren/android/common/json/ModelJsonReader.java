/*
 * Builds a MapState, plus any route locations, vias and route options, from JSON events sent by
 * the AbstractJsonReader callbacks. preprocess creates the MapState that the field handler writes
 * into, and postprocess sets its center from the lat and lng values read inside a "center" object.
 * Two stacks track the open object keys and array keys. An anonymous object inside a "locations"
 * or "vias" array starts a new Address, its fields fill that Address, and its end adds it to the
 * matching list. Values in a "latLng" object are buffered and become the address geoPoint when
 * that object closes. An "options" object starts RouteOptions, which is filled by routeType and by
 * the strings of the "avoids" array.
 */
package com.solviren.android.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.Extrouteoptions.ExtRouteOptions;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.MapState;
import com.solviren.android.common.model.MapState.MapType;
import com.solviren.android.guidance.RouteOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModelJsonReader extends AbstractJsonReader {

    protected static final String LOG_TAG = "mq.json.modelparser";
    /**
     * Null until preprocess runs.
     */
    private MapState mapState = null;
    /**
     * Buffered until postprocess. They stay 0 when no "center" object is read.
     */
    private float centerLatitude = 0;
    private float centerLongitude = 0;
    /**
     * The address currently being filled. It is set when an array element opens, and set to null
     * after a locations entry ends.
     */
    private Address addr;
    private List<Address> locations;
    private List<Address> vias;
    private RouteOptions routeOptions;
    /**
     * Buffered values for the current "latLng" object, turned into a LatLng when that object ends.
     */
    private float latitude = 0;
    private float longitude = 0;

    /**
     * Case-insensitive match, so "fastest" returns FASTEST. An unknown name or null returns null,
     * because equalsIgnoreCase(null) is false.
     */
    private ExtRouteOptions.RouteType routeTypeFromName(String routeType) {
        if (ExtRouteOptions.RouteType.FASTEST.name().equalsIgnoreCase(routeType)) {
            return ExtRouteOptions.RouteType.FASTEST;
        } else if (ExtRouteOptions.RouteType.SHORTEST.name().equalsIgnoreCase(routeType)) {
            return ExtRouteOptions.RouteType.SHORTEST;
        } else if (ExtRouteOptions.RouteType.PEDESTRIAN.name().equalsIgnoreCase(routeType)) {
            return ExtRouteOptions.RouteType.PEDESTRIAN;
        } else if (ExtRouteOptions.RouteType.MULTIMODAL.name().equalsIgnoreCase(routeType)) {
            return ExtRouteOptions.RouteType.MULTIMODAL;
        } else if (ExtRouteOptions.RouteType.BICYCLE.name().equalsIgnoreCase(routeType)) {
            return ExtRouteOptions.RouteType.BICYCLE;
        }
        return null;
    }

    /** Method to get a list of route location/via address objects, if they are included */
    public List<Address> getLocations() {
        // Null if no "locations" array was read.
        return locations;
    }

    /** Get the parsing results once the parsing is finished. */
    public MapState getResult() {
        return mapState;
    }

    /** Get the parsed route options */
    public RouteOptions getRouteOptions() {
        return routeOptions;
    }

    /**  Method to get a list of route location/via address objects, if they are included */
    public List<Address> getVias() {
        return vias;
    }

    @Override
    protected boolean handleEndArray(String objectKey, JsonParser jp) {
        logDebug(LOG_TAG, "Ending array: " + arrayStack.pop());
        return true;
    }

    @Override
    protected boolean handleEndObject(String objectKey, JsonParser jp) {
        logDebug(LOG_TAG, "End Object: " + objectKey);

        // An end with no key while an array is open marks the end of an array element. The
        // innermost array decides which list receives the address.
        if (objectKey == null && !arrayStack.isEmpty()) {
            String nameKey = arrayStack.peek();
            if ("locations".equals(nameKey)) {
                // an unresolved address keeps its single-line form as user input
                if (!addr.isResolved()) {
                    addr.setUserInput(addr.getAddressAsSingleLine());
                }
                locations.add(addr);
                // Clearing addr stops address fields that follow the entry from writing into an
                // address that is already stored.
                addr = null;
            } else if ("vias".equals(nameKey)) {
                // Via addresses are tagged with type "v" before they are stored.
                addr.type = "v";
                vias.add(addr);
            }
        } else if ("latLng".equals(objectKey) && addr != null) {
            // The geoPoint is built only when the latLng object closes, from the lat and lng
            // values buffered while it was open.
            addr.geoPoint = new LatLng(latitude, longitude);
        }
        // The pop runs for every end, including keyless array elements, because handleStartObject
        // pushes every key, null included.
        objectStack.pop();

        return true;
    }

    @Override
    protected void handleFieldParsing(String objectKey, JsonParser jp) {
        try {
            // Map-level fields are written into mapState at any nesting depth, so preprocess must
            // run first.
            if ("trafficEnabled".equals(objectKey)) {
                mapState.trafficOn = jp.k();
            } else if ("zoom".equals(objectKey)) {
                mapState.zoom = jp.g();
            } else if ("type".equals(objectKey)) {
                // Lowercasing with Locale.US makes "Hyb" match "hyb" and set HYB. Any other value
                // leaves the previous type.
                String type = jp.f().toLowerCase(Locale.US);
                if (type != null && "map".equals(type)) {
                    mapState.type = MapType.MAP;
                } else if (type != null && "sat".equals(type)) {
                    mapState.type = MapType.SAT;
                } else if (type != null && "hyb".equals(type)) {
                    mapState.type = MapType.HYB;
                }
            } else if ("height".equals(objectKey)) {
                mapState.height = jp.g();
            } else if ("width".equals(objectKey)) {
                mapState.width = jp.g();
            } else if ("lat".equals(objectKey) && !objectStack.empty() && "center".equals(objectStack.peek())) {
                centerLatitude = jp.i();
            } else if ("lng".equals(objectKey) && !objectStack.empty() && "center".equals(objectStack.peek())) {
                centerLongitude = jp.i();
            } else if ("region".equals(objectKey) && addr != null) {
                addr.region = jp.f();
            } else if ("locality".equals(objectKey) && addr != null) {
                addr.locality = jp.f();
            } else if ("postalCode".equals(objectKey) && addr != null) {
                addr.postalCode = jp.f();
            } else if ("street".equals(objectKey) && addr != null) {
                addr.street = jp.f();
            } else if ("country".equals(objectKey) && addr != null) {
                addr.country = jp.f();
            } else if ("geoQuality".equals(objectKey) && addr != null) {
                addr.geoQuality = Address.translateGeoQuality(jp.f());
            } else if ("leg".equals(objectKey) && addr != null) {
                addr.leg = jp.g();
            } else if ("lat".equals(objectKey) && addr != null && !objectStack.empty() && "latLng".equals(objectStack.peek())) {
                latitude = jp.i();
            } else if ("lng".equals(objectKey) && addr != null && !objectStack.empty() && "latLng".equals(objectStack.peek())) {
                longitude = jp.i();
            } else if ("id".equals(objectKey) && addr != null && !arrayStack.empty() && "locations".equals(arrayStack.peek())) {
                // An AddressData already on the address is reused, so the id and name of one entry
                // end up together in either order.
                AddressData data = new AddressData();
                if (addr.data != null) {
                    data = (AddressData) addr.data;
                }
                data.setId(jp.f());
                addr.data = data;
            } else if ("name".equals(objectKey) && addr != null && !arrayStack.empty() && "locations".equals(arrayStack.peek())) {
                AddressData data = new AddressData();
                if (addr.data != null) {
                    data = (AddressData) addr.data;
                }
                data.name = jp.f();
                addr.data = data;
            } else if ("routeType".equals(objectKey) && routeOptions != null) {
                // An unrecognised route type name sets the type to null.
                ExtRouteOptions.RouteType ceType = routeTypeFromName(jp.f());
                routeOptions.type = ceType;
            } else if (objectKey == null && !arrayStack.empty() && "avoids".equals(arrayStack.peek())) {
                // no object, just string value, add to Avoids
                routeOptions.addAvoid(RouteOptions.Avoid.create(jp.f()));
            }
        } catch (Exception ex) {
            // Errors are logged and parsing continues; the partial result is kept.
            logError(LOG_TAG, "Parser error in handleFieldParsing for field " + objectKey + ": " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    protected boolean handleStartArray(String objectKey, JsonParser jp) {
        logDebug(LOG_TAG, "Start array: " + objectKey);
        try {
            // Every array key is pushed, and a new "locations" or "vias" array replaces any
            // earlier list.
            arrayStack.push(objectKey);
            if ("locations".equals(objectKey)) {
                locations = new ArrayList<Address>();
            } else if ("vias".equals(objectKey)) {
                vias = new ArrayList<Address>();
            }
        } catch (Exception ex) {
            logError(LOG_TAG, "Parser error in handleStartArray: " + ex.getMessage());
        }
        return true;
    }

    @Override
    protected boolean handleStartObject(String objectKey, JsonParser jp) {
        logDebug(LOG_TAG, "Start object: " + objectKey);

        try {
            objectStack.push(objectKey);
            // A keyless object directly inside a locations or vias array is one address entry.
            if (objectKey == null && !arrayStack.empty() && ("locations".equals(arrayStack.peek()) || "vias".equals(arrayStack.peek()))) {
                addr = new Address();
            } else if ("options".equals(objectKey)) {
                // Each "options" object replaces any earlier RouteOptions.
                routeOptions = new RouteOptions();
            }
        } catch (Exception ex) {
            logError(LOG_TAG, "Parser error in handleStartObject: " + ex.getMessage());
        }
        return true;
    }

    @Override
    public void postprocess() {
        // The center is built even without a "center" object, giving 0, 0.
        mapState.center = new LatLng(centerLatitude, centerLongitude);
    }

    @Override
    public void preprocess() {
        // Each parse starts with a fresh MapState.
        mapState = new MapState();
    }
}
