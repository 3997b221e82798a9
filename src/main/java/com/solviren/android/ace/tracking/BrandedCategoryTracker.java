/*
 * Turns selected tracking events into lists of sponsor tracking URLs and passes them to
 * UrlTrackingUtil. tracks() accepts only the actions in TRACKED_EVENTS; track() then gathers URLs
 * in one of three ways by action: from every shown item for list events, from one layer item for
 * single actions, and as a capped repeat for map results. Each path reads its CategoryItem data
 * from the event's extra data and yields an empty list when that data is missing or not branded.
 */
package com.solviren.android.ace.tracking;

import com.solviren.android.ace.categories.LayersCategoriesConfigHolder;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.markers.AddressDisplayable;
import com.solviren.android.ace.tracking.util.UrlTrackingUtil;
import com.solviren.android.common.tracking.LifecycleAgnosticEventTracker;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Custom event tracker that fires the tracking URLs needed for branded events.
 */
public class BrandedCategoryTracker extends LifecycleAgnosticEventTracker {

    /**
     * Caps how many times the map-impression URLs repeat: with 5 results shown the loop runs
     * min(5, 3) = 3 times.
     */
    private static final int MAX_SPONSORED_POIS_TRACKED = 3;

    private LayersCategoriesConfigHolder mLayersConfigHolder;

    private UrlTrackingUtil mUrlTrackingUtil;

    /**
     * Must stay in step with the switch in getBrandedTrackingUrls; an action listed here but not
     * handled there falls to the default branch, logs an error and fires nothing.
     */
    private static final List<AceEventAction> TRACKED_EVENTS;

    static {
        List<AceEventAction> trackedEvents = new ArrayList<AceEventAction>();
        trackedEvents.add(AceEventAction.INFO_BAR_PHONE) ;
        trackedEvents.add(AceEventAction.INFO_BAR_ROUTE_TO_POI) ;
        trackedEvents.add(AceEventAction.INFO_BAR_WEBSITE) ;
        trackedEvents.add(AceEventAction.INFO_BAR_SHARE_CLICK) ;
        trackedEvents.add(AceEventAction.FAVORITE_REMOVED) ;
        trackedEvents.add(AceEventAction.FAVORITE_ADDED);
        trackedEvents.add(AceEventAction.PIN_SELECTED) ;
        trackedEvents.add(AceEventAction.LAYER_CATEGORY_SELECTED) ;
        trackedEvents.add(AceEventAction.INFO_SHEET_SPONSORED_ACTION) ;
        trackedEvents.add(AceEventAction.INFO_SHEET_MAKE_RESERVATIONS);
        trackedEvents.add(AceEventAction.INFO_SHEET_CHECK_AVAILABILITY);
        trackedEvents.add(AceEventAction.LAYER_RESULTS_SHOWN_ON_MAP) ;
        trackedEvents.add(AceEventAction.LAYERS_PAGE_OPENED) ;
        trackedEvents.add(AceEventAction.SEARCH_PRESENTED) ;
        // Wrapped as unmodifiable because the list is shared by every instance.
        TRACKED_EVENTS = Collections.unmodifiableList(trackedEvents);
    }

    public BrandedCategoryTracker(UrlTrackingUtil urlTrackingUtil, LayersCategoriesConfigHolder layersConfigHolder) {
        ParamUtil.validateParamsNotNull(urlTrackingUtil, layersConfigHolder);
        mUrlTrackingUtil = urlTrackingUtil;
        mLayersConfigHolder = layersConfigHolder;
    }

    @Override
    public boolean tracks(final TrackingEvent event) {
        return TRACKED_EVENTS.contains(event.action());
    }

    /**
     * Skips unbranded items and items whose impression list is null; duplicates are kept, so two
     * branded items with the same URL fire it twice.
     */
    private List<String> bizlocShownUrlsForItems(List<CategoryItem> items) {
        List<String> urls = new ArrayList<String>();
        for (CategoryItem item : items) {
            if (item.isBranded() && item.getTrackLayerCategoryImpression() != null) {
                urls.addAll(item.getTrackLayerCategoryImpression());
            }
        }
        return urls;
    }

