/*
 * Shared base for info sheet click handling on a map marker. Each listener method resolves the
 * marker's address details and publishes a tracking event tagged with the marker and its pin type;
 * where there is a target, it also opens a web page or starts a call. Address details exist only
 * for address markers and current-location markers, and handlers that need them skip their work
 * when getAddressData returns null. Favorite and share clicks are only tracked here. Reservation
 * and sponsored clicks also record a custom action event through logCustomAction.
 */
package com.solviren.android.ace.ui.infosheet;

import static com.solviren.android.ace.tracking.AceEventAction.INFO_BAR_ADD_FAVORITE_CLICK;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_BAR_PHONE;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_BAR_SHARE_CLICK;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_BAR_WEBSITE;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_SHEET_CHECK_AVAILABILITY;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_SHEET_MAKE_RESERVATIONS;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_SHEET_REQUEST_QUOTE;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_SHEET_VIEW_MENU;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_SHEET_YELP_REVIEWS_CLICK;
import static com.solviren.android.ace.tracking.AceEventAction.POI_CUSTOM_ACTION;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ADDRESS_NAME;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.PIN_TYPE;

import android.app.Activity;

import com.solviren.android.ace.CurrentLocationMarkerData;
import com.solviren.android.ace.InfoSheetListener;
import com.solviren.android.ace.categories.LayersCategoriesConfigHolder;
import com.solviren.android.ace.search.AddressMarker;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.util.MarkerUtil;
import com.solviren.android.ace.util.ReservationUrlHelper;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.common.model.MarkerData;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Abstract, so concrete info sheets subclass it; mMarkerData is protected for their use.
 */
public abstract class InfoSheetHandler implements InfoSheetListener {

    private final Activity mActivity;
    protected final MarkerData mMarkerData;
    private final LayersCategoriesConfigHolder mLayersCategoriesConfigHolder;

    public InfoSheetHandler(Activity activity, MarkerData markerData,
            LayersCategoriesConfigHolder layersCategoriesConfigHolder) {
        // Every collaborator is required and stays fixed for the handler's life.
        ParamUtil.validateParamsNotNull(activity, markerData, layersCategoriesConfigHolder);
        mActivity = activity;
        mMarkerData = markerData;
        mLayersCategoriesConfigHolder = layersCategoriesConfigHolder;
    }

    /**
     * Publishes a custom action event carrying the marker, its group key as layer key and the
     * place name. It is called only after a reservation or sponsored page was launched.
     */
    private void logCustomAction(AddressData addressData) {
        EventPublicationService.publish(new AceTrackingEvent.Builder(POI_CUSTOM_ACTION)
                .markerData(mMarkerData).layerKey(mMarkerData.getGroupKey())
                .data(ADDRESS_NAME, EventData.CustomValue.fromString(addressData.getName()))
                .build());
    }

    @Override
    public void YelpReviewsClicked() {
        AddressData data = getAddressData();
        if (data != null) {
            // Looks up the data source stored under key "74"; nothing is tracked or opened unless
            // that source exists and has a URI.
            AddressDataSource source = data.getDataSource("74");
            if (source != null && source.hasUri()) {
                EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_SHEET_YELP_REVIEWS_CLICK)
                        .markerData(mMarkerData).data(PIN_TYPE,
                        EventParameterUtil.pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
                UiUtil.launchWebsite(mActivity, source.getUrl());
            }
        }
    }

    @Override
    public void favoriteOnClicked() {
        // Only tracks the click; no favorite is stored here.
        EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_BAR_ADD_FAVORITE_CLICK)
                .markerData(mMarkerData).layerKey(mMarkerData.getGroupKey()).data(PIN_TYPE,
                        EventParameterUtil.pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
    }

    public Address getAddress() {
        // Only these two marker types yield an address here. Any other marker data gives null,
        // which the click handlers treat as having no address details.
        if (mMarkerData instanceof AddressMarker) {
            return mMarkerData.getAddress();
        } else if (mMarkerData instanceof CurrentLocationMarkerData) {
            return mMarkerData.getAddress();
        } else {
            return null;
        }
    }

    public AddressData getAddressData() {
        return AddressUtil.getAddressData(getAddress());
    }

