/*
 * Runs map searches and shows their results. search() sends lat/lng input and saved favorites
 * straight to a MapSearchHandler as ready-made LOCATION responses; other text goes out as a
 * SearchTask on the network service. The handler then calls applySearchOverlay, which adds the
 * "SEARCH_OVERLAY" overlay, zooms and centers the map, hides items past the display limit and
 * shows eggo prompts. For search-on-map results it registers a MOVE_END/ZOOM_END listener that
 * re-runs the query once the view leaves searchBox. showSearchResultList flattens the main overlay
 * and the selected carousel overlays into one list for SearchListView.
 */
package com.solviren.android.ace.search;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.ads.Ad;
import com.solviren.android.ace.carousel.CarouselItem;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.ace.ui.ACEPOITouchListener;
import com.solviren.android.ace.ui.CarouselView;
import com.solviren.android.ace.ui.MQAutoCompleteTextView;
import com.solviren.android.ace.ui.SearchListView;
import com.solviren.android.maps.ACEMapView;
import com.solviren.android.maps.BoundingBox;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.MapView;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventListener;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.search.SearchParser;
import com.solviren.android.search.SearchResponse;
import com.solviren.android.search.SearchURLBuilder.SearchTypes;
import com.solviren.android.ui.UIUtil;
import com.solviren.android.util.AddressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search Manager
 */
public class MapSearchManager {
	private static final String LOG_TAG = "mq.ace.mapsearchmanager";
	/**
	 * Marker added after the main results in showSearchResultList when that list is cut short;
	 * carousel sections use their own item id as the marker instead.
	 */
	public static final int ORGANIC_ID = -1;

	private ListView ambiguityListView;
	private EventListener eventListener;
	/**
	 * Map area with a PADDING-pixel margin, captured when a search-on-map result is applied;
	 * MOVE_END re-searches only when the visible area is no longer inside it.
	 */
	private BoundingBox searchBox;
	private String queuedSearch = null;
	private static final int PADDING = 5;
	/**
	 * Set on each showSearchResultList call; when true the main results are listed in full, with
	 * no "view more" marker.
	 */
	private boolean bShowAllOrganics = false;
	private IMapView activity;
	private App app;
	private SearchListView searchListView;

	/**
	 * Needs the activity layout to contain ambiguityListView and searchListView. The listener is
	 * built here but not added to EventManager; applySearchOverlay or addEventListener does that.
	 */
	public MapSearchManager(IMapView activity) {
		this.activity = activity;
		app = (App) activity.getContext().getApplicationContext();
		ambiguityListView = (ListView) activity.getView(R.id.ambiguityListView);
		searchListView = (SearchListView) activity.getView(R.id.searchListView);
		searchListView.setSearchManager(this);
		setupEventHandlers();
	}

	/**
	 * The listener is unregistered before the field is nulled, because removeListener needs the
	 * same instance that was added.
	 */
	public void destroy() {
		removeEventListener();
		this.eventListener = null;
		this.activity = null;
		this.app = null;
	}

	public void addEventListener() {
		EventManager.addListener(eventListener);
	}

	public void removeEventListener() {
		EventManager.removeListener(eventListener);
	}

