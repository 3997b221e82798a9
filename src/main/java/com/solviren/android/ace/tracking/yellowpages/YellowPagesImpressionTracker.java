package com.solviren.android.ace.tracking.yellowpages;

import android.net.Uri;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.util.UrlTrackingUtil;
import com.solviren.android.common.tracking.LifecycleAgnosticEventTracker;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reports user actions on Yellow Pages listings. Each action on a listing that carries a bid
 * token fires the Yellow Pages tracking URL with the partner id, the listing's RID and its token;
 * the RID stays the same for a token while the tracker lives.
 */
public class YellowPagesImpressionTracker extends LifecycleAgnosticEventTracker {

    private static final List<AceEventAction> TRACKED_EVENTS = Collections.unmodifiableList(Arrays.asList(
            AceEventAction.PIN_SELECTED,
            AceEventAction.INFO_BAR_PHONE,
            AceEventAction.INFO_BAR_ROUTE_TO_POI,
            AceEventAction.INFO_BAR_WEBSITE,
            AceEventAction.INFO_BAR_SHARE_CLICK,
            AceEventAction.FAVORITE_ADDED));

    private final UrlTrackingUtil mUrlTrackingUtil;
    private final RidManager mRidManager;
    private final EndpointProvider mEndpointProvider;

    public YellowPagesImpressionTracker(UrlTrackingUtil urlTrackingUtil, RidManager ridManager,
            EndpointProvider endpointProvider) {
        ParamUtil.validateParamsNotNull(urlTrackingUtil, ridManager, endpointProvider);
        mUrlTrackingUtil = urlTrackingUtil;
        mRidManager = ridManager;
        mEndpointProvider = endpointProvider;
    }

    @Override
    public boolean tracks(TrackingEvent event) {
        return TRACKED_EVENTS.contains(event.action()) && bidTokenOf(event) != null;
    }

    @Override
    public void track(TrackingEvent event) {
        String bidToken = bidTokenOf(event);
        if (bidToken == null) {
            return;
        }
        String rid = mRidManager.getRid(bidToken);
        if (rid == null) {
            rid = mRidManager.generateRid(bidToken);
        }
        mUrlTrackingUtil.trackUrl(String.format(Locale.US,
                mEndpointProvider.get(ServiceUris.Property.YP_TRACKING_URI_FORMAT_STRING),
                Uri.encode(mEndpointProvider.get(ServiceUris.Property.YP_PARTNER_ID)),
                Uri.encode(rid),
                Uri.encode(bidToken)));
    }

    /**
     * The bid token of the Yellow Pages listing the event is about, or null when it is about none.
     */
    private static String bidTokenOf(TrackingEvent event) {
        Object extra = event.extraData().get(AceEventData.AceExtraData.ADDRESS);
        if (!(extra instanceof Address)) {
            return null;
        }
        AddressData data = ((Address) extra).getData();
        if (data == null || !data.isYellowPages() || data.getBidToken() == null || data.getBidToken().isEmpty()) {
            return null;
        }
        return data.getBidToken();
    }

}
