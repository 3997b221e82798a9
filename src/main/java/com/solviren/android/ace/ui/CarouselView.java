/*
 * Drives a slide-out panel of point-of-interest category tiles over a map. populateCarousel builds
 * one tile per configured CarouselItem, and tapping a tile toggles its selection, swaps its icon,
 * saves the selected keys and, on selection, starts a background map search. A map event listener
 * re-runs searches for all selected items after zoom or resize, and after a move that leaves the
 * last padded search area. runningRequests and queue allow one search per item in flight;
 * searchComplete re-runs a request that was queued meanwhile. setMapActivity, setEggo and
 * setCarouselConfiguration must be called before the tiles are built or the listener is
 * registered, because those paths use activity, eggo and carouselConfiguration without null
 * checks.
 */
package com.solviren.android.ace.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.carousel.CarouselConfiguration;
import com.solviren.android.ace.carousel.CarouselItem;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.ace.search.CarouselSearchHandler;
import com.solviren.android.ace.search.SearchTask;
import com.solviren.android.maps.ACEMapView;
import com.solviren.android.maps.BoundingBox;
import com.solviren.android.maps.OverlayIndex;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventListener;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.route.ImageDownloadTask;
import com.solviren.android.search.SearchURLBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This the view that manages the context carousel of POI categories.
 */
public class CarouselView extends Panel {
	private static final String LOG_TAG = "com.mq.android.ace.ui.Carousel";

	/**
	 * Host map screen used for the map view, screen state and overlays; setItemImage also casts it
	 * to Activity, so the implementation must be an Activity.
	 */
	private IMapView activity;
	private IAceConfiguration configuration;
	private CarouselConfiguration carouselConfiguration;
	/**
	 * Tile for each item, filled by populateCarousel; child 0 is the selection image, child 1 the
	 * icon and child 2 the label, and later code reads the children by these indexes.
	 */
	private HashMap<CarouselItem, RelativeLayout> carouselItemViews;
	/**
	 * Items shown in the panel, replaced by populateCarousel with the configuration's list;
	 * refreshVisible, clearCarousel and getActiveCarouselItems iterate it.
	 */
	private List<CarouselItem> carouselItems;
	private Eggo eggo;
	private App app;
	/**
	 * Starts at the carousel overlay index and grows by one per search, so each new result set is
	 * handed a higher z-index than the previous ones.
	 */
	private int zIndex;
	private EventListener listener;
	/**
	 * Items whose search is in flight; guarded by its own lock in runSearch and searchComplete.
	 */
	private List<CarouselItem> runningRequests;
	/**
	 * Items asked to search again while already in flight, held at most once each until
	 * searchComplete re-runs them.
	 */
	private List<CarouselItem> queue;

	/**
	 * Padded area covered by the last refresh; null makes the next MOVE_END refresh
	 * unconditionally.
	 */
	private BoundingBox searchBox;
	/**
	 * Pixels added on each side of the screen rectangle when computing searchBox.
	 */
	private static final int PADDING = 5;
	
	//Keeps track of active carousel items, in case more than one POI is checked
	private LinkedList<String> activeCarouselItemsKey;
	
	
	/**
	 * The lists and base z-index are set before init so that any later call finds them non-null.
	 */
	public CarouselView(Context context, AttributeSet attrs) {
		super(context, attrs);
		carouselItems = new ArrayList<CarouselItem>();
		activeCarouselItemsKey = new LinkedList<String>();
		zIndex = OverlayIndex.POI_CAROUSEL.value();
		init(context);
	}

	/**
	 * Builds the listener but does not register it; addEventListener must be called for map events
	 * to reach this view.
	 */
	private void init(Context ctx) {
		Log.d(LOG_TAG, "CarouselView.init()");
		this.runningRequests = new ArrayList<CarouselItem>();
		this.queue = new ArrayList<CarouselItem>();

		app = (App) getContext().getApplicationContext();
		configuration = app.getConfig();

		// Zoom and resize always refresh because the visible area changes scale; moves go through
		// handleMove, which refreshes only when needed.
		listener = new EventListener(EventType.MOVE_END, EventType.RESIZED,
				EventType.ZOOM_END) {
			@Override
			public void eventFired(Event event) {
				switch (event.getEventType()) {
				case MOVE_END:
					handleMove();
					break;
				case ZOOM_END:
					refreshVisible();
					break;
				case RESIZED:
					refreshVisible();
					break;
				}
			}
		};
	}