	/**
	 * Any queued query is replaced by this one and is later run from applySearchOverlay. The
	 * listener is removed first so map moves cannot start another search while this one is
	 * pending; applySearchOverlay adds it back only for search-on-map results.
	 */
	public void search(String search, boolean showDialog, boolean fromMapOp) {
		if (queuedSearch != null) {
			queuedSearch = search;
		} else {
			EventManager.removeListener(eventListener);
			Address latLngAddress = UIUtil.checkForLatLngInput(search);
			if (latLngAddress != null) {
				handleLatLngInput(latLngAddress);
			} else {
				// A favorite matching the text skips the network and is wrapped in a one-location
				// LOCATION response.
				Address favorite = activity.getFavorite(search);
				if (favorite != null) {
					SearchResponse srInFlight = new SearchResponse();
					srInFlight.addLocation(favorite);
					srInFlight.setQueryType(SearchTypes.LOCATION);
					MapSearchHandler msh = new MapSearchHandler(activity, this);
					msh.handleSearchResponse(srInFlight);
				} else {
					// The last argument labels the origin: "searchRefresh" when triggered by map
					// movement, "searchbar" otherwise; map-triggered searches also use the MAP
					// search type.
					SearchTask task = new SearchTask(activity, search, app.getConfig(), true, fromMapOp?"searchRefresh":"searchbar");
					if (fromMapOp) {
						task.setSearchType(SearchTypes.MAP);
					}
					// Dialog 2004 is the one dismissDialog closes when the result is applied.
					if (showDialog)
						activity.showDialog(2004, task);
					MapSearchHandler msh = new MapSearchHandler(activity, this);
					task.setHandler(msh);
					app.getNetworkService().executeTask(task);
				}
			}
		}
	}
	
	/**
	 * Unlike search(), this skips the favorite lookup, always shows the dialog and marks the
	 * request as BACKGROUND.
	 */
	public void searchInBackground(String search) {
		EventManager.removeListener(eventListener);
		Address latLngAddress = UIUtil.checkForLatLngInput(search);
		if (latLngAddress != null) {
			handleLatLngInput(latLngAddress);
		} else {
			SearchTask task = new SearchTask(activity, search, app.getConfig(), true, "searchInBackground");
			activity.showDialog(2004, task);
			MapSearchHandler msh = new MapSearchHandler(activity, this);
			task.setHandler(msh);
			task.setType(NetworkRequestType.BACKGROUND);
			app.getNetworkService().executeTask(task);
		}
	}

	private void handleLatLngInput(Address latLngAddress) {
		SearchResponse srInFlight = new SearchResponse();
		srInFlight.addLocation(latLngAddress);
		srInFlight.setQueryType(SearchTypes.LOCATION);
		// Flags the response so the handler can tell typed coordinates apart from a geocoded
		// place.
		srInFlight.setLatLngLocation(true);
		MapSearchHandler msh = new MapSearchHandler(activity, this);
		msh.handleSearchResponse(srInFlight);
	}

	/**
	 * Hides any eggo, then searches as a non-map search (fromMapOp false).
	 */
	public void search(String search, boolean showDialog) {
		// hide any eggo if visible
		activity.getEggo().hide();
		search(search, showDialog, false);
	}

	protected void handleFailure(NetworkHandler.NetworkError error) {
		// activity is null after destroy(), so late network failures are ignored.
		if (activity != null)
			activity.handleNetworkError(error);
	}

	/**
	 * Exactly 1 uses the singular string; any other count is formatted into the plural one.
	 * Tapping the prompt reveals all hidden results.
	 */
	private void showInfectionPointEggo(int inflectionNumber) {
		String message;
		if (inflectionNumber == 1) {
			message = activity.getContext().getString(R.string.search_show_more_results_eggo_singular);
		} else {
			message = String.format(activity.getContext().getString(R.string.search_show_more_results_eggo), inflectionNumber);
		}

		activity.getEggo().show(message, 20, true, new View.OnClickListener() {

			public void onClick(View v) {
				revealSearchResultsIgnoringInflectionPoint();
			}
		}, activity.getContext().getString(R.string.search_show_more_results_eggo_cta));
	}

	/**
	 * Called with the ambiguous result count minus one; tapping opens the ambiguity view.
	 */
	private void showAmbiguousEggo(int size) {
		String message = String.format(activity.getContext().getString(R.string.ambiguity), size);
		activity.getEggo().show(message, 30, true, new View.OnClickListener() {

			public void onClick(View v) {
				activity.showView(ViewMode.AMBIGUITY);
			}
		}, activity.getContext().getString(R.string.ambiguity_cta));
	}

