/*
 * Places the search results for one carousel category on a map overlay keyed by that category's
 * key. The constructor resolves two marker drawables, papa and baby. Each comes either from a
 * bundled drawable resource, when its name starts with "@drawable@", or from a density-specific
 * remote PNG held in a static cache shared by all instances. handleSearchResponse acts only when
 * the item is selected and results exist. It reuses or creates the overlay, clears it, and adds
 * one touchable item per address, then asks the map to redraw.
 */
package com.solviren.android.ace.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.carousel.CarouselItem;
import com.solviren.android.ace.ui.ACEPOITouchListener;
import com.solviren.android.maps.BubbleView;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.MapView;
import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.search.SearchResponse;
import com.solviren.android.common.util.HttpUtil;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * <code>CarouselSearchHandler</code>
 * <p/>
 * Places the search results of a carousel item on its own map overlay.
 */
public class CarouselSearchHandler implements SearchHandler {

    private static final String LOG_TAG = "com.mq.ace.CarouselSearchHandler";

    /**
     * Supplies the overlay key and the selection state that decides whether results are drawn.
     */
    private CarouselItem carouselItem;

    private IMapView mapActivity;

    private MapView mapView;

    /**
     * Applied only when this handler creates the overlay; a reused overlay keeps its existing z
     * index.
     */
    private int zIndex = 0;

    private Drawable papa;

    private Drawable baby;

    /**
     * Touch slop in pixels, computed once in the constructor from the screen density.
     */
    private int minFingerSize = 0;

    /**
     * Store retrieved icons in a static Hashtable for caching. This cache can be referenced across
     * multiple instances.
     */
    private static final Hashtable<String, Bitmap> imageCache = new Hashtable<String, Bitmap>();

    public CarouselSearchHandler(CarouselItem carouselItem, IMapView ace, int zIndex) {
        this.carouselItem = carouselItem;
        this.mapView = ace.getMapView();
        this.mapActivity = ace;
        this.zIndex = zIndex;
        // Icon names prefixed with "@drawable@" name a bundled drawable: the prefix is stripped
        // and the rest is looked up by name. Any other value is treated as a remote PNG URL.
        if (carouselItem.papaIcon.drawable.startsWith("@drawable@")) {
            this.papa = getResourceDrawable(carouselItem.papaIcon.drawable.replace("@drawable@", ""));
        } else {
            papa = loadRemoteImage(carouselItem.papaIcon.drawable);
        }

        if (carouselItem.babyIcon.drawable.startsWith("@drawable@")) {
            this.baby = getResourceDrawable(carouselItem.babyIcon.drawable.replace("@drawable@", ""));
        } else {
            baby = loadRemoteImage(carouselItem.babyIcon.drawable);
        }

        // 10 dp converted to pixels and rounded: a density of 1.5 gives 15.5, which is stored as
        // 15.
        minFingerSize = (int) (ace.getContext().getResources().getDisplayMetrics().density * 10.0f + 0.5f);
    }