    public Address.FavoriteType getFavoriteType() {
        // Derived from the marker data alone, without the address lookup.
        return MarkerUtil.getFavoriteType(mMarkerData);
    }

    public MarkerData getMarkerData() {
        return mMarkerData;
    }

    @Override
    public void onOrderOnlineClicked() {
        AddressData addressData = getAddressData();
        if (addressData != null) {
            // Opens the value held by the online ordering data, cast to String. No event is
            // published for this click.
            UiUtil.launchWebsite(mActivity, (String) addressData.getOnlineOrderingData().getValue());
        }
    }

    @Override
    public void onRequestQuoteClicked() {
        AddressData addressData = getAddressData();
        if (addressData != null) {
            EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_SHEET_REQUEST_QUOTE)
                    .markerData(mMarkerData).data(PIN_TYPE,
                            EventParameterUtil.pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
            UiUtil.launchWebsite(mActivity, addressData.getRequestQuoteUrl());
        }
    }

    @Override
    public void onViewMenuClicked() {
        // Unlike the other handlers, this publishes the event before the address check, so the
        // click is recorded even when there is no menu to open.
        EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_SHEET_VIEW_MENU)
                .markerData(mMarkerData).data(PIN_TYPE,
                        EventParameterUtil.pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
        AddressData addressData = getAddressData();
        if (addressData != null) {
            UiUtil.launchWebsite(mActivity, addressData.getPriceListUrl());
        }
    }

    @Override
    public void phoneOnClicked() {
        AddressData addressData = getAddressData();
        if (addressData != null) {
            // The call starts before the event is published; the event also carries the address
            // data.
            UiUtil.callNumber(mActivity, addressData.getPhone());
            EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_BAR_PHONE)
                    .markerData(mMarkerData).layerKey(mMarkerData.getGroupKey())
                    .citySearchAddress(addressData).data(PIN_TYPE,
                            EventParameterUtil.pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
        }
    }

    @Override
    public void reservationOnClicked() {
        AddressData addressData = getAddressData();
        if (addressData != null) {
            // Lowercasing makes the match case-insensitive. A model type of "FastFoodRestaurant"
            // becomes "fastfoodrestaurant" and logs a make-reservation event, while "Hotel" logs a
            // check-availability event.
            if (addressData.getMostSpecificModelType().toLowerCase().contains("restaurant")) {
                EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_SHEET_MAKE_RESERVATIONS)
                        .markerData(mMarkerData).data(PIN_TYPE,
                                EventParameterUtil.pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
            } else {
                EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_SHEET_CHECK_AVAILABILITY)
                        .markerData(mMarkerData).data(PIN_TYPE,
                                EventParameterUtil.pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
            }
            // Both branches open the same reservation URL built from the address data, then log
            // the custom action.
            UiUtil.launchWebsite(mActivity, ReservationUrlHelper.forApp().urlFor(addressData));
            logCustomAction(addressData);
        }
    }

    @Override
    public void shareOnClicked() {
        EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_BAR_SHARE_CLICK)
                .markerData(mMarkerData).layerKey(mMarkerData.getGroupKey())
                .data(PIN_TYPE, EventParameterUtil
                        .pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
    }

    @Override
    public void sponsoredActionOnClicked() {
        AddressData addressData = getAddressData();
        // Needs both address data and a sponsored action. Otherwise it logs an error condition
        // instead of opening anything, and no custom action is recorded.
        if (addressData != null && addressData.getSponsoredInfo().hasAction()) {
            UiUtil.launchWebsite(mActivity, addressData.getSponsoredInfo().actionUrl());
            logCustomAction(addressData);
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("Sponsored action had no address or action information!"));
        }
    }

    @Override
    public void websiteOnClicked() {
        AddressData addressData = getAddressData();
        if (addressData != null) {
            // The site opens first, then the event is published with the marker's group key as
            // layer key.
            UiUtil.launchWebsite(mActivity, addressData.getWebsite());
            EventPublicationService.publish(new AceTrackingEvent.Builder(INFO_BAR_WEBSITE)
                    .markerData(mMarkerData).layerKey(mMarkerData.getGroupKey()).data(PIN_TYPE,
                            EventParameterUtil.pinTypeFromMarkerData(mMarkerData, mLayersCategoriesConfigHolder.getLayersCategoriesConfig())));
        }
    }
}