	/**
	 * Shows the geo-diff Eggo
	 */
	private void showGeoDiffEggo() {
		Resources resources = activity.getContext().getResources();
		activity.getEggo().show(resources.getString(R.string.geodiff), 10, true, new View.OnClickListener() {

			public void onClick(View view) {
				// Logs the geodiff action and then restores the query the user originally typed.
				app.logEvent(ACEAction.GEODIFF_VIEW, (Activity) activity, null);
				activity.restoreOriginalSearchQuery();
			}
		}, activity.getContext().getString(R.string.geodiff_cta));
	}

	/**
	 * Fills the ambiguity list with the ambiguous results of the current search.
	 */
	public void revealAmbiguityResults() {
		// Does nothing when no search overlay is on the map; duplicate regions found among the
		// results are passed to the adapter.
		SearchOverlay so = (SearchOverlay) activity.getMapView().getOverlayByKey("SEARCH_OVERLAY");
		if (so != null) {
			List<Address> addys = so.getAmbiguousResults();
			ResultsAdapter adapter = new ResultsAdapter(activity.getContext(), R.layout.ambiguity_list, addys, AddressUtils.searchForDuplicateRegion(addys));
			ambiguityListView.setAdapter(adapter);
		}

	}

	public void clear() {
		// Resets the overlay, both lists, the input text and the saved search data, so a later
		// restoreSavedSearchState finds nothing to restore.
		EventManager.removeListener(eventListener);
		activity.getMapView().removeOverlayByKey("SEARCH_OVERLAY");
		if(searchListView != null) {
			searchListView.clear();
		}
		
		if (ambiguityListView != null) {
			ambiguityListView.invalidate();
		}

		((MQAutoCompleteTextView) activity.getView(R.id.mapInput)).setText("");
		IAceConfiguration configuration = app.getConfig();
		configuration.setMapFormText("");
		configuration.setSearchData(null);
		activity.setCorrectFlipListVisibility();
		activity.getEggo().hide();
	}

	/**
	 * Shows all search results on the map.
	 */
	public void revealSearchResultsIgnoringInflectionPoint() {
		// Turns off the inflection-point limit, makes every overlay item visible and zooms to fit
		// all of them.
		activity.getEggo().hide();
		ACEMapView mv = activity.getMapView();
		SearchOverlay so = (SearchOverlay) mv.getOverlayByKey("SEARCH_OVERLAY");
		if (so != null) {
			so.setUseInflectionPoint(false);
			List<Address> addys = new ArrayList<Address>();
			for (int i = 0; i < so.size(); i++) {
				SearchOverlayItem o = so.getItem(i);
				o.setVisible(true);
				addys.add(o.getAddress());
			}
			// Center map to display all results
			setMapToBoundingBox(mv, AddressUtils.calculateBoundingBox(addys));
		}
	}

	/**
	 * Logs bounding box of search results and zooms the map to span the bounds.
	 */
	private void setMapToBoundingBox(ACEMapView mapView, BoundingBox bbox) {
		// The center is used only for logging; zoomToSpan fits the whole box.
		GeoPoint center = bbox.getCenter();
		Log.d(LOG_TAG, "Bounding box for results: " + bbox.toString());
		Log.d(LOG_TAG, "Center: " + center.toString());
		mapView.getController().zoomToSpan(bbox);
	}

