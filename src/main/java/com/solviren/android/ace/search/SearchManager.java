package com.solviren.android.ace.search;

import com.solviren.android.common.util.ContainerUtil;

import android.content.res.Resources;

import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.MapBestfitPaddingCalculator;
import com.solviren.android.ace.mapcontrol.VisibleMapComputer;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.search.config.SearchHolder;
import com.solviren.android.ace.search.request.SearchInfo;
import com.solviren.android.ace.search.request.SearchPerformer;
import com.solviren.android.ace.search.request.SearchResponse;
import com.solviren.android.ace.search.request.SearchType;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.SearchAheadV3Util;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.model.MapExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapCameraManager;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapTracker;
import com.solviren.android.maps.PreciseMapTracker;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Encapsulates logic for displaying (and potentially interacting with) a group/set of search results.
 * <p/>
 * This class is responsible not just for displaying search results, but also for supporting a variety of
 * different ways that search results are rendered.
 */
public class SearchManager implements SearchEggoDisplayer.SearchEggoResponseHandler {

    /**
     * This is the most results shown at once unless show-all mode is on.
     */
    private static final int DISPLAY_LIMIT = 10;

    private List<Address> mAllSearchResults = new ArrayList<Address>();

    private List<Address> mVisibleSearchResults = new ArrayList<Address>();

    private boolean mAutoRerunFlag = false;

    // Running state - but for which type of search?
    private boolean mRunning = false;

    private boolean mInitialSearch;

    private DisplayMode mMode = DisplayMode.NONE;

    private final Resources mResources;

    private final MapManager mMapManager;

    private final PreciseMapTracker.PerspectiveModeVerifier mPerspectiveModeVerifier;

    private final VisibleMapComputer mVisibleMapInfo;

    private final CameraAndLocationMarkerManager mCameraManager;

    private final SearchResultsDisplayer mSearchResultsDisplayer;

    private AddressDisplayUtil mAddressDisplayUtil;

    // Used for info about the search purposes.
    private String mQuery;

    private String mDisplayQuery;

    private Collection<SearchStateListener> mSearchStateListeners = new CopyOnWriteArraySet<SearchStateListener>();

    private final SearchEggoDisplayer mEggoDisplayer;

    private SearchPerformer mSearchPerformer;

    private SearchResultsHandler resultsHandler;

    private ResultInfo.BasicSearchInfo mBasicInfoForCurrentSearch;

    public interface SearchStateListener {

        /**
         * Called when a list of search results is
         * shown on the screen.
         */
        void onSearchActive();

        /**
         * Called when a single search result is
         * shown on the screen.
         */
        void onSingleDisplayActive();

        /**
         * Called when any search results are cleared from the screen.
         */
        void onClear();
    }

    /**
     * This object basically helps with interpreting the results that are cached.
     */
    private enum DisplayMode {
        /**
         * Results were obtained for a map search or some combination of searches
         * starting with a map search.
         */
        MAP_SEARCH,

        /**
         * Results were obtained from a location-based search.
         */
        LOCATION_SEARCH,

        UNDETERMINED_TYPE_SEARCH,
        /**
         * A single location is being displayed without a search.
         */
        SINGLE_LOCATION,

        /**
         * There's no active displayed result.
         */
        NONE
    }

    private class SearchResultsDisplayer implements MapTracker.MapExtentChangeListener {

        private static final int MIN_REQUIRED_ON_MAP = 1;
        /**
         * This is how many of the nearest results the camera frames before rerunning a map search
         * that came back empty.
         */
        private static final int MIN_TO_SHOW_IF_MOVE_MAP_SEARCH = 2;
        private static final int MAP_TRACKER_ZOOM_LEVEL_CHANGE_THRESHOLD = 1;
        private static final int MAP_TRACKER_INSIDE_PADDING_IN_DIP = 5;

        private final MapTracker mMapTracker;

        private AtomicBoolean mIgnoreMove = new AtomicBoolean(false);

        private boolean mFirstTime;
        private boolean mInShowAllMode;
        private boolean mShowedViewMoreEggoOnce;
        private boolean mJustShowedNoResultsEggo;