    private List<String> getBrandedTrackingUrls(TrackingEvent event) {

        // The cast relies on track() only receiving events that tracks() accepted, all of which
        // are AceEventAction values; any other action type would throw ClassCastException here.
        switch ((AceEventAction) event.action()) {

            // Events where items shown are each tracked individually.
            case SEARCH_PRESENTED:
            case LAYERS_PAGE_OPENED:
                return getTrackingUrlsForMultiItemEvent(event);

            // Events tracking a single action on a single item
            case FAVORITE_ADDED:
            case FAVORITE_REMOVED:
            case INFO_BAR_ROUTE_TO_POI:
            case LAYER_CATEGORY_SELECTED:
            case INFO_BAR_PHONE:
            case INFO_BAR_WEBSITE:
            case INFO_SHEET_SPONSORED_ACTION:
            case INFO_SHEET_MAKE_RESERVATIONS:
            case INFO_SHEET_CHECK_AVAILABILITY:
            case PIN_SELECTED:
            case INFO_BAR_SHARE_CLICK:
                return getTrackingUrlsForSingleItemEvent(event);

            // Special case events, require custom code to create
            case LAYER_RESULTS_SHOWN_ON_MAP:
                return getTrackingUrlsForLayerResultsShownOnMap(event);
            // Reached only for an accepted action that has no case above; the action name is
            // logged and nothing is tracked.
            default:
                ErrorConditionLogger.logException(new ErrorLoggingException("unhandled bizloc event: "),
                                                  event.action().toString());
                return Collections.emptyList();
        }

    }

    /**
     * Only the size of the results list matters, not its contents: a branded item with URLs [a, b]
     * and 5 results gives a, b, a, b, a, b.
     */
    private List<String> getTrackingUrlsForLayerResultsShownOnMap(TrackingEvent event) {
        CategoryItem item = (CategoryItem) event.extraData(AceEventData.AceExtraData.LAYER_ITEM);
        if( item != null && item.isBranded() && item.getTrackPoiOnMapImpression() != null) {
            List<AddressDisplayable> itemsShown = (List<AddressDisplayable>) event.extraData().get(AceEventData.AceExtraData.RESULTS_LIST);
            if( itemsShown != null) {
                List<String> urls = new ArrayList<String>();
                for(int i = 0; i < Math.min(itemsShown.size(), MAX_SPONSORED_POIS_TRACKED); i++)  {
                    urls.addAll(item.getTrackPoiOnMapImpression());
                }
                return urls;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Reads the list of items shown from LAYER_ITEMS_SHOWN; without it no URLs are produced.
     */
    private List<String> getTrackingUrlsForMultiItemEvent(TrackingEvent event) {
        List<CategoryItem> items = (List<CategoryItem>) event.extraData(AceEventData.AceExtraData.LAYER_ITEMS_SHOWN);
        if( items != null) {
            return bizlocShownUrlsForItems(items);
        }
        return Collections.emptyList();
    }

    private List<String> getTrackingUrlsForSingleItemEvent(TrackingEvent event) {
        CategoryItem item;
        item = (CategoryItem) event.extraData(AceEventData.AceExtraData.LAYER_ITEM);
        List<String> urls = urlsForSingleItemEvent(event.action(), item);
        // A null from urlsForSingleItemEvent (no item, unbranded item, unmatched action or an item
        // getter returning null) becomes an empty list, so trackUrls is not handed null.
        return urls == null ? Collections.<String>emptyList() : urls;
    }

    @Override
    public void track(TrackingEvent event) {
        // Every accepted event forwards a list here, possibly empty.
        mUrlTrackingUtil.trackUrls(getBrandedTrackingUrls(event));
    }

    /**
     * Several actions share one URL list: both favourite actions use the favourite URLs and the
     * three info sheet actions all use the custom button URLs.
     */
    private static List<String> urlsForSingleItemEvent(TrackingEvent.EventAction eventAction, CategoryItem item) {
        if(item != null && item.isBranded()) {
            switch ((AceEventAction) eventAction) {
                case FAVORITE_ADDED:
                case FAVORITE_REMOVED:
                    return item.getTrackDetailsFavorite();
                case INFO_BAR_ROUTE_TO_POI:
                    return item.getTrackPoiGo();
                case LAYER_CATEGORY_SELECTED:
                    return item.getTrackLayerCategorySelect();
                case INFO_BAR_PHONE:
                    return item.getTrackDetailsPhone();
                case INFO_BAR_WEBSITE:
                    return item.getTrackDetailsWebsite();
                case INFO_SHEET_SPONSORED_ACTION:
                case INFO_SHEET_MAKE_RESERVATIONS:
                case INFO_SHEET_CHECK_AVAILABILITY:
                    return item.getTrackDetailsCustomButton();
                case PIN_SELECTED:
                    return item.getTrackPoiImpression();
                case INFO_BAR_SHARE_CLICK:
                    return item.getTrackDetailsShare();
                default:
                    return null;
            }
        }
        return null;
    }

}