	/**
	 * With an original query (a corrected search) the input shows the suggested query; otherwise
	 * it shows the address line. Zoom defaults to 15 when the address has no geoQuality. Zoom and
	 * center are skipped during state restore so the restored viewport stays.
	 */
	private void applySingleLocation(SearchOverlay searchOverlay, MapView mapView) {
		Address addr = searchOverlay.getItem(0).getAddress();
		MQAutoCompleteTextView text = (MQAutoCompleteTextView) activity.getView(R.id.mapInput);
		if (searchOverlay.getOriginalQuery() != null)
			text.setText(searchOverlay.getSuggestedSingleLineQuery());
		else
			text.setText(addr.getAddressAsSingleLine());
		Button flip = (Button) activity.getView(R.id.flipListButton);
		flip.setVisibility(View.GONE);
		if (!activity.inRestoreState()) {
			GeoPoint pt = new GeoPoint(addr.geoPoint);
			Log.d(LOG_TAG, "addr: " + addr.toString());
			int zoomLevel = 15;
			if (addr.geoQuality != null) {
				zoomLevel = addr.geoQuality.getZoomLevel();
			}
			mapView.getController().setZoom(zoomLevel);
			mapView.getController().setCenter(pt);
		}
	}
	
	/**
	 * Builds a mixed list of String headings, cloned overlay items and Integer "view more"
	 * markers. The main section comes first, then one section per selected carousel item that has
	 * an overlay.
	 */
	public void showSearchResultList(boolean bShowOrganics) {
		Log.d(LOG_TAG, "MapSearchManager.showSearchResultList()");
		bShowAllOrganics = bShowOrganics;
		boolean showMapCenter = false;
		boolean callAd = false; 
		List searchItems = new ArrayList();
	    SearchOverlay so = (SearchOverlay)activity.getMapView().getOverlayByKey("SEARCH_OVERLAY");
		if (so != null) {
			ListView view = (ListView)activity.getView(R.id.searchResultsContent);
			String heading = so.getSuggestedSingleLineQuery();
			if( so.isSearchOnMap()) {
				// Search-on-map headings get the localized "near" suffix.
				heading += " " + activity.getMapView().getResources().getString(R.string.near);
			}
			searchItems.add(heading);
			// Trimmed when not showing all and either the inflection point cuts the list or there
			// are more than 10 items. Examples: size 25 with inflection 25 gives the first 10 and
			// ORGANIC_ID; size 30 with inflection 15 gives 15 items, since the inflection count
			// wins over 10.
			if(bShowAllOrganics == false && 
				(so.size() != so.sizeRestrictedByInflectionPoint() || 
				 so.size() > 10)) {
				int size = so.size() != so.sizeRestrictedByInflectionPoint() ? so.sizeRestrictedByInflectionPoint():10;
				for (int i = 0; i < size; i++) {
					searchItems.add(so.getItem(i).clone());
				}
				Integer viewMore = new Integer(ORGANIC_ID);
				searchItems.add(viewMore);
				// Any trimmed section requests an ad below.
				callAd = true;
			} else {
				for (int i = 0; i < so.size(); i++) {
					searchItems.add(so.getItem(i).clone());
				}
			}
			if( so.isSearchOnMap()) {
				showMapCenter = true;
			}
		
		
		}
		Log.d(LOG_TAG,"SearchItems: "+searchItems.size());
		// The count is logged as 0 when there is no list.
		List<CarouselItem> carouselItems = activity.getCarouselView().getActiveCarouselItems();
		// The count is logged as 0 when there is no list.
		Log.d(LOG_TAG,"CarouselItems: "+(carouselItems != null ? carouselItems.size() : 0));
		if (carouselItems != null) {
			for (CarouselItem carouselItem : carouselItems) {
				if (carouselItem.isSelected()) {
					MapView mapView = activity.getMapView();
					// Each carousel item's results live in an overlay keyed "CAROUSEL_SEARCH_"
					// plus its key; a selected item without one adds no section.
					SearchOverlay overlay = (SearchOverlay) mapView.getOverlayByKey("CAROUSEL_SEARCH_" + carouselItem.key);
					if (overlay == null)
						continue;
					
					String heading;
					// A label containing "@string" is looked up as a string resource named by the
					// label with "@string@" removed.
					if(carouselItem.statusLabel.indexOf("@string") > -1) {
						int id = mapView.getResources().getIdentifier(carouselItem.statusLabel.replace("@string@", ""), "string","com.solviren.android.ace");
						heading = mapView.getResources().getString(id);
					} else {
						heading = carouselItem.statusLabel;
					}
					heading += " " + mapView.getResources().getString(R.string.near);
					searchItems.add(heading);
					// Without showAll a carousel section is capped at 10 items, followed by the
					// carousel item's id as its marker; showAll lists everything.
					if (carouselItem != null && !carouselItem.showAll) {
						if(overlay.size() > 10) {
							for (int i = 0; i < 10; i++) {
								searchItems.add(overlay.getItem(i).clone());
							}
							Integer viewMore = new Integer(carouselItem.id);
							searchItems.add(viewMore);
				
							callAd = true;
						} else {
							for (int i = 0; i < overlay.size(); i++) {
								searchItems.add(overlay.getItem(i).clone());
							}
						}
					} else {
						for (int i = 0; i < overlay.size(); i++) {
							searchItems.add(overlay.getItem(i).clone());
						}
					} 
						// Any carousel section that is added turns on the map-center display.
						showMapCenter = true;
					
				}
			}
		}
		Ad ad = new Ad(activity);
		View adView = null;
		// An ad is fetched only when some section was trimmed and the last search does not start
		// with "sourcevendor".
		if(callAd && activity.getLastSearch() != null && !activity.getLastSearch().startsWith("sourcevendor")) {
			adView = ad.getAd("searchResult", "underHeader", activity.getLastSearch());
			Log.d(LOG_TAG,"MapSearchManager.showSearchResultList() adQuery: "+activity.getLastSearch());
		}
		ACEMapView mv = activity.getMapView();
		searchListView.show(searchItems, mv.getMapCenter(), mv.getZoomLevel(), showMapCenter, mv.getACEMapProvider(), adView);
	}	