        public SearchResultsDisplayer(MapManager mapManager,
                                      PreciseMapTracker.PerspectiveModeVerifier verifier) {
            ParamUtil.validateParamsNotNull(mapManager, verifier);
            // The tracker reports extent changes back to onMapExtentChanged. Its zoom threshold is
            // 0 and its inside padding is MAP_TRACKER_INSIDE_PADDING_IN_DIP.
            mMapTracker = new PreciseMapTracker(mapManager, this,
                    0,
                    MAP_TRACKER_INSIDE_PADDING_IN_DIP,
                    1.0f,
                    verifier);

            // reset needs mMapTracker, so it must run after the tracker is created.
            reset();
        }

        private double addressDistance(Address address, LatLng from) {
            return (address.getDisplayGeoPoint() != null) ? address.getDisplayGeoPoint().arcDistanceMiles(from) : Double.MAX_VALUE;
        }

        private LimitedResults checkForResultsLimit(SearchResponse response) {
            LimitedResults limitedResults = new LimitedResults();
            limitedResults.mReason = ResultLimitReason.NO_LIMIT;

            // A null result list is treated as an empty one.
            limitedResults.mAllResults = ContainerUtil.nonNull(response.getSearchResults());
            limitedResults.mLimitedResults = limitedResults.mAllResults;
            if (!limitedResults.mAllResults.isEmpty()) {
                // The first limit drops results that are not guaranteed to be on screen. If none
                // were dropped, the full list is kept as it is.
                limitedResults.mLimitedResults = addressesInView(limitedResults.mAllResults);

                if (limitedResults.mLimitedResults.size() < limitedResults.mAllResults.size()) {
                    limitedResults.mReason = ResultLimitReason.LESS_ON_MAP;
                } else {
                    limitedResults.mLimitedResults = limitedResults.mAllResults;
                }
                // Unless show-all mode is on, results past DISPLAY_LIMIT are cut. The cut takes
                // the first ten of the current limited list, so results that the in-view filter
                // had dropped stay dropped.
                if (!mInShowAllMode && limitedResults.mLimitedResults.size() > DISPLAY_LIMIT) {
                    limitedResults.mReason = ResultLimitReason.ABOVE_DISPLAY_LIMIT;
                    limitedResults.mLimitedResults = limitedResults.mLimitedResults.subList(0, DISPLAY_LIMIT);
                }
                int inflectionPoint = response.getInflectionPoint();
                int resultsSize = limitedResults.mLimitedResults.size();
                // The inflection point limits only when it is positive and below the current
                // count, and it always wins over earlier limits. For example, with 30 results, 12
                // in view and an inflection point of 3, the first 3 of all results are shown with
                // reason INFLECTION_POINT.
                if (inflectionPoint > 0 && inflectionPoint < resultsSize) {
                    limitedResults.mReason = ResultLimitReason.INFLECTION_POINT;
                    limitedResults.mLimitedResults = limitedResults.mAllResults.subList(0, inflectionPoint);
                }
            }
            return limitedResults;
        }

        private void displayResults(LimitedResults limitedResults, boolean initialSearch) {
            TrackingEvent.Builder trackingEvent = new TrackingEvent.Builder(AceEventAction.SEARCH_RESULTS_PRESENTED)
                    .data(AceEventData.AceEventParam.SEARCH_NUMBER_OF_RESULTS, limitedResults.mLimitedResults.size());
            EventPublicationService.publish(trackingEvent);
            mJustShowedNoResultsEggo = false;
            showEggoForLimitedResults(limitedResults);
            // Both result fields are replaced before the markers are drawn, because
            // showMarkersForVisibleResults reads mVisibleSearchResults.
            mAllSearchResults = limitedResults.mAllResults;
            mVisibleSearchResults = limitedResults.mLimitedResults;
            showMarkersForVisibleResults(initialSearch);
            // In map-search mode the camera is left alone. The user moved the map, and moving it
            // here would fire another extent change and another search.
            if (!isMapSearchDisplayed()) {
                adjustMapForVisibleResults(false);
            }
        }

        private void handleNoSearchResults() {
            removeSearchMarkers();
            // The no-results eggo is shown once, until results are shown again or the displayer is
            // reset. This stops it repeating on every map move.
            if (!mJustShowedNoResultsEggo) {
                mEggoDisplayer.showNoResultsEggo();
                mJustShowedNoResultsEggo = true;
            }
            notifyHandlerOfNoResults();
        }

