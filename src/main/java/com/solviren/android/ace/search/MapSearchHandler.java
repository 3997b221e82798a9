/*
 * Turns search and geocoding responses into a freshly built SearchOverlay and hands it to
 * MapSearchManager.applySearchOverlay, or reports failures through the manager's handleFailure.
 * handleSearchResponse routes each response: a null response reports SEARCH_FAILURE, a search goes
 * to handleSearchResults, a response with locations goes to handleLocation, and anything else
 * reports SEARCH_FAILURE only for LOCATION queries. Both result paths build the overlay with
 * getOverlay, add one touchable item per address, and apply the response flags and suggestion. The
 * constructor prerenders the numbered markers that handleSearchResults uses for the first ten
 * results.
 */
package com.solviren.android.ace.search;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.ACEPOITouchListener;
import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.maps.ACEUtil;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.OverlayIndex;
import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.search.SearchResponse;
import com.solviren.android.search.SearchURLBuilder;

import java.util.List;

/**
 * <code>MapSearchHandler</code>
 * <p/>
 * Places search and geocoding results on the map's search overlay.
 */
public class MapSearchHandler implements SearchHandler {

    private static final String LOG_TAG = "mq.ace.mapsearchhandler";

    /**
     * The map screen, which supplies the map view, the bubble, resources and suggestion handling.
     */
    private IMapView activity;

    /**
     * Receives finished overlays and every failure this handler reports.
     */
    private MapSearchManager manager;

    private int minFingerSize;

    /**
     * Markers labelled 1 to 10; the marker at index i carries the label i + 1.
     */
    private Drawable[] numberedPOIs;

    public MapSearchHandler(IMapView activity, MapSearchManager manager) {

        this.activity = activity;
        this.manager = manager;

        // 10 dp converted to pixels and rounded: a density of 2.0 gives 20.5, which is stored as
        // 20.
        minFingerSize = (int) (activity.
                getContext().getResources().getDisplayMetrics().density * 10.0f + 0.5f);

        //Pre-initialize the numbered POI icons.  If time is an issue initialize in background thread.
        numberedPOIs = new Drawable[10];
        Drawable organic = activity.
                getContext().getResources().getDrawable(R.drawable.poi_organic);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paint.setTypeface(tf);
        paint.setTextAlign(Paint.Align.LEFT);
        // The label height is half the icon height, using integer division: a 45 px icon gives 22.
        paint.setTextSize(organic.getIntrinsicHeight() / 2);
        paint.setColor(Color.rgb(255, 255, 255));
        // Each prerendered marker is the organic icon with its white bold number drawn on it.
        for (int i = 0; i < numberedPOIs.length; i++) {
            numberedPOIs[i] = ACEUtil.addStringToMarker(activity.
                    getContext(), organic, "" + (i + 1), paint);
        }

    }


    public void handleSearchResponse(SearchResponse searchResponse) {
        Log.d(LOG_TAG, "MapSearchHandler.handleSearchResonse()");
        if (searchResponse == null) {
            Log.d(LOG_TAG, "Search Response is null");
            manager.handleFailure(NetworkHandler.NetworkError.SEARCH_FAILURE);
        } else {
            // Any destination POI is cleared for every non-null response, including one that ends
            // with no results.
            this.activity.clearDestinationPOI();
            List<Address> locations = searchResponse.getLocations();
            // isSearch is checked first, so a search response that also carries locations still
            // goes to handleSearchResults.
            if (searchResponse.isSearch()) {
                handleSearchResults(searchResponse);
            } else if (locations != null && locations.size() > 0) {
                handleLocation(searchResponse);
            } else {

                // Handle user entered gibberish
                Log.d(LOG_TAG, "No search results found.");
                // Only LOCATION queries report a failure here; other query types with no results
                // end without one.
                if(searchResponse.getQueryType()== SearchURLBuilder.SearchTypes.LOCATION){
                    manager.handleFailure(NetworkHandler.NetworkError.SEARCH_FAILURE);
                }
            }
        }
    }


