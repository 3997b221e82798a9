package com.solviren.android.ace.tracking;

import android.content.res.Resources;
import android.util.Pair;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.config.Volume;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.nightmode.NightModeType;
import com.solviren.android.ace.route.tracking.GenericRouteInfo;
import com.solviren.android.ace.speech.AceTextToSpeech;
import com.solviren.android.ace.subscriptions.SubscriptionManager;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.RouteOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the app's model values into tracking parameter values, and adds the parameters that
 * describe an address or a failed request to an event.
 */
public final class EventParameterUtil {

    private EventParameterUtil() {
    }

    public static AceEventData.RoutingType getRoutingTypeParam(RouteOptions.RouteType routeType) {
        ParamUtil.validateParamNotNull(routeType);
        switch (routeType) {
            case PEDESTRIAN:
                return AceEventData.RoutingType.WALKING;
            case BICYCLE:
                return AceEventData.RoutingType.CYCLING;
            case DRIVING:
            default:
                return AceEventData.RoutingType.DRIVING;
        }
    }

    public static AceEventData.NightModeType getNightModeEventData(NightModeType nightModeType) {
        ParamUtil.validateParamNotNull(nightModeType);
        return AceEventData.NightModeType.valueOf(nightModeType.name());
    }

    /**
     * The named level for a configured voice volume, or the number itself when it is none of the
     * configured levels.
     */
    public static EventData.ParamValue getValueForVolume(int volumeLevel, Resources resources) {
        Volume volume = Volume.getVolumeForLevel(resources, volumeLevel);
        if (volume == null) {
            return EventData.CustomValue.fromInt(volumeLevel);
        }
        switch (volume) {
            case OFF:
                return AceEventData.VolumeType.OFF;
            case SOFT:
                return AceEventData.VolumeType.LOW;
            case MEDIUM:
                return AceEventData.VolumeType.MEDIUM;
            case LOUD:
            default:
                return AceEventData.VolumeType.LOUD;
        }
    }

    public static AceEventData.SpeakErrorReason eventReasonFromSpeechReason(AceTextToSpeech.SpeechErrorReason reason) {
        if (reason == null) {
            return AceEventData.SpeakErrorReason.UNKNOWN;
        }
        switch (reason) {
            case FOCUS_PROBLEM:
                return AceEventData.SpeakErrorReason.COULD_NOT_REQUEST_FOCUS;
            case INITIALIZATION_PROBLEM:
                return AceEventData.SpeakErrorReason.TEXT_TO_SPEECH_NOT_INITIALIZED;
            case PROBLEM_DURING_SYNTHESIS:
                return AceEventData.SpeakErrorReason.ERROR_DURING_SYNTHESIS;
            default:
                return AceEventData.SpeakErrorReason.UNKNOWN;
        }
    }

    public static AceEventData.PinType pinTypeFromMarkerData(Marker marker) {
        ParamUtil.validateParamNotNull(marker);
        switch (MarkerDisplayUtil.type(marker)) {
            case LAYER:
                return AceEventData.PinType.LAYER_RESULT;
            case SEARCH:
                return AceEventData.PinType.SEARCH_RESULT;
            case INDIVIDUAL:
                return AceEventData.PinType.INDIVIDUAL;
            case WAYPOINT:
                return AceEventData.PinType.ROUTE_WAYPOINT;
            case DROPPED_PIN:
                return AceEventData.PinType.DROPPED_PIN;
            case TRAFFIC:
                return MarkerDisplayUtil.TRAFFIC_SUBTYPE_CONSTRUCTION.equals(marker.getGroup().getSubtype())
                        ? AceEventData.PinType.TRAFFIC_CONSTRUCTION
                        : AceEventData.PinType.TRAFFIC_INCIDENT;
            case MYMAP_POINT:
            case MYMAP_WAYPOINT:
                return AceEventData.PinType.MYMAP_POI;
            case POI_ON_MAP:
                return AceEventData.PinType.POI_ON_MAP;
            default:
                return AceEventData.PinType.UNKNOWN;
        }
    }

    public static AceEventData.PinType pinTypeFromInfosheetData(InfosheetDisplayable source) {
        ParamUtil.validateParamNotNull(source);
        InfosheetDisplayable.Type type = source.getType();
        if (type == null) {
            return AceEventData.PinType.UNKNOWN;
        }
        switch (type) {
            case LAYER:
                return AceEventData.PinType.LAYER_RESULT;
            case SEARCH:
            case RFCSA:
                return AceEventData.PinType.SEARCH_RESULT;
            case WAYPOINT:
                return AceEventData.PinType.ROUTE_WAYPOINT;
            case DROPPED_PIN:
                return AceEventData.PinType.DROPPED_PIN;
            case MYMAP_POINT:
                return AceEventData.PinType.MYMAP_POI;
            case POI_ON_MAP:
                return AceEventData.PinType.POI_ON_MAP;
            case CURRENT_LOCATION:
                return AceEventData.PinType.CURRENT_LOCATION;
            default:
                return AceEventData.PinType.UNKNOWN;
        }
    }