	protected void applySearchOverlay(SearchOverlay searchOverlay) {
		Log.d(LOG_TAG, "MapSearchManager.applySearchOverlay()");
		// The dialog is closed first, and a queued query is started before this overlay is
		// applied.
		dismissDialog();
		if (queuedSearch != null) {
			String s = queuedSearch;
			queuedSearch = null;
			search(s, false);
		}
		// An empty result that is not search-on-map leaves the map untouched.
		if (searchOverlay.isSearchOnMap() || searchOverlay.size() != 0) {
			if (activity != null) {
				ACEMapView mapView = activity.getMapView();
				Button flipListButton = (Button) ((Activity) activity).findViewById(R.id.flipListButton);
				// TODO: remove this?
				mapView.requestFocus();
				// A single LOCATION hit goes to applySingleLocation; otherwise the flip-list
				// button is shown, and only LOCATION results get the zoom and hiding below.
				if (searchOverlay.size() == 1 && searchOverlay.getSearchType() == SearchTypes.LOCATION) {
					applySingleLocation(searchOverlay, mapView);
					activity.setCorrectFlipListVisibility();
				} else {
					((Button) ((Activity) activity).findViewById(R.id.flipListButton)).setVisibility(View.VISIBLE);
					// handle ambiguity searchOverlay if from geocode search
					if (searchOverlay.getSearchType() == SearchTypes.LOCATION) {
						List<Address> l = new ArrayList<Address>();
						MQAutoCompleteTextView text = (MQAutoCompleteTextView) activity.getView(R.id.mapInput);
						if (searchOverlay.getOriginalQuery() != null) {
							String suggestedQuery = searchOverlay.getSuggestedSingleLineQuery();
							text.setText(suggestedQuery);
						}
						// With an inflection size of 1 the map zooms to the first item and hides
						// the rest; the "more results" prompt appears unless the search was
						// ambiguous.
						if (searchOverlay.sizeRestrictedByInflectionPoint() == 1) {
							// Show only the first search result
							if (searchOverlay.isAmbiguity()) {
								flipListButton.setVisibility(View.GONE);
							}

							mapView.getController().setZoom(searchOverlay.getItem(0).getAddress().geoQuality.getZoomLevel());
							mapView.getController().setCenter(searchOverlay.getItem(0).getPoint());

							if (searchOverlay.size() > 1) {
								for (int i = 1; i < searchOverlay.size(); i++) {
									searchOverlay.getItem(i).setVisible(false);
								}
								if (!searchOverlay.isAmbiguity()) {
									showInfectionPointEggo(1);
								}
							}
						} else {
							// Show a maximum of 10 search results, or fewer (as long as they are within the infection point)
							int max = (searchOverlay.size() >= 10) ? 10 : searchOverlay.size();
							if (max > searchOverlay.sizeRestrictedByInflectionPoint()) {
								max = searchOverlay.sizeRestrictedByInflectionPoint();
							}
							for (int i = 0; i < searchOverlay.size(); i++) {
								if (i >= max) {
									searchOverlay.getItem(i).setVisible(false);
								} else {
									l.add(searchOverlay.getItem(i).getAddress());
								}
							}
							BoundingBox bbox = AddressUtils.calculateBoundingBox(l);
							if (searchOverlay.size() != searchOverlay.sizeRestrictedByInflectionPoint()) {
								showInfectionPointEggo(searchOverlay.sizeRestrictedByInflectionPoint());
							}
							// Center map to display all results
							setMapToBoundingBox(mapView, bbox);
						}
					}
				}
				Log.d(LOG_TAG, "searchOverlay.isAmbiguity(): " + searchOverlay.isAmbiguity());
				mapView.getOverlays().add(searchOverlay);
				mapView.invalidate();
				activity.dismissMultiPoiView();
				if (searchOverlay.isSearchOnMap()) {
					Log.d(LOG_TAG, "Adding event listener for search on map");
					// The rect reaches PADDING pixels past each edge, so small pans that stay
					// inside it do not re-search. If the box cannot be computed, searchBox keeps
					// its earlier value.
					Rect screenWithPadding = new Rect(-PADDING, -PADDING, mapView.getMapWidth() + PADDING, mapView.getMapHeight() + PADDING);
					try {
						searchBox = mapView.createOriginBoundingBoxFromRect(screenWithPadding);
					} catch (Exception ex) {
						Log.w(LOG_TAG, "Error computing searchBox: " + ex.getMessage());
						ex.printStackTrace();
					}
					EventManager.addListener(eventListener);
				} else {
					// Non-map results drop the box and the listener, so moving the map no longer
					// re-searches.
					searchBox = null;
					EventManager.removeListener(eventListener);
				}
				// show an egg if this was an ambiguous search
				if (searchOverlay.isAmbiguity() && !activity.inRestoreState()) {
					showAmbiguousEggo(searchOverlay.getAmbiguousResults().size() - 1);
				} else if (searchOverlay.isGeodiff() && !activity.inRestoreState()) {
					showGeoDiffEggo();
				}

			}
		}
	}

