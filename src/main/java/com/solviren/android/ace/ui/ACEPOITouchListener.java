/*
 * Map POI touch listener that adds impression logging for carousel search results. When the bubble
 * styling hook runs and an activity has been set, the POI's overlay key is matched against the
 * items currently in the carousel. A match that is branded sends a tracking URL through the app's
 * event log.
 */
package com.solviren.android.ace.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.carousel.CarouselItem;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.maps.BubbleView;
import com.solviren.android.maps.POIOverlayItem;
import com.solviren.android.maps.POITouchListener;
import com.solviren.android.model.Address;

import java.util.ArrayList;
import java.util.List;

public class ACEPOITouchListener extends POITouchListener {

	private final static String LOG_TAG = "mq.android.acepoitouchlistener";

	/**
	 * Stays null until setActivity is called, and while it is null the impression check is
	 * skipped.
	 */
	private IMapView activity;

	public ACEPOITouchListener(POIOverlayItem item, Address location,
	                           BubbleView bubbleRef, boolean isRoutePt) {
		super(item, location, bubbleRef, isRoutePt);
	}

	public boolean onTouch(View v, MotionEvent e) {
		Log.d(LOG_TAG, "onTouch()");
		return super.onTouch(v, e);
	}

	/**
	 * Logs a POI impression when the item belongs to a branded carousel search result.
	 */
	public void setBubbleBackgroundAndStroke() {
		Log.d(LOG_TAG, "setBubbleBackgroundAndStroke()");
		if (activity != null) {
			String overlayKey = item.getOverlayKey();
			String carouselItemOverlayKeyPrefix = "CAROUSEL_SEARCH_";
			// Only overlay keys starting with CAROUSEL_SEARCH_ are compared with carousel entries.
			if (overlayKey != null && overlayKey.startsWith(carouselItemOverlayKeyPrefix)) {
				CarouselView cv = activity.getCarouselView();
				List<CarouselItem> carouselItems = cv.getCarouselItemsInCarousel();
				boolean match = false;
				if (carouselItems != null) {
					for (int i = 0, carouselItemsSize = carouselItems.size(); i < carouselItemsSize; i++) {
						CarouselItem ci = carouselItems.get(i);
						// Keys are compared with the prefix added, so a carousel key 42 matches
						// the overlay key CAROUSEL_SEARCH_42.
						final String carouselItemOverlayKey = carouselItemOverlayKeyPrefix + ci.key;
						match = overlayKey.equals(carouselItemOverlayKey);
						if (match) {
							if (ci.branded) {
								App app = (App) activity.getApplication();
								final String urlBase = app.getConfig().getProperty("carouseltracking.url");
								final String url = urlBase + "?app=android&event=poiImpression&key=" + ci.key;
								List<String> imps = new ArrayList<String>();
								imps.add(url);
								app.logEvent(ACEAction.BIZLOC_POI_IMPRESSION, activity, imps);
							}
							// Stops at the first key match whether or not that item is branded, so
							// at most one impression is logged per call.
							break;
						}
					}
				}
			}
		}
	}

	public void setActivity(IMapView activity) {
		this.activity = activity;
	}
}
