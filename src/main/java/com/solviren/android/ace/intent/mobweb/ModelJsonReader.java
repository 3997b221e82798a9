/*
 * Builds a MapState, plus lists of location and via addresses, a route options builder and a map
 * id, from the streaming callbacks that AbstractJsonReader supplies. preprocess must run first
 * because it creates the MapState builder that most field handlers write to. Each start handler
 * pushes the container's field name onto mArrayStack or mObjectStack, and each end handler pops
 * it. peek therefore gives the name of the innermost open array or object, which is null for an
 * unnamed array element. Field handlers use those names and the current mAddress to route each
 * value, and postprocess applies the collected center before getResult builds the state.
 */
package com.solviren.android.ace.intent.mobweb;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.share.MapState;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.RouteOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModelJsonReader extends AbstractJsonReader {

    private MapState.MapStateBuilder mMapStateBuilder;
    /**
     * Last lat and lng read inside a latLng object of the current address; they are applied to
     * that address only when the latLng object ends.
     */
    private float mLatitude;
    private float mLongitude;
    /**
     * Filled only from lat and lng fields whose innermost object is center, and applied to the
     * builder by postprocess; they stay 0 if no center object is read.
     */
    private float mCenterLatitude;
    private float mCenterLongitude;
    /**
     * Set from an id field only while mIsMyMap is true; null if the document has no such field.
     */
    private String mMyMapId;
    /**
     * True between the start and end of an object named myMap, so an id field inside it goes to
     * mMyMapId instead of to a location.
     */
    private boolean mIsMyMap;

    /**
     * Each list is created when an array of that name starts, so the getters return null if the
     * document has no such array.
     */
    private List<Address> mLocations;
    private List<Address> mVias;
    /**
     * Address being filled; created at the start of each element object of a locations or vias
     * array, and cleared after a location element ends.
     */
    private Address mAddress;

    /**
     * Created when an object named options starts; routeType fields seen before then are ignored.
     */
    private RouteOptions.Builder mRouteOptionsBuilder;

    /**
     * Matches the avoid name ignoring case, so "toll road" gives TOLL_ROAD; an unknown name or
     * null gives null, which the caller skips.
     */
    private RouteOptions.Avoid avoidFromName(String name) {
        RouteOptions.Avoid result = null;
        if ("Limited Access".equalsIgnoreCase(name)) {
            result = RouteOptions.Avoid.HIGHWAYS;
        } else if ("Toll Road".equalsIgnoreCase(name)) {
            result = RouteOptions.Avoid.TOLL_ROAD;
        } else if ("Ferry".equalsIgnoreCase(name)) {
            result = RouteOptions.Avoid.FERRY;
        } else if ("Unpaved".equalsIgnoreCase(name)) {
            result = RouteOptions.Avoid.UNPAVED;
        } else if ("Approximate Seasonal Closure".equalsIgnoreCase(name)) {
            result = RouteOptions.Avoid.SEASONALLY_CLOSED_ROAD;
        } else if ("Country Border Crossing".equalsIgnoreCase(name)) {
            result = RouteOptions.Avoid.COUNTRY_CROSSING;
        }
        return result;
    }

    /**
     * FASTEST and SHORTEST both give DRIVING; any other value, including null, is logged through
     * ErrorConditionLogger and gives null, so the caller leaves the builder's type unchanged.
     */
    private RouteOptions.RouteType routeTypeFromName(String name) {
        RouteOptions.RouteType result = null;
        if ("FASTEST".equalsIgnoreCase(name) || "SHORTEST".equalsIgnoreCase(name)) {
            result = RouteOptions.RouteType.DRIVING;
        } else if ("PEDESTRIAN".equalsIgnoreCase(name)) {
            result = RouteOptions.RouteType.PEDESTRIAN;
        } else if ("BICYCLE".equalsIgnoreCase(name)) {
            result = RouteOptions.RouteType.BICYCLE;
        } else {
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("could not parse route type: " + name));
        }
        return result;
    }

    /**
     * Requires preprocess, and should be called after postprocess so the parsed center is
     * included.
     */
    public MapState getResult() {
        return mMapStateBuilder.build();
    }

    /**
     * Pops the name pushed by handleStartArray, keeping mArrayStack in step with the JSON nesting;
     * returns true in every case.
     */
    @Override
    protected boolean handleEndArray(String currentValueName, JsonParser jParser) {
        String popped = mArrayStack.pop();
        return true;
    }

    @Override
    protected boolean handleEndObject(String currentValueName, JsonParser jParser) {
        // A null name with locations on top of mArrayStack means an element object of that array
        // has just ended, so the finished address is stored.
        if (currentValueName == null && !mArrayStack.isEmpty() && "locations".equals(
                mArrayStack.peek())) {
            // Add the userInput for unresolved addresses
            if (!mAddress.isResolved()) {
                // The single line is built from the fields already set on this address; the end
                // event comes after all of them, so none are missing from the text.
                mAddress.setUserInput(AddressDisplayUtil.getAddressAsSingleLine(mAddress));
            }
            mLocations.add(mAddress);
            // Cleared so that fields read after this element, outside any location, are not
            // written into it.
            mAddress = null;
        } else if (currentValueName == null && !mArrayStack.isEmpty() && "vias".equals(mArrayStack
                .peek())) {
            mAddress.setType(Address.AddressType.VIA);
            mVias.add(mAddress);
        } else if ("latLng".equals(currentValueName)) {
            // A latLng object outside any address is ignored; otherwise the latest lat and lng
            // pair goes through LatLng.toValidClamp before it is set.
            if (mAddress != null) {
                mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mLatitude, mLongitude));
            }
        } else if ("myMap".equals(currentValueName)) {
            // Leaving myMap lets later id fields reach locations again.
            mIsMyMap = false;
        }
        // Pairs with the push in handleStartObject; the checks above read currentValueName and
        // mArrayStack, so popping after them does not change their outcome.
        String popped = mObjectStack.pop();
        return true;
    }

    /**
     * Called for each scalar value. The first branch whose conditions match wins, so branch order
     * decides where a shared name such as id, lat or lng goes. Names such as trafficEnabled, zoom,
     * type, height and width are matched at any depth. Any exception from reading a value is
     * caught below and does not leave this method.
     */
    @Override
    protected void handleFieldParsing(String currentValueName, JsonParser jParser) {
        try {
            if ("trafficEnabled".equals(currentValueName)) {
                mMapStateBuilder.setTrafficOn(jParser.getBooleanValue());
            } else if ("id".equals(currentValueName) && mIsMyMap) {
                // This branch comes before the location id branch, so inside myMap an id goes to
                // mMyMapId.
                mMyMapId = jParser.getText();
            } else if ("zoom".equals(currentValueName)) {
                mMapStateBuilder.setZoom(jParser.getIntValue());
            } else if ("type".equals(currentValueName)) {
                // Lowercased with Locale.US so matching ignores case, for example "Hyb" gives HYB;
                // any other value leaves the map type unchanged.
                String mapType = jParser.getText().toLowerCase(Locale.US);
                if (mapType != null && "map".equals(mapType)) {
                    mMapStateBuilder.setType(MapState.MapType.MAP);
                } else if (mapType != null && "sat".equals(mapType)) {
                    mMapStateBuilder.setType(MapState.MapType.SAT);
                } else if (mapType != null && "hyb".equals(mapType)) {
                    mMapStateBuilder.setType(MapState.MapType.HYB);
                }
            } else if ("height".equals(currentValueName)) {
                mMapStateBuilder.setHeight(jParser.getIntValue());
            } else if ("width".equals(currentValueName)) {
                mMapStateBuilder.setWidth(jParser.getIntValue());
            } else if ("lat".equals(currentValueName) && !mObjectStack.empty() && "center".equals(
                    mObjectStack.peek())) {
                // The center branches come before the address branches, so a lat or lng whose
                // innermost object is center never reaches an address.
                mCenterLatitude = jParser.getFloatValue();
            } else if ("lng".equals(currentValueName) && !mObjectStack.empty() && "center".equals(
                    mObjectStack.peek())) {
                mCenterLongitude = jParser.getFloatValue();
            } else if ("region".equals(currentValueName) && mAddress != null) { // only parse if location is created
                mAddress.setRegionCode(jParser.getText());
            } else if ("locality".equals(currentValueName) && mAddress != null) { // only parse if location is created
                mAddress.setLocality(jParser.getText());
            } else if ("postalCode".equals(currentValueName) && mAddress != null) { // only parse if location is created
                mAddress.setPostalCode(jParser.getText());
            } else if ("street".equals(currentValueName) && mAddress != null) { // only parse if location is created
                mAddress.setStreet(jParser.getText());
            } else if ("country".equals(currentValueName) && mAddress != null) { // only parse if location is created
                mAddress.setCountryCode(jParser.getText());
            } else if ("geoQuality".equals(currentValueName) && mAddress != null) { // only parse if location is created
                // The text is converted to a geo quality value by Address.translateGeoQuality.
                mAddress.setGeoQuality(Address.translateGeoQuality(jParser.getText()));
            } else if ("leg".equals(currentValueName) && mAddress != null) { // only parse if location is created
                mAddress.setLeg(jParser.getIntValue());
            } else if ("lat".equals(currentValueName) && mAddress != null && !mObjectStack.empty()
                    && "latLng".equals(mObjectStack.peek())) {
                // Only a lat or lng directly inside the current address's latLng object is kept;
                // handleEndObject applies the pair.
                mLatitude = jParser.getFloatValue();
            } else if ("lng".equals(currentValueName) && mAddress != null && !mObjectStack.empty()
                    && "latLng".equals(mObjectStack.peek())) {
                mLongitude = jParser.getFloatValue();
            } else if ("id".equals(currentValueName) && mAddress != null && !mArrayStack.empty()
                    && "locations".equals(mArrayStack.peek())) {
                // Only an id whose innermost array is locations is stored, so ids in via elements
                // are not kept on the address.
                AddressData data = mAddress.getData();
                data.setId(jParser.getText());

                mAddress.setData(data);
            } else if ("name".equals(currentValueName) && mAddress != null && !mArrayStack
                    .empty() && "locations".equals(mArrayStack.peek())) {
                // A new AddressData is used only when the address has none, so an id set earlier
                // in the same element is kept.
                AddressData data = new AddressData();
                if (mAddress.getData() != null) {
                    data = mAddress.getData();
                }
                data.setName(jParser.getText());

                mAddress.setData(data);
            } else if ("routeType".equals(currentValueName) && mRouteOptionsBuilder != null) {
                // Applied only after an options object has created the builder.
                RouteOptions.RouteType routeType = routeTypeFromName(jParser.getText());
                if (routeType != null) {
                    mRouteOptionsBuilder.withType(routeType);
                }
            } else if (currentValueName == null && !mArrayStack.empty() && "avoids".equals(
                    mArrayStack.peek())) {
                // Elements of an avoids array have no name, so a null name with avoids on top of
                // mArrayStack identifies them.
                RouteOptions.Avoid avoid = avoidFromName(jParser.getText());
                if (avoid != null) {
                    mRouteOptionsBuilder.addAvoid(avoid);
                }
            }
        } catch (Exception e) {
            String msg = "Parser error in handleFieldParsing for field " + currentValueName;
        }
    }

    @Override
    protected boolean handleStartArray(String currentValueName, JsonParser jParser) {
        try {
            // Every array's name is pushed, including null for an array nested as an element, so
            // the pop in handleEndArray always has a matching entry.
            mArrayStack.push(currentValueName);
            if ("locations".equals(currentValueName)) {
                // Each locations array starts a new list that replaces any list from an earlier
                // one.
                mLocations = new ArrayList<Address>();
            } else if ("vias".equals(currentValueName)) {
                mVias = new ArrayList<Address>();
            }
        } catch (Exception e) {
            // fall through quietly
        }
        return true;
    }

    @Override
    protected boolean handleStartObject(String currentValueName, JsonParser jParser) {
        try {
            // Element objects push null, so a null on top means the innermost object is an array
            // element.
            mObjectStack.push(currentValueName);

            if (currentValueName == null && !mArrayStack.empty() && ("locations".equals(mArrayStack.peek()) || "vias"
                    .equals(mArrayStack.peek()))) {
                // Each element of a locations or vias array gets a new Address for the field
                // handlers to fill.
                mAddress = new Address();
            } else if ("options".equals(currentValueName)) {
                // A second options object replaces the earlier builder and drops any type and
                // avoids already set on it.
                mRouteOptionsBuilder = new RouteOptions.Builder();
            } else if ("myMap".equals(currentValueName)) {
                mIsMyMap = true;
            }
        } catch (Exception e) {
            // fall through quietly
        }
        return true;
    }

    @Override
    public void postprocess() {
        // If no center object was read, both values are still 0.
        mMapStateBuilder.setCenter(LatLng.toValidClamp(mCenterLatitude, mCenterLongitude));
    }

    @Override
    public void preprocess() {
        // Must run before parsing, because every handler that writes map state uses this builder.
        mMapStateBuilder = new MapState.MapStateBuilder();
    }

    public List<Address> getLocations() {
        return mLocations;
    }

    public String getMyMapId() {
        return mMyMapId;
    }

    /**
     * Returns the builder itself, or null if no options object was read.
     */
    public RouteOptions.Builder getRouteOptions() {
        return mRouteOptionsBuilder;
    }

    public List<Address> getVias() {
        return mVias;
    }
}