	/**
	 * Sets up map event handlers
	 */
	private void setupEventHandlers() {
		// Acts only while the search overlay exists, is search-on-map and the screen is on.
		// MOVE_END compares the unpadded screen against the padded searchBox; ZOOM_END always
		// re-runs the original query.
		eventListener = new EventListener(EventType.MOVE_END, EventType.ZOOM_END) {

			public void eventFired(Event event) {
				ACEMapView mv = activity.getMapView();
				SearchOverlay so = (SearchOverlay) mv.getOverlayByKey("SEARCH_OVERLAY");
				if (so != null && so.isSearchOnMap() && activity.isScreenOn()) {
					switch (event.getEventType()) {
					case MOVE_END:
						// if the new search box is not contained by the current one
						// it's worth updating the results
						Rect screen = new Rect(0, 0, mv.getMapWidth(), mv.getMapHeight());

						BoundingBox current = mv.createOriginBoundingBoxFromRect(screen);
						if (searchBox == null || !searchBox.contains(current)) {
							search(so.getOriginalQuery(), false, true);
						}
						break;
					case ZOOM_END:
						search(so.getOriginalQuery(), false, true);
						break;
					}
				}
			}
		};
		// item click listener for ambiguityListView
		ambiguityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listResolve(position);
			}
		});
	}

	/**
	 * Without an original query the position indexes overlay items: the overlay is rebuilt as that
	 * single item, using its display point when present, and search-on-map is turned off.
	 * Otherwise the position indexes the ambiguous results, and that address is appended to the
	 * original query for a fresh search. Both paths hide the eggo and return to the map view.
	 */
	private void listResolve(int position) {
		MapView mv = activity.getMapView();
		SearchOverlay so = (SearchOverlay) mv.getOverlayByKey("SEARCH_OVERLAY");
		// non ambiguous search points
		if (so.getOriginalQuery() == null) {
			SearchOverlayItem soi = so.getItem(position);
			Address address = soi.getAddress();
			GeoPoint pt;
			if (address.displayGeoPoint != null) {
				pt = new GeoPoint(address.displayGeoPoint);
			} else {
				pt = new GeoPoint(address.geoPoint);
			}
			SearchOverlayItem poi = new SearchOverlayItem(pt, address.getPrimaryString(), address.getSecondaryString());
			poi.setAddress(address);
			ACEPOITouchListener touchListener = new ACEPOITouchListener(poi, address, activity.getBubbleView(), false);
			touchListener.setActivity(activity);
			poi.setTouchListener(touchListener);

			so.setSearchOnMap(false);
			so.clear();
			so.addItem(poi);
			applySingleLocation(so, mv);

		} else {
			String query = so.getOriginalQuery() + " ";
			// TODO revisit to see if you should use address.getSingleLineAddress()
			Address address = so.getAmbiguousResults().get(position);
			query += address.getAddressAsSingleLine();
			search(query, true);
		}
		activity.getEggo().setVisibility(View.GONE);
		activity.showView(ViewMode.MAP);
	}

	/**
	 * Replays the saved search JSON through a MapSearchHandler as if it were a live response;
	 * saved data that fails to parse is cleared.
	 */
	public void restoreSavedSearchState() {
		IAceConfiguration conf = app.getConfig();
		String search = conf.getSearchData();
		if (search != null) {
			try {
				SearchParser parser = new SearchParser(true);
				parser.parseJSON(search);
				SearchHandler sh = new MapSearchHandler(activity, this);
				sh.handleSearchResponse(parser.getResult());
			} catch (Exception e) {
				e.printStackTrace();
				Log.w(LOG_TAG, "unable to parse saved search:" + e.getMessage());
				conf.setSearchData(null);
			}
		}
	}

	public void dismissDialog() {
		// Failures, such as no dialog being shown, are logged. If dismissDialog throws,
		// clearInflightRequest is skipped.
		try {
			activity.dismissDialog(2004);
			activity.clearInflightRequest();
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Error closing dialog: " + ex.getMessage());
		}
	}

	/**
	 * Clears showAll on every carousel item, so their sections return to the 10-item cap.
	 */
	public void resetCarouselLists() {
		if(activity != null && activity.getCarouselView() != null) {
			try {
				for( CarouselItem item : activity.getCarouselView().getCarouselItemsInCarousel() ) {
					item.showAll =false;
				}
			} catch(Exception ex) {
				Log.e(LOG_TAG,"Error in resetCarouselLists(): "+ex.getMessage());
			}
		}
	}
	
	public void showView(ViewMode view) {
		activity.showView(view);
	}

	public void showDetailsView(Address addr, String key, Drawable markerDrawable, ViewMode mode) {
		activity.showDetailsView(addr,key,markerDrawable,mode);
	}
	
	public CarouselView getCarouselView() {
		return activity.getCarouselView();
	}
}