    /**
     * Handle search result callback from the MapQuest server..
     */
    private void handleSearchResults(SearchResponse searchResponse) {
        Log.d(LOG_TAG, "MapSearchHandler.handleSearchResults()");
        List<Address> searchResults = searchResponse.getSearchResults();
        // NO_RESULT covers both a null and an empty result list.
        if (searchResults == null || searchResults.size() == 0) {
            manager.handleFailure(NetworkHandler.NetworkError.NO_RESULT);
        } else {
            SearchOverlay searchOverlay = getOverlay(searchResponse);

            boolean isOSM = false;
            // If reading the provider throws, for example when there is no map view, isOSM stays
            // false and the search-on-map styling below can still apply.
            try {
                isOSM = activity.getMapView().getACEMapProvider().equals(ACEMapProvider.OSM);
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error in MapSearchHandler.handleSearchResults(): " + e.getMessage());
            }

            //if query term was along the lines of "search on map", change marker styling
            // OSM search output doesn't currently provide enough information to know to set this
            if (searchResponse.getQueryLocation() == null && !isOSM) {
                Log.d(LOG_TAG, "No query term, setting to map search");
                searchOverlay.setSearchOnMap(true);
            }

            int totalResultCount = searchResults.size();


            // A non-positive server inflection point keeps every result visible. With 15 results
            // and an inflection point of 5, indices 5 to 14 are hidden.
            int inflectionPointCutoff = searchResponse.getInflectionPoint();
            if (inflectionPointCutoff <= 0) {
                inflectionPointCutoff = totalResultCount;
            }
            for (int i = 0; i < totalResultCount; i++) {
                Address address = searchResults.get(i);

                //Use display location if it's available.
                GeoPoint p = null;
                // The display coordinates take priority over the geocoded point when they are
                // present.
                if (address.displayGeoPoint != null) {
                    p = new GeoPoint(address.displayGeoPoint);
                } else {
                    p = new GeoPoint(address.geoPoint);
                }

                SearchOverlayItem poi =
                        new SearchOverlayItem(p, address.getPrimaryString(), address.getSecondaryString());
                poi.setAddress(address);

                if (i >= inflectionPointCutoff) {
                    poi.setVisible(false);
                }

                // The first ten results (indices 0 to 9) get numberedPOIs[i], or the papa marker
                // in search-on-map mode. Index 10 onward gets the baby marker, so numberedPOIs is
                // never read past index 9.
                if ((i + 1) > 10) {
                    poi.setMarker(searchOverlay.getBaby());
                } else if (searchOverlay.isSearchOnMap()) {
                    poi.setMarker(searchOverlay.getPapa());
                } else {
                    poi.setMarker(numberedPOIs[i]);
                }

                ACEPOITouchListener touchListener = new ACEPOITouchListener(poi, address,
                        this.activity.getBubbleView(), false);
                touchListener.setActivity(this.activity);
                poi.setTouchListener(touchListener);
                searchOverlay.addItem(poi);
            }
            // The flags and the suggestion are applied only after all items are added, and then
            // the manager takes the overlay.
            setResponseFlags(searchResponse, searchOverlay);
            addSuggestion(searchResponse);
            this.manager.applySearchOverlay(searchOverlay);
        }
    }

    private void setResponseFlags(SearchResponse searchResponse, SearchOverlay searchOverlay) {
        if (searchResponse.isAmbiguous()) {
            // An ambiguous response puts its candidate locations on the overlay.
            searchOverlay.setAmbiguousResults(searchResponse.getLocations());
        }
        if (searchResponse.isGeodiff()) {
            searchOverlay.setGeodiff(true);
        }
    }

    private void addSuggestion(SearchResponse searchResponse) {
        // The suggestion is offered only when the response is neither ambiguous nor geodiff.
        if (!searchResponse.isAmbiguous() && !searchResponse.isGeodiff()) {
            this.activity.addSuggestion(searchResponse.getSuggestionString());
        }
    }