	public void setCarouselConfiguration(CarouselConfiguration latestCarouselConfig) {
		this.carouselConfiguration = latestCarouselConfig;
	}

	/**
	 * Registers the map event listener.
	 */
	public void addEventListener() {
		EventManager.addListener(listener);
	}

	/**
	 * Unregisters the map event listener.
	 */
	public void removeEventListener() {
		EventManager.removeListener(listener);
	}

	/**
	 * Compares the unpadded visible box with searchBox: a pan smaller than the 5 px padding keeps
	 * the screen inside the last search area, so no new search is sent.
	 */
	private void handleMove() {
		ACEMapView map = activity.getMapView();
		if (map != null) {
			Rect screen = new Rect(0, 0, map.getMapWidth(), map.getMapHeight());
			BoundingBox current = map.createOriginBoundingBoxFromRect(screen);
			if (current != null
					&& (searchBox == null || !searchBox.contains(current))) {
				Log.d(LOG_TAG, "CarouselView.handleMove() - needs refresh");
				refreshVisible();
			}
		}

	}

	/**
	 * Applies the search across all *selected* items
	 * 
	 * @see CarouselView.runSearch
	 */
	private void refreshVisible() {
		// determine search area
		ACEMapView map = activity.getMapView();
		if (map != null) {
			// For a 480x800 map the rectangle is (-5,-5,485,805), slightly larger than the screen.
			Rect screenWithPadding = new Rect(-PADDING, -PADDING,
					map.getMapWidth() + PADDING, map.getMapHeight() + PADDING);

			// If the box cannot be computed, searchBox keeps its previous value and the searches
			// below still run.
			try {
				searchBox = map.createOriginBoundingBoxFromRect(screenWithPadding);
			} catch (Exception e) {
				Log.w(LOG_TAG, "Error computing searchBox: " + e.getMessage());
				e.printStackTrace();
			}

			for (CarouselItem item : carouselItems) {
				if (item.isSelected() == true) {
					// Passed false so the request is tagged as a refresh rather than a user
					// activation.
					runSearch(item, false);
				}
			}
		}
	}

	/**
	 * sets search box to null so that the next move triggers a refresh,
	 * then runs the search for the visible map.
	 */
	public void refreshSearch() {
		searchBox = null;
		refreshVisible();
	}

	public void closeCarousel() {
		// Toggles through the handle's click so the panel's own open/close handling runs, and only
		// when the state differs from the one wanted.
		if (isOpen()) {
			getHandle().performClick();
		}
	}

	public void openCarousel() {
		if (!isOpen()) {
			getHandle().performClick();
		}
	}

	public List<CarouselItem> getCarouselItemsInCarousel() {
		// Callers that iterate the result require a configuration to have been set.
		return ((carouselConfiguration != null) ? carouselConfiguration.getCarouselList() : null);
	}

	public void applyCarouselState() {
		// The saved value is the comma-joined key list written by saveCarouselState; null or empty
		// means nothing to restore.
		String itemsSelected = configuration.getCarouselItemsSelected();

		if (itemsSelected == null || itemsSelected.length() == 0) {
			return;
		}

		List<CarouselItem> items = getCarouselItemsInCarousel();
		for (CarouselItem item : items) {
			// Marks each item whose key appears in the saved text and records its key in the
			// active list once.
			if (itemsSelected.contains(item.key) == true) {
				item.setSelected(true);
				if (activeCarouselItemsKey.contains(item.key) == false) {
					activeCarouselItemsKey.add(item.key);
				}
			}
		}
	}

	public void saveCarouselState() {
		// Produces "key1,key2," with a trailing comma, or an empty string when nothing is
		// selected, which applyCarouselState treats as no saved state.
		final int carouselItemsSize = carouselItems.size();
		StringBuilder itemsSelected = new StringBuilder();
		CarouselItem item;

		for (int i = 0; i < carouselItemsSize; i++) {
			item = carouselItems.get(i);
			if (item.isSelected() == true) {
				itemsSelected.append(item.key).append(",");
			}
		}

		configuration.setCarouselItemsSelected(itemsSelected.toString());
	}

