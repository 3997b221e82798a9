/*
 * Runs one location search as a modal network request. networkCall builds a
 * LocationSearchURLBuilder from the map provider and the configuration, adds the search type,
 * clip, bounding boxes and hit count, runs the request and parses the JSON with SearchParser. The
 * raw response is stored in the configuration, either as general search data or under the carousel
 * item's id. onSuccess and onNetworkError then notify an optional CarouselView first and the
 * SearchHandler second, and a null result is reported as a GENERAL error. The zoom level and query
 * location are read from the activity when the task is built.
 */
package com.solviren.android.ace.search;

import android.util.Log;

import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.carousel.CarouselItem;
import com.solviren.android.ace.ui.CarouselView;
import com.solviren.android.ace.util.Cancelable;
import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.maps.BoundingBox;
import com.solviren.android.model.LatLng;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.search.LocationSearchURLBuilder;
import com.solviren.android.search.SearchParser;
import com.solviren.android.search.SearchResponse;
import com.solviren.android.search.SearchURLBuilder;
import com.solviren.android.common.util.HttpUtil;

public class SearchTask extends NetworkRequest implements Cancelable {

	private CarouselItem carouselItem;
	private IAceConfiguration configuration;
	private CarouselView carouselView;
    private SearchHandler handler;
    private int padX, padY;
    
    private SearchURLBuilder.SearchTypes searchType;

    private IMapView activity;
    private int zoomLevel;

    private static final String LOG_TAG = "mq.android.ace.search";
    
    private int position;
    
    private boolean exactMatchFlag = true;
	private String input;
	private LatLng updatedQueryLocation;
	private String source;

    /**
     * The search type starts as LOCATION until setSearchType changes it.
     */
    public SearchTask(IMapView activity, String input, IAceConfiguration configuration, boolean exactMatch, String source) {
    	this.type = NetworkRequestType.MODAL;
        this.activity = activity;
        zoomLevel = this.activity.getZoomLevel();
        this.input = input;
        this.configuration = configuration;
        this.updatedQueryLocation = activity.getLocation();
        this.exactMatchFlag = exactMatch;
        this.source = source;
        this.searchType = SearchURLBuilder.SearchTypes.LOCATION;
    }

    public void setSearchType(SearchURLBuilder.SearchTypes type) {
    	this.searchType = type;
    }
    
