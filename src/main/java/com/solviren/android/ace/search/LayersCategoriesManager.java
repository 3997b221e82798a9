/*
 * Keeps map layer categories active and searched as the map moves. activateCategoryItem records a
 * category and starts a search bounded by the current map extent, and the tracker created in
 * initialize calls onMapExtentChanged, which searches every active category again. Each category
 * has at most one request in flight: a repeat call is queued once and re-run from searchComplete
 * when the response arrives. Responses go through mapResults, which stores each category's
 * addresses by key, draws markers and notifies the CategoriesClickHandler, while errors deactivate
 * the failed category and show a message. initialize must run before activation or deactivation,
 * since mMapTracker is only set there.
 */
package com.solviren.android.ace.search;

import com.solviren.android.common.util.ContainerUtil;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.search.config.SearchHolder;
import com.solviren.android.ace.search.request.SearchInfo;
import com.solviren.android.ace.search.request.SearchPerformer;
import com.solviren.android.ace.search.request.SearchResponse;
import com.solviren.android.ace.search.request.SearchType;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.maps.MapExtentPadding;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapTracker;
import com.solviren.android.maps.PreciseMapTracker;
import com.solviren.android.maps.markers.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Class used to manage categories from the menu  click event.
 */
public class LayersCategoriesManager implements MapTracker.MapExtentChangeListener {

    /**
     * Padding on every edge of the search area, in dip; the perspective case only changes the top
     * edge.
     */
    private static final int DEFAULT_SEARCH_AREA_EDGE_PADDING_DIP = 0;
    /**
     * Passed unchanged to PreciseMapTracker in initialize, along with the zoom tolerance below.
     */
    private static final int MAP_TRACKER_INTERIOR_PADDING_DIP = 115;
    private static final int MAP_TRACKER_ZOOM_TOLERANCE = Integer.MAX_VALUE;
    /**
     * Applied as a negative top padding when perspective mode is on.
     */
    private static final int SEARCH_AREA_TOP_OFFSET_FOR_PERSPECTIVE_DIP = 50;

    /**
     * Built lazily from string resources on first use and shared by all instances; unmodifiable
     * once set.
     */
    private static Set<String> sAlternateOffsetSymbols;
    /**
     * Category keys, newest activation first, since activateCategoryItem adds at the front.
     */
    private final LinkedList<String> mActiveCategoryItemsKey;
    /**
     * Active categories in activation order; mapResults ignores responses for any category not in
     * this list.
     */
    private final List<CategoryItem> mActiveCategoryItems;
    /**
     * Last mapped addresses per category key; an empty list stored here suppresses a repeated
     * no-results message.
     */
    private final Map<String, List<Address>> mActiveCategoryItemResults;
    private final Eggo mEggo;
    /**
     * Categories whose search was requested while one was in flight; search adds each at most
     * once, and searchComplete re-runs it.
     */
    private final List<CategoryItem> mQueue;
    /**
     * Categories with a request in flight; also the lock for the in-flight check in search and
     * searchComplete.
     */
    private final List<CategoryItem> mRunningRequests;
    private CategoriesClickHandler mCategoriesHandler;
    private final Context mContext;
    /**
     * Set when a search starts and again when a request fails, so an error deactivates the
     * category whose request actually failed.
     */
    private CategoryItem mLastSearchTaskItem;
    private MapManager mMapManager;
    private MapTracker mMapTracker;
    /**
     * Map extent captured when the latest search was sent.
     */
    private LatLngExtent mSearchBoundingBox;

    public LayersCategoriesManager(Context ctx, Eggo eggo) {
        mContext = ctx;
        mActiveCategoryItemsKey = new LinkedList<String>();
        mActiveCategoryItems = new ArrayList<CategoryItem>();
        mActiveCategoryItemResults = new HashMap<String, List<Address>>();
        mRunningRequests = new ArrayList<CategoryItem>();
        mQueue = new ArrayList<CategoryItem>();
        mEggo = eggo;
    }