	public void populateCarousel() {
		// Rebuilds every tile from scratch; the previous content is removed from the scroll view
		// first.
		carouselItems = getCarouselItemsInCarousel();
		final int itemsInCarouselSize = carouselItems.size();
		((HorizontalScrollView) getContent()).removeAllViews();

		carouselItemViews = new HashMap <CarouselItem, RelativeLayout>();
		float scale = getResources().getDisplayMetrics().density;
		// Converts 50 dp to pixels with rounding: at density 1.5 this is 50*1.5+0.5 = 75.5, cast
		// to 75.
		final int CAROUSEL_ITEM_WIDTH = (int)(50.0f * scale + 0.5f);

		FrameLayout frame = new FrameLayout(getContext());

		LinearLayout ll = new LinearLayout(getContext());
		final int scrollViewContentHeight = (int)(50.0f * scale + 0.5f);
		// The row is exactly as wide as all tiles, e.g. 8 items at 75 px give 600 px.
		final int scrollViewContentWidth = itemsInCarouselSize * CAROUSEL_ITEM_WIDTH;
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(scrollViewContentWidth,
				scrollViewContentHeight);
		frame.setPadding(0, 0, 0, 0);
		ll.setLayoutParams(lllp);
		ll.setPadding(0, 0, 0, 0);
		ll.setGravity(Gravity.TOP | Gravity.LEFT);

		for (int i = 0; i < itemsInCarouselSize; i++) {
			final CarouselItem data = carouselItems.get(i);

			final RelativeLayout item = new RelativeLayout(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CAROUSEL_ITEM_WIDTH,
					scrollViewContentHeight);
			item.setLayoutParams(lp);
			item.setPadding(0, 0, 0, 0);
			item.setGravity(Gravity.TOP | Gravity.LEFT);
			// The view id is the item's hash code, which clickedCarouselItem uses to find the item
			// again.
			item.setId(data.hashCode());

			ImageView itemImage = new ImageView(getContext());
			RelativeLayout.LayoutParams iilp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			iilp.addRule(RelativeLayout.ALIGN_TOP);
			iilp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			final int imagePadding = (int)(2.0f * scale + 0.5f);
			itemImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

			// Child 0 of the tile; clearCarousel later sets its background drawable.
			ImageView itemImageSelected = new ImageView(getContext());
			if (data.isSelected()) {
				setItemImage(data, itemImage, true);
			} else {
				setItemImage(data, itemImage, false);
			}

			RelativeLayout.LayoutParams iislp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			iislp.addRule(RelativeLayout.ALIGN_TOP);
			iislp.addRule(RelativeLayout.CENTER_HORIZONTAL);

			TextView itemLabel = new TextView(getContext());
			itemLabel.setPadding(0, 0, 0, 4);
			itemLabel.setText(getResourceString(data.carouselLabel));
			itemLabel.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			itemLabel.setTextColor(getResources().getColor(R.color.carouselItemLabel));
			itemLabel.setTextSize(9.0f);

			RelativeLayout.LayoutParams illp = new RelativeLayout.LayoutParams(
					CAROUSEL_ITEM_WIDTH, (int) (16.0f * scale + 0.5f));
			illp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			illp.addRule(RelativeLayout.CENTER_HORIZONTAL);

			// Adding in this order fixes the child indexes 0, 1 and 2 that other methods rely on.
			item.addView(itemImageSelected, iislp);
			item.addView(itemImage, iilp);
			item.addView(itemLabel, illp);

			item.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					clickedCarouselItem(v);
				}
			});

			ll.addView(item);
			carouselItemViews.put(data, item);
		}

		frame.addView(ll);
		((HorizontalScrollView) getContent()).addView(frame);

		// we are populating the carousel, lets track this event
		if (carouselConfiguration.brandedCarouselItems != null && 
		    carouselConfiguration.brandedCarouselItems.size() > 0) {
			String trackingUrl = configuration.getProperty("carouseltracking.url")
					+ "?app=android&event=carouselImpression&key=all";
			List<String> urls = new ArrayList<String>();
			urls.add(trackingUrl);
			app.logEvent(ACEAction.BIZLOC_CAROUSEL_IMPRESSION, activity, urls);
		}
	}
	
	public static enum DrawableTypes {
		CAROUSEL_ICON, PAPA_POI, BABY_POI, BUBBLE_BKG
	}

	/**
	 * Returns the same bubble drawable whatever the item and drawable type.
	 */
	public Drawable getDrawableForItem(CarouselItem item, DrawableTypes drawableType) {
	    return getResources().getDrawable(R.drawable.bubble_black);
	}
	
    /**
     * Picks a stroke colour by key group, e.g. "carousel_bars" gives rgb(255,162,0); any key not
     * listed gives white.
     */
    public int getBubbleStrokeColorForItem(CarouselItem item) {
		String  key = item.key;
        if ("carouse_hotels".equals(key) || "carousel_airports".equals(key)) 
        	return Color.rgb(213,54,56);
        else if ("carousel_restaurants".equals(key) || "carousel_coffee".equals(key) || "carousel_icecream".equals(key) ||
        	    "carousel_bars".equals(key)) 
        	return Color.rgb(255,162,0);
        else if ("carousel_shopping".equals(key)|| "carousel_grocerystores".equals(key)) 
        	return Color.rgb(160,89,154);
        else if ("carousel_gasstations".equals(key)|| "carousel_parking".equals(key) ||
        	    "carousel_schools".equals(key) || "carousel_pharmacies".equals(key) || 
        	    "carousel_lubeandoil".equals(key) || "carousel_postoffices".equals(key) || 
        	    "carousel_hospitals".equals(key)) 
        	return Color.rgb(36,143,182);
        else if ("carousel_movietheaters".equals(key)) 
        	return Color.rgb(101,155,24);
        else 
        	return Color.rgb(255,255,255);
	}

	/**
	 * Looks up the tapped tile by comparing its id with each configured item's hash code; every
	 * match is handled because the loop does not stop at the first.
	 */
	private void clickedCarouselItem(View v) {
		final int vid = v.getId();
		final List<CarouselItem> carouselItems = getCarouselItemsInCarousel();
		final int carouselItemsSize = carouselItems.size();

		for (int i = 0; i < carouselItemsSize; i++) {
			if (vid == carouselItems.get(i).hashCode()) {
				carouselItemClicked(v, carouselItems.get(i));
			}
		}
	}

	/**
	 * Expects the tile layout built by populateCarousel; the lock on the item keeps the toggle and
	 * state save together.
	 */
	private void carouselItemClicked(View v, CarouselItem item) {
		RelativeLayout ll = (RelativeLayout) v;
		ImageView childAt = (ImageView) ll.getChildAt(0);
		ImageView itemImage = (ImageView) ll.getChildAt(1);
		
		synchronized (item) {
			// Deselecting removes the item's key from the active list, resets the icon, removes
			// the overlay keyed "CAROUSEL_SEARCH_" plus the item key, and hides the status message
			// if it belongs to this item.
			if (item.isSelected()) {// deSelect
				app.logEvent(ACEAction.CAROUSEL_DEACTIVATE, (Activity) v.getContext(), null);
				item.setSelected(false);
				
				removeKeyFromActiveKeys(item.key);
				
				setItemImage(item, itemImage, false);
				String key = "CAROUSEL_SEARCH_" + item.key;
				activity.getMapView().removeOverlayByKey(key);
				activity.setCorrectFlipListVisibility();
				removeEggo(item);
			} else {// Select
				Map<String, String> params = new HashMap<String,String>();
				params.put("CAROUSEL_ITEM", item.key);
				app.logEvent(ACEAction.CAROUSEL_ACTIVATE, (Activity) v.getContext(),
					     null, params);
				item.setSelected(true);
				// Added at the front, so getActiveCarouselItems lists the most recently selected
				// item first.
				activeCarouselItemsKey.addFirst(item.key);
				Log.d(LOG_TAG, "CarouselItems: " + carouselItems.size());
				// removeEggo later compares the shown message with this same text to decide
				// whether to hide it.
				String eggoMessage = getResources().getString(R.string.searching) + " " +
				   getResourceString(item.statusLabel);
				eggo.show(eggoMessage, 10, true);
				setItemImage(item, itemImage, true);
				runSearch(item, true);
				if (item.branded == true) {
					app.logEvent(ACEAction.BIZLOC_CAROUSEL_SELECT,
					    activity, item.trackCarouselSelect);
				}
			}

      // State is saved after both selecting and deselecting.
      saveCarouselState();
		}
	}

	//userActivated is false when the search is an automatic refresh rather than a user click
	private void runSearch(CarouselItem item, boolean userActivated) {
		Log.d(LOG_TAG, "Carousel.runSearch(): " + item.carouselLabel);

		// With the screen off nothing is recorded in runningRequests, so there is no request for
		// searchComplete to clear.
		if (!activity.isScreenOn()) {
			// lets not search if the screen isn't on
			return;
		}

		// An item already in flight is queued once instead of sending a second request;
		// searchComplete re-runs it as a refresh.
		synchronized (this.runningRequests) {
			if (this.runningRequests.contains(item)) {
				Log.d(LOG_TAG, "search inflight, queing:" + item.carouselLabel);
				if (!this.queue.contains(item)) {
					this.queue.add(item);
				}
				return;
			} else {
				this.runningRequests.add(item);
			}
		}

		// Each search gets the next z-index, passed to its result handler.
		zIndex++;
		Log.d(LOG_TAG, "Creating SearchTask for carousel");

		// The tag distinguishes a user tap ("carouselActivation") from an automatic refresh
		// ("carouselRefresh").
		SearchTask task = new SearchTask(activity, item.searchTerm,
				configuration, false, userActivated ? "carouselActivation" : "carouselRefresh");
		
		task.setSearchType(SearchURLBuilder.SearchTypes.MAP);
		task.setType(NetworkRequestType.BACKGROUND);
		task.setHandler(new CarouselSearchHandler(item, activity, zIndex));
		task.setCarouselItem(this, item);
		app.getNetworkService().executeTask(task);
	}

	public void clearCarousel() {
		// Resets the selection flag and both images of each selected tile and starts a new empty
		// active-key list; it neither removes map overlays nor saves state.
		synchronized (this.carouselItems) {
			for (CarouselItem item : this.carouselItems) {
				if (item.isSelected()) {
					item.setSelected(false);
					RelativeLayout itemView = carouselItemViews.get(item);
					ImageView selectImg = (ImageView) itemView.getChildAt(0);
					selectImg.setImageDrawable(
							getResources().getDrawable(R.drawable.carousel_item_bkg));
					ImageView itemImage = (ImageView) itemView.getChildAt(1);
					setItemImage(item, itemImage, false);
				}
			}
			this.activeCarouselItemsKey = new LinkedList<String>();
			activity.setCorrectFlipListVisibility();
			postInvalidate();
		}
	}

	/**
	 * Deselects only the first item with the given key and resets its icon; overlays, the status
	 * message and saved state are left as they are.
	 */
	public void deactivateItem(String key) {
		for (CarouselItem item : this.carouselItems) {
			if (item.key.equals(key)) {
				// Deactivate this item
				Log.d(LOG_TAG, "Item deactivated");
				item.setSelected(false);
				
				removeKeyFromActiveKeys(item.key);
				
				ImageView iv = (ImageView) carouselItemViews.get(item)
						.getChildAt(1);
				setItemImage(item, iv, false);
				break;
			}
		}
	}
	
	//Removes the first matching key from the active keys.
	private void removeKeyFromActiveKeys(String keyToRemove) {
		Log.d(LOG_TAG, "Remove key: " + keyToRemove + " from: " + this.activeCarouselItemsKey);
		if (this.activeCarouselItemsKey != null) {
			// Compares by string value; with duplicate keys only the earliest occurrence is
			// removed.
			for (int i = 0; i < activeCarouselItemsKey.size(); i++) {
				String key = this.activeCarouselItemsKey.get(i);
				if (key.equals(keyToRemove)) {
					this.activeCarouselItemsKey.remove(i);
					//only remove one item
					return;
				}
			}
		}
	}

	public void setMapActivity(IMapView activity) {
		this.activity = activity;
	}

	public void setEggo(Eggo eggo) {
		this.eggo = eggo;
	}

	/**
	 * Called when an item's search finishes: clears its in-flight entry, hides its status message
	 * if still shown, then re-runs a queued request for it unless the map view is gone.
	 */
	public void searchComplete(CarouselItem item) {
		synchronized (this.runningRequests) {
			this.runningRequests.remove(item);
			removeEggo(item);
			Log.d(LOG_TAG, "removing inflight request:" + item);
		}
		synchronized (this.queue) {
			if (queue.contains(item)) {
				Log.d(LOG_TAG, "found inflight request in queue:" + item);
				this.queue.remove(item);

				if (this.activity.getMapView() == null) {
					return;
				} else {
					// runSearch takes the runningRequests lock while the queue lock is held here.
					runSearch(item, false);
				}

			}
		}
	}

	/**
	 * Hides the shared message only when it is exactly "searching" plus this item's status label,
	 * so another item's message stays visible.
	 */
	private void removeEggo(CarouselItem item) {
		final String eggoText = eggo.getMessage();

		if (eggoText != null && eggo.getMessage().equals(
				getResources().getString(R.string.searching) + " " + getResourceString(item.statusLabel))) {
			eggo.hide();
		}
	}

	private String getResourceString(String key) {

		String msg = null;
		if (key.indexOf("@string@") < 0) {
			msg = key;
		} else {
			String s = key.replace("@string@", "");
			int id = getResources().getIdentifier(s, "string", "com.solviren.android.ace");
			try {
				msg = getResources().getString(id);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Failed to find string for key: " + s);
			}
		}
		return msg;
	}

	/**
	 * Rebuilds the list only when the panel is open and no item is selected, so tiles with active
	 * searches are not torn down.
	 */
	public void refreshCarousel() {

		if (isOpen()) {
			boolean hasActive = false;
			for (CarouselItem i : carouselItems) {
				if (i.isSelected()) {
					hasActive = true;
					break;
				}
			}

			if (!hasActive && carouselConfiguration != null) {
				carouselConfiguration.resetCarouselList();
				populateCarousel();
			}
		}
	}

	private Drawable getResourceDrawable(String key) {

		Drawable resource = null;
		if (key.indexOf("@drawable@") < 0) {
			resource = null;
		} else {
			String s = key.replace("@drawable@", "");
			try {
			   int id = getResources().getIdentifier(s, "drawable",
					"com.solviren.android.ace");
			   resource = getResources().getDrawable(id);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error loading drawable for key: " + s);
			}
		}
		return resource;
	}
	
	private void setItemImage(CarouselItem item, ImageView iv, boolean selected) {
		
		String drawable =  item.carouselIcon.drawable;
		if ( item.carouselIcon.drawable.startsWith("@drawable")) {
			if (selected) {
				drawable += "_on";
			}
		    iv.setImageDrawable(getResourceDrawable(drawable));
		} else {
			if (selected) {
			    drawable = drawable.replace(".png","_on.png");
			} 
			
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
			String suffix = "-mdpi.png";
			if (dm.densityDpi == 240) {
			   suffix ="-hdpi.png";
			}
			Log.d(LOG_TAG, "Screen density: " + suffix);
			drawable = drawable.replace(".png", suffix);
			try {
				ImageDownloadTask imageTask =
					new ImageDownloadTask(drawable, iv);
				imageTask.execute();
			} catch (Exception e) {
			   Log.e(LOG_TAG, "Error downloading image: " + e.getMessage());
			}
		}
			
	}

	public CarouselConfiguration getCarouselConfiguration() {
		return this.carouselConfiguration;
	}
	
	/**
	 * returns a list of active carousel items, in the order of the active keys
	 */
	public List<CarouselItem> getActiveCarouselItems() {
		// Follows the order of activeCarouselItemsKey, so the newest selection comes first; keys
		// with no matching item in carouselItems are skipped.
		List<CarouselItem> activeCarouselItems = new ArrayList<CarouselItem>();
		
		if (this.activeCarouselItemsKey.size() > 0) {
			for(String key : this.activeCarouselItemsKey){
				for (CarouselItem item : carouselItems) {
					if (item.key.equals(key)) {
						activeCarouselItems.add(item);
						break;
					}
				}	
			}
		}
			
		return activeCarouselItems;
	}
}