    /**
     * Fractions are truncated, so 12.7 becomes 12.
     */
    public void setPadding(float padX, float padY) {
        this.padX = (int) padX;
        this.padY = (int) padY;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public LatLng getQueryLocation() {
        return updatedQueryLocation;
    }
    
	public void setExactMatchFlag(boolean exactMatchFlag) {
		this.exactMatchFlag = exactMatchFlag;
	}
	
    @Override
    protected Object networkCall() {

        SearchResponse results = null;
        String key = null;
        LocationSearchURLBuilder scUrl;

        // Any failure while reading the provider URLs, the ids or the current location ends the
        // search with a null result before any request is sent.
        try {
        	String base_url =  activity.getMapView().getACEMapProvider().getSearchUrl();
        	String client_id = activity.getMapView().getACEMapProvider().getClientId();
        	String uid = configuration.getUID();
        	String version = "";

			scUrl = new LocationSearchURLBuilder(
					base_url, 
					key, 
					client_id, 
					uid, 
					version,
					this.source);
        	
            scUrl.setCurrentLocation(this.activity.getCurrentLocation());
            scUrl.setSearchType(this.searchType);
        } catch (Exception e) {
            return results;
        }
        
        switch (this.searchType) {
        case MAP:
        	// Only MAP searches set a clip value; other search types leave it unset.
        	scUrl.setClip("force");
        	break;
        default:
        	break;
        }
        
        // The map search area is sent only when a query location was captured at construction and
        // the map view reports a bounding box.
        if (updatedQueryLocation != null) {
        	// if map view is available, restrict the search to its bounding box
        	if (this.activity.getMapView() != null) {
        		BoundingBox bbox = this.activity.getMapView().getBoundingBox(null);
            	if (bbox != null) {
            		scUrl.setMapSearchArea(bbox.toString(true));
            	}
        	}
        }
        
        // A task tied to a carousel item asks for the configured carousel hit count instead of the
        // normal one.
        if (carouselItem != null) {
	        scUrl.setHits(configuration.carouselSearchHits());
		} else {
	        scUrl.setHits(configuration.searchHits());
        }
        
		// For the OSM provider, the bounding box is also sent as a viewbox in the string form
		// given by toString(false), and the Nominatim flag is set.
		if ((this.activity.getMapView() != null) && (this.activity.getMapView().getACEMapProvider() == ACEMapProvider.OSM) ){
			BoundingBox bbox = this.activity.getMapView().getBoundingBox(null);
        	if (bbox != null) {
        		scUrl.setViewbox(bbox.toString(false));
        		scUrl.setNominatim(true);
        	}
		}
		
        String url = scUrl.toString(this.input);
        Log.d(LOG_TAG, "Sending Search URL: " + url);
		try {
			

			/*
			 * Make the search call
			 */
			String sr = HttpUtil.runRequest(url); 
						
			// create a new Search Parser
			SearchParser parser = new SearchParser(exactMatchFlag);
			// pass to the JSON string to the parser
			parser.parseJSON(sr);
	
			// get back a SearchResponse from the parser
			results = parser.getResult();
			
	        // The raw JSON is stored only after parseJSON returns without throwing, so a failed
	        // parse leaves the saved search data unchanged.
	        if (carouselItem == null) {
	        	configuration.setSearchData(sr);
	        } else {
	        	configuration.setCarouselSearch(sr, carouselItem.id);
	        }
	        
	        
	        // A null parser result makes this line throw; the catch below logs it, and the method
	        // returns null.
	        results.setPosition(position);
		} catch (Exception ex) {
			Log.e(LOG_TAG, "unable to parse search result:" + ex.getMessage());
			ex.printStackTrace();
		} 
		
		
        return results;
    }

    @Override
    public void onNetworkError() {
        // The carousel is told that the search finished before the handler runs, on failure as
        // well as on success.
        if (carouselView != null) {
            carouselView.searchComplete(carouselItem);
        }
        
        if (handler != null) {
            handler.handleNetworkError(NetworkHandler.NetworkError.SEARCH_FAILURE);
        } else {
            Log.d(LOG_TAG, "no error handlers have been added to this task");
        }
    }

    @Override
    public void onSuccess(Object result) {
    	
        if (carouselView != null) {
            carouselView.searchComplete(carouselItem);
        }
        
        if (handler != null) {
            // A null result, including one from a failed parse, reaches the handler as a GENERAL
            // error rather than as a search failure.
            if (result != null) {
                SearchResponse response = (SearchResponse) result;
                response.setQueryType(this.getSearchType());
                handler.handleSearchResponse(response);
            } else {
                Log.d(LOG_TAG, "NULL SearchResponse: " + input);
                handler.handleNetworkError(NetworkHandler.NetworkError.GENERAL);
            }
        } else {
            Log.d(LOG_TAG, "no SearchHandlers have been added to this task");
        }
    }

    public void setCarouselItem(CarouselView carouselView, CarouselItem carouselItem) {
        this.carouselView = carouselView;
        this.carouselItem = carouselItem;
    }

	@Override
	public NetworkRequestType getType() {
		return type;
	}
	
    public SearchURLBuilder.SearchTypes getSearchType() {
		return searchType;
	}
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    public void setHandler(SearchHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public void cancel() {
        super.cancel(true);
    }
    

    @Override
    public SearchTask clone() {
        // The constructor reads the zoom level and location from the activity again, so the copy
        // reflects the map at clone time. The search type, padding, handler, carousel and position
        // are copied over.
        SearchTask aT = new SearchTask(activity, input, configuration, this.exactMatchFlag, this.source);
        aT.setSearchType(this.searchType);
        aT.setPadding(padX, padY);
        aT.setHandler(handler);
        aT.setCarouselItem(carouselView, carouselItem);
        aT.setPosition(position);
        return aT;
    }



}