        private boolean hasNoResults(SearchResponse response) {
            return ContainerUtil.isEmpty(response.getSearchResults());
        }

        private boolean limitedTooMuch(LimitedResults limitedResults) {
            boolean limitedTooMuch = false;
            if (limitedResults.mReason != ResultLimitReason.NO_LIMIT) {
                // A limit only counts as too much when it applied and left no result at all on the
                // map.
                if (limitedResults.mLimitedResults.size() < MIN_REQUIRED_ON_MAP) {
                    limitedTooMuch = true;
                }
            }
            return limitedTooMuch;
        }

        private void onFinishedHandlingResponse() {
            //only activate the tracker on a real map search (don't activate if the users searches again while in map search mode)
            if (mFirstTime) {
                if (isMapSearchDisplayed()) {
                    // Only map searches activate the tracker. Location searches leave the map
                    // still after framing their results.
                    mMapTracker.activate();
                }
            }

            // Responses after this one are no longer the first
            mFirstTime = false;
        }

        private List<Address> orderByDistanceFromCenter(List<Address> in) {
            final LatLng mapCenter = mMapManager.getCenter();
            List<Address> sorted = new ArrayList<Address>(in);
            Collections.sort(sorted, new Comparator<Address>() {
                @Override
                public int compare(Address a, Address b) {
                    // signum turns the difference in miles into -1, 0 or 1. Casting the raw double
                    // difference to int would make points less than a mile apart compare as equal.
                    // Addresses with no point sort last, at Double.MAX_VALUE.
                    return (int) Math.signum(addressDistance(a, mapCenter) -
                            addressDistance(b, mapCenter));
                }
            });
            return sorted;
        }

        private void rerunSearchToDisplayMoreResults(SearchResponse response) {
            List<Address> allAddresses = response.getSearchResults();
            List<Address> orderedByDistance = orderByDistanceFromCenter(allAddresses);
            // The nearest two results to the map center are framed, or fewer if there are fewer.
            // The query is then rerun from scratch, whether the camera move finished or was
            // interrupted.
            int size = Math.min(allAddresses.size(), MIN_TO_SHOW_IF_MOVE_MAP_SEARCH);
            List<Address> addressesToShow = orderedByDistance.subList(0, size);
            SearchManager.this.adjustMap(addressesToShow, false, new MapCameraManager.CameraCallback() {
                @Override
                public void onCameraChangeFinished() {
                    // runNewSearch soft-clears, and that resets the displayer. So the rerun is
                    // treated as a first search again, and both rerun paths share this behaviour.
                    SearchManager.this.runNewSearch(mQuery, mDisplayQuery);
                }

                @Override
                public void onCameraChangeInterrupted() {
                    SearchManager.this.runNewSearch(mQuery, mDisplayQuery);
                }
            });
        }

        private void showEggoForLimitedResults(LimitedResults limitedResults) {
            switch (limitedResults.mReason) {
                case ABOVE_DISPLAY_LIMIT:
                case LESS_ON_MAP:
                    // The "nearest results" eggo is shown at most once per search session. reset
                    // clears that state.
                    if (!mShowedViewMoreEggoOnce) {
                        mEggoDisplayer.showNearestResultsEggo(limitedResults.mLimitedResults.size());
                        mShowedViewMoreEggoOnce = true;
                    }
                    break;
                case INFLECTION_POINT:
                    mEggoDisplayer.showTopResultsEggo(limitedResults.mLimitedResults.size());
                    break;
            }
        }

        public void handleResponse(SearchResponse response, boolean firstTimeOnThisString) {
            // Only the first response of a non-map search counts as a location search.
            boolean searchIsFromMapChange = !mFirstTime || response.getQueryType() == SearchType.MAP;
            setModeAndNotifyIfNeeded(
                    searchIsFromMapChange ? DisplayMode.MAP_SEARCH : DisplayMode.LOCATION_SEARCH);
            LimitedResults limitedResults = checkForResultsLimit(response);
            // Results are shown unless this is the first response of a map search and limiting
            // left fewer than MIN_REQUIRED_ON_MAP results. In that one case the camera is moved
            // and the search is run again instead.
            if (!isMapSearchDisplayed() || !mFirstTime || !limitedTooMuch(limitedResults)) {
                if (limitedResults.mLimitedResults.isEmpty()) {
                    handleNoSearchResults();
                } else {
                    displayResults(limitedResults, firstTimeOnThisString);
                }
                trackSearch();
                onFinishedHandlingResponse();
            }
            // too few results after the search, let's re-run to make it bigger
            else {
                rerunSearchToDisplayMoreResults(response);
            }
        }

