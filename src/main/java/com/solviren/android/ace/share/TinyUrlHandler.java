/*
 * Turns a shortened URL into a share subject and body and hands them to ShareController. When the
 * controller invokes the callback with the share method, it publishes a SHARE_POI_SUCCESS tracking
 * event. onUrlRetrieved is the public entry point: it rejects a bad input combination, then calls
 * buildSubject and buildText. It passes a callback that tags the event with either the
 * current-location pin type or the infosheet source. The handler keeps no per-request state, so
 * one instance can serve repeated calls.
 */
package com.solviren.android.ace.share;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This component receives tiny url response and builds the share subject and text from it.
 */
public class TinyUrlHandler {

    private final Resources mResources;
    private final ShareController mShareController;
    private final AddressDisplayUtil mAddressDisplayUtil;

    public TinyUrlHandler(Resources resources, ShareController shareController, AddressDisplayUtil addressDisplayUtil) {
        ParamUtil.validateParamsNotNull(resources, shareController, addressDisplayUtil);
        mResources = resources;
        mShareController = shareController;
        mAddressDisplayUtil = addressDisplayUtil;
    }

    /**
     * Current-location shares use a fixed string resource. Otherwise the address name wins,
     * falling back to the static single-line address format. In that case address must be
     * non-null, which onUrlRetrieved ensures.
     */
    private String buildSubject(Address address, boolean forCurrentLocation) {
        String subject;
        if (forCurrentLocation) {
            subject = mResources.getString(R.string.share_current_loc_msg);
        } else {
            subject = address.hasName() ? address.getData().getName() : AddressDisplayUtil.getAddressAsSingleLine(address);
        }
        return subject;
    }

    /**
     * The body is a lead-in, a newline and the short URL. For example, a place named "Main
     * Library" yields "Main Library <append text>\n<shortUrl>". With no address and not current
     * location, only "\n" plus the URL remains.
     */
    private String buildText(Address address, boolean forCurrentLocation, String shortUrl) {
        StringBuilder text = new StringBuilder();

        if (forCurrentLocation) {
            text.append(mResources.getString(R.string.share_current_location));
        } else {
            if (address != null) {
                if (address.hasName()) {
                    text.append(address.getData().getName());
                } else {
                    // Unnamed addresses use the instance formatter here rather than the
                    // single-line form used for the subject, so subject and body can differ.
                    text.append(mAddressDisplayUtil.getPrimaryStringInfoOnlyFormat(address));
                }
                text.append(" ").append(mResources.getString(R.string.share_append_email_body));
            }
        }
        text.append("\n").append(shortUrl);
        return text.toString();
    }

    public void onUrlRetrieved(Address address, boolean isForCurrentLocation, InfosheetDisplayable displayable, String shortUrl) {
        // Rejects the one combination the builders cannot describe: no address and not a
        // current-location share.
        if (address == null && !isForCurrentLocation) {
            throw new RuntimeException("must have address or be for current location");
        }
        String subject = buildSubject(address, isForCurrentLocation);
        String text = buildText(address, isForCurrentLocation, shortUrl);
        // The lambda runs only when ShareController invokes it with the chosen share method. It
        // captures isForCurrentLocation and displayable from this call.
        mShareController.attemptShare(subject, text, (String shareMethod) -> {

            TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(AceEventAction.SHARE_POI_SUCCESS);
            // add source data
            if (isForCurrentLocation) {
                // Current location takes precedence over the displayable. Outside current-location
                // mode, a null displayable leaves the event with no source data.
                eventBuilder.data(AceEventData.AceEventParam.PIN_TYPE, AceEventData.PinType.CURRENT_LOCATION);
            } else if (displayable != null) {
                AceTrackingEventBuilderUtils.addInfosheetSource(eventBuilder, displayable);
            }
            // add method
            eventBuilder.data(AceEventData.AceEventParam.SHARE_METHOD, EventData.CustomValue.fromString(shareMethod));
            // The share method is attached before publishing, so each published event carries
            // SHARE_METHOD.
            EventPublicationService.publish(eventBuilder);
        });
    }
}
