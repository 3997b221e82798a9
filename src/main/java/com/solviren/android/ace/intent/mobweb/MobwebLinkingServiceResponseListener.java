/*
 * Receives the outcome of a mobweb linking request and turns it into map actions on the
 * IntentActionHandler. Volley errors, null responses and responses flagged with an error status
 * all go through handleError. handleError reports the failure, publishes a deep-link failure event
 * and tells the handler whether the device was offline. A good response either opens a shared
 * my-map, or applies the map state and then pins, searches or routes the returned locations. Each
 * action taken is added to one tracking event, which is published at the end.
 */
package com.solviren.android.ace.intent.mobweb;

import android.content.Intent;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.intent.DeepLinkTrackingHelper;
import com.solviren.android.ace.intent.IntentActionHandler;
import com.solviren.android.ace.share.MapState;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RouteOptions;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MobwebLinkingServiceResponseListener
        implements CancelSafeClientWrapper.ResponseListener<MobwebLinkingServiceResponse> {

    private final IntentActionHandler mActionHandler;
    private final Intent mIntent;

    public MobwebLinkingServiceResponseListener(Intent pIntent, IntentActionHandler pActionHandler) {
        ParamUtil.validateParamNotNull(pActionHandler);
        mActionHandler = pActionHandler;
        mIntent = pIntent;
    }

    /**
     * Offline failures map to NO_INTERNET; every other failure, including a service error status,
     * maps to OTHER.
     */
    private IntentActionHandler.TinyUrlErrorReason getErrorReason(RequestErrorInfo pErrorInfo) {
        return pErrorInfo.isOfflineError() ? IntentActionHandler.TinyUrlErrorReason.NO_INTERNET :
                IntentActionHandler.TinyUrlErrorReason.OTHER;
    }

    private void handleError(RequestErrorInfo pErrorInfo) {

        ServiceErrorPublishingUtil.reportError(AceEventAction.TINY_URL_RESOLVER_FAIL, pErrorInfo);
        DeepLinkTrackingHelper.publishDeepLinkFailureEvent(mIntent);
        mActionHandler.onTinyUrlRetrevalError(getErrorReason(pErrorInfo));
    }

    private void handleResponse(MobwebLinkingServiceResponse pResponse) {
        TrackingEvent.Builder deepLinkTrackingEventBuilder = DeepLinkTrackingHelper
                .buildDeepLinkHandledEvent(mIntent, AceEventData.DeepLinkType.MQ_TINYURL);
        // A my-map id takes priority, so any map state, locations and vias in the same response
        // are ignored.
        if (pResponse.hasMyMapId()) {
            deepLinkTrackingEventBuilder
                    .multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                            AceEventData.DeepLinkAction.SHOW_MYMAP);
            mActionHandler.clearMap();
            mActionHandler.showSharedMyMap(pResponse.getMyMapId());
            EventPublicationService.publish(deepLinkTrackingEventBuilder);
        } else {
            final MapState mapState = pResponse.getMapState();
            List<Address> locs = pResponse.getLocations();
            RouteOptions.Builder builder = pResponse.getRouteOptionsBuilder();
            List<Address> vias = pResponse.getVias();
            // Zoom is always set when map state exists, while center, satellite and traffic are
            // applied only when present or enabled; SAT and HYB types both turn satellite on.
            if (mapState != null) {
                if (mapState.getCenter() != null) {
                    deepLinkTrackingEventBuilder
                            .multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                    AceEventData.DeepLinkAction.CENTER_ON_LATLNG);
                    mActionHandler.setCenter(mapState.getCenter());
                }
                deepLinkTrackingEventBuilder
                        .multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                AceEventData.DeepLinkAction.SET_ZOOM);
                mActionHandler.setZoom(mapState.getZoom());
                if (mapState.getType() == MapState.MapType.SAT
                        || mapState.getType() == MapState.MapType.HYB) {
                    deepLinkTrackingEventBuilder
                            .multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                    AceEventData.DeepLinkAction.SET_MAP_TYPE_SATELLITE);
                    mActionHandler.setSatellite(true);
                }
                if (mapState.isTrafficOn()) {
                    deepLinkTrackingEventBuilder
                            .multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                    AceEventData.DeepLinkAction.ENABLE_TRAFFIC);
                    mActionHandler.setTraffic(true);
                }
            }
            // A null or empty location list leaves the map as it is; otherwise the map is cleared
            // before anything is shown.
            if (locs != null && locs.size() > 0) {
                mActionHandler.clearMap();
                if (locs.size() == 1) {
                    Address address = locs.get(0);
                    // A single location without a display point is searched by its one-line text
                    // instead of being pinned.
                    if(address.getDisplayGeoPoint() == null) {
                        deepLinkTrackingEventBuilder
                                .multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                        AceEventData.DeepLinkAction.TEXT_SEARCH);
                        mActionHandler.search(AddressDisplayUtil.getAddressAsSingleLine(address));
                    } else if (locs.size() == 1 && locs.get(0) != null) {
                        deepLinkTrackingEventBuilder
                                .multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                        AceEventData.DeepLinkAction.DISPLAY_PIN);
                        mActionHandler.mapLocation(locs.get(0));
                    }
                } else {
                    // This path relies on the response carrying a route options builder, since it
                    // is used here without a null check.
                    builder.trafficInduced(false);

                    // locations that did not geocode are replaced by text search locations
                    if (!isAllAddressesResolved(locs)) {
                        // Example: for three locations where the middle one has UNKNOWN quality
                        // and blank text, that one is dropped and two remain, which is still
                        // enough to route.
                        locs = makeUnresolvedLocSearchLoc(locs);
                    }

                    // If dropping unresolved locations leaves fewer than two, no route is
                    // requested, but the tracking event below is still published.
                    if (locs.size() > 1) {
                        deepLinkTrackingEventBuilder
                                .multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                                        AceEventData.DeepLinkAction.ROUTE_GIVEN_START_AND_END);
                        // do routing
                        mActionHandler.route(locs, vias, builder, false);
                    }
                }
            }
            // Published once for every response without a my-map id, even when no action was
            // recorded on it.
            EventPublicationService.publish(deepLinkTrackingEventBuilder);
        }

    }

    /**
     * Returns false for a null or empty list, and false if any location has UNKNOWN geo quality;
     * the loop checks every entry without stopping early.
     */
    private boolean isAllAddressesResolved(List<Address> pLocs) {
        if(pLocs == null || pLocs.size() == 0) {
            return false;
        }
        boolean allResolved = true;
        for (Address location : pLocs) {
            if (location.getGeoQuality() == Address.GeoQuality.UNKNOWN) {
                allResolved = false;
            }
        }
        return allResolved;
    }

    /**
     * Keeps resolved locations as they are and replaces each UNKNOWN one with a new Address
     * holding only its one-line text as user input, preserving order; unknown ones with blank text
     * are left out.
     */
    private List<Address> makeUnresolvedLocSearchLoc(List<Address> pLocations) {
        List<Address> resultLocs = new ArrayList<Address>();
        for (Address location : pLocations) {
            if (location.getGeoQuality() == Address.GeoQuality.UNKNOWN) {
                Address searchLoc = new Address();
                if (StringUtils.isNotBlank(AddressDisplayUtil.getAddressAsSingleLine(location))) {
                    searchLoc.setUserInput(AddressDisplayUtil.getAddressAsSingleLine(location));
                    resultLocs.add(searchLoc);
                }
            } else {
                resultLocs.add(location);
            }
        }
        return resultLocs;
    }

    @Override
    public void onError(Request pRequest, VolleyError pError) {
        handleError(RequestErrorInfo.forVolleyError(pRequest, pError));
    }

    @Override
    public void onSuccess(Request pRequest, MobwebLinkingServiceResponse pResponse) {
        // An error status arrives through onSuccess because parsing does not fail the request, so
        // it is converted here into a ParseError and handled like a network failure.
        if(pResponse == null || pResponse.hasError()) {
            handleError(RequestErrorInfo.forVolleyError(pRequest, new ParseError(new Exception("no response data or error unmarshalling response"))));
        } else {
            handleResponse(pResponse);
        }
    }
}
