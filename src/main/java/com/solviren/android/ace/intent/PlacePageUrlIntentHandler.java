/*
 * Resolves a place-page URL to a map pin. The code takes a candidate ID from the end of the URI
 * path and starts an asynchronous lookup. When the lookup finishes, it either maps the address and
 * publishes a success event, or logs and publishes a failure event. The value returned reports
 * only whether a lookup was started.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.search.AddressFromMqIdLookup;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

/**
 * A IntentHandler to handle URLs containing MQIDs.
 * <br><br>
 * The MQID is taken from the last dash-separated part of the path.
 */
public class PlacePageUrlIntentHandler implements IntentHandler {

    @Override
    public boolean handleIntent(Activity parentActivity, final Intent intent, EndpointProvider endpointProvider, final IntentActionHandler actionHandler) {
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        // skip the fixed path prefix before splitting
        String path = uri.getPath();
        // The substring(8) below needs at least eight characters, so a null or shorter path
        // returns false.
        if (path == null || path.length() < 8) {
            return false;
        }
        // Example: the path "/abcdefg/blue-cafe-123/" becomes "/blue-cafe-123/" after skipping
        // eight characters, and splitting it on "-" leaves "123/" last.
        String[] pathSegments = path.substring(8).split("-");
        // Removing slashes lets a trailing "/" still yield a clean candidate, such as "123".
        String mqid = pathSegments[pathSegments.length - 1].replace("/", "");
        if (AddressQueryUtil.isPotentialMqId(mqid)) {
            // The callbacks run after handleIntent returns. They capture the final intent and
            // actionHandler, and only onSuccess touches the map.
            new AddressFromMqIdLookup(parentActivity).searchByMqid(mqid, new AddressFromMqIdLookup.LookupSuccessListener() {
                @Override
                public void onSuccess(Address result) {
                    actionHandler.mapLocation(result);
                    notifyDeepLinkSuccess(PlacePageUrlIntentHandler.this, intent);
                }

                @Override
                public void onFailure(RequestErrorInfo requestErrorInfo) {
                    final String unknownAddress = "Failed to resolve place page deep link";
                    ErrorConditionLogger.logException(new ErrorLoggingException(unknownAddress));
                    DeepLinkTrackingHelper.publishDeepLinkFailureEvent(intent);
                }
            });
            // Returns true once the lookup is started, even if it later fails; a failure shows up
            // only through the published failure event.
            return true;
        }
        return false;
    }

    static void notifyDeepLinkSuccess(PlacePageUrlIntentHandler placePageUrlIntentHandler, Intent intent) {
        placePageUrlIntentHandler.publishDeepLinkSuccessEvent(intent);
    }

    private void publishDeepLinkSuccessEvent(Intent intent) {
        TrackingEvent.Builder event = DeepLinkTrackingHelper.buildDeepLinkHandledEvent(intent, AceEventData.DeepLinkType.MQ_PLACEPAGE_URL);
        event.multivaluedData(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                AceEventData.DeepLinkAction.DISPLAY_PIN);
        EventPublicationService.publish(event);
    }
}