    /**
     * The parameters that describe an address: its kind, name, single line form, id and position.
     * Parts the address does not have are left out.
     */
    public static Map<TrackingEvent.EventParam, EventData.ParamValue> getDataForAddress(Address address) {
        ParamUtil.validateParamNotNull(address);
        Map<TrackingEvent.EventParam, EventData.ParamValue> data = new HashMap<TrackingEvent.EventParam, EventData.ParamValue>();
        data.put(AceEventData.AceEventParam.ADDRESS_TYPE, addressTypeOf(address));
        AddressData addressData = address.getData();
        if (address.hasName()) {
            data.put(AceEventData.AceEventParam.POI_NAME, EventData.CustomValue.fromString(addressData.getName()));
        }
        String singleLine = AddressDisplayUtil.getAddressAsSingleLine(address);
        if (singleLine != null && !singleLine.isEmpty()) {
            data.put(AceEventData.AceEventParam.SINGLE_LINE_ADDRESS, EventData.CustomValue.fromString(singleLine));
        }
        if (addressData != null && addressData.hasMqId()) {
            data.put(AceEventData.AceEventParam.MQ_ID, EventData.CustomValue.fromString(addressData.getMqId()));
        }
        LatLng point = address.getDisplayGeoPoint();
        if (point != null) {
            data.put(AceEventData.AceEventParam.ADDRESS_LATITUDE, EventData.CustomValue.fromDouble6(point.getLatitude()));
            data.put(AceEventData.AceEventParam.ADDRESS_LONGITUDE, EventData.CustomValue.fromDouble6(point.getLongitude()));
        }
        return data;
    }

    public static TrackingEvent.Builder addParametersForAddress(TrackingEvent.Builder builder, Address address) {
        ParamUtil.validateParamsNotNull(builder, address);
        return builder.data(getDataForAddress(address));
    }

    /**
     * The most specific part the address holds decides its kind.
     */
    static AceEventData.AddressType addressTypeOf(Address address) {
        AddressData addressData = address.getData();
        if (addressData != null && (addressData.isLocalBusiness() || addressData.isPoi())) {
            return AceEventData.AddressType.BUSINESS;
        } else if (address.hasStreet()) {
            return AceEventData.AddressType.STREET_ADDRESS;
        } else if (address.hasNeightboorhood()) {
            return AceEventData.AddressType.NEIGHBORHOOD;
        } else if (address.hasPostalCode()) {
            return AceEventData.AddressType.POSTAL_CODE;
        } else if (address.hasCity()) {
            return AceEventData.AddressType.LOCALITY;
        } else if (address.hasCounty()) {
            return AceEventData.AddressType.COUNTY;
        } else if (address.hasState()) {
            return AceEventData.AddressType.REGION;
        } else if (address.hasCountry()) {
            return AceEventData.AddressType.COUNTRY;
        } else if (address.getDisplayGeoPoint() != null) {
            return AceEventData.AddressType.LAT_LNG_ONLY;
        }
        return AceEventData.AddressType.UNKNOWN;
    }

    /**
     * Adds what is known about a failed request: the kind of failure, the URL and body sent, the
     * HTTP code, and the reason under the parameter for that kind of failure.
     */
    public static TrackingEvent.Builder addParametersForRequestFailure(TrackingEvent.Builder builder, RequestErrorInfo errorInfo) {
        ParamUtil.validateParamsNotNull(builder, errorInfo);
        builder.data(AceEventData.AceEventParam.REQUEST_ERROR_TYPE, requestErrorTypeOf(errorInfo));
        if (errorInfo.getRequestUrl() != null) {
            builder.data(AceEventData.AceEventParam.REQUESTED_URL, EventData.CustomValue.fromString(errorInfo.getRequestUrl()));
        }
        if (errorInfo.getRequestBody() != null) {
            builder.data(AceEventData.AceEventParam.REQUESTED_JSON, EventData.CustomValue.fromString(errorInfo.getRequestBody()));
        }
        if (errorInfo.getHttpResponseCode() != null) {
            builder.data(AceEventData.AceEventParam.RESPONSE_HTTP_CODE, EventData.CustomValue.fromInt(errorInfo.getHttpResponseCode()));
        }
        Exception exception = errorInfo.getOriginalException();
        if (exception != null) {
            EventData.ParamValue reason = EventData.CustomValue.fromString(
                    exception.getClass().getSimpleName() + (exception.getMessage() == null ? "" : ": " + exception.getMessage()));
            switch (errorInfo.getRequestFailureReason()) {
                case OFFLINE:
                    builder.data(AceEventData.AceEventParam.REQUEST_NETWORK_ERROR_REASON, reason);
                    break;
                case AUTHENTICATION_FAILURE:
                case BAD_REQUEST:
                    builder.data(AceEventData.AceEventParam.RESPONSE_CLIENT_ERROR_REASON, reason);
                    break;
                default:
                    builder.data(AceEventData.AceEventParam.OTHER_ERROR_REASON, reason);
                    break;
            }
        }
        return builder;
    }