        @Override
        public void onMapExtentChanged(LatLngExtent newExtent) {
            // mIgnoreMove swallows exactly one extent change, the one caused by showAll moving the
            // camera. getAndSet clears it so the next user move reruns the search. Moves that
            // happen while a search is running are ignored.
            if (!mRunning && !mIgnoreMove.getAndSet(false)) {
                // This flag marks the search as map-driven for trackSearch. postSearchClear resets
                // it once the response has been handled.
                mAutoRerunFlag = true;
                search(SearchType.MAP, false);
            }
        }

        public void reset() {
            mFirstTime = true;
            mInShowAllMode = false;
            mShowedViewMoreEggoOnce = false;
            mJustShowedNoResultsEggo = false;
            mMapTracker.deactivate();
            mIgnoreMove.set(false);
        }

        public void showAll() {
            mInShowAllMode = true;
            // The next extent change comes from showAllResults framing every result, so it must
            // not trigger a new search.
            mIgnoreMove.set(true);
            showAllResults(false);
        }

        public boolean isShowingAll() {
            return mInShowAllMode;
        }
    }

    private static class LimitedResults {

        public List<Address> mAllResults = new ArrayList<Address>();

        public List<Address> mLimitedResults = new ArrayList<Address>();

        public ResultLimitReason mReason;
    }

    private enum ResultLimitReason {
        LESS_ON_MAP,
        ABOVE_DISPLAY_LIMIT,
        INFLECTION_POINT,
        NO_LIMIT
    }

    public SearchManager(Resources resources,
                         MapManager mapManager,
                         VisibleMapComputer visibleMapComputer,
                         CameraAndLocationMarkerManager cameraMarkerManager,
                         Eggo eggo,
                         AddressDisplayUtil addressDisplayUtil,
                         PreciseMapTracker.PerspectiveModeVerifier verifier) {
        this(resources,
                mapManager,
                visibleMapComputer,
                cameraMarkerManager,
                eggo,
                addressDisplayUtil,
                new SearchPerformer(SearchHolder.GLOBAL_SEARCH_CONFIG_PROVIDER),
                verifier);
    }

    public SearchManager(Resources resources,
                         MapManager mapManager,
                         VisibleMapComputer visibleMapComputer,
                         CameraAndLocationMarkerManager cameraMarkerManager,
                         Eggo eggo,
                         AddressDisplayUtil addressDisplayUtil,
                         SearchPerformer performer,
                         PreciseMapTracker.PerspectiveModeVerifier perspectiveModeVerifier) {
        ParamUtil.validateParamsNotNull(resources,
                mapManager,
                visibleMapComputer,
                cameraMarkerManager,
                eggo,
                addressDisplayUtil,
                performer,
                perspectiveModeVerifier);
        mResources = resources;
        mMapManager = mapManager;
        mVisibleMapInfo = visibleMapComputer;
        mCameraManager = cameraMarkerManager;
        mAddressDisplayUtil = addressDisplayUtil;
        mSearchPerformer = performer;
        mPerspectiveModeVerifier = perspectiveModeVerifier;
        mSearchResultsDisplayer = new SearchResultsDisplayer(mapManager, perspectiveModeVerifier);
        mEggoDisplayer = new SearchEggoDisplayer(resources, eggo, this);
    }

    /**
     * Filters the given {@link List<Address>} of addresses by display point and returns only those
     * addresses that the {@link VisibleMapComputer} guarantees to be visible on the current map.
     *
     * @param addresses {@link List<Address>} - locations to filter
     * @return the subset of addresses that are guaranteed to be on screen
     */
    private List<Address> addressesInView(List<Address> addresses) {
        List<Address> visible = new ArrayList<Address>();
        for (Address address : addresses) {

            if (mVisibleMapInfo.isGuaranteedVisibleForCurrentMap(address.getDisplayGeoPoint())) {
                visible.add(address);
            }
        }

        return visible;
    }

    /**
     * Adjusts the map to ensure that all points returned from the search will be visible.
     *
     * @param animate sets whether or not the panning/zooming will be animated
     */
    private void adjustMapForAllResults(boolean animate) {
        adjustMap(mAllSearchResults, animate);
    }