    /**
     * Requires initialize to have run. Activating an item that is already active adds it to both
     * lists again, and its second search is queued if the first is still running.
     */
    public void activateCategoryItem(CategoryItem categoryItem) {
        hideEggo();
        mMapTracker.activate();
        mActiveCategoryItemsKey.addFirst(categoryItem.getKey());
        mActiveCategoryItems.add(categoryItem);
        search(categoryItem);
    }

    /**
     * Clears stored results and markers and drops any running or queued request, so a late
     * response is ignored by mapResults. The tracker is deactivated whenever no category remains,
     * even if this item was not active.
     */
    public void deactivateCategoryItem(CategoryItem item) {
        hideEggo();
        if (mActiveCategoryItems.contains(item)) {
            mActiveCategoryItemResults.remove(item.getKey());
            MarkerDisplayUtil.clearLayerResults(item, mMapManager.getMapMarkerController());
            mActiveCategoryItems.remove(item);
            mRunningRequests.remove(item);
            mQueue.remove(item);
            removeKeyFromActiveKeys(item.getKey());
            fireActiveLayersChanged();
        }

        if (mActiveCategoryItems.isEmpty()) {
            mMapTracker.deactivate();
        }
    }

    private void fireActiveLayersChanged() {
        if (mCategoriesHandler != null) { mCategoriesHandler.activeLayersChanged(); }
    }

    private void fireLayerDeactivated(CategoryItem item) {
        if (mCategoriesHandler != null) { mCategoriesHandler.layerDeactivated(item); }
    }

    /**
     * The set is filled from the first Context passed in and reused afterwards.
     */
    private static Set<String> getOrCreateAlternateOffsetSymbols(Context ctx) {
        if (sAlternateOffsetSymbols == null) {
            final Set<String> alternateOffsetSymbols = new HashSet<String>();
            alternateOffsetSymbols.add(ctx.getString(com.solviren.android.common.R.string.sym_oil_and_lube));
            alternateOffsetSymbols.add(ctx.getString(com.solviren.android.common.R.string.sym_pharmacy));
            alternateOffsetSymbols.add(ctx.getString(com.solviren.android.common.R.string.sym_postal));

            sAlternateOffsetSymbols = Collections.unmodifiableSet(alternateOffsetSymbols);
        }
        return sAlternateOffsetSymbols;
    }

    /**
     * Reports the failure, deactivates the category that failed, tells the handler both that the
     * active set changed and which layer was removed, and shows the offline message or the generic
     * one.
     */
    private void handleSearchError(RequestErrorInfo requestErrorInfo) {
        ServiceErrorPublishingUtil.reportError(AceEventAction.SEARCH_FAIL, requestErrorInfo);
        deactivateCategoryItem(mLastSearchTaskItem);
        fireActiveLayersChanged();
        fireLayerDeactivated(mLastSearchTaskItem);
        mEggo.showEggo(new EggoOptions.Builder(mContext.getResources().getString(requestErrorInfo.isOfflineError() ?
                R.string.oops_network :
                R.string.oops_error)).build());
    }

    /**
     * searchComplete runs first so a queued repeat for this category starts before the results are
     * drawn. A search response shows all of its results; otherwise the non-empty location list, or
     * else the search results (possibly null), are mapped with only the first entry drawn.
     */
    private void handleSearchResponse(SearchResponse response) {
        searchComplete(response.getCategoryItem());
        if ((response.isSearch()) && (response.getSearchResults() != null)) {
            List<Address> locations = response.getSearchResults();
            new StringBuilder().append("Number of searchResults returned: ").append(locations.size());
            mapResults(locations, locations.size(), response.getCategoryItem());
        } else if (ContainerUtil.isNotEmpty(response.getLocations())) {
            mapResults(response.getLocations(), 1, response.getCategoryItem());
        } else {
            mapResults(response.getSearchResults(), 1, response.getCategoryItem());
        }
    }

    private void hideEggo() { mEggo.hideEggo(); }

