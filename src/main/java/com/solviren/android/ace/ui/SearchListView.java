/*
 * Shows map search results as a list with an ad header row, a back button and a refresh button.
 * The first show() call inflates the layout, wires the handlers and adds the ad header. show()
 * then hands the result rows to a new adapter. When it is given a map center, it starts an
 * asynchronous reverse geocode, and handleReverseGeocodeResult() later rewrites the "near" header
 * rows. After the owner calls addEventHandler(), map move and zoom events fade in the refresh
 * button. setSearchManager() must be called before any button or row is tapped, since every
 * handler calls searchManager.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.carousel.CarouselItem;
import com.solviren.android.ace.search.MapSearchManager;
import com.solviren.android.ace.search.MapSearchResultsAdapter;
import com.solviren.android.ace.search.ReverseGeocodeTask;
import com.solviren.android.ace.search.SearchOverlayItem;
import com.solviren.android.geocode.GeocodeResultHandler;
import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventListener;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.common.util.StringUtils;

import java.util.List;

public class SearchListView extends LinearLayout implements
		GeocodeResultHandler {
	private static final String LOG_TAG = "mq.ace.searchlistview";
	private App app;
	/**
	 * Views are built lazily by init() on the first show(), not in the constructors, so the view
	 * fields stay null until then; clear() checks searchList for that reason.
	 */
	private boolean initialized = false;
	private ListView searchList;
	private ImageButton searchBackButton;
	private ImageButton searchRefreshButton;
	/**
	 * Mixed rows: SearchOverlayItem results, Integer ids for expandable groups, and String
	 * headers. The same list reference is passed to the adapter, and displayMapCenter() edits it
	 * in place.
	 */
	private List searchItems;
	/**
	 * Last positive zoom given to show(); below 14 the header names the locality and region
	 * instead of the primary address string.
	 */
	private int mapZoomLevel;
	private MapSearchResultsAdapter adapter;
	private MapSearchManager searchManager;
	private EventListener eventListener;
	private ACEMapProvider mapProvider;
	private View adContainerView;
	/**
	 * Last reverse geocode result; it stays null until one arrives, and displayMapCenter() does
	 * nothing while it is null.
	 */
	private Address mapCenter;
	
	public SearchListView(Context context) {
		super(context);
	}

	public SearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * The order matters: inflate before findViewById in setupFields(), fields before
	 * connectEvents() attaches listeners, and the header added here before initListItems() sets an
	 * adapter, which older ListView versions require.
	 */
	private void init() {
		initialized = true;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater
				.inflate(R.layout.searchresults_view, this, true /* attachToRoot? */);

		
		 app = (App)getContext().getApplicationContext();
		 

		setupFields();
		connectEvents();

		adContainerView = LayoutInflater.from(getContext()).inflate(R.layout.google_ad, null);
		searchList.addHeaderView(adContainerView);
	}

	public void setSearchManager(MapSearchManager searchManager) {
		this.searchManager = searchManager;
	}

	public void show(List searchItems, GeoPoint center, int zoom,
			boolean showMapCenter, ACEMapProvider mapProvider, View adView) {
		Log.d(LOG_TAG, "SearchListView.show()");
		if (!initialized) {
			init();
		}
		// A zoom of 0 or less keeps the previous level, so headers keep using the last known zoom.
		if (zoom > 0) {
			mapZoomLevel = zoom;
		}
		this.searchItems = searchItems;
		this.mapProvider = mapProvider;

		LinearLayout ad = (LinearLayout) adContainerView.findViewById(R.id.ad);
		// Clearing first lets the same adView be added again on a later show() without it already
		// having a parent; with a null adView, the container's visibility is left as it was.
		ad.removeAllViews();
		
		if (adView != null) {
			ad.addView(adView);
			adContainerView.setVisibility(View.VISIBLE);
		}

		// With a center, headers update later when the geocode returns; without one, the previous
		// mapCenter is applied at once to the new searchItems, before the adapter is built.
		if (showMapCenter) {    
			if (center != null) {
				reverseGeocode(center);
			} else {
				displayMapCenter();
			}
		}
		
		initListItems();
	}

	/**
	 * Builds a fresh adapter on every show(); on failure the warning is logged and the list keeps
	 * whatever adapter it had.
	 */
	private void initListItems() {
		try {
			adapter = new MapSearchResultsAdapter(
					this.getContext(), R.layout.searchresults, searchItems);
			
			searchList.setAdapter(adapter);
		} catch (Exception e) {
			Log.w(LOG_TAG, "Error in NarrativeView.initListItems(): "
					+ e.getMessage());
		}

	}

	private void setupFields() {
		searchList = (ListView) findViewById(R.id.searchResultsContent);
		searchBackButton = (ImageButton) findViewById(R.id.searchResultsBackButton);
		searchRefreshButton = (ImageButton) findViewById(R.id.searchRefreshButton);
		// Hidden until a map move or zoom event arrives through eventListener.
		searchRefreshButton.setVisibility(GONE);
	}

	private void connectEvents() {

		/*
		 * Back button handler
		 */
		searchBackButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Log.d(LOG_TAG, "onClick for searchBackButton");
				searchManager.showView(ViewMode.MAP);
			}
		});

		/*
		 * Refresh Button handler
		 */
		searchRefreshButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Log.d(LOG_TAG, "onClick for searchRefreshButton");
				
				// Rebuilds the list with nothing expanded, then fades the button out until the map
				// moves again.
				searchManager.showSearchResultList(false);
				hideRefreshButton();
			}
		});

		/*
		 * List item clicked handler - either show list of items for an organic
		 * or the details view for an individual item
		 */
		searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				// Subtracts one for the ad header row; taps on the header itself are ignored.
				if (position < 1) {
					return;
				}
				// List position 1 is searchItems index 0, because position 0 is the ad header.
				Object listItem = searchItems.get(position - 1);

				if (listItem instanceof SearchOverlayItem) {
					SearchOverlayItem tappedItem = (SearchOverlayItem) listItem;
					
					Address address = tappedItem.getAddress();
					
					String overlayKey = tappedItem.getOverlayKey();
					Drawable item = tappedItem.getMarker(0);
					searchManager.showDetailsView(address, overlayKey, item, ViewMode.SEARCH);
					
					// Stops map events from showing the refresh button while the details view is
					// up.
					removeEventHandler();
				} else {
					// -1 expands all organic results, any other id expands
					// the matching carousel item
					boolean showAll = false;
					// Any row that is not a SearchOverlayItem is cast to an Integer group id.
					int xid = (Integer) listItem;
					if (xid == -1) {
						showAll = true;
					} else {
						for (CarouselItem carouselItem : searchManager.getCarouselView()
								.getCarouselItemsInCarousel()) {
							if (carouselItem.id == xid) {
								carouselItem.showAll = true;
							}
						}
					}
					searchManager.showSearchResultList(showAll);

					// Scrolls so that list position - 2 sits at the top edge; for example, a tap
					// at position 5 puts position 3 at the top of the rebuilt list.
					searchList.setSelectionFromTop(position - 2, 0);
				}
			}
		});

			// Only created here; it receives events after addEventHandler() registers it and stops
			// after removeEventHandler().
			eventListener = new EventListener(EventType.MOVE_END, EventType.ZOOM_END) {

			public void eventFired(Event e) {
				showRefreshButton();
			}
		};
	}

	public void addEventHandler() {
		EventManager.addListener(eventListener);
	}

	public void removeEventHandler() {
		EventManager.removeListener(eventListener);
	}

	private void showRefreshButton() {
		// The guard keeps repeated move and zoom events from restarting the fade-in while the
		// button is already shown.
		if (searchRefreshButton.getVisibility() == View.GONE) {
			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
			animation.reset();
			searchRefreshButton.setVisibility(View.VISIBLE);
			searchRefreshButton.clearAnimation();
			searchRefreshButton.startAnimation(animation);
		}

	}

	private void hideRefreshButton() {
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
		animation.reset();
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				// Set to GONE only when the fade ends, so the fade-out stays visible;
				// showRefreshButton() sees GONE again after this.
				searchRefreshButton.setVisibility(View.GONE);
			}
		});
		searchRefreshButton.clearAnimation();
		searchRefreshButton.startAnimation(animation);
	}

	/**
	 * searchItems.clear() empties the list the caller passed to show(), since the field holds that
	 * same reference; the event listener is also unregistered.
	 */
	public void clear() {
		if (searchList != null) {
			searchList.setAdapter(null);
			searchList.invalidate();
		}
		
		adapter = null;
		if (searchItems != null) {
			searchItems.clear();
			searchItems = null;
		}
		removeEventHandler();
	}

	private void reverseGeocode(GeoPoint mapCenter) {
		Log.d(LOG_TAG, "Calling SearchListView.reverseGeocode() with: "
				+ mapCenter);
	
		// The task calls back into this view through handleReverseGeocodeResult().
		ReverseGeocodeTask rgt = new ReverseGeocodeTask(app, this, mapCenter, mapProvider);
			
		app.getNetworkService().executeTask(rgt);
	}
	
	/**
	 * Appends the map center to each String row that ends with the "near" text. For example, at
	 * zoom 12 with locality Springfield and region IL, such a row gains " Springfield, IL"; at
	 * zoom 14 or more, or with a blank locality, it gains getPrimaryString(). A rewritten row
	 * usually no longer ends with the near text, so a repeat call does not append a second time.
	 */
	private void displayMapCenter() {
		if (searchItems != null && mapCenter != null) {

			String near = getResources().getString(R.string.near);

			for (int i = 0; i < searchItems.size(); i++) {
				Object listItem = searchItems.get(i);

				if (listItem instanceof String) {
					String item = (String) listItem;

					if (item.endsWith(near)) {
						Log.d(LOG_TAG, "Updating header for: " + item);

						StringBuilder stringBuilder = new StringBuilder(item
								+ " ");

						if (mapZoomLevel < 14) {
							if (StringUtils.isNotBlank(mapCenter.locality)) {
								stringBuilder.append(mapCenter.locality);

								if (StringUtils.isNotBlank(mapCenter.region)) {
									stringBuilder.append(", "
											+ mapCenter.region);
								}
							} else {
								String location = mapCenter.getPrimaryString();
								stringBuilder.append(location);
							}
						} else {
							stringBuilder.append(mapCenter.getPrimaryString());
						}

						item = stringBuilder.toString();
						searchItems.set(i, item);
					}
				}
			}

			// Skipped until initListItems() has set adapter, which then reads the updated rows.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void handleNetworkError(NetworkHandler.NetworkError error) {
	}	
	
	@Override
	public void handleGeocodeResult(List<Address> addresses) {
	}

	@Override
	public void handleReverseGeocodeResult(Address address) {
		// Skips results that are null or whose toString() is the text "null", leaving the previous
		// mapCenter in place.
		if (address != null && !"null".equals(address.toString())) {
			Log.d(LOG_TAG, "Reverse geocode result: " + address.toString());

			mapCenter = address;
			displayMapCenter();
		}
	}
}