    /**
     * Adjusts the map to ensure that the given {@link Address} will be visible.
     *
     * @param address Location to set the center to
     */
    private void adjustMapForSingleSearchResult(Address address, MapCameraManager.CameraCallback callback) {
        // When dealing with a single result there won't be a bounding box for the camera to
        // adjust to, so center on the point and pick the zoom level from its record type or geo quality.
        float zoomLevel;
        // With no display point, the camera stays on the current map center and only the zoom
        // changes.
        LatLng center = address.getDisplayGeoPoint() == null ? mMapManager.getCenter() : new LatLng(address.getDisplayGeoPoint());
        // A record type takes priority for the zoom level. The int casts drop any fraction from
        // geo-quality zoom levels.
        if (StringUtils.isNotBlank(address.getRecordType())) {
            zoomLevel = SearchAheadV3Util.getZoomLevelForRecordType(address.getRecordType());
        } else if (address.getGeoQuality() == null) {
            zoomLevel = (int) Address.GeoQuality.UNKNOWN.getZoomLevel();
        } else {
            zoomLevel = (int) address.getGeoQuality().getZoomLevel();
        }

        mCameraManager.setCenterAndZoom(center, zoomLevel, callback);
    }

    /**
     * Adjusts the map by panning and zooming it to ensure that all visible search results
     * will be visible.
     *
     * @param animate sets whether or not the panning/zooming will be animated
     */
    private void adjustMapForVisibleResults(boolean animate) {
        adjustMap(mVisibleSearchResults, animate);
    }

    /**
     * Clears all cached results from previous search. Does not
     * alter any other state info (search states, mRunning, etc.)
     */
    private void clearSearchResults() {
        mAllSearchResults = new ArrayList<Address>();
        mVisibleSearchResults = new ArrayList<Address>();
    }

    private List<LatLng> extractPoints(List<Address> addresses) {
        List<LatLng> points = new ArrayList<LatLng>();
        for (Address address : addresses) {
            points.add(address.getDisplayGeoPoint());
        }
        return points;
    }

    private void handleAmbiguousLocationResults(SearchResponse response, boolean initialSearch) {
        List<Address> allLocations = response.getLocations();
        List<Address> bestLocations = allLocations;
        // This count is the number of alternatives beyond the first location. It is -1 if the list
        // is empty.
        int diff = allLocations.size() - 1;
        mEggoDisplayer.showAmbiguousResultsEggo(diff);
        replaceSearchResults(allLocations);
        showMarkersForVisibleResults(initialSearch);
        // Only the first location is framed, and the camera move is animated. This throws
        // IndexOutOfBounds on an empty list.
        adjustMap(bestLocations.subList(0, 1), true);
        trackSearch();
    }

    private void handleGeodiffResults(SearchResponse response, boolean initialSearch) {
        mEggoDisplayer.showGeodiffResultEggo();
        mapResults(response.getLocations(), initialSearch);
        trackSearch();
    }

    private void handleSearchError(RequestErrorInfo requestErrorInfo) {
        ServiceErrorPublishingUtil.reportError(AceEventAction.SEARCH_FAIL, requestErrorInfo);
        hardClear();
        notifyHandlerOfNoResults();
        mEggoDisplayer.showErrorEggo(requestErrorInfo.isOfflineError());
    }

    private void handleSearchResponse(SearchResponse response) {
        // A response that arrives after a clear or cancel is dropped, because mRunning was reset.
        if (!mRunning) {
            return;
        }
        // mInitialSearch is captured before it is cleared. The value passed on decides whether a
        // lone result gets auto-selected.
        boolean searchWasOnSameQuery = mInitialSearch;

        // preSearchClear sets mRunning to false, so any later duplicate callback for this search
        // is ignored.
        preSearchClear();
        storeBasicInfo(response);
        mInitialSearch = false;
        // Ambiguous, geodiff and single-location outcomes apply only to non-search responses.
        // Everything else goes through the displayer's limiting.
        if (!response.isSearch() && response.isAmbiguous()) {
            handleAmbiguousLocationResults(response, searchWasOnSameQuery);
        } else if (!response.isSearch() && response.isGeodiff()) {
            handleGeodiffResults(response, searchWasOnSameQuery);
        } else if (!response.isSearch() && response.getLocations() != null &&
                response.getLocations().size() == 1) {
            handleSingleLocationResult(response, searchWasOnSameQuery);
        } else {
            mSearchResultsDisplayer.handleResponse(response, searchWasOnSameQuery);
        }
        postSearchClear();
    }