    /**
     * Example: 8 addresses with showResultsNumber 8 stores all 8, draws all 8 and publishes a
     * tracking event with count 8; with showResultsNumber 1, all 8 are stored but only the first
     * marker is drawn.
     */
    private void mapResults(List<Address> locations, int showResultsNumber, CategoryItem categoryItem) {
        // A category deactivated while its request was in flight is dropped here.
        if (!mActiveCategoryItems.contains(categoryItem)) { return; }
        if (locations == null) {
            locations = new ArrayList<Address>();
        }
        // Counted before the selected marker is added, so the tracking count reflects only
        // returned results.
        int totalResults = locations.size();
        // keep the currently selected marker of this layer in the results
        final Marker selectedResult = mMapManager.getMapMarkerController().getSelectedMarker();
        if (selectedResult != null && categoryItem.equals(MarkerDisplayUtil.getAssociatedLayerIfAny(selectedResult))) {
            final Address selectedResultAddress = MarkerDisplayUtil.getAssociatedAddressIfAny(selectedResult);
            // Appended only when missing, so the selected address is not duplicated.
            if (!locations.contains(selectedResultAddress)) {
                locations.add(selectedResultAddress);
            }
        }
        if (locations.isEmpty()) {
            // The message shows unless this category's previous results were already empty: two
            // empty searches in a row give one message, while results followed by none give a new
            // one.
            boolean permitMessage = true;
            if (mActiveCategoryItemResults.containsKey(categoryItem.getKey())) {
                permitMessage = !mActiveCategoryItemResults.get(categoryItem.getKey()).isEmpty();
                mActiveCategoryItemResults.remove(categoryItem.getKey());
            }
            mActiveCategoryItemResults.put(categoryItem.getKey(), locations);
            if (permitMessage) {
                mEggo.showEggo(new EggoOptions.Builder(mContext.getResources().getString(R.string.layer_no_results_message, categoryItem.getLayersLabel())).build());
            }
        }
        if (mActiveCategoryItemResults.containsKey(categoryItem.getKey())) {
            mActiveCategoryItemResults.remove(categoryItem.getKey());
        }
        mActiveCategoryItemResults.put(categoryItem.getKey(), locations);
        fireActiveLayersChanged();
        // subList caps drawing at showResultsNumber, e.g. min(1, 5) = 1 for a location response
        // with five entries.
        MarkerDisplayUtil.displayLayerResults(locations.subList(0, Math.min(showResultsNumber, locations.size())), categoryItem, mMapManager.getMapMarkerController());
        // No tracking event when the search itself returned nothing, even if a selected marker was
        // kept.
        if (totalResults > 0) {
            TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(AceEventAction.LAYER_RESULTS_SHOWN_ON_MAP)
                    .data(AceEventData.AceEventParam.NUMBER_OF_RESULTS, EventData.CustomValue.fromInt(totalResults))
                    .extraData(AceEventData.AceExtraData.RESULTS_LIST, locations);
            AceTrackingEventBuilderUtils.addLayerItem(eventBuilder, categoryItem);
            EventPublicationService.publish(eventBuilder);
        }
    }