    public void handleSearchResponse(SearchResponse searchResponse) {
        if (searchResponse.getSearchResults() != null) {
            Log.d(LOG_TAG, "CarouselSearchHandler.handleSearchResponse(): " + searchResponse.getSearchResults().size());
        } else {
            Log.d(LOG_TAG, "CarsouselSearchHandler no results found...");

        }
        // Nothing is drawn unless the carousel item is selected and results exist; a null result
        // list is only logged above.
        if (carouselItem.isSelected() &&
                searchResponse.getSearchResults()!=null) {
            // There is one overlay per carousel key, so repeated responses for the same item reuse
            // the overlay already on the map.
            String key = "CAROUSEL_SEARCH_" + this.carouselItem.key;
            SearchOverlay searchOverlay = (SearchOverlay) mapView.getOverlayByKey(key);

            if (searchOverlay == null) {
                searchOverlay = new SearchOverlay(papa, baby);
                searchOverlay.setZIndex(zIndex);
                searchOverlay.setKey(key);
                searchOverlay.setMinimumFingerSize(minFingerSize);
                // If the map view or its overlay list is missing, the new overlay is still filled
                // but never attached to the map.
                if (mapView != null && mapView.getOverlays() != null) {
                    mapView.getOverlays().add(searchOverlay);
                }
            } else {
                Log.d(LOG_TAG, "Found overlay for key: " + key);
                // Clearing before adding makes a new response replace the previous markers instead
                // of adding to them.
                searchOverlay.clear();
            }
            int i = 1;
            for (Address address : searchResponse.getSearchResults()) {
                GeoPoint point = new GeoPoint(address.geoPoint);
                SearchOverlayItem poi =
                        new SearchOverlayItem(point, address.getPrimaryString(), address.getSecondaryString());
                // i starts at 1, so the first nine results get the papa marker and the tenth
                // onward get the baby marker.
                if (i < 10) {
                    poi.setMarker(papa);
                } else {
                    poi.setMarker(baby);
                }
                i++;
                poi.setAddress(address);
                BubbleView bubble = mapActivity.getBubbleView();
                ACEPOITouchListener touchListener = new ACEPOITouchListener(poi, address,
                        bubble, false);
                touchListener.setActivity(this.mapActivity);
                poi.setTouchListener(touchListener);
                searchOverlay.addItem(poi);
            }
            Log.d(LOG_TAG, "Size of overlay: " + searchOverlay.size());
            this.mapActivity.setCorrectFlipListVisibility();
            // postInvalidate queues the redraw on the UI thread, so this also works when the
            // response is handled on another thread.
            mapView.postInvalidate();
        }
    }

    public void handleNetworkError(NetworkHandler.NetworkError errorId) {
        // Do nothing for now.
    }


    /**
     * Loads the remote marker asset specified in the JSON config file
     * and caches the result.
     * This implementation doesn't support the expiration of cached
     * objects of any kind.
     * @param url the name of the remote asset
     * @return image as a Drawable
     */
    private Drawable loadRemoteImage(String url) {

        //Determine the screen density
        DisplayMetrics metrics = new DisplayMetrics();

        //XXX: We know we are dealing with a mapActivity here.  This
        //would be a much better call if this interface was decoupled
        //from the ACE mapActivity.
        Activity activity = (Activity) this.mapActivity;
        // The cast requires the IMapView to be an Activity; if it is not, a ClassCastException is
        // thrown.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        //Pull direct images for mdpi and hdpi
        String density = "-mdpi.png";
        // Only high density selects the hdpi asset; every other density, low included, uses mdpi.
        // On a high-density screen "gas.png" becomes "gas-hdpi.png", and every ".png" in the URL
        // is replaced.
        if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
            density = "-hdpi.png";
        }

        //TODO: Add support for ldpi

        Log.d(LOG_TAG, "Screen density: " + density);
        String remotePath = url.replace(".png", density);

        Log.d(LOG_TAG, "Loading remote image: " + remotePath);
        // The cache key is the density-specific path, so mdpi and hdpi versions of the same icon
        // are cached separately.
        Bitmap marker = imageCache.get(remotePath);
        if (marker == null) {
            InputStream in = HttpUtil.executeAsStream(remotePath);
            marker = BitmapFactory.decodeStream(in);

            // A failed download or decode is not cached, so the next request tries again; the null
            // bitmap is still wrapped into the returned drawable.
            if (marker != null) {
                imageCache.put(remotePath, marker);
            }
        } else {
            Log.d(LOG_TAG, "Cache hit");
        }
        Drawable image = new BitmapDrawable(activity.getResources(), marker);
        return image;
    }
    private Drawable getResourceDrawable(String resourceName) {
        Context context = this.mapActivity.getContext();
        // The name is resolved within the app's package. An unknown name yields id 0, which
        // getDrawable rejects with Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(resourceName, "drawable", "com.solviren.android.ace");
        Drawable d = context.getResources().getDrawable(resId);
        return d;
    }
}
