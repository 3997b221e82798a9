/*
 * Forwards a fixed set of info-bar and point-of-interest actions on advertisement campaign map
 * markers to the ad tracker publication service. tracks() accepts an event only when its action is
 * in the static mapping and its marker belongs to an advertisement campaign. track() then reads
 * the campaign from the marker, looks up the matching ad event type and publishes an event
 * carrying the campaign id. track() does no checks of its own, so it expects an event that
 * tracks() has accepted.
 */
package com.solviren.android.ace.tracking;

import android.support.annotation.Nullable;

import com.solviren.android.ace.geofencing.ads.AdMarker;
import com.solviren.android.geofencing.ads.AdTrackerEvent;
import com.solviren.android.geofencing.ads.AdTrackerPublicationService;
import com.solviren.android.geofencing.ads.AdUtil;
import com.solviren.android.geofencing.ads.AdvertisementCampaign;
import com.solviren.android.maps.MapMarker;

import java.util.HashMap;
import java.util.Map;

public class AdCampaignTrackerAdapter extends LifecycleAgnosticEventTracker {

    /**
     * Maps six actions one-to-one onto ad event types; an action missing here makes tracks()
     * return false.
     */
    private static final Map<AceEventAction, AdTrackerEvent.AdTrackerEventType> ACE_EVENT_TO_AD_EVENT_MAP = new HashMap<AceEventAction, AdTrackerEvent.AdTrackerEventType>();


    static {
        ACE_EVENT_TO_AD_EVENT_MAP.put(AceEventAction.INFO_BAR_PHONE, AdTrackerEvent.AdTrackerEventType.PHONE_NUMBER_CLICKED);
        ACE_EVENT_TO_AD_EVENT_MAP.put(AceEventAction.INFO_BAR_WEBSITE, AdTrackerEvent.AdTrackerEventType.WEBSITE_LINK_CLICKED);
        ACE_EVENT_TO_AD_EVENT_MAP.put(AceEventAction.INFO_BAR_SHARE_CLICK, AdTrackerEvent.AdTrackerEventType.SHARE_BUTTON_CLICKED);
        ACE_EVENT_TO_AD_EVENT_MAP.put(AceEventAction.POI_CUSTOM_ACTION, AdTrackerEvent.AdTrackerEventType.CUSTOM_BUTTON_CLICKED);
        ACE_EVENT_TO_AD_EVENT_MAP.put(AceEventAction.INFO_BAR_ADD_FAVORITE_CLICK, AdTrackerEvent.AdTrackerEventType.FAVORITE_BUTTON_CLICKED);
        ACE_EVENT_TO_AD_EVENT_MAP.put(AceEventAction.INFO_BAR_ROUTE_TO_POI, AdTrackerEvent.AdTrackerEventType.ROUTE_TO_POI_CHOSEN);
    }


    private final AdTrackerPublicationService mAdTrackerPublicationService;


    public AdCampaignTrackerAdapter(AdTrackerPublicationService mAdTrackerPublicationService) {
        this.mAdTrackerPublicationService = mAdTrackerPublicationService;
    }

    /**
     * A null marker counts as missing data, so events without an ad marker are never tracked.
     */
    private boolean isNecessaryDataProvided(@Nullable MapMarker marker) {
        return marker != null && AdUtil.isAdvertisementCampaignMarker(marker.getGroupKey());
    }

    @Override
    public boolean tracks(AceTrackingEvent event) {
        return ACE_EVENT_TO_AD_EVENT_MAP.containsKey(event.action()) && isNecessaryDataProvided(event.adCampaignMarker());
    }

    @Override
    public void track(AceTrackingEvent event) {
        // The marker is cast to AdMarker on the strength of its campaign group key, which is all
        // that tracks() checked.
        AdvertisementCampaign adCampaign = ((AdMarker) (event.adCampaignMarker())).getAdvertisementCampaign();
        AdTrackerEvent.AdTrackerEventType adTrackerEventType = ACE_EVENT_TO_AD_EVENT_MAP.get(event.action());
        mAdTrackerPublicationService.publishEvent(new AdTrackerEvent(adCampaign.getId(), adTrackerEventType));
    }
}
