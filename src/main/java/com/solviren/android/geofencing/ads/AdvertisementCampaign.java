/*
 * Runs one location-driven ad campaign. Each location update inside the campaign region, with the
 * RegionInside policy set, either asks the address service for fresh ad addresses, if the user has
 * moved at least the fence tolerance since the last query, or re-ranks the addresses already held;
 * outside the region the addresses are dropped. Results return through handleUpdatedAdLocations,
 * which keeps at most the two nearest addresses and broadcasts them only when the shown list
 * changes. After startCampaign subscribes the campaign, onEvent forwards matching tracker events
 * to the submission service. The stored screen density picks the icon URLs, banner content and
 * bitmap scale, and services are created lazily unless a setter injects them.
 */
package com.solviren.android.geofencing.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.DisplayMetrics;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressProximityComparator;
import com.solviren.android.common.services.images.AsyncImageResourceService;
import com.solviren.android.common.services.images.ImageResourceHandler;
import com.solviren.android.common.util.LocationUtil;
import com.solviren.android.common.util.UrlUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.geofencing.Campaign;
import com.solviren.android.geofencing.ads.services.AdCampaignAddressService;
import com.solviren.android.geofencing.ads.services.SearchAdCampaignAddressService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AdvertisementCampaign extends Campaign implements AdLocationUpdater {

    /**
     * Passed as tags to bitmapFromUrl, together with mId, so the image handler can tell the
     * selected and unselected icon results apart.
     */
    public static final String SELECTED_TAG = "mq.ace.geofencing.ads.advertisementcampaign.selected";
    public static final String UNSELECTED_TAG = "mq.ace.geofencing.ads.advertisementcampaign.unselected";
    public static final String AD_CAMPAIGN_LAYER_PREFIX = "layer_ad";

    /**
     * Upper bound on how many addresses reach mDisplayAddresses; see updateDisplayedAddresses.
     */
    private static final int MAX_MARKER_DISPLAY_COUNT = 2;

    /**
     * All addresses returned by the last query (unfiltered)
     */
    private final List<Address> mAddresses = new ArrayList<Address>();
    /**
     * Subset of mAddresses that was last broadcast. It is replaced by a new list, never changed in
     * place, so sorting mAddresses later cannot reorder what was sent.
     */
    private List<Address> mDisplayAddresses = new ArrayList<Address>();


    private String mMdpiIconUrl;
    private String mMdpiSelectedIconUrl;
    private String mMdpiBannerContent;
    private String mHdpiIconUrl;
    private String mHdpiSelectedIconUrl;
    private String mHdpiBannerContent;
    private String mXhpdiIconUrl;
    private String mXhpdiSelectedIconUrl;
    private String mXhdpiBannerContent;
    private Drawable mIcon;
    private Drawable mSelectedIcon;

    private String mQuery;
    private float mQueryRadius;
    private float mFenceTolerance;
    private String mClientKey;
    /**
     * Position of the last address query. It is null until the first query inside the region and
     * is reset to null on leaving it, so the next update inside always queries.
     */
    private Location mSavedLocation;

    /*
    URL tracking
     */
    private Tracker mIconImpressionTracker;
    private Tracker mIconClickTracker;
    private Tracker mInfoSheetImpressionTracker;
    private Tracker mCustomButtonClickTracker;
    private Tracker mFavoriteButtonClickTracker;
    private Tracker mRouteToPoiClickTracker;
    private Tracker mPhoneNumberClickTracker;
    private Tracker mShareButtonClickTracker;
    private Tracker mWebsiteLinkClickTracker;

    private TrackerSubmissionService mSubmissionService;
    private AdTrackerSubscriptionService mSubscriptionService;
    private AdLocationBroadcaster mBroadcaster;
    private AdCampaignAddressService mAddressService;

    /**
     * Set by getBitmapsForDensity and read by the icon URL getters and getScaleFactor; until then
     * medium density is assumed.
     */
    protected int mDensityDpi = DisplayMetrics.DENSITY_MEDIUM;

    @Override
    public void startCampaign(Location location) {

        // Installs a new EventBus subscription service on every start, replacing any service set
        // earlier through setSubscriptionService, and then registers this campaign so onEvent
        // receives tracker events.
        setSubscriptionService(new EventBusAdTrackerSubscriptionService());
        beginSubscribing();

        // The address query this may start does not block, so the broadcast below sends whatever
        // display list is current now, or a clear event if it is empty.
        updateLocation(location);
        requestDisplayAddressBroadcast();
    }

    @Override
    public void suspendCampaign() {
        // Clears this campaign's markers before unregistering from tracker events.
        getBroadcaster().broadcastClear(mId);
        getSubscriptionService().unsubscribe(this);
    }

    @Override
    public void handleUpdatedAdLocations(float latitude, float longitude, List<Address> addr) {
        // Replaces the whole address set and recomputes the shown subset for the given point under
        // one lock; the nested lock inside updateDisplayedAddresses succeeds because Java monitors
        // are reentrant.
        synchronized (mAddresses) {
            mAddresses.clear();
            mAddresses.addAll(addr);
            updateDisplayedAddresses(latitude, longitude);
        }
    }

    public void requestClearAddressBroadcast() {
        getBroadcaster().broadcastClear(mId);
    }

    public void requestDisplayAddressBroadcast() {
        // An empty or null display list produces a clear event, not an update carrying an empty
        // list.
        if (CollectionUtils.isNotEmpty(mDisplayAddresses)) {
            broadcastDisplayAddresses();
        } else {
            requestClearAddressBroadcast();
        }

    }

    /**
     * Scales by the factor for mDensityDpi and truncates to int. For example, a 48-pixel icon at
     * DENSITY_XXHIGH scales by 480/320 = 1.5 to 72 pixels, and at DENSITY_LOW by 0.75 to 36
     * pixels; filtering is off.
     */
    public Bitmap ScaleBitmap(Bitmap source) {
        float scaleFactor = getScaleFactor();

        int width = (int) (source.getWidth() * scaleFactor);
        int height = (int) (source.getHeight() * scaleFactor);

        return Bitmap.createScaledBitmap(source, width, height, false);
    }

    public void beginSubscribing() {
        getSubscriptionService().subscribe(this);
    }

    //
    // private methods
    //

    private void broadcastDisplayAddresses() {
        getBroadcaster().broadcastUpdate(mId, mDisplayAddresses);
    }

    /**
     * Empties the full set. If addresses were shown, the size check in updateDisplayedAddresses
     * then broadcasts an update with an empty list rather than a clear event; if none were shown,
     * nothing is sent.
     */
    private void clearAdLocations(float latitude, float longitude) {
        synchronized (mAddresses) {
            mAddresses.clear();
            updateDisplayedAddresses(latitude, longitude);
        }
    }

    private AdCampaignAddressService getAddressService() {
        if (mAddressService == null) {
            // The default service is given this campaign as its constructor argument.
            mAddressService = new SearchAdCampaignAddressService(this);
        }
        return mAddressService;

    }

    private AdLocationBroadcaster getBroadcaster() {
        if (mBroadcaster == null) {
            mBroadcaster = new EventBusLocationBroadcaster();
        }
        return mBroadcaster;

    }

    private TrackerSubmissionService getSubmissionService() {
        if (mSubmissionService == null) {
            mSubmissionService = new AsyncTrackerSubmissionService();
        }
        return mSubmissionService;
    }

    private AdTrackerSubscriptionService getSubscriptionService() {
        if (mSubscriptionService == null) {
            mSubscriptionService = new EventBusAdTrackerSubscriptionService();
        }
        return mSubscriptionService;
    }

    private void notifyTracker(Tracker tracker) {
        getSubmissionService().notifyTracker(tracker);
    }

    private void updateDisplayAddresses(List<Address> updatedAddresses) {
        // The new list is stored before broadcasting, so the next comparison runs against exactly
        // what was sent.
        mDisplayAddresses = updatedAddresses;
        broadcastDisplayAddresses();
    }

    /**
     * Decides which addresses get displayed: all of them, or only the
     * MAX_MARKER_DISPLAY_COUNT closest ones when there are more.
     */
    private void updateDisplayedAddresses(float latitude, float longitude) {
        synchronized (mAddresses) {
            List<Address> updatedAddresses = new ArrayList<Address>();

            // An empty set yields an empty list. Two or fewer addresses are kept in their stored
            // order without sorting; with more, mAddresses itself is sorted by proximity to the
            // given point and copied. For example, five addresses give the two nearest.
            if (!mAddresses.isEmpty()) {
                if (mAddresses.size() <= MAX_MARKER_DISPLAY_COUNT) {
                    updatedAddresses.addAll(mAddresses);
                } else {
                    Collections.sort(mAddresses, new AddressProximityComparator(latitude, longitude));
                    updatedAddresses.addAll(mAddresses.subList(0, MAX_MARKER_DISPLAY_COUNT));
                }
            }

            // The check depends on order: the same two addresses in swapped order count as a
            // change and are rebroadcast. When both lists are empty the loop does not run and
            // nothing is sent.
            if (mDisplayAddresses.size() == updatedAddresses.size()) {
                // only broadcast when the displayed addresses actually changed
                for (int i = 0; i < mDisplayAddresses.size(); i++) {
                    if (!mDisplayAddresses.get(i).equals(updatedAddresses.get(i))) {
                        updateDisplayAddresses(updatedAddresses);
                        break;
                    }
                }
            } else {
                updateDisplayAddresses(updatedAddresses);
            }
        }
    }

    //
    // Getters and Setters
    //

    public String getBannerContentForDensity(int density) {
        // Low, medium and any unlisted density fall back to the mdpi banner, while the icon URL
        // getters fall back to the xhdpi icons for unlisted densities.
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
                return mMdpiBannerContent;
            case DisplayMetrics.DENSITY_HIGH:
                return mHdpiBannerContent;
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                return mXhdpiBannerContent;
            default:
                return mMdpiBannerContent;
        }

    }

    public void getBitmapsForDensity(int densityDpi, ImageResourceHandler handler) {
        // Stored first so that the URL getters below, and later getScaleFactor calls, use the new
        // density.
        mDensityDpi = densityDpi;
        AsyncImageResourceService resourceService = new AsyncImageResourceService(handler);
        resourceService.bitmapFromUrl(getUnselectedIconUrl(), UNSELECTED_TAG, mId);
        resourceService.bitmapFromUrl(getSelectedIconUrl(), SELECTED_TAG, mId);
    }

    public String getClientKey() {
        return mClientKey;
    }

    public Tracker getCustomButtonClickTracker() {
        return mCustomButtonClickTracker;
    }

    public Tracker getFavoriteButtonClickTracker() {
        return mFavoriteButtonClickTracker;
    }

    public float getFenceTolerance() {
        return mFenceTolerance;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public Tracker getIconClickTracker() {
        return mIconClickTracker;
    }

    public Tracker getIconImpressionTracker() {
        return mIconImpressionTracker;
    }

    public Tracker getInfoSheetImpressionTracker() {
        return mInfoSheetImpressionTracker;
    }

    public Tracker getPhoneNumberClickTracker() {
        return mPhoneNumberClickTracker;
    }

    public String getQuery() {
        return mQuery;
    }

    public float getQueryRadius() {
        return mQueryRadius;
    }

    public Tracker getRouteToPoiClickTracker() {
        return mRouteToPoiClickTracker;
    }

    protected float getScaleFactor() {
        float scaleFactor;
        // The factor is relative to the density of the icon set chosen for mDensityDpi. LOW uses
        // mdpi icons, so 120/160 = 0.75. MEDIUM and HIGH use icons made for their own density, so
        // 1. XHIGH and above, and unlisted values, use xhdpi icons relative to 320: XXHIGH gives
        // 1.5, XXXHIGH gives 2 and 400 dpi gives 1.25.
        switch (mDensityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                scaleFactor = (float) mDensityDpi / (float) DisplayMetrics.DENSITY_MEDIUM;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                scaleFactor = 1.00f;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                scaleFactor = 1.00f;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                scaleFactor = (float) mDensityDpi / (float) DisplayMetrics.DENSITY_XHIGH;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                scaleFactor = (float) mDensityDpi / (float) DisplayMetrics.DENSITY_XHIGH;
                break;
            default:
                scaleFactor = (float) mDensityDpi / (float) DisplayMetrics.DENSITY_XHIGH;
        }
        return scaleFactor;
    }

    /**
     * Returns null unless the radius is non-zero and both the query and the client key are set.
     * Every occurrence of each placeholder is replaced; only the client key is URL-encoded, and
     * the floats use Java string conversion, so a radius of 500 becomes "500.0".
     */
    protected String getSearchQuery(float mLatitude, float mLongitude) {
        //@formatter:off
        return (mQueryRadius != 0 && mQuery != null && mClientKey != null)
                ? mQuery.replace("{clientKey}", UrlUtil.encode(mClientKey))
                        .replace("{queryRadius}", mQueryRadius + "")
                        .replace("{latitude}", mLatitude + "")
                        .replace("{longitude}", mLongitude + "") : null;
        //@formatter:on
    }

    public Drawable getSelectedIcon() {
        return mSelectedIcon;
    }

    protected String getSelectedIconUrl() {
        String url;
        // Low and medium share the mdpi selected icon; XHIGH, XXHIGH, XXXHIGH and unlisted
        // densities all use the xhdpi one.
        switch (mDensityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                url = mMdpiSelectedIconUrl;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                url = mMdpiSelectedIconUrl;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                url = mHdpiSelectedIconUrl;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                url = mXhpdiSelectedIconUrl;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                url = mXhpdiSelectedIconUrl;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                url = mXhpdiSelectedIconUrl;
                break;
            default:
                url = mXhpdiSelectedIconUrl;
                break;
        }
        return url;
    }

    public Tracker getShareButtonClickTracker() {
        return mShareButtonClickTracker;
    }

    protected String getUnselectedIconUrl() {
        String url;
        // Same density mapping as getSelectedIconUrl, applied to the unselected icons.
        switch (mDensityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                url = mMdpiIconUrl;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                url = mMdpiIconUrl;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                url = mHdpiIconUrl;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                url = mXhpdiIconUrl;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                url = mXhpdiIconUrl;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                url = mXhpdiIconUrl;
                break;
            default:
                url = mXhpdiIconUrl;
                break;
        }
        return url;
    }

    public Tracker getWebsiteLinkClickTracker() {
        return mWebsiteLinkClickTracker;
    }

    /**
     * greenrobot EventBus delivers AdTrackerEvents here after beginSubscribing. Only events whose
     * id equals mId, ignoring case, are handled, each event type fires its matching tracker, and
     * any other type is ignored.
     */
    public void onEvent(AdTrackerEvent event) {
        if (event.getId().equalsIgnoreCase(mId)) {
            L.d("Attempting to call tracker for " + event.getEventType());
            switch (event.getEventType()) {
                case PIN_DISPLAYED:
                    notifyTracker(mIconImpressionTracker);
                    break;
                case PIN_CLICKED:
                    notifyTracker(mIconClickTracker);
                    break;
                case INFO_SHEET_DISPLAYED:
                    notifyTracker(mInfoSheetImpressionTracker);
                    break;
                case CUSTOM_BUTTON_CLICKED:
                    notifyTracker(mCustomButtonClickTracker);
                    break;
                case FAVORITE_BUTTON_CLICKED:
                    notifyTracker(mFavoriteButtonClickTracker);
                    break;
                case ROUTE_TO_POI_CHOSEN:
                    notifyTracker(mRouteToPoiClickTracker);
                    break;
                case PHONE_NUMBER_CLICKED:
                    notifyTracker(mPhoneNumberClickTracker);
                    break;
                case SHARE_BUTTON_CLICKED:
                    notifyTracker(mShareButtonClickTracker);
                    break;
                case WEBSITE_LINK_CLICKED:
                    notifyTracker(mWebsiteLinkClickTracker);
                    break;
            }
        }

    }

    public void setAddressService(AdCampaignAddressService addressService) {
        mAddressService = addressService;
    }

    public void setBroadcaster(AdLocationBroadcaster broadcaster) {
        mBroadcaster = broadcaster;
    }

    public void setClientKey(String key) {
        mClientKey = key;
    }

    public void setCustomButtonClickTracker(Tracker trackerUrls) {
        mCustomButtonClickTracker = trackerUrls;
    }

    public void setFavoriteButtonClickTracker(Tracker trackerUrls) {
        this.mFavoriteButtonClickTracker = trackerUrls;
    }

    public void setFenceTolerance(float mFenceTolerance) {
        this.mFenceTolerance = mFenceTolerance;
    }

    public void setHdpiBannerContent(String mHdpiBannerContent) {
        this.mHdpiBannerContent = mHdpiBannerContent;
    }

    public void setHdpiIconUrl(String mHdpiIconUrl) {
        this.mHdpiIconUrl = mHdpiIconUrl;
    }

    public void setHdpiSelectedIconUrl(String mHdpiSelectedIconUrl) {
        this.mHdpiSelectedIconUrl = mHdpiSelectedIconUrl;
    }

    /**
     * Sets the icon without broadcasting.
     */
    public void setIcon(Drawable mIcon) {
        setIcon(mIcon, false);
    }

    public void setIcon(Drawable iconDrawable, boolean displayAddress) {
        mIcon = iconDrawable;
        // When requested, resends the current display list, or a clear event if it is empty.
        if (displayAddress) {
            requestDisplayAddressBroadcast();
        }
    }

    public void setIconClickTracker(Tracker trackerUrls) {
        this.mIconClickTracker = trackerUrls;
    }

    public void setIconImpressionTracker(Tracker trackerUrls) {
        this.mIconImpressionTracker = trackerUrls;
    }

    public void setInfoSheetImpressionTracker(Tracker trackerUrls) {
        this.mInfoSheetImpressionTracker = trackerUrls;
    }

    public void setMdpiBannerContent(String mMdpiBannerContent) {
        this.mMdpiBannerContent = mMdpiBannerContent;
    }

    public void setMdpiIconUrl(String mMdpiIconUrl) {
        this.mMdpiIconUrl = mMdpiIconUrl;
    }

    public void setMdpiSelectedIconUrl(String mMdpiSelectedIconUrl) {
        this.mMdpiSelectedIconUrl = mMdpiSelectedIconUrl;
    }

    public void setPhoneNumberClickTracker(Tracker trackerUrls) {
        this.mPhoneNumberClickTracker = trackerUrls;
    }

    public void setSubmissionService(TrackerSubmissionService submissionService) {
        mSubmissionService = submissionService;
    }

    public void setQuery(String mQuery) {
        this.mQuery = mQuery;
    }

    public void setQueryRadius(float mQueryRadius) {
        this.mQueryRadius = mQueryRadius;
    }

    public void setRouteToPoiClickTracker(Tracker trackerUrls) {
        this.mRouteToPoiClickTracker = trackerUrls;
    }

    public void setSelectedIcon(Drawable mSelectedIcon) {
        this.mSelectedIcon = mSelectedIcon;
    }

    /**
     * Same as setIcon with a flag: when the flag is true, the current display list is rebroadcast.
     */
    public void setSelectedIcon(Drawable mSelectedIcon, boolean displayAddresses) {
        this.mSelectedIcon = mSelectedIcon;
        if (displayAddresses) {
            requestDisplayAddressBroadcast();
        }
    }

    public void setShareButtonClickTracker(Tracker trackerUrls) {
        this.mShareButtonClickTracker = trackerUrls;

    }

    public void setSubscriptionService(AdTrackerSubscriptionService subscriptionService) {
        this.mSubscriptionService = subscriptionService;
    }

    public void setWebsiteLinkClickTracker(Tracker trackerUrls) {
        this.mWebsiteLinkClickTracker = trackerUrls;
    }

    public void setXhdpiBannerContent(String mXhdpiBannerContent) {
        this.mXhdpiBannerContent = mXhdpiBannerContent;
    }

    public void setXhdpiIconUrl(String mXhdpiIconUrl) {
        // Also used for XXHIGH, XXXHIGH and unlisted densities.
        this.mXhpdiIconUrl = mXhdpiIconUrl;
    }

    public void setXhdpiSelectedIconUrl(String mXhdpiSelectedIconUrl) {
        this.mXhpdiSelectedIconUrl = mXhdpiSelectedIconUrl;
    }

    @Override
    public void updateLocation(Location location) {
        // Both conditions are needed to query or keep addresses; otherwise the campaign forgets
        // its saved location and drops all addresses.
        if (checkInside(location) && mLocationPolicies.contains(LocationPolicy.RegionInside)) {

            // Starting at the tolerance makes the first update, when no location is saved, pass
            // the test below and query at once.
            double distance = mFenceTolerance;
            if (mSavedLocation != null) {
                distance = LocationUtil.toLatLng(mSavedLocation).arcDistanceMeters(LocationUtil.toLatLng(location));
            }

            // For example, with a tolerance of 200 m, moving 150 m only re-ranks the held
            // addresses, while moving 250 m saves the new location and starts a query. A tolerance
            // of 0 queries on every update.
            if (distance >= mFenceTolerance) {
                mSavedLocation = location;
                // The search query may be null when the radius, query template or client key is
                // missing; it is passed on as is.
                getAddressService().updateAdCampaignAddresses(mId,
                        getSearchQuery((float) location.getLatitude(), (float) location.getLongitude()),
                        (float) location.getLatitude(),
                        (float) location.getLongitude());
            } else {
                // Re-sorting for the new position can change which two addresses are shown and
                // trigger a broadcast.
                updateDisplayedAddresses((float) location.getLatitude(), (float) location.getLongitude());
            }

        } else {
            mSavedLocation = null;
            clearAdLocations((float) location.getLatitude(), (float) location.getLongitude());
        }
    }
}
