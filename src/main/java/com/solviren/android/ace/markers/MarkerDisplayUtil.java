/*
 * Turns addresses, incidents, route waypoints and dropped-pin coordinates into MarkerInfo entries
 * and hands them to a MapMarkerController. Each marker is filed under a Group whose type is one of
 * this class's Type names and whose key is a category key, an item id, a traffic subtype or empty.
 * The getAssociated methods resolve a marker's group type through type() and then cast its entry.
 * So each display method must store the entry its readers expect: an Address, a CategoryItem and
 * Address Pair, a LatLng or an incident. Search and layer redisplays keep the selected marker by
 * dropping its address from the new batch.
 */
package com.solviren.android.ace.markers;

import android.util.Pair;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressClassifier;
import com.solviren.android.ace.address.AddressSpecificity;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.address.ReverseGeocodedAddress;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.mymaps.details.MyMapPointItem;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.traffic.TrafficPoiData;
import com.solviren.android.ace.traffic.incidents.Incident;
import com.solviren.android.ace.traffic.incidents.IncidentType;
import com.solviren.android.ace.util.MarkerHelper;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.markers.Group;
import com.solviren.android.maps.markers.MapMarkerController;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.maps.markers.MarkerInfo;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RoutePoints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerDisplayUtil {

    /**
     * Each type name is the string stored as a Group type and mapped back by type(), so the names
     * must stay distinct; this enum is separate from InfosheetDisplayable.Type and has no
     * current-location value.
     */
    public enum Type {
        LAYER("layer"),                 // grouped by key
        SEARCH("search"),
        WAYPOINT("waypoint"),
        /**
         * Used in place of SEARCH when displaySearchResults or selectFirstSearchResult gets
         * useIndividualGroup true; removeSearchMarkers clears both groups.
         */
        INDIVIDUAL("individual"),


        DROPPED_PIN("dropped_pin"),
        TRAFFIC("traffic"),
        MYMAP_POINT("mymap_point"),     // grouped by id of item
        MYMAP_WAYPOINT("mymap_waypoint"),
        POI_ON_MAP("pom");

        private final String mTypeName;

        Type(String typeName) {
            mTypeName = typeName;
        }

        public String getTypeName() {
            return mTypeName;
        }
    }

    // data property
    private static final String PROPERTY_BUSINESS_TYPE = "business_type";   // string
    /**
     * Icon text, its length and the waypoint type are set only by addWaypointProperties, on
     * waypoint markers; the length is always 1 because the text is a single letter.
     */
    private static final String PROPERTY_ICON_TEXT = "icon_text";           // string
    private static final String PROPERTY_ICON_TEXT_LEN = "icon_text_len";   // int
    private static final String PROPERTY_SUBTITLE = "subtitle";             // string
    private static final String PROPERTY_WAYPOINT_TYPE = "waypoint_type";   // string

    /**
     * Public Group keys under the TRAFFIC type: construction incidents go in one group and every
     * other incident type goes in the other.
     */
    public static final String TRAFFIC_SUBTYPE_CONSTRUCTION = "construction";
    public static final String TRAFFIC_SUBTYPE_INCIDENT = "incident";

    /**
     * Values for the waypoint_type property, chosen by index in addWaypointProperties.
     */
    private static final String WAYPOINT_TYPE_FIRST = "first";
    private static final String WAYPOINT_TYPE_MID = "mid";
    private static final String WAYPOINT_TYPE_LAST = "last";

    public static void clearLayerResults(CategoryItem categoryItem, MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(categoryItem, mapMarkerController);
        // Only the group keyed by this category is removed, so markers for other categories stay.
        mapMarkerController.removeAllMarkers(new Group(Type.LAYER.getTypeName(), categoryItem.getKey()));
    }

    /**
     * @param latLng The location of the dropped pin.
     * @param mapMarkerController The MapMarkerController to use for displaying the dropped pin - this will replace any currently selected marker
     */
    public static void displayDroppedPin(LatLng latLng, MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(latLng, mapMarkerController);

        Map<String, Object> props = new HashMap<>();
        // The LatLng serves as both position and entry, which getAssociatedLatLngIfAny requires;
        // the empty property map means the pin gets no subtitle or business type.
        MarkerInfo markerInfo = new MarkerInfo(latLng, latLng, props);
        // Every dropped pin uses the empty key, so this call targets the same group as any earlier
        // pin and as removeDroppedPin.
        mapMarkerController.replaceMarkersMakingSelected(new Group(Type.DROPPED_PIN.getTypeName(), ""), markerInfo);
    }

    public static void displayIncidentMarkers(Collection<Incident> incidents, MapMarkerController controller) {
        ParamUtil.validateParamsNotNull(incidents, controller);
        // Both lists are sized to the full input because either one may receive every incident.
        final List<MarkerInfo> incidentInfo = new ArrayList<>(incidents.size());
        final List<MarkerInfo> constructionInfo = new ArrayList<>(incidents.size());

        for (Incident incident : incidents) {
            // Only CONSTRUCTION incidents go to the construction group; every other type lands in
            // the incident group, and the incident itself is the marker entry.
            if (incident.getType().equals(IncidentType.CONSTRUCTION)) {
                constructionInfo.add(new MarkerInfo(incident.getGeoPoint(), incident, Collections.<String,Object>emptyMap()));
            } else {
                incidentInfo.add(new MarkerInfo(incident.getGeoPoint(), incident, Collections.<String,Object>emptyMap()));
            }
        }

        // Both groups are put on every call, even when a list is empty, so the controller always
        // receives both traffic subtypes.
        Map<Group, List<MarkerInfo>> map = new HashMap<>();
        map.put(new Group(Type.TRAFFIC.getTypeName(), TRAFFIC_SUBTYPE_INCIDENT), incidentInfo);
        map.put(new Group(Type.TRAFFIC.getTypeName(), TRAFFIC_SUBTYPE_CONSTRUCTION), constructionInfo);

        controller.replaceUnselectedMarkers(map);
    }

    public static void displayLayerResults(List<Address> addresses, CategoryItem categoryItem, MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(addresses, categoryItem, mapMarkerController);

        // Keyed by the category key, which is the same group clearLayerResults removes.
        Group group = new Group(Type.LAYER.getTypeName(), categoryItem.getKey());

        // special case - see if currently selected marker is the one here; if so then remove associated address so
        // the selected marker is not replaced
        boolean markerShouldNotBeReplaced = false;
        Marker selectedMarker = mapMarkerController.getSelectedMarker();
        if (selectedMarker != null && selectedMarker.getGroup().equals(group)) {
            // getAssociatedAddressIfAny throws if a selected layer marker's entry is not a Pair.
            Address associatedAddress = getAssociatedAddressIfAny(selectedMarker);
            // remove edits the caller's list and relies on Address.equals; when the selected
            // address is absent nothing is removed and every marker, the selected one included, is
            // replaced.
            if (addresses.remove(associatedAddress)) {
                markerShouldNotBeReplaced = true;
            }
        }

        List<MarkerInfo> markerInfos = new ArrayList<>(addresses.size());
        for (int i = 0; i < addresses.size(); i++) {
            Address address = addresses.get(i);
            MarkerHelper.syncWithFavorites(address);
            Map<String, Object> props = new HashMap<>();
            addAddressProperties(address, props);
            // The entry is a Pair of category and address, the shape that
            // getAssociatedAddressIfAny, getAssociatedLayerIfAny and getMarkerMatchByAddress
            // unpack.
            markerInfos.add(new MarkerInfo(address.getDisplayGeoPoint(), Pair.create(categoryItem, address), props));
        }

        // Example: five results that contain the selected marker's address leave four MarkerInfos
        // for replaceUnselectedMarkers, while five results without it all go to replaceAllMarkers.
        if (markerShouldNotBeReplaced) {
            mapMarkerController.replaceUnselectedMarkers(group, markerInfos);
        } else {
            mapMarkerController.replaceAllMarkers(group, markerInfos);
        }
    }

    public static void displayMyMapPointItemMarkers(
            List<MyMapPointItem> pointItems,
            MapMarkerController mapMarkerController) {

        ParamUtil.validateParamsNotNull(pointItems, mapMarkerController);

        // Each point item gets its own group keyed by its id, holding a single marker; items
        // sharing an id overwrite each other in this map, so only the last one reaches the
        // controller.
        Map<Group, List<MarkerInfo>> markerInfos = new HashMap<>(pointItems.size());
        for (MyMapPointItem pointItem : pointItems) {
            Map<String, Object> props = new HashMap<>();
            Address address = pointItem.getPoint();

            MarkerHelper.syncWithFavorites(address);
            addAddressProperties(address, props);
            markerInfos.put(new Group(Type.MYMAP_POINT.getTypeName(), pointItem.getId()),
                    Collections.singletonList(new MarkerInfo(pointItem.getPoint().getDisplayGeoPoint(), address, props)));
        }

        // Unlike the search and layer paths this calls addMarkers rather than a replace method;
        // removeAllMyMapMarkers clears these groups by type.
        mapMarkerController.addMarkers(markerInfos);
    }

    public static void displayMyMapRouteItemMarkers(
            String groupId,
            RoutePoints routePoints,
            MapMarkerController mapMarkerController) {

        ParamUtil.validateParamsNotNull(groupId, routePoints, mapMarkerController);
        // The loop index gives each waypoint its letter and position type, so three waypoints
        // become A first, B mid and C last.
        List<MarkerInfo> markerInfos = new ArrayList<>(routePoints.getWaypoints().size());
        for (int i = 0; i < routePoints.getWaypoints().size(); i++) {
            RoutePoints.Waypoint waypoint = routePoints.getWaypoints().get(i);
            Address address = WaypointCreationUtil.extractAddress(waypoint);
            MarkerHelper.syncWithFavorites(address);

            Map<String, Object> props = new HashMap<>();
            addWaypointProperties(i, routePoints, props);
            addAddressProperties(address, props);
            markerInfos.add(new MarkerInfo(address.getDisplayGeoPoint(), address, props));
        }

        // Grouped under the caller's groupId, so different routes get separate groups that
        // removeAllMyMapMarkers still clears together by type.
        mapMarkerController.addMarkers(new Group(Type.MYMAP_WAYPOINT.getTypeName(), groupId), markerInfos);
    }

    public static void displayRouteWaypointMarkers(Route route, MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(route, mapMarkerController);

        // Same labelling as displayMyMapRouteItemMarkers, but over the route's normalized stops
        // and with a different choice of marker position.
        List<MarkerInfo> markerInfos = new ArrayList<>(route.getNormalizedStops().getWaypoints().size());
        for (int i = 0; i < route.getNormalizedStops().getWaypoints().size(); i++) {
            RoutePoints.Waypoint waypoint = route.getNormalizedStops().getWaypoints().get(i);
            Address address = WaypointCreationUtil.extractAddress(waypoint);
            MarkerHelper.syncWithFavorites(address);

            Map<String, Object> props = new HashMap<>();
            addWaypointProperties(i, route.getNormalizedStops(), props);
            addAddressProperties(address, props);
            LatLng geoPoint;
            // When the route has shape points, the first waypoint is placed at the route's first
            // shape point instead of at its address location.
            if (i == 0 && route.hasShapePoints()) {
                geoPoint = route.getShapePoints().get(0);
            } else if (address instanceof ReverseGeocodedAddress) {
                // use the actual location rather than the display location for reverse geocoded addresses
                geoPoint = ((ReverseGeocodedAddress) address).getActualGeoPoint();
            } else {
                geoPoint = address.getDisplayGeoPoint();
            }
            markerInfos.add(new MarkerInfo(geoPoint, address, props));
        }

        // All route waypoint markers share the empty key, which is the group
        // removeAllRouteWaypointMarkers removes.
        mapMarkerController.addMarkers(new Group(Type.WAYPOINT.getTypeName(), ""), markerInfos);
    }

    public static void displaySearchResults(List<Address> addresses, boolean useIndividualGroup, MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(addresses, mapMarkerController);

        // The flag picks the INDIVIDUAL or SEARCH group; selectFirstSearchResult must get the same
        // flag to reach these markers.
        Group group = new Group((useIndividualGroup ? Type.INDIVIDUAL : Type.SEARCH).getTypeName(), "");
        List<MarkerInfo> markerInfos = new ArrayList<>(addresses.size());

        // special case - see if currently selected marker is the one here; if so then remove associated address so
        // the selected marker is not replaced
        boolean markerShouldNotBeReplaced = false;
        Marker selectedMarker = mapMarkerController.getSelectedMarker();
        if (selectedMarker != null && selectedMarker.getGroup().equals(group)) {
            Address associatedAddress = getAssociatedAddressIfAny(selectedMarker);
            // As in displayLayerResults, remove edits the caller's list; here the selected
            // marker's entry is the Address itself.
            if (addresses.remove(associatedAddress)) {
                markerShouldNotBeReplaced = true;
            }
        }

        for (int i = 0; i < addresses.size(); i++) {
            Address address = addresses.get(i);
            MarkerHelper.syncWithFavorites(address);
            Map<String, Object> props = new HashMap<>();
            addAddressProperties(address, props);
            markerInfos.add(new MarkerInfo(address.getDisplayGeoPoint(), address, props));
        }

        if (markerShouldNotBeReplaced) {
            mapMarkerController.replaceUnselectedMarkers(group, markerInfos);
        } else {
            mapMarkerController.replaceAllMarkers(group, markerInfos);
        }
    }

    public static void displaySelectedPom(Address address, MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(address, mapMarkerController);

        MarkerHelper.syncWithFavorites(address);

        Map<String, Object> props = new HashMap<>();
        addAddressProperties(address, props);
        MarkerInfo markerInfo = new MarkerInfo(address.getDisplayGeoPoint(), address, props);
        // One POI marker at a time, under the empty key, with the address as its entry.
        mapMarkerController.replaceMarkersMakingSelected(new Group(Type.POI_ON_MAP.getTypeName(), ""), markerInfo);
    }

    /**
     * Every address-backed marker gets these two keys; they do not overlap the
     * addWaypointProperties keys, so call order in the waypoint loops does not change the result.
     */
    private static void addAddressProperties(Address address, Map<String, Object> props) {
        props.put(PROPERTY_SUBTITLE, getAddressSubtitle(address));
        // business type is always "other" for addresses
        props.put(PROPERTY_BUSINESS_TYPE, "other");
    }

    private static void addWaypointProperties(int index, RoutePoints routePoints, Map<String, Object> props) {
        props.put(PROPERTY_ICON_TEXT, getLetterString(index));
        props.put(PROPERTY_ICON_TEXT_LEN, 1);
        // Index 0 is tested first, so a single-waypoint route marks it first, not last; two
        // waypoints give first then last.
        props.put(PROPERTY_WAYPOINT_TYPE, (index == 0 ? WAYPOINT_TYPE_FIRST : (index == routePoints.getWaypoints().size() - 1 ? WAYPOINT_TYPE_LAST : WAYPOINT_TYPE_MID)));
    }

    /**
     * POIs and stubbed addresses show their data name, and other addresses show the field matching
     * their specificity. For example, a REGION-level address with no full region name shows its
     * region code. Any specificity not listed gives an empty string.
     */
    private static String getAddressSubtitle(Address address) {
        String subtitle;
        if (AddressClassifier.isPoi(address) || AddressClassifier.isStubbedAddress(address)) {
            subtitle = address.getData().getName();
        } else {
            switch (AddressSpecificity.determineSpecificity(address)) {
                case STREET_ADDRESS:
                    subtitle = address.getStreet();
                    break;
                case POSTAL_CODE:
                    subtitle = address.getShortPostalCode();
                    break;
                case NEIGHBORHOOD:
                    subtitle = address.getNeighborhood();
                    break;
                case COUNTY:
                    subtitle = address.getCounty();
                    break;
                case LOCALITY:
                    subtitle = address.getLocality();
                    break;
                case REGION:
                    subtitle = address.getRegionFullName() != null ? address.getRegionFullName() : address.getRegionCode();
                    break;
                case COUNTRY:
                    subtitle = address.getCountryFullName() != null ? address.getCountryFullName() : address.getCountryCode();
                    break;
                default:
                    subtitle = "";
            }
        }
        return subtitle;
    }

    public static Address getAssociatedAddressIfAny(Marker marker) {
        ParamUtil.validateParamsNotNull(marker);

        // type() throws for a group type outside this enum; DROPPED_PIN and TRAFFIC fall through
        // the default and return null.
        switch (type(marker)) {
            case LAYER:
                // The Pair's second element is the address stored by displayLayerResults.
                if (marker.getEntry() instanceof Pair) {
                    //noinspection unchecked
                    return (Address) ((Pair)marker.getEntry()).second;
                } else {
                    throw new IllegalStateException("bad data in marker - must contain a layer/address pair");
                }
            case SEARCH:
            case INDIVIDUAL:
            case MYMAP_POINT:
            case MYMAP_WAYPOINT:
            case WAYPOINT:
            case POI_ON_MAP:
                // These six types store the Address directly as the entry.
                if (marker.getEntry() instanceof Address) {
                    return (Address) marker.getEntry();
                } else {
                    throw new IllegalStateException("bad data in marker - must contain an address");
                }
            default:
        }
        // entry is not guaranteed to be an address - may be traffic data
        return null;
    }

    public static LatLng getAssociatedLatLngIfAny(Marker marker) {
        ParamUtil.validateParamsNotNull(marker);

        if (Type.DROPPED_PIN.equals(type(marker))) {
            // Dropped pins hold the LatLng stored by displayDroppedPin; every other type returns
            // null.
            if (marker.getEntry() instanceof LatLng) {
                return (LatLng) marker.getEntry();
            } else {
                throw new IllegalStateException("bad data in marker - must contain LatLng");
            }

        }

        return null;
    }

    public static CategoryItem getAssociatedLayerIfAny(Marker marker) {
        ParamUtil.validateParamsNotNull(marker);

        // For layer markers the category is the first element of the Pair built by
        // displayLayerResults; other types return null.
        if (Type.LAYER.equals(type(marker))) {
            //noinspection unchecked
            return (CategoryItem) ((Pair)marker.getEntry()).first;
        }
        return null;
    }

    /** Returns the associated TrafficPoiData if this marker is for a traffic incident/construction site, null otherwise.*/
    public static TrafficPoiData getAssociatedTrafficDataIfAny(Marker marker) {
        ParamUtil.validateParamsNotNull(marker);
        if (Type.TRAFFIC.equals(type(marker))) {
            // Traffic markers must carry TrafficPoiData as their entry or this throws; other types
            // return null.
            if (marker.getEntry() instanceof TrafficPoiData) {
                return (TrafficPoiData) marker.getEntry();
            } else {
                throw new IllegalStateException("bad data in marker - must contain TrafficPoiData");
            }
        }
        return null;
    }

    public static String getLetterString(int index) {
        // Adds the index to the character A, so 0 gives A and 2 gives C.
        return String.valueOf((char)(index + 'A'));
    }

    /**
     * Compares addresses for equivalence using AddressUtil.addressesAreEquivalent() and returns the layer or search Marker
     * with the matching address. Returns null if no such Marker is found.
     */
    public static Marker getMarkerMatchByAddress(final Address address, MapMarkerController controller) {
        ParamUtil.validateParamsNotNull(address, controller);

        // The predicate treats each candidate as a Pair of its Group and entry. The trailing
        // arguments restrict the search to LAYER and SEARCH types, so INDIVIDUAL markers are never
        // matched.
        Collection<Marker> markers = controller.findMarkerByEntry(o -> {
            Pair pair = (Pair)o;
            if (((Group)pair.first).getType().equals(Type.LAYER.getTypeName())) {
                if (!(pair.second instanceof Pair)) {
                    throw new IllegalStateException("bad data in marker - must contain a layer/address pair");
                }
                return AddressUtil.addressesAreEquivalent(address, (Address)((Pair)pair.second).second);
            }
            if (((Group)pair.first).getType().equals(Type.SEARCH.getTypeName())) {
                if (!(pair.second instanceof Address)) {
                    throw new IllegalStateException("bad data in marker - must contain address");
                }
                return AddressUtil.addressesAreEquivalent(address, (Address)pair.second);
            }
            return false;
        }, Type.LAYER.getTypeName(), Type.SEARCH.getTypeName());

        // Copies the matches to a list to take the first one in the collection's iteration order,
        // or returns null when nothing matches.
        return markers.isEmpty() ? null : new ArrayList<>(markers).get(0);
    }

    public static boolean isDroppedPinMarkerPresent(MapMarkerController controller) {
        ParamUtil.validateParamsNotNull(controller);

        // The predicate accepts every entry, so any marker under the dropped-pin type counts.
        Collection<Marker> markers = controller.findMarkerByEntry(entry -> true, Type.DROPPED_PIN.getTypeName());

        return !markers.isEmpty();
    }

    public static boolean isMyMapMarker(Marker marker) {
        ParamUtil.validateParamsNotNull(marker);
        // type() throws for a group type outside this enum, so unknown markers fail instead of
        // returning false.
        return Type.MYMAP_POINT.equals(type(marker)) || Type.MYMAP_WAYPOINT.equals(type(marker));
    }

    public static void removeAllMyMapMarkers(MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(mapMarkerController);
        // Removes by type name, so every MYMAP_POINT and MYMAP_WAYPOINT group is cleared whatever
        // its key.
        mapMarkerController.removeAllMarkers(Type.MYMAP_POINT.getTypeName(), Type.MYMAP_WAYPOINT.getTypeName());
    }

    public static void removeAllRouteWaypointMarkers(MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(mapMarkerController);
        mapMarkerController.removeAllMarkers(new Group(Type.WAYPOINT.getTypeName(), ""));
    }

    public static void removeDroppedPin(MapMarkerController controller) {
        ParamUtil.validateParamsNotNull(controller);
        controller.removeAllMarkers(new Group(Type.DROPPED_PIN.getTypeName(), ""));
    }

    public static void removeIncidentMarkers(MapMarkerController controller) {
        ParamUtil.validateParamsNotNull(controller);
        // Both traffic subtypes are removed together, matching the two groups
        // displayIncidentMarkers creates.
        controller.removeAllMarkers(new Group(Type.TRAFFIC.getTypeName(), TRAFFIC_SUBTYPE_INCIDENT),
                new Group(Type.TRAFFIC.getTypeName(), TRAFFIC_SUBTYPE_CONSTRUCTION));
    }

    // this also removes any marker set with Group.Type=Type.INDIVIDUAL in addition to all SEARCH markers
    public static void removeSearchMarkers(MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(mapMarkerController);
        mapMarkerController.removeAllMarkers(new Group(Type.SEARCH.getTypeName(), ""), new Group(Type.INDIVIDUAL.getTypeName(), ""));
    }

    public static void selectFirstSearchResult(boolean useIndividualGroup, MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(mapMarkerController);

        Group group = new Group((useIndividualGroup ? Type.INDIVIDUAL : Type.SEARCH).getTypeName(), "");
        // Selects index 0 in the search or individual group, chosen by the same flag as in
        // displaySearchResults.
        mapMarkerController.programmaticallySelectMarker(group, 0);
    }

    public static void selectMyMapPointItem(MyMapPointItem pointItem, MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull(pointItem, mapMarkerController);

        Group group = new Group(Type.MYMAP_POINT.getTypeName(), pointItem.getId());
        // Each point item's group holds one marker, so index 0 is that item's marker.
        mapMarkerController.programmaticallySelectMarker(group, 0);
    }

    public static Type type(Marker marker) {
        ParamUtil.validateParamsNotNull(marker);
        // Scans the values in declaration order, comparing each type name with the marker's group
        // type; a group type with no match throws.
        for (Type type : Type.values()) {
            if (type.getTypeName().equals(marker.getGroup().getType())) {
                return type;
            }
        }
        throw new IllegalStateException("marker with unexpected type");
    }

}
