/*
 * Static helpers that copy address, layer item, marker and infosheet source details onto a
 * TrackingEvent.Builder, both as raw extra data objects and as event parameters, and return the
 * builder for chaining. The marker and infosheet helpers set a pin type first, then hand any
 * address or layer item they find to addAddress and addLayerItem. The two event factories build a
 * fresh builder from an action and pass it through the matching helper.
 */
package com.solviren.android.ace.tracking;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.markers.AddressDisplayable;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.markers.Marker;

/**
 * Static helpers for adding extra data and pre-required params to tracking events.
 */
public class AceTrackingEventBuilderUtils {

    /**
     * A null address returns the builder unchanged, so callers may pass an optional address;
     * otherwise both derived address parameters and the Address object itself are attached.
     */
    public static TrackingEvent.Builder addAddress(TrackingEvent.Builder innerEvent, Address address) {
        ParamUtil.validateParamNotNull(innerEvent);
        // an address is optional
        if (address != null) {
            EventParameterUtil.addParametersForAddress(innerEvent, address);
            innerEvent.extraData(AceEventData.AceExtraData.ADDRESS, address);
        }
        return innerEvent;
    }


    public static TrackingEvent.Builder addInfosheetSource(TrackingEvent.Builder innerEvent,
                                                           InfosheetDisplayable source) {
        ParamUtil.validateParamsNotNull(source);
        // The pin type is derived from the source before any address or layer data is added.
        innerEvent.data(AceEventData.AceEventParam.PIN_TYPE, EventParameterUtil.pinTypeFromInfosheetData(source));

        Address address = source.getAssociatedAddress();
        if (address != null) {
            addAddress(innerEvent, address);
        }

        // Only AddressDisplayable sources can supply a layer item; any other source yields none
        // and no layer data is added.
        CategoryItem layer = source instanceof AddressDisplayable ? ((AddressDisplayable) source).getAssociatedCategoryItem() : null;
        if (layer != null) {
            addLayerItem(innerEvent, layer);
        }

        return innerEvent;
    }

    /**
     * Expects a non-null layerItem: a null one would throw NullPointerException at getLayersLabel,
     * which is why every caller here checks first.
     */
    public static TrackingEvent.Builder addLayerItem(TrackingEvent.Builder event, CategoryItem layerItem) {
        ParamUtil.validateParamNotNull(event);
        // The item's label becomes LAYER_CATEGORY and its branded flag becomes LAYER_SPONSORED,
        // alongside the item object as LAYER_ITEM extra data.
        return event.extraData(AceEventData.AceExtraData.LAYER_ITEM, layerItem)
                .data(AceEventData.AceEventParam.LAYER_CATEGORY, EventData.CustomValue.fromString(layerItem.getLayersLabel()))
                .data(AceEventData.AceEventParam.LAYER_SPONSORED, EventData.BooleanValue.from(layerItem.isBranded()));
    }

    public static TrackingEvent.Builder addMarker(TrackingEvent.Builder innerEvent,
                                                  Marker marker) {
        ParamUtil.validateParamNotNull(innerEvent);
        innerEvent
                .extraData(AceEventData.AceExtraData.MARKER, marker)
                .data(AceEventData.AceEventParam.PIN_TYPE, EventParameterUtil.pinTypeFromMarkerData(marker));

        // Address and layer are looked up from the marker and added only when present, so a bare
        // marker adds just MARKER and PIN_TYPE.
        Address associatedAddress = MarkerDisplayUtil.getAssociatedAddressIfAny(marker);
        if (associatedAddress != null) {
            addAddress(innerEvent, associatedAddress);
        }

        CategoryItem associatedLayer = MarkerDisplayUtil.getAssociatedLayerIfAny(marker);
        if (associatedLayer != null) {
            addLayerItem(innerEvent, associatedLayer);
        }

        return innerEvent;
    }

    public static TrackingEvent.Builder eventWithAddress(AceEventAction action, Address address) {
        ParamUtil.validateParamNotNull(action);
        TrackingEvent.Builder event = new TrackingEvent.Builder(action);
        // With a null address this yields an event carrying only its action.
        return addAddress(event, address);
    }

    public static TrackingEvent.Builder eventWithInfosheetSource(AceEventAction action,
                                                                 InfosheetDisplayable source) {
        ParamUtil.validateParamsNotNull(action, source);
        TrackingEvent.Builder event = new TrackingEvent.Builder(action);
        return addInfosheetSource(event, source);
    }

}