    private void handleSingleLocationResult(SearchResponse response, boolean initialSearch) {
        mapResults(response.getLocations(), initialSearch);
        trackSearch();
    }

    private void mapResults(List<Address> addresses, boolean initialSearch) {
        replaceSearchResults(addresses);
        showMarkersForVisibleResults(initialSearch);
        adjustMapForVisibleResults(false);
    }

    private void notifyEnterSearchStateSearch() {
        for (SearchStateListener listener : mSearchStateListeners) {
            listener.onSearchActive();
        }
    }

    private void notifyEnterSearchStateSingle() {
        for (SearchStateListener listener : mSearchStateListeners) {
            listener.onSingleDisplayActive();
        }
    }

    private void notifyExitSearchState() {
        for (SearchStateListener listener : mSearchStateListeners) {
            listener.onClear();
        }
    }

    private void notifyHandlerOfNoResults() {
        if (resultsHandler != null) {
            resultsHandler.noResultsShown();
        }
    }

    private void postSearchClear() {
        mAutoRerunFlag = false;
    }

    private void preSearchClear() {
        mEggoDisplayer.hideEggo();
        clearSearchResults();

        // If there's a search in progress, stop it.
        mSearchPerformer.cancelSearchRequest();
        // This must be reset here, or handleSearchResponse would accept late responses and
        // onMapExtentChanged would never rerun.
        mRunning = false;
    }

    private void removeSearchMarkers() {
        MarkerDisplayUtil.removeSearchMarkers(mMapManager.getMapMarkerController());
    }

    private void replaceSearchResults(List<Address> addresses) {
        clearSearchResults();
        // At this point, we don't know which ones will be visible.
        mAllSearchResults.addAll(addresses);
        mVisibleSearchResults.addAll(addresses);
    }

    private void runNewSearch(String query, String displayQuery) {
        softClear();
        storeQueries(query, displayQuery);
        // The listeners hear about entering search state before the request is made. The mode is
        // refined once the response arrives.
        setModeAndNotifyIfNeeded(DisplayMode.UNDETERMINED_TYPE_SEARCH);
        SearchType type = SearchType.LOCATION;
        search(type, true);
    }

    private void setModeAndNotifyIfNeeded(DisplayMode mode) {
        // Listeners are notified only when the search or single-display category actually changes.
        // Going from NONE to NONE notifies no listener.
        boolean previousStateWasSearch = isSearchDisplayed();
        boolean previousStateWasSingle = isSingleEntryDisplayed();
        mMode = mode;

        if (previousStateWasSearch) {
            if (!isSearchDisplayed()) {
                if (isSingleEntryDisplayed()) {
                    notifyEnterSearchStateSingle();
                } else {
                    notifyExitSearchState();
                }
            }
        } else if (previousStateWasSingle) {
            if (!isSingleEntryDisplayed()) {
                if (isSearchDisplayed()) {
                    notifyEnterSearchStateSearch();
                } else {
                    notifyExitSearchState();
                }
            }
        } else if (isSearchDisplayed()) {
            notifyEnterSearchStateSearch();
        } else if (isSingleEntryDisplayed()) {
            notifyEnterSearchStateSingle();
        }
    }

    private void showAllResults(boolean animate) {
        showMarkersForAllResults(animate);
        adjustMapForAllResults(true);
    }

    private void showMarkers(List<Address> addresses, String query, boolean initialSearch) {
        MarkerDisplayUtil.displaySearchResults(
                addresses,
                mMode.equals(DisplayMode.SINGLE_LOCATION),
                mMapManager.getMapMarkerController());
        //If there is only 1 result, select it
        if (initialSearch && addresses.size() == 1) {
            MarkerDisplayUtil.selectFirstSearchResult(mMode.equals(DisplayMode.SINGLE_LOCATION), mMapManager.getMapMarkerController());
        }

        if (resultsHandler != null) {
            resultsHandler.resultsShown(addresses.size(), initialSearch);
        }
    }