    /**
     * Handle location type request, i.e. geocoding request.
     * This currently sets search overlay origin query if input
     * original query was in latlng FpP format.
     */
    private void handleLocation(SearchResponse searchResponse) {
        Log.d(LOG_TAG, "MapSearchHandler.handleLocation(): " + this.activity.inRestoreState());

        SearchOverlay searchOverlay = getOverlay(searchResponse);

        List<Address> locations = searchResponse.getLocations();

        // A cutoff of 1, together with hiding every item after the first, leaves only the first
        // location visible; the others stay on the overlay hidden.
        searchOverlay.setInflectionPointCutoff(1);

        for (int i = 0; i < locations.size(); i++) {
            Address address = locations.get(i);

            //Use display location if it's available.
            GeoPoint p = null;
            if (address.displayGeoPoint != null) {
                p = new GeoPoint(address.displayGeoPoint);
            } else {
                p = new GeoPoint(address.geoPoint);
            }

            SearchOverlayItem poi =
                    new SearchOverlayItem(p, address.getPrimaryString(), address.getSecondaryString());
            poi.setAddress(address);
            // Geocoded locations always use the papa marker, never the numbered ones.
            poi.setMarker(searchOverlay.getPapa());

            ACEPOITouchListener touchListener = new ACEPOITouchListener(poi, address,
                    this.activity.getBubbleView(), false);
            touchListener.setActivity(this.activity);
            poi.setTouchListener(touchListener);
            setResponseFlags(searchResponse, searchOverlay);

            if (i > 0) {
                poi.setVisible(false);
            }

            searchOverlay.addItem(poi);
        }

        addSuggestion(searchResponse);
        // For lat/lng input, the overlay's suggested query and original query are written again
        // from the response after the items are added.
        if (searchResponse.isLatLngLocation()) {
            searchOverlay.setSuggestedSingleLineQuery(searchResponse.getSuggestionString());
            searchOverlay.setOriginalQuery(searchResponse.getOriginalQuery());
        }
        manager.applySearchOverlay(searchOverlay);
    }

    /**
     * Creates a new overlay for the results of a query.
     *
     * @param searchResponse object
     * @return a newly created overlay configured from the response.
     */
    //TODO: Refactor to use Overlay keys, i.e. SearchOverlay.buildOverlayKey();
    private SearchOverlay getOverlay(SearchResponse searchResponse) {
        // Each call builds a new overlay rather than looking one up, and the overlay always gets
        // the fixed key set below.
        SearchOverlay searchOverlay = new SearchOverlay(
                activity.getContext().getResources().getDrawable(
                        R.drawable.pointer_baby),
                activity.getContext().getResources().getDrawable(
                        R.drawable.poi_organic));

        //TODO: Set Key using SearchOverlay.buildOverlayKey()
        searchOverlay.setKey("SEARCH_OVERLAY");
        // The z index fixes where user search results sit among the overlays. The cutoff set next
        // falls back to 10 when the server value is not positive, whereas the loop in
        // handleSearchResults falls back to the full result count.
        searchOverlay.setZIndex(OverlayIndex.POI_USER_SEARCH.value());
        //TODO: Should we bother respecting server config inflection point cut-off?
        //TODO: A/B test server defined limits vs defaults.

        //TODO: Entertain reworking this default/limit huh?
        searchOverlay.setInflectionPointCutoff(searchResponse.getInflectionPoint() > 0?
                searchResponse.getInflectionPoint() : 10);

        searchOverlay.setOriginalQuery(searchResponse.getOriginalQuery());
        searchOverlay.setSuggestedSingleLineQuery(searchResponse.getSuggestionString());
        searchOverlay.setSearchType(searchResponse.getQueryType());

        //Set the minimum finger size based on display density
        searchOverlay.setMinimumFingerSize(minFingerSize);
        return searchOverlay;
    }

    @Override
    public void handleNetworkError(NetworkHandler.NetworkError networkError) {
        // Network errors are passed to the manager unchanged.
        this.manager.handleFailure(networkError);
    }


}