    /**
     * Removes only the first matching key, so a key added twice keeps one copy.
     */
    private void removeKeyFromActiveKeys(String key) {
        if (mActiveCategoryItemsKey != null) {
            for (int i = 0; i < mActiveCategoryItemsKey.size(); i++) {
                if (mActiveCategoryItemsKey.get(i).equals(key)) {
                    mActiveCategoryItemsKey.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * The check and the add happen under one lock, so two calls for the same category cannot both
     * start a request; the later one is queued instead.
     */
    private void search(final CategoryItem categoryItem) {
        synchronized (mRunningRequests) {
            if (mRunningRequests.contains(categoryItem)) {
                new StringBuilder().append("search inflight, queuing: ").append(categoryItem.getLayersLabel());
                if (!mQueue.contains(categoryItem)) {
                    mQueue.add(categoryItem);
                }
                return;
            } else {
                mRunningRequests.add(categoryItem);
            }
        }
        // Recorded so handleSearchError knows which category to deactivate.
        mLastSearchTaskItem = categoryItem;
        // The search area is the tracker's current extent, and at most 50 hits are requested.
        mSearchBoundingBox = mMapTracker.getCurrentExtent();
        final SearchInfo searchInfo = new SearchInfo.Builder(categoryItem.getSearchTerm(), SearchType.MAP)
                .setMapBounds(mSearchBoundingBox)
                .setMaxHits(50)
                .build();
        final SearchPerformer searchPerformer = new SearchPerformer(SearchHolder.GLOBAL_SEARCH_CONFIG_PROVIDER);
        searchPerformer.makeSearchRequest(searchInfo, new SearchPerformer.SearchCallbacks() {
            @Override public void onError(RequestErrorInfo errorInfo) {
                // Reset here because a later search for another category may have replaced the
                // field while this request was running.
                mLastSearchTaskItem = categoryItem;
                handleSearchError(errorInfo);
            }

            @Override public void onSuccess(SearchResponse response) {
                // Tags the response with its category so the handlers know which layer it belongs
                // to.
                response.setCategoryItem(categoryItem);
                handleSearchResponse(response);
            }
        });
    }

    /**
     * Example: a search for a category is in flight and the map moves twice; the first move queues
     * it, the second finds it already queued. When the response arrives this method takes it off
     * the running list and starts one new search.
     */
    private void searchComplete(CategoryItem categoryItem) {
        // If another search for the same category was called and put in the queue, run search with that call.
        synchronized (mRunningRequests) {
            // Must leave the running list before search is called below, or that call would just
            // queue it again.
            mRunningRequests.remove(categoryItem);
            new StringBuilder().append("removing inflight request: ").append(categoryItem);
        }
        synchronized (mQueue) {
            if (mQueue.contains(categoryItem)) {
                new StringBuilder().append("found inflight request in queue on searchComplete: ").append(categoryItem);
                mQueue.remove(categoryItem);
                search(categoryItem);
            }
        }
    }

    private boolean usesAlternateSymbolOffset(String symbol) {
        return getOrCreateAlternateOffsetSymbols(mContext).contains(symbol);
    }

    /**
     * Initializes this helper; must be called prior to the helper being used.
     *
     * @param mapManager               The map manager to use.
     * @param perspectiveModeVerifier  Provides a determination on whether perspective mode is on or off.
     */
    public void initialize(MapManager mapManager, PreciseMapTracker.PerspectiveModeVerifier perspectiveModeVerifier) {
        // Sets both fields that activation, deactivation and result mapping rely on; the tracker
        // reports extent changes back to this object.
        mMapManager = mapManager;
        mMapTracker = new PreciseMapTracker(mapManager, this,
                new LayersExtentPaddingCalculator(),
                MAP_TRACKER_INTERIOR_PADDING_DIP,
                MAP_TRACKER_ZOOM_TOLERANCE,
                perspectiveModeVerifier);
    }

    @Override
    public void onMapExtentChanged(LatLngExtent mapExtent) {
        for (CategoryItem episodeItem : mActiveCategoryItems) {
            search(episodeItem);
        }
    }

    private static class LayersExtentPaddingCalculator
            implements PreciseMapTracker.ExtentPaddingCalculator {

        @Override
        public MapExtentPadding computeExtentPadding(boolean perspectiveEnabled) {
            final MapExtentPadding.Builder mapExtentPaddingBuilder = new MapExtentPadding.Builder()
                    .uniformPadding(DEFAULT_SEARCH_AREA_EDGE_PADDING_DIP);
            if (perspectiveEnabled) {
                mapExtentPaddingBuilder.topPadding(-SEARCH_AREA_TOP_OFFSET_FOR_PERSPECTIVE_DIP);
            }
            return mapExtentPaddingBuilder.build();
        }
    }

    /**
     * Returns the internal map itself, so callers see later updates and any change they make
     * affects this manager.
     */
    public Map<String, List<Address>> getActiveCategoryItemResults() {
        return mActiveCategoryItemResults;
    }

    /**
     * Returns the live internal list, in activation order.
     */
    public List<CategoryItem> getActiveCategoryItems() { return mActiveCategoryItems; }

    /**
     * Returns the live internal list, newest key first.
     */
    public LinkedList<String> getActiveCategoryItemsKey() {
        return mActiveCategoryItemsKey;
    }

    /**
     * May be null; every notification checks for a handler first.
     */
    public void setCategoriesHandler(CategoriesClickHandler handler) {
        mCategoriesHandler = handler;
    }
}