    private void showMarkersForAllResults(boolean pinPopupOpens) {
        showMarkers(mAllSearchResults, mDisplayQuery, pinPopupOpens);
    }

    private void showMarkersForVisibleResults(boolean pinPopupOpens) {
        showMarkers(mVisibleSearchResults, mDisplayQuery, pinPopupOpens);
    }

    private void storeBasicInfo(SearchResponse response) {
        mBasicInfoForCurrentSearch = new ResultInfo.BasicSearchInfo(mQuery, response.getMostPopularCategory(), response.getQueryLocation());
    }

    private void trackSearch() {
        TrackingEvent trackingEvent = new TrackingEvent.Builder(AceEventAction.ON_MAP_SEARCH_COMPLETED)
                .data(AceEventData.AceEventParam.SEARCH_REASON,
                        mAutoRerunFlag ? AceEventData.OnMapSearchReason.MAP_UPDATE : AceEventData.OnMapSearchReason.USER_ENTERED)
                .build();
        EventPublicationService.publish(trackingEvent);
    }

    /**
     * Adds a listener to be notified when this class enters/exits search/large display states.
     */
    public void addSearchStateListener(SearchStateListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mSearchStateListeners.add(listener);
    }

    /**
     * Adjusts the map to ensure that points specified will be visible. All
     * padding must be declared before invoking this method, as the camera
     * computations depend on it.
     *
     * @param resultLocations - list of point to focus the camera on
     * @param animate         - if set to true, the camera's move will be animated
     */
    public void adjustMap(List<Address> resultLocations, boolean animate) {
        adjustMap(resultLocations, animate, null);
    }

    /**
     * Checks whether the results being displayed have been restricted
     * or not due to the user's current map location. Useful in not
     * displaying a message if no reduction in the number of results
     * has taken place.
     *
     * @return True if the results are restricted, false if the are not or if there
     * are no results.
     */
    public boolean areResultsRestricted() {
        // The manager counts as restricted only when it is not in show-all mode and some results
        // are hidden. With no results it returns false.
        return !mSearchResultsDisplayer.isShowingAll() &&
                mVisibleSearchResults.size() < mAllSearchResults.size();
    }

    /**
     * Cancels any in-flight search. This includes cancelling a search that gets
     * kicked off when the map is moved.
     */
    public void destroy() {
        mSearchPerformer.cancelSearchRequest();
    }

    public ResultInfo.BasicSearchInfo getBasicInfoForCurrentSearch() {
        // The info is only reported while a list search is displayed, not for single-location
        // display or NONE.
        if (!isSearchDisplayed()) {
            return null;
        }
        return mBasicInfoForCurrentSearch;
    }

    public Pair<String, List<Address>> getSearchResult() {
        return Pair.of(mDisplayQuery,
                mSearchResultsDisplayer.isShowingAll() ? mAllSearchResults : mVisibleSearchResults);
    }

    /**
     * Clears all search result related data and removes any displayed markers.
     * Also resets the state of the manager to indicate that a new search should
     * be treated as if the first.
     */
    public void hardClear() {
        softClear();
        // The next search will be treated as an initial one, so a lone result gets auto-selected.
        mInitialSearch = true;
        // The mode change comes after softClear, so listeners see onClear only once the markers
        // have been removed.
        setModeAndNotifyIfNeeded(DisplayMode.NONE);
        if (resultsHandler != null) {
            resultsHandler.resultsCleared();
        }
    }

    /**
     * @return {@code true} if this manager is holding results, {@code false} otherwise.
     */
    public boolean hasResult() {
        return mMode != DisplayMode.NONE;
    }

    public boolean isMapSearchDisplayed() {
        return mMode == DisplayMode.MAP_SEARCH;
    }

    public boolean isSearchDisplayed() {
        return mMode == DisplayMode.UNDETERMINED_TYPE_SEARCH ||
                mMode == DisplayMode.LOCATION_SEARCH ||
                mMode == DisplayMode.MAP_SEARCH;
    }

    public boolean isSingleEntryDisplayed() {
        return DisplayMode.SINGLE_LOCATION.equals(mMode);
    }

    /**
     * Displays an individual search result.
     *
     * @param address {@link Address} to be displayed/mapped.
     */
    public void mapResult(Address address) {
        // The mode is set before mapResults so that the markers are drawn in single-location
        // style.
        setModeAndNotifyIfNeeded(DisplayMode.SINGLE_LOCATION);
        List<Address> addrList = Collections.singletonList(address);
        mapResults(addrList, true);
    }