    private static AceEventData.RequestErrorType requestErrorTypeOf(RequestErrorInfo errorInfo) {
        if (errorInfo.getRequestFailureReason() == null) {
            return AceEventData.RequestErrorType.OTHER_REQUEST_ERROR;
        }
        switch (errorInfo.getRequestFailureReason()) {
            case OFFLINE:
                return AceEventData.RequestErrorType.NETWORK_ERROR;
            case AUTHENTICATION_FAILURE:
                return AceEventData.RequestErrorType.AUTHENTICATION_FAILURE;
            case BAD_REQUEST:
                return AceEventData.RequestErrorType.BAD_REQUEST;
            case SERVER_ERROR:
                return AceEventData.RequestErrorType.SERVER_ERROR;
            case UNMARSHALLING_ERROR:
                return AceEventData.RequestErrorType.RESPONSE_ERROR;
            default:
                return AceEventData.RequestErrorType.OTHER_REQUEST_ERROR;
        }
    }

    /**
     * The text instructions of the maneuvers from index {@code from} up to, not including,
     * {@code to}, in route order; indexes outside the route are left out.
     */
    public static EventData.OrderedListParamValue nextStepsPreviewOfRoute(List<? extends Maneuver> maneuvers, int from, int to) {
        ParamUtil.validateParamNotNull(maneuvers);
        List<EventData.ParamValue> steps = new ArrayList<EventData.ParamValue>();
        for (int i = Math.max(0, from); i < Math.min(maneuvers.size(), to); i++) {
            steps.add(EventData.CustomValue.fromString(maneuvers.get(i).getTextInstruction()));
        }
        return EventData.OrderedListParamValue.of(steps);
    }

    /**
     * The texts of the route outline from index {@code from} up to, not including, {@code to}, in
     * route order; indexes outside the outline are left out.
     */
    public static EventData.OrderedListParamValue nextStepsPreviewFromRouteOutline(GenericRouteInfo routeInfo, int from, int to) {
        ParamUtil.validateParamNotNull(routeInfo);
        List<Pair<String, Double>> outline = routeInfo.getRouteOutline();
        List<EventData.ParamValue> steps = new ArrayList<EventData.ParamValue>();
        for (int i = Math.max(0, from); i < Math.min(outline.size(), to); i++) {
            steps.add(EventData.CustomValue.fromString(outline.get(i).first));
        }
        return EventData.OrderedListParamValue.of(steps);
    }

    public static AceEventData.SubscriptionName subscriptionTrackingName(SubscriptionManager.Subscription subscription) {
        ParamUtil.validateParamNotNull(subscription);
        return AceEventData.SubscriptionName.valueOf(subscription.name());
    }

    public static AceEventData.PurchaseErrorClassification getTrackingValueFor(SubscriptionManager.PurchaseFailureReason reason) {
        if (reason == null) {
            return AceEventData.PurchaseErrorClassification.OTHER;
        }
        switch (reason) {
            case USER_CANCELLED:
                return AceEventData.PurchaseErrorClassification.USER_CANCELLED;
            case OFFLINE:
                return AceEventData.PurchaseErrorClassification.OFFLINE;
            case RESTORE_NEEDED:
                return AceEventData.PurchaseErrorClassification.NEED_RESTORE;
            case NO_PERMISSION_TO_PURCHASE:
                return AceEventData.PurchaseErrorClassification.DEVICE_PERMISSION;
            case PENDING_AUTOMATIC_RETRY:
                return AceEventData.PurchaseErrorClassification.PENDING_AUTOMATIC_RETRY;
            case PENDING_PAYMENT:
                return AceEventData.PurchaseErrorClassification.PENDING_PAYMENT_COMPLETION;
            case OTHER_ERROR:
            default:
                return AceEventData.PurchaseErrorClassification.OTHER;
        }
    }

}