    @Override
    public void onAmbiguousResultsClick() {
        showAllResults(false);
    }

    @Override
    public void onGeodiffEggoClick() {
        if (resultsHandler != null) {
            resultsHandler.restoreQuery(mQuery);
        }
    }

    @Override
    public void onShowMoreEggoClick() {
        showAllSearchResults();
    }

    /**
     * Removes a listener to be notified when this class enters/exits search/large display states.
     */
    public void removeSearchStateListener(SearchStateListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mSearchStateListeners.remove(listener);
    }

    /**
     * Place a new search request into the pipeline.
     */
    public void search(String search, String displayText) {

        // Check for a lat/lng
        Address addr = UiUtil.checkForLatLngInput(search);
        // Input that parses as coordinates skips the search service and shows one pin.
        if (addr != null) {

            // Place a pin on the map.
            mapResult(addr);
        } else {

            // Do a normal search.
            runNewSearch(search, displayText);
        }
    }

    /**
     * Shows all of the results for this current search. Intended to be used
     * when instructing the search manager to override the normal truncating
     * behavior it engages in when moving the map.
     */
    public void showAllSearchResults() {
        mSearchResultsDisplayer.showAll();
    }

    public void softClear() {
        preSearchClear();
        mSearchResultsDisplayer.reset();
        clearQueries();
        removeSearchMarkers();
        mBasicInfoForCurrentSearch = null;
    }

    /**
     * Adjusts the map to ensure that points specified will be visible. All
     * padding must be declared before invoking this method, as the camera
     * computation depends on it.
     *
     * @param resultLocations - list of point to focus the camera on
     * @param animate         - if set to true, the camera's move will be animated.
     */
    private void adjustMap(List<Address> resultLocations,
                           boolean animate,
                           MapCameraManager.CameraCallback callback) {
        // Let the handler know the map is about to move.
        if (resultsHandler != null) {
            resultsHandler.beforeMoveMap();
        }
        // A single point has no bounding box, so it needs its own center and zoom logic. An empty
        // list falls through to best fit with no points.
        if (resultLocations.size() == 1) {
            adjustMapForSingleSearchResult(resultLocations.get(0), callback);
        } else {
            List<LatLng> locationList = extractPoints(resultLocations);
            int[] padding = MapBestfitPaddingCalculator.get(mResources, mVisibleMapInfo).getUnselectedPinDisplayPadding();
            mCameraManager.animateBestFitNorthUp(locationList, padding, animate, callback);
        }
    }

    /**
     * @param searchType Type for the search. Effects how the service processes the query
     *                   and how the map needs to be centered.
     */
    private void search(SearchType searchType, boolean initialSearch) {

        // A blank or null query never reaches the service. This happens after clearQueries, for
        // example on a map move after a clear.
        if (StringUtils.isBlank(mQuery)) {
            ErrorConditionLogger.logException(new ErrorLoggingException("tried to search for blank query"),
                    "SearchType: " + searchType + " initial search? " + initialSearch);
            return;
        }

        mInitialSearch = initialSearch;
        // Set the state.
        mRunning = true;

        SearchInfo searchInfo = new SearchInfo.Builder(mQuery, searchType)
                .setMapBounds(MapExtent.getApproximateExtentContaining(mVisibleMapInfo.getOptimisticMapExtent()))
                .setMaxHits(50)
                .build();

        mSearchPerformer.makeSearchRequest(searchInfo, new SearchPerformer.SearchCallbacks() {
            @Override
            public void onError(RequestErrorInfo requestErrorInfo) {
                handleSearchError(requestErrorInfo);
            }

            @Override
            public void onSuccess(SearchResponse response) {
                handleSearchResponse(response);
            }
        });
    }

    private void clearQueries() {
        mDisplayQuery = null;
        mQuery = null;
    }

    private void storeQueries(String query, String displayQuery) {
        mQuery = query;
        // The display text falls back to the raw query when none is given.
        mDisplayQuery = displayQuery != null ? displayQuery : query;
    }

    public void setResultsHandler(SearchResultsHandler resultsHandler) {
        this.resultsHandler = resultsHandler;
    }

}
