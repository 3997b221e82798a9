/*
 * Renders a full-screen details page for one address. The page shows a mini map with a single
 * marker, contact and action buttons, gas prices, hours, offers, editorial text and user reviews,
 * and it reports clicks and impressions to the app's event log. The host calls setupWithData,
 * which inflates the layout on first use, fills the page from the Address it has, and may start a
 * network DetailsTask or a reverse geocode. The DetailsTask calls handleDetailsResponse back with
 * a richer Address, which redraws every section. The button listeners read the current addr,
 * carouselItem, overlaySelectedKey and caller fields, so they always act on the most recently
 * shown address. The Context must be an Activity that implements IMapView, and setRouteManager
 * must be called before the Go or Add to Route buttons are used.
 */
package com.solviren.android.ace.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.carousel.CarouselItem;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.ace.route.RouteManager;
import com.solviren.android.ace.search.DetailsHandler;
import com.solviren.android.ace.search.DetailsTask;
import com.solviren.android.ace.search.GasPriceAdapter;
import com.solviren.android.ace.search.ReverseGeocodeTask;
import com.solviren.android.geocode.GeocodeResultHandler;
import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.ListItemizedOverlay;
import com.solviren.android.maps.POIOverlayItem;
import com.solviren.android.maps.StaticMapView;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.model.GasPrice;
import com.solviren.android.model.Review;
import com.solviren.android.network.NetworkException;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.route.ImageDownloadTask;
import com.solviren.android.ui.UIUtil;
import com.solviren.android.util.AddressUtils;
import com.solviren.android.common.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the DetailsHandler for the DetailsTask it starts, so the network result comes back
 * through handleDetailsResponse and handleNetworkError on this same instance.
 */
public class DetailsView extends RelativeLayout implements DetailsHandler {

    private static final String LOG_TAG = "mq.android.ace.ui.detailsview";

    /**
     * Key set on the mini map's single-item overlay, so that overlay can be told apart from other
     * overlays on a map.
     */
    private static final String MINI_MAP_MARKER_OVERLAY = "MINI_MAP_MARKER_OVERLAY";

    private StaticMapView miniMap;

    private IMapView activity;

    private RouteManager routeManager;

    private Address addr;

    /**
     * Key of the overlay item the user selected. Keys starting with "CAROUSEL_SEARCH_" mark
     * carousel results. The Go button passes this key to the route manager, and Add to Route uses
     * it to clear the matching search. Must not be null, because setupWithData calls startsWith on
     * it.
     */
    private String overlaySelectedKey;

    /**
     * Carousel entry looked up for a carousel key. It is null for any other key. When it is
     * non-null and branded, every click and impression also sends its tracking data.
     */
    private CarouselItem carouselItem;

    private App app;

    private ImageButton detailsBackButton;

    private Button detailsGoButton;

    private Button detailsAddToRouteButton;

    private Button detailsPhoneButton;

    private Button detailsWebsiteButton;

    private Button detailsMerchantActionButton;

    private Button detailsReviewsButton;

    private Button detailsFavoritesButton;

    private ImageView detailsMerchantImage;

    /**
     * View to return to when Back is pressed. It may be null, in which case getCaller falls back
     * to the map.
     */
    private ViewMode caller;

    /**
     * Screen density factor used to turn design sizes into pixels. For example, at density 1.5 a
     * 10-unit margin becomes (int)(10 * 1.5 + 0.5) = 15 px.
     */
    private float density;

    private Drawable markerDrawable;

    /**
     * Set by init so the layout is inflated and the listeners are attached only once, on the first
     * setupWithData, and not in the constructors.
     */
    boolean initialized = false;

    /**
     * Review container and its title, created by buildReviews. They are kept in fields so
     * removeReviews can hide and empty them before the next address is shown. Both are null until
     * the first address with reviews.
     */
    RelativeLayout reviewsContent;

    TextView reviewsTitle;

    public DetailsView(Context context) {
        super(context);
    }

    public DetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates details_view into this layout, caches the app, the hosting activity and the child
     * views, and then wires their listeners. connectEvents must run last, because it attaches
     * listeners to the buttons found just above it.
     */
    private void init() {
        initialized = true;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.details_view, this, true);

        // Both casts throw ClassCastException unless the application is an App and the view's
        // context implements IMapView.
        app = (App) getContext().getApplicationContext();
        activity = (IMapView) getContext();

        // Get the device's screen density
        density = getResources().getDisplayMetrics().density;
        this.miniMap = (StaticMapView) this.findViewById(R.id.detailsMapView);
        this.miniMap.setLogoShown(false);
        this.detailsBackButton = (ImageButton) this.findViewById(R.id.detailsBackButton);
        this.detailsGoButton = (Button) this.findViewById(R.id.detailsGoButton);
        this.detailsAddToRouteButton = (Button) this.findViewById(R.id.detailsAddToRouteButton);
        this.detailsPhoneButton = (Button) this.findViewById(R.id.detailsPhoneButton);
        detailsWebsiteButton = (Button) this.findViewById(R.id.detailsWebsiteButton);
        detailsMerchantActionButton = (Button) this.findViewById(R.id.detailsMerchantActionButton);
        detailsReviewsButton = (Button) this.findViewById(R.id.detailsReviewsButton);
        detailsFavoritesButton = (Button) this.findViewById(R.id.detailsFavoritesButton);
        detailsMerchantImage = (ImageView) this.findViewById(R.id.detailsMerchantImage);

        connectEvents();
    }

    /**
     * Releases the mini map and nulls it. cleanUp tolerates the null afterwards, but setupWithData
     * dereferences miniMap, so it must not be called after destroy.
     */
    public void destroy() {
        if (miniMap != null) {
            this.miniMap.destroy();
            this.miniMap = null;
        }
    }

    /**
     * Main entry point for showing an address. Steps run in order: lazy init; store the inputs;
     * clear the previous map overlay and reviews; resolve the carousel item; fill the text
     * sections; build the mini map; then set button visibility, gas prices, favorites, the
     * current-location case, and the merchant image or a details request. The Address must have a
     * geoPoint, and key must be non-null.
     */
    public void setupWithData(Address addr, String key, Drawable markerDrawable, ViewMode caller) {

        if (!initialized)
            init();

        this.addr = addr;
        this.overlaySelectedKey = key;
        this.markerDrawable = markerDrawable;
        this.caller = caller;
        // clear map overlay, rendered tiles from previous details view
        cleanUp();
        // clear reviews that were populated by previous data
        removeReviews();

        // create an ItemizedOverlay with a single OverlayItem to show a
        // miniMap of this location
        if (this.overlaySelectedKey.startsWith("CAROUSEL_SEARCH_")) {
            // This is a carousel search item
            carouselItem = activity.getCarouselItem(this.overlaySelectedKey);
        } else {
            carouselItem = null;
        }

        // Runs only after carouselItem is resolved, because the image and the attribution logic in
        // handleDetailsResponse read it. The later DetailsTask callback runs the same method again
        // with fuller data.
        handleDetailsResponse(addr);

        // The mini map gets one POI item with an empty title and snippet at the address point,
        // drawn with the caller-supplied marker drawable.
        GeoPoint point = addr.geoPoint;
        ListItemizedOverlay miniMarker = new ListItemizedOverlay(markerDrawable);
        miniMarker.setKey(MINI_MAP_MARKER_OVERLAY);
        POIOverlayItem miniPoi = new POIOverlayItem(point, "", "");
        miniMarker.addItem(miniPoi);
        // Copies the main map's provider so the mini map draws tiles from the same source. It must
        // be set before the zoom and center calls below.
        miniMap.setACEMapProvider(this.activity.getMapView().getACEMapProvider());
        Log.d(LOG_TAG, "setting center to " + point);
        // Zoom comes from the geocode quality when one is present. Otherwise the mini map keeps
        // its current zoom and only re-centers.
        if (addr.geoQuality != null) {
            miniMap.getController().setZoom(addr.geoQuality.getZoomLevel());
        }
        miniMap.getController().setCenter(point);
        // set the new overlay on the miniMap right away.
        miniMap.getOverlays().add(miniMarker);

        //show/hide relevant buttons only if we're not already in route editing mode.
        Button go = (Button) this.findViewById(R.id.detailsGoButton);
        go.setVisibility(View.VISIBLE);
        // With a route on screen, both Go and Add to Route are offered. Otherwise only Go is
        // offered. A branded carousel item logs a different impression event for each case.
        if (activity.isRouteDisplayed()) {
            detailsAddToRouteButton.setVisibility(View.VISIBLE);

            // - carousel tracking link -
            if (carouselItem != null && carouselItem.branded) {
                // build tracking url
                String url =
                        app.getConfig().getProperty("carouseltracking.url") + "?app=android&" +
                                "event=detailsImpressionAdd&" + "key=" + carouselItem.key;
                // The tracking URL is the configured base plus fixed query parameters. For
                // example, base B and key K give "B?app=android&event=detailsImpressionAdd&key=K".
                // The Go branch below differs only in the event name.
                List<String> urls = new ArrayList<String>();
                urls.add(url);
                app.logEvent(ACEAction.BIZLOC_DETAILS_IMPRESSION, this.activity, urls);
            }
            // --
        } else {
            detailsAddToRouteButton.setVisibility(View.GONE);

            // - carousel tracking link -
            if (carouselItem != null && carouselItem.branded) {
                // build tracking url
                String url = app.getConfig().getProperty("carouseltracking.url") +
                                "?app=android&" + "event=detailsImpressionGo&" + "key=" + carouselItem.key;
                List<String> urls = new ArrayList<String>();
                urls.add(url);
                app.logEvent(ACEAction.BIZLOC_DETAILS_IMPRESSION, this.activity, urls);
            }
            // --
        }

        // Display Gas Price data if available
        RelativeLayout gpTitle = (RelativeLayout) this.findViewById(R.id.detailsGasPricesTitle);
        LinearLayout gpContent = (LinearLayout) this.findViewById(R.id.detailsGasPricesList);

        // toggle visibility of the gas price list view
        if (addr.data != null && addr.data.gasPrices != null) {
            // The section is shown only when the address data carries a gas price list. A null
            // list hides both the title and the rows. An empty non-null list shows the title with
            // no rows.
            Log.d(LOG_TAG, "Found gas prices");

            // remove any prior list items
            gpContent.removeAllViews();

            // iterate through gas prices
            int gasPriceSize = addr.data.gasPrices.size();
            // Each GasPrice inflates its own gasprice_list row, so three prices give three rows.
            // removeAllViews above stops rows from piling up across repeated setups.
            for (int i = 0; i < gasPriceSize; i++) {
                GasPrice gp = addr.data.gasPrices.get(i);

                // create xml for each gas price instance
                LayoutInflater inflater = LayoutInflater.from(this.getContext());
                RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.gasprice_list, null);
                TextView type = (TextView) rl.findViewById(R.id.gasPriceListType);
                GasPriceView gpv = (GasPriceView) rl.findViewById(R.id.gasPriceListPrice);
                TextView date = (TextView) rl.findViewById(R.id.gasPriceListData);

                // format date and display gas price data.
                SimpleDateFormat sdf = new SimpleDateFormat("E - M/d/y");
                // The pattern gives an abbreviated weekday, then an unpadded month, day and year
                // separated by slashes.
                date.setText(sdf.format(gp.updatedDate).toString());
                type.setText(gp.type + ":");
                gpv.show(gp);

                // append to gps list
                gpContent.addView(rl);
            }

            Log.d(LOG_TAG, "Set adapter for gas prices");
            gpTitle.setVisibility(View.VISIBLE);
            gpContent.setVisibility(View.VISIBLE);
        } else {
            gpTitle.setVisibility(View.GONE);
            gpContent.setVisibility(View.GONE);
        }

        // remove favorites if this is already in the favs list
        detailsFavoritesButton.setVisibility(View.VISIBLE);
        // The favorites label reflects addr.isFavorite at setup time. The click listener reads the
        // same flag to choose between remove and add.
        if (addr.isFavorite) {
            detailsFavoritesButton.setText(this.getContext().getString(R.string.details_favorites_remove));
        } else {
            detailsFavoritesButton.setText(this.getContext().getString(R.string.details_favorites_add));
        }

        // if searching from current location call reverse geocode to get
        // reasonable address.
        String currentLocation = this.getContext().getString(R.string.currentLocation);
        // Matches only when the user input equals the localized current-location string exactly.
        // Go is hidden in that case, the title shows that string, and the address line is replaced
        // asynchronously.
        if (currentLocation.equals(addr.userInput)) {
            // todo show directions menu too.
            go.setVisibility(View.GONE);

            Log.d(LOG_TAG, "reverse geocode it");
            // Only the reverse-geocode callback does any work. Forward results and network errors
            // are ignored, so on failure the coordinate text set below stays on screen.
            GeocodeResultHandler grh =
                    new GeocodeResultHandler() {

                        @Override
                        public void handleReverseGeocodeResult(Address a) {
                            // The callback writes straight into the address view. A null result
                            // leaves the placeholder coordinates in place.
                            if (a != null) {
                                TextView address = (TextView) DetailsView.this.findViewById(R.id.detailsAddress);
                                address.setText(a.getAddressAsSingleLine());
                            }
                        }

                        @Override
                        public void handleGeocodeResult(List<Address> locations) {
                        }

                        @Override
                        public void handleNetworkError(NetworkHandler.NetworkError errorId) {
                        }
                    };

            // Runs on the app's network service using the main map's provider. Its result arrives
            // after this method returns.
            ReverseGeocodeTask r =
                    new ReverseGeocodeTask(this.app, grh, addr.geoPoint, this.activity.getMapView().getACEMapProvider());
            this.app.getNetworkService().executeTask(r);

            TextView title = (TextView) this.findViewById(R.id.detailsTitle);
            title.setText(currentLocation);

            TextView address = (TextView) this.findViewById(R.id.detailsAddress);
            // A temporary address line made of the raw latitude and longitude joined by a comma,
            // shown until the reverse geocode answers.
            address.setText(addr.geoPoint.getLatitude() + "," + addr.geoPoint.getLongitude());
        }
        // Check for merchant image
        if (addr.data != null && addr.data.getMerchantImageURL() != null) {
            // Download the image
            StringBuilder url = new StringBuilder();
            // Clears the previous image first, so an earlier address's picture is not shown while
            // the new download runs.
            detailsMerchantImage.setImageDrawable(null);
            // The request URL is built from the provider's traffic URL, a fixed cameraImage path,
            // the provider's platform key and the address data id.
            url.append(this.miniMap.getACEMapProvider().getTrafficUrl());
            url.append("/cameraImage?");
            url.append("key=" + this.miniMap.getACEMapProvider().getPlatformApiKey());
            url.append("&id=" + addr.data.id);
            // the request url carries the api key, so only the id is logged
            Log.d(LOG_TAG, "Downloading traffic image for id: " + addr.data.id);
            // A NetworkException thrown when the task starts is only logged. The image view is
            // still made visible below, so it stays empty.
            ImageDownloadTask track = new ImageDownloadTask(url.toString(), detailsMerchantImage);
            try {
                track.execute();
            } catch (NetworkException e) {
                Log.e(LOG_TAG, "Error downloading merchant details image: " + e.getMessage());
            }
            // This visibility setting runs after handleDetailsResponse and so overrides the
            // carousel-image decision made there.
            detailsMerchantImage.setVisibility(View.VISIBLE);
        } else {
            // Without a merchant image, the image view and the attribution logo are hidden, and a
            // details request may be sent instead. The two are never both started from this
            // method.
            detailsMerchantImage.setVisibility(View.GONE);
            this.findViewById(R.id.detailsCitysearchLogo).setVisibility(View.GONE);

            // The request needs address data with an id and a provider other than the one this
            // check excludes. Otherwise the page keeps only what the Address already carried.
            if (addr.data != null &&
                    addr.data.id != null &&
                    this.activity.getMapView().getACEMapProvider() != ACEMapProvider.OSM) {
                Log.d(LOG_TAG, "Details id: " + addr.data.id);
                // Generate the details details URL and make the request
                DetailsTask detailsTask = new DetailsTask(addr, app.getConfig());

                // An active carousel details page supplies its own template id. Otherwise the map
                // provider's default template id is used.
                if (carouselItem != null && carouselItem.hasActiveDetails()) {
                    if (this.activity.getMapView().getACEMapProvider() == ACEMapProvider.TOMTOM) {
                        // For TOMTOM the carousel template id is used as it is.
                        detailsTask.setTemplateId(carouselItem.detailsPage.templateId);
                    } else {
                        detailsTask.setTemplateId(carouselItem.detailsPage.templateId);
                    }
                } else {
                    detailsTask.setTemplateId(this.activity.getMapView().getACEMapProvider().getTemplateId());
                }
                // The response is routed back to handleDetailsResponse on this view, which redraws
                // the whole page with the returned Address.
                detailsTask.setHandler(this);
                this.app.getNetworkService().executeTask(detailsTask);
            }
        }
    }

    /**
     * Clears the mini map's overlays and cached tiles. This runs before a new address is drawn and
     * before the page is left, so markers and tiles from one address never show under the next.
     */
    public void cleanUp() {
        if (miniMap != null) {
            if (miniMap.getOverlays() != null) {
                miniMap.getOverlays().clear();
            }
            miniMap.clearTilesInMemory();
        }
    }

    /**
     * Attaches listeners once, from init. Every listener reads the fields at click time rather
     * than capturing them, so it acts on whatever address is shown when the click happens.
     */
    private void connectEvents() {

        // Tapping the mini map logs paid-listing and carousel events, closes the multi-POI view,
        // moves the main map to this address and switches to the map view.
        RelativeLayout miniMapHolder = (RelativeLayout) this.findViewById(R.id.miniMapHolder);
        miniMapHolder.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // do they have cs and clicked on map?
                if (DetailsView.this.addr.data != null && DetailsView.this.addr.data.isPaidCitysearchListing()) {
                    DetailsView.this.app
                            .logEvent(ACEAction.CITYSEARCH_MAP, (Activity) DetailsView.this.activity,
                                    DetailsView.this.addr);
                }

                // - carousel tracking link -
                if (DetailsView.this.carouselItem != null && DetailsView.this.carouselItem.branded) {
                    app.logEvent(ACEAction.BIZLOC_DETAILS_MAP,
                            DetailsView.this.activity,
                            DetailsView.this.carouselItem.trackDetailsMap);
                }
                // --

                dismissMultiPoiView();
                // While the activity is restoring, the main map is left as it is, and only cleanup
                // and the view switch take place.
                if (!DetailsView.this.activity.inRestoreState()) {
                    // activity may be in process of restore
                    // in which case we should avoid changing overlays
                    // until restore completes.

                    // make sure to set the map to the right place where we saw
                    // it
                    if (DetailsView.this.addr.geoQuality != null) {
                        DetailsView.this.activity.getMapView().getController()
                                .setZoom(DetailsView.this.addr.geoQuality.getZoomLevel());
                    }
                    DetailsView.this.activity.getMapView().getController()
                            .setCenter(DetailsView.this.addr.geoPoint);
                }
                // The mini map is cleared before the switch so its overlay does not linger into
                // the next details view.
                DetailsView.this.cleanUp();
                DetailsView.this.activity.showView(ViewMode.MAP);
            }
        });

        // Starts routing from the current location to this address. The last argument is passed as
        // false to routeFromCurrentLocation.
        detailsGoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Log.d(LOG_TAG, "DetailsView in go button touch listener");
                // routeManager is only ever set through setRouteManager. If that has not been
                // called, this click throws NullPointerException.
                DetailsView.this.routeManager
                        .routeFromCurrentLocation(DetailsView.this.addr,
                                DetailsView.this.overlaySelectedKey, false);
                DetailsView.this.dismissMultiPoiView();

                // - carousel tracking link -
                if (DetailsView.this.carouselItem != null && DetailsView.this.carouselItem.branded) {
                    app.logEvent(ACEAction.BIZLOC_DETAILS_DIRECTIONS, DetailsView.this.activity,
                            DetailsView.this.carouselItem.trackDetailsDirectionsGo);
                }
            }
        });

        // Appends the address as the last stop, drops the matching search result, and switches to
        // route editing.
        detailsAddToRouteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Log.d(LOG_TAG, "DetailsView in add to route click listener");
                // just add new location to the end of the route
                // no trip is
                // confirmed if this is a map click and we are in
                // editing mode so don't check

                // insert this location as stop last
                int position = DetailsView.this.routeManager.getLocations().size();
                // Using the current size as the insert position appends the address. For example,
                // with 3 stops (indices 0 to 2) the new stop goes in at position 3.
                DetailsView.this.routeManager.addOrInsertLocation(position, DetailsView.this.addr);
                // if we were called because we searched and then added
                // explicitly to the list, then let's remove the search
                // overlay
                // for this location as it is already represented in the
                // itemized overlay list.
                DetailsView.this.routeManager.clearSearchByKey(DetailsView.this.overlaySelectedKey);
                // clean up the overlay if this is from search.
                // Otherwise carried over info
                // will accumulate
                DetailsView.this.cleanUp();
                DetailsView.this.routeManager.showView(ViewMode.EDIT_ROUTE);
                DetailsView.this.activity.setCorrectFlipListVisibility();
                DetailsView.this.dismissMultiPoiView();

                // - carousel tracking link -
                if (DetailsView.this.carouselItem != null && DetailsView.this.carouselItem.branded) {
                    app.logEvent(ACEAction.BIZLOC_DETAILS_DIRECTIONS, DetailsView.this.activity,
                            DetailsView.this.carouselItem.trackDetailsDirectionsAdd);
                }
            }
        });

        // Returns to the view that opened the details page, or to the map when no caller was
        // given.
        detailsBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DetailsView.this.cleanUp();
                DetailsView.this.activity.showView(DetailsView.this.getCaller());
            }
        });

        // Reads addr.data without a null check. This relies on handleDetailsResponse showing the
        // website button only when data exists and the website is not blank.
        detailsWebsiteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // - carousel tracking link -
                if (DetailsView.this.carouselItem != null && DetailsView.this.carouselItem.branded) {
                    app.logEvent(ACEAction.BIZLOC_DETAILS_WEBSITE,
                            DetailsView.this.activity,
                            DetailsView.this.carouselItem.trackWebsite);
                }
                // --
                // Overridden Website?
                if (DetailsView.this.carouselItem != null &&
                        DetailsView.this.carouselItem.branded &&
                        DetailsView.this.carouselItem.useCustomUrlForWebsite &&
                        !StringUtils.isBlank(addr.data.getMerchantActionURL())) {
                    // A branded carousel item that is set to use its custom URL sends the user to
                    // the merchant action URL, but only when that URL is not blank. Otherwise the
                    // listing's own website is opened.
                    DetailsView.this.launchWebsite(addr.data.getMerchantActionURL());
                } else {
                    DetailsView.this.launchWebsite(addr.data.website);
                }
            }
        });

        // Dials the listing phone. Like the website handler, it relies on the button being visible
        // only when data and a non-blank phone exist.
        detailsPhoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DetailsView.this.callNumber(addr.data.phone);
                // do they have cs?
                if (DetailsView.this.addr.data.isPaidCitysearchListing()) {
                    DetailsView.this.app
                            .logEvent(ACEAction.CITYSEARCH_CALL, (Activity) DetailsView.this.activity,
                                    DetailsView.this.addr);
                }

                // - carousel tracking link -
                if (DetailsView.this.carouselItem != null && DetailsView.this.carouselItem.branded) {
                    app.logEvent(ACEAction.BIZLOC_DETAILS_PHONE,
                            DetailsView.this.activity,
                            DetailsView.this.carouselItem.trackPhone);
                }
                // --
            }
        });

        // Scrolls down to the reviews block. The button is shown only by buildReviews, which
        // requires data with at least one review, so addr.data is non-null here.
        detailsReviewsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DetailsView.this.scrollToReviews();
                // do they have cs?
                if (DetailsView.this.addr.data.isPaidCitysearchListing()) {
                    DetailsView.this.app
                            .logEvent(ACEAction.CITYSEARCH_REVIEW, (Activity) DetailsView.this.activity,
                                    DetailsView.this.addr);
                }
            }
        });

        // Handle merchant action button (if exists)
        detailsMerchantActionButton.setOnClickListener(new View.OnClickListener() {
            // Does nothing when the merchant action URL is null, even though the button's
            // visibility is decided by the action text alone.
            public void onClick(View v) {
                // The click is tracked only when a carousel item exists; the button itself is
                // shown for any address with merchant action text.
                if (addr.data.getMerchantActionURL() != null) {
                    if (carouselItem != null && carouselItem.trackDetailsCustomButton != null) {
                        app.logEvent(ACEAction.BIZLOC_DETAILS_MERCHANTACTION,
                                DetailsView.this.activity,
                                DetailsView.this.carouselItem.trackDetailsCustomButton);
                    }
                    DetailsView.this.launchWebsite(addr.data.getMerchantActionURL());
                }
            }
        });

        // Handle favorites button
        detailsFavoritesButton.setOnClickListener(new View.OnClickListener() {
            // Toggles favorite state. Removal takes effect immediately and relabels the button.
            // Adding goes through a naming dialog, and that dialog relabels the button only when
            // confirmed.
            public void onClick(View v) {
                Log.d(LOG_TAG, "Clicked on details favorites button");

                if (addr.isFavorite) {
                    DetailsView.this.activity.removeFavorite(addr);
                    detailsFavoritesButton.setText(DetailsView.this.getContext()
                            .getString(R.string.details_favorites_add));
                    app.logEvent(ACEAction.DETAILS_FAVORITES_REMOVE, (Activity) DetailsView.this.activity);
                } else {
                    DetailsView.this.showFavoritesConfirmation(addr);
                    app.logEvent(ACEAction.DETAILS_FAVORITES_ADD, (Activity) DetailsView.this.activity);
                }
            }
        });

    }

    /**
     * Falls back to ViewMode.MAP when no caller was passed to setupWithData.
     */
    public ViewMode getCaller() {
        return caller == null ? ViewMode.MAP : caller;
    }

    /**
     * Fills every text section of the page from result and replaces addr with it. Each section is
     * shown only when its field has content and is hidden otherwise, so values from a previous
     * address never remain. It is called both from setupWithData and by the DetailsTask on its
     * response.
     */
    public void handleDetailsResponse(Address result) {
        Log.d(LOG_TAG, "DetailsView.handleDetailsResponse()");

        // Set the address to the new one
        this.addr = result;

        // Update the views with the result data
        boolean hasData = (addr.data != null);

        // Cache this for re-use
        AddressData d = addr.data;

        // --------------------------------------------------------
        // PLEASE NOTE: In the following sections, you should be
        // able to see what custom-populated fields are changing
        // based on the app's state. If you are a customer, there
        // is no guarantee that any of these will be populated.
        // Currently they either get set or they are hidden per
        // the state (such as with reviews)
        // ---------------------------------------------------------

        // Is this a custom-details response?
        if (carouselItem != null && carouselItem.hasActiveDetails() && carouselItem.detailsPage.imageUrl != null) {
            // The image comes only from an active carousel details page that has an image URL. Any
            // other case hides the image view here, though setupWithData can show it again
            // afterwards.
            String imageUrl = carouselItem.detailsPage.imageUrl;
            // Resolution-based image override
            if (density >= 2.0) {
                // Picks a density-specific file by rewriting every ".png" in the URL. For example,
                // "logo.png" becomes "logo-2x.png" at density 2.0 or above, and "logo-1.5x.png"
                // from 1.5 up to 2.0. Below 1.5 the URL is kept as is.
                imageUrl = imageUrl.replace(".png", "-2x.png");
            } else if (density >= 1.5) {
                imageUrl = imageUrl.replace(".png", "-1.5x.png");
            }
            // Download the image
            ImageDownloadTask track = new ImageDownloadTask(imageUrl, detailsMerchantImage);
            try {
                track.execute();
            } catch (NetworkException e) {
                Log.e(LOG_TAG, "Error downloading merchant details image: " + e.getMessage());
            }
            detailsMerchantImage.setVisibility(View.VISIBLE);
        } else { // No merchant information _to send_.
            detailsMerchantImage.setVisibility(View.GONE);
        }

        // Merchant URL Button - Do they have merchant action info?
        if ((d != null) && (d.getMerchantActionText() != null)) {
            // Yes, Set attributes
            detailsMerchantActionButton.setText(d.getMerchantActionText());
            // The action button's label comes from the data's merchant action text. Its visibility
            // depends on that text alone, not on whether a URL exists.
            detailsMerchantActionButton.setVisibility(View.VISIBLE);
        } else { // Nope, Hide it.
            detailsMerchantActionButton.setVisibility(View.GONE);
        }

        // (Phone) Button
        TextView phone = (TextView) this.findViewById(R.id.detailsPhoneButton);
        // Blank or missing phone numbers hide the button, so the phone click handler never sees an
        // empty number.
        if (hasData && !StringUtils.isBlank(d.phone)) {
            phone.setText(d.phone);
            phone.setVisibility(View.VISIBLE);
        } else {
            phone.setVisibility(View.GONE);
        }

        // (Name) Title
        TextView name = (TextView) this.findViewById(R.id.detailsTitle);
        // A business name is used as the title when the data has one. Otherwise the address's
        // primary string is used.
        if (hasData && d.name != null) {
            name.setText(d.name);
        } else {
            name.setText(addr.getPrimaryString());
        }

        // (Street) Address
        TextView address = (TextView) this.findViewById(R.id.detailsAddress);
        // The street is shown only when the address is a named business with a street. In every
        // other case the secondary string is used and the second address line is hidden.
        if (hasData && d.name != null && addr.street != null) {
            address.setText(addr.street);
        } else {
            address.setText(addr.getSecondaryString());
        }

        // (Locality, Region, PostalCode) Address
        TextView address2 = (TextView) this.findViewById(R.id.detailsAddressLine2);
        // Joins whichever of locality, region and postal code are not blank, putting ", " before
        // the region and two spaces before the postal code. For example, "Springfield", "IL",
        // "62701" gives "Springfield, IL  62701", and a blank region gives "Springfield  62701".
        if (hasData && d.name != null && addr.street != null) {
            StringBuilder addressText = new StringBuilder();
            if (StringUtils.isNotBlank(addr.locality)) {
                addressText.append(addr.locality);
            }
            if (StringUtils.isNotBlank(addr.region)) {
                if (addressText.length() > 0) {
                    addressText.append(", ");
                }
                addressText.append(addr.region);
            }
            if (StringUtils.isNotBlank(addr.postalCode)) {
                if (addressText.length() > 0) {
                    addressText.append("  ");
                }
                addressText.append(addr.postalCode);
            }
            address2.setText(addressText.toString());
            address2.setVisibility(View.VISIBLE);
        } else {
            address2.setVisibility(View.GONE);
        }

        // Rating
        RatingBar rating = (RatingBar) this.findViewById(R.id.detailsRating);
        // A negative average rating hides the bar. Zero or above is shown through getStarRating.
        if (hasData && d.averageRating >= 0) {
            rating.setVisibility(View.VISIBLE);
            float starRating = d.getStarRating();
            Log.d(LOG_TAG,
                    "data.averageRating is " + d.averageRating + ", starRating is: " +
                            starRating);
            rating.setRating(starRating);
        } else {
            rating.setVisibility(View.GONE);
        }

        // Price
        RatingBar price = (RatingBar) this.findViewById(R.id.detailsPrice);
        // A price of 0 hides the bar. Any other integer becomes the bar's rating, so 3 shows a
        // rating of 3.
        if (hasData && d.getPriceAsInt() != 0) {
            price.setVisibility(View.VISIBLE);
            float priceRating = d.getPriceAsInt();
            Log.d(LOG_TAG, "data.price is " + d.getPriceAsInt() + ", priceRating is: " +
                    priceRating);
            price.setRating(priceRating);
        } else {
            price.setVisibility(View.GONE);
        }

        // Reviews
        Button reviews = (Button) this.findViewById(R.id.detailsReviewsButton);
        // Always hidden here. buildReviews, called near the end, shows it again with a count when
        // reviews exist.
        reviews.setVisibility(View.GONE);

        // Website
        if (hasData && StringUtils.isNotBlank(d.website)) {
            // The website button is shown only when data exists and the website is not blank.
            final Button website = (Button) this.findViewById(R.id.detailsWebsiteButton);
            website.setVisibility(View.VISIBLE);
        } else {
            final Button website = (Button) this.findViewById(R.id.detailsWebsiteButton);
            website.setVisibility(View.GONE);
        }

        // The customer-message title is shown when any of the message, the teaser or the bullets
        // has content. The data's bullet list must be non-null here, since its size is read
        // unconditionally.
        if (addr.data != null &&
                (StringUtils.isNotBlank(addr.data.customerMessage) || StringUtils.isNotBlank(addr.data.teaser) || addr.data.bullets.size() > 0)) {
            String customerMessageTitleFormat =
                    getResources().getString(R.string.details_title_customer_message);
            // Fills the title by plain text replacement of "%d", not by String.format. For
            // example, a format "About %d" and name "Cafe" give "About Cafe".
            String customerMessageTitle = customerMessageTitleFormat.replace("%d", addr.data.name);
            ((TextView) this.findViewById(R.id.detailsCustomerMessageTitle)).setText(customerMessageTitle);
            ((TextView) this.findViewById(R.id.detailsCustomerMessageTitle)).setVisibility(View.VISIBLE);
            // Showing this profile block for a paid listing is itself logged as an event.
            if (addr.data.isPaidCitysearchListing()) {
                app.logEvent(ACEAction.CITYSEARCH_LISTING_PROFILE, (Activity) activity, addr);
            }
        } else {
            ((TextView) this.findViewById(R.id.detailsCustomerMessageTitle)).setVisibility(View.GONE);
        }
        // customer message
        if (addr.data != null && addr.data.customerMessage != null && !"".equals(addr.data.customerMessage)) {
            ((TextView) this.findViewById(R.id.detailsCustomerMessageContent)).setText(Html.fromHtml(addr.data.customerMessage + "<br/>"));
            ((TextView) this.findViewById(R.id.detailsCustomerMessageContent)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) this.findViewById(R.id.detailsCustomerMessageContent)).setVisibility(View.GONE);
        }
        // attribution
        if (addr.data != null && addr.data.customerMessageAttribution != null &&
                !"".equals(addr.data.customerMessageAttribution)) {
            // The attribution reads as the localized "provided by" label, a space, and the
            // attribution text.
            String text = getResources().getString(R.string.details_customer_message_provided_by) +
                " " + addr.data.customerMessageAttribution;
            ((TextView) this.findViewById(R.id.detailsCustomerMessageAttribution)).setText(text);
            ((TextView) this.findViewById(R.id.detailsCustomerMessageAttribution)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) this.findViewById(R.id.detailsCustomerMessageAttribution)).setVisibility(View.GONE);
        }

        // The teaser is rendered as HTML with a trailing line break, matching the customer message
        // above.
        if (addr.data != null && addr.data.teaser != null && !"".equals(addr.data.teaser)) {
            ((TextView) this.findViewById(R.id.detailsTeaserContent)).setText(Html.fromHtml(addr.data.teaser + "<br/>"));
            ((TextView) this.findViewById(R.id.detailsTeaserContent)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) this.findViewById(R.id.detailsTeaserContent)).setVisibility(View.GONE);
        }

        // Non-empty bullets are joined into plain text. Each one gets a leading marker and a
        // trailing line break, both produced by Html.fromHtml. The block is hidden when there is
        // no data or the list is empty.
        boolean bulletsExist = false;
        if (d != null) {
            ArrayList<String> bullets = addr.data.bullets;
            int bulletLength = bullets.size();
            if (bulletLength > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bulletLength; i++) {
                    String s = bullets.get(i);
                    if (s != null && !"".equals(s)) {
                        // Appending the Spanned results to a StringBuilder keeps only their text,
                        // so no styling reaches the view.
                        sb.append(Html.fromHtml("&#8226;&nbsp;")).append(s).append(Html.fromHtml("<br/>"));
                    }
                }
                ((TextView) this.findViewById(R.id.detailsBullets)).setText(sb.toString());
                ((TextView) this.findViewById(R.id.detailsBullets)).setVisibility(View.VISIBLE);
                bulletsExist = true;
            }
        }
        // Also covers a non-empty list whose entries are all null or empty: the view is shown with
        // empty text, because bulletsExist was already set.
        if (!bulletsExist) {
            ((TextView) this.findViewById(R.id.detailsBullets)).setVisibility(View.GONE);
        }

        // Offers
        RelativeLayout offersContainer = (RelativeLayout) this.findViewById(R.id.detailsOffersContainer);
        RelativeLayout offersTextContainer = (RelativeLayout) this.findViewById(R.id.detailsOffersTextContainer);
        TextView offersCount = (TextView) this.findViewById(R.id.detailsDealsCount);
        // Offers appear only when the count is positive. The count is shown as " (n)", for example
        // " (3)".
        if (addr.data != null && addr.data.offers != null && addr.data.offers.numberOfOffers > 0) {
            offersContainer.setVisibility(View.VISIBLE);
            offersCount.setText(" (" + addr.data.offers.numberOfOffers + ")");
            offersTextContainer.setVisibility(View.VISIBLE);

            // The URL is copied into a final local so the listener keeps this address's offer link
            // even after the fields change.
            final String url = addr.data.offers.url;
            offersTextContainer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DetailsView.this.launchWebsite(url);
                }
            });
        } else {
            offersContainer.setVisibility(View.GONE);
            offersCount.setText("");
            offersTextContainer.setVisibility(View.GONE);
        }

        // Payment methods and overview each go through showOrHideContent, which hides both the
        // title and the body for null or empty text.
        showOrHideContent(addr.data == null ? null : addr.data.getPaymentMethods(),
                R.id.detailsPaymentTitle,
                R.id.detailsPaymentContent);

        showOrHideContent(addr.data == null ? null : addr.data.overview,
                R.id.detailsOverviewTitle,
                R.id.detailsOverviewContent);

        // The editorial review is cleaned here but displayed further down, after the hours
        // section.
        String iv = addr.data == null ? null : addr.data.editorialReview;
        if (iv != null && !"".equals(iv)) {
            // Removes three spellings of a bold "In Short" heading from the review HTML, so the
            // heading is not drawn inside the content text.
            iv = iv.replace("<b>In Short<br></b>", "");
            iv = iv.replace("<b>In Short</b><br>", "");
            iv = iv.replace("<b>In Short </b><br>", "");
        }

        // Hours of operation
        RelativeLayout hoursOfOperationContainer =
                (RelativeLayout) this.findViewById(R.id.detailsHoursContainer);
        // Hours are shown only when the data marks hasHours. A fresh table is inflated each time,
        // and the old one is removed first.
        if (addr.data != null && addr.data.hours != null && addr.data.hours.hasHours) {
            LinearLayout hoursOfOperationContent =
                    (LinearLayout) this.findViewById(R.id.detailsHoursOfOperation);

            // Remove all views
            hoursOfOperationContent.removeAllViews();

            // Create view
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            // Days whose value is null keep whatever text the details_hours_of_operation layout
            // defines for them.
            TableLayout tl = (TableLayout) inflater.inflate(R.layout.details_hours_of_operation, null);
            if (addr.data.hours.sunday != null) {
                TextView tv = (TextView) tl.findViewById(R.id.sundayHours);
                tv.setText(addr.data.hours.sunday);
            }
            if (addr.data.hours.monday != null) {
                TextView tv = (TextView) tl.findViewById(R.id.mondayHours);
                tv.setText(addr.data.hours.monday);
            }
            if (addr.data.hours.tuesday != null) {
                TextView tv = (TextView) tl.findViewById(R.id.tuesdayHours);
                tv.setText(addr.data.hours.tuesday);
            }
            if (addr.data.hours.wednesday != null) {
                TextView tv = (TextView) tl.findViewById(R.id.wednesdayHours);
                tv.setText(addr.data.hours.wednesday);
            }
            if (addr.data.hours.thursday != null) {
                TextView tv = (TextView) tl.findViewById(R.id.thursdayHours);
                tv.setText(addr.data.hours.thursday);
            }
            if (addr.data.hours.friday != null) {
                TextView tv = (TextView) tl.findViewById(R.id.fridayHours);
                tv.setText(addr.data.hours.friday);
            }
            if (addr.data.hours.saturday != null) {
                TextView tv = (TextView) tl.findViewById(R.id.saturdayHours);
                tv.setText(addr.data.hours.saturday);
            }

            hoursOfOperationContent.addView(tl);
            hoursOfOperationContainer.setVisibility(View.VISIBLE);
        } else {
            hoursOfOperationContainer.setVisibility(View.GONE);
        }

        RelativeLayout editorialReviewContainer =
                (RelativeLayout) this.findViewById(R.id.detailsEditorialContainer);
        TextView inShortAttribution = (TextView) this.findViewById(R.id.detailsInShortAttribution);
        TextView inShortAttributionLink = (TextView) this.findViewById(R.id.detailsInShortAttributionLink);
        TextView editorialReviewTV = (TextView) this.findViewById(R.id.detailsInShortContent);

        // The editorial container, its HTML body and its attribution link are set together. The
        // link listener captures this address's review URL.
        if (iv != null && !"".equals(iv)) {
            editorialReviewContainer.setVisibility(View.VISIBLE);
            editorialReviewTV.setText(Html.fromHtml(iv));

            final String url = addr.data.editorialReviewUrl;
            inShortAttribution.setText(addr.data.editorialReviewAttribution);
            inShortAttributionLink.setText(addr.data.editorialReviewAttributionText);
            inShortAttributionLink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DetailsView.this.launchWebsite(url);
                }
            });
        } else {
            editorialReviewContainer.setVisibility(View.GONE);
            editorialReviewTV.setText("");
            inShortAttribution.setText("");
        }

        // Customer Reviews
        this.removeReviews();
        // Reviews are rebuilt after the editorial section because their title view is laid out
        // below detailsInShortContent.
        this.buildReviews();

        // Is this custom-details? At this point, the "show if cs" is overridden by
        // this requirement.
        if (hasData && d.isCitysearchListing() &&
                ((carouselItem == null) || (!carouselItem.hasActiveDetails()))) {
            // The attribution logo is considered only for listing data when no active carousel
            // details page exists. An active carousel page leaves the logo as it is.
            this.showCitySearchAttribution();
        }
    }

    /**
     * Shows the title and body together when content is non-empty, and hides both when it is null
     * or empty. The body text is also cleared so stale text cannot show later.
     */
    private void showOrHideContent(String content, int titleID, int contentID) {
        TextView title = (TextView) this.findViewById(titleID);
        TextView contentTV = (TextView) this.findViewById(contentID);
        if (content == null || "".equals(content)) {
            title.setVisibility(View.GONE);
            contentTV.setText("");
            contentTV.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            contentTV.setText(content);
            contentTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Network errors from the details request are ignored. The page keeps what setupWithData
     * already drew from the original Address.
     */
    public void handleNetworkError(NetworkHandler.NetworkError errorId) {
    }

    /**
     * Delegates to UIUtil with the host cast to Activity, so the context must be an Activity.
     */
    protected void launchWebsite(String url) {
        UIUtil.launchWebsite((Activity) this.activity, url);
    }

    /**
     * Same Activity cast as launchWebsite, used for the phone button.
     */
    private void callNumber(String phoneNumber) {
        UIUtil.callNumber((Activity) this.activity, phoneNumber);
    }

    /**
     * Must be called before the Go or Add to Route buttons are used. Both dereference this field.
     */
    public void setRouteManager(RouteManager routeManager) {
        this.routeManager = routeManager;
    }

    private void dismissMultiPoiView() {
        this.activity.dismissMultiPoiView();
    }

    /**
     * Adds the top offsets of the in-short content and its two enclosing layouts to get the scroll
     * position, then subtracts a buffer. For example, at density 2 the buffer is (int)(75 * 2 +
     * 0.5) = 150 px.
     */
    protected void scrollToReviews() {
        LinearLayout da = (LinearLayout) this.findViewById(R.id.detailsActions);
        LinearLayout dex = (LinearLayout) this.findViewById(R.id.detailsExtra);
        TextView tv = (TextView) this.findViewById(R.id.detailsInShortContent);
        // Leave a density-scaled buffer of 75 between the top and the scroll area.
        this.findViewById(R.id.detailsScrollView).scrollTo(0,
                tv.getTop() + da.getTop() + dex.getTop() -
                        (int) (75.0f * density + 0.5f));
    }

    /**
     * Builds up to 150 review rows under a new title, and adds both to detailsExtra as new
     * children. It returns early, leaving the reviews button hidden, when there is no data, no
     * review list, or an empty list.
     */
    private void buildReviews() {
        if (addr.data == null || addr.data.reviews == null) {
            return;
        }

        List<Review> ratings = addr.data.reviews;
        int ratingSize = ratings.size();

        if (ratingSize < 1) {
            return;
        }

        // Get only the first 150 reviews max
        if (ratingSize > 150) {
            ratingSize = 150;
        }

        // The button label comes from a resource with "%d" replaced by the capped count. For
        // example, 200 reviews show as 150.
        Button reviewsButton = (Button) this.findViewById(R.id.detailsReviewsButton);
        reviewsButton.setText(this.getResources().getString(R.string.details_button_reviews)
                .replace("%d", ratingSize + ""));
        reviewsButton.setVisibility(View.VISIBLE);

        String leftText =
                app.getResources().getString(R.string.details_title_reviews)
                        .replace("%d", ratingSize + "");

        LinearLayout extra = (LinearLayout) this.findViewById(R.id.detailsExtra);

        // The title's id 9998 lets the content container below anchor to it with a BELOW rule.
        reviewsTitle = this.createTitleView(leftText);
        reviewsTitle.setId(9998);
        extra.addView(reviewsTitle);

        reviewsContent = new RelativeLayout(app);

        // Id 9999 for the container, which is placed below the title with a density-scaled top
        // margin.
        reviewsContent.setId(9999);
        RelativeLayout.LayoutParams cllp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin of 10 units becomes (int)(10 * density + 0.5) px. For example, 20 px at
        // density 2.0.
        cllp.setMargins(0, (int) (10 * density + 0.5f), 0, 0);
        cllp.addRule(RelativeLayout.BELOW, 9998);
        reviewsContent.setLayoutParams(cllp);

        LayoutInflater inflater =
                (LayoutInflater) this.app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Rows are inflated without attaching to the parent so their layout params can be set
        // first. Each row is then added in order.
        for (int i = 0; i < ratingSize; i++) {
            final Review r = ratings.get(i);

            // Render the review
            RelativeLayout revie = (RelativeLayout) inflater.inflate(R.layout.review, reviewsContent, false);
            // Row ids run from 1000 upward, so row i can be anchored below row i-1. For example,
            // row 2 gets id 1002 and sits below 1001.
            revie.setId(1000 + i);
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, (int) (7 * density + 0.5f), 0, 0);
            // first one is top aligned
            if (i == 0) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                lp.addRule(RelativeLayout.BELOW, 1000 + i - 1);
                // subsequent ones are below the previous one
            }

            revie.setLayoutParams(lp);
            // Title, text and attribution are compared with "" directly, so a null there is
            // treated as content rather than hidden.
            if (!"".equals(r.title)) {
                TextView title = (TextView) revie.findViewById(R.id.detailsReviewTitle);
                title.setText(r.title);
            } else {
                TextView title = (TextView) revie.findViewById(R.id.detailsReviewTitle);
                title.setVisibility(View.GONE);
            }
            // The rating string must parse as a number, or parseDouble throws. Zero or negative
            // values hide the stars.
            Double rating = Double.parseDouble(r.rating);
            if (rating > 0) {
                RatingBar bar = (RatingBar) revie.findViewById(R.id.detailsReviewRating);
                bar.setRating(AddressUtils.getStarRating(rating));
            } else {
                RatingBar bar = (RatingBar) revie.findViewById(R.id.detailsReviewRating);
                bar.setVisibility(View.GONE);
            }

            // Attribution is built as the localized "by" label, the author, " - ", and the
            // "provided by" label. The attribution text is then appended in the link color.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            StringBuilder ssbs = new StringBuilder();
            ssbs.append(this.getResources().getString(R.string.details_review_author_by)).append(" ")
                    .append(r.author);
            ssbs.append(" - ").append(this.getResources().getString(R.string.details_reviews_provided_by))
                    .append(" ");
            ssb.append(ssbs.toString());

            SpannableString span = new SpannableString(r.attributionText);
            span.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.link)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(span);
            // The attribution line is hidden only when both the author and the attribution text
            // are empty. Otherwise the whole line opens the review URL.
            if ("".equals(r.author) && "".equals(r.attributionText)) {
                TextView title = (TextView) revie.findViewById(R.id.detailsReviewAttribution);
                title.setVisibility(View.GONE);
            } else {
                TextView attribText = (TextView) revie.findViewById(R.id.detailsReviewAttribution);
                attribText.setText(ssb);
                attribText.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DetailsView.this.launchWebsite(r.url);
                    }
                });
            }

            // Review text is rendered as HTML. An empty string hides the view.
            if (!"".equals(r.text)) {
                TextView text = (TextView) revie.findViewById(R.id.detailsReviewText);
                Spanned html2spanned = Html.fromHtml(r.text);
                text.setText(html2spanned);
            } else {
                TextView text = (TextView) revie.findViewById(R.id.detailsReviewText);
                text.setVisibility(View.GONE);
            }

            // Pros and cons each get a bold localized label followed by their text. A null or
            // empty value hides the view.
            if (r.pros != null && !"".equals(r.pros)) {
                SpannableStringBuilder ssbpros = new SpannableStringBuilder();
                SpannableString prosTitle =
                        new SpannableString(getResources().getString(R.string.details_review_pros) + " ");
                prosTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, prosTitle.length(), 0);

                ssbpros.append(prosTitle).append(r.pros);
                TextView pros = (TextView) revie.findViewById(R.id.detailsReviewPros);
                pros.setText(ssbpros);
            } else {
                TextView pros = (TextView) revie.findViewById(R.id.detailsReviewPros);
                pros.setVisibility(View.GONE);
            }

            if (r.cons != null && !"".equals(r.cons)) {
                SpannableStringBuilder ssbcons = new SpannableStringBuilder();
                SpannableString consTitle =
                        new SpannableString(getResources().getString(R.string.details_review_cons) + " ");
                consTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, consTitle.length(), 0);
                ssbcons.append(consTitle).append(r.cons);
                TextView cons = (TextView) revie.findViewById(R.id.detailsReviewCons);
                cons.setText(ssbcons);
            } else {
                TextView cons = (TextView) revie.findViewById(R.id.detailsReviewCons);
                cons.setVisibility(View.GONE);
            }

            reviewsContent.addView(revie);
        }
        // The container is added once, after all its rows are in it. Each call to this method adds
        // another title and container to detailsExtra.
        extra.addView(reviewsContent);
    }

    /**
     * Hides and empties the review views from the last buildReviews. It does nothing before the
     * first build, because both fields are still null.
     */
    public void removeReviews() {
        if (reviewsTitle != null) {
            reviewsTitle.setVisibility(View.GONE);
        }
        if (reviewsContent != null) {
            reviewsContent.removeAllViews();
            reviewsContent.setVisibility(View.GONE);
            reviewsContent.invalidate();
        }
    }

    /**
     * Creates a bold gray title placed below the in-short content, with a 10-unit density-scaled
     * top margin.
     */
    protected TextView createTitleView(String theText) {
        TextView tv = new TextView(app);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, (int) (10 * density + 0.5f), 0, 0);
        lp.addRule(RelativeLayout.BELOW, R.id.detailsInShortContent);
        tv.setLayoutParams(lp);
        // The size passed in is already scaled by density. For example, 11 at density 1.5 gives
        // (int)(11 * 1.5 + 0.5) = 17.
        tv.setTextSize((int) (11 * density + 0.5f));
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(this.app.getResources().getColor(R.color.primary_gray));
        tv.setText(theText);
        return tv;
    }

    /**
     * Opens a dialog that asks for a favorite name, prefilled from the address. Only the OK button
     * saves it.
     */
    private void showFavoritesConfirmation(final Address addr) {
        LayoutInflater factory = LayoutInflater.from(this.getContext());
        RelativeLayout layout = (RelativeLayout) factory.inflate(R.layout.add_favorite, null);

        // The dialog is built with create() so the key listener below can reach its positive
        // button. That button exists only after show() is called.
        final AlertDialog alert = new AlertDialog.Builder(this.getContext()).create();

        alert.setTitle(this.getResources().getString(R.string.favorites_confirm_title));
        alert.setMessage(this.getResources().getString(R.string.favorites_confirm_message));
        alert.setView(layout);

        final AutoCompleteTextView input = (AutoCompleteTextView) layout.findViewById(R.id.favoritesAddName);

        // prefill the favorite name with the address name; the user may edit it
        input.setText(addr.getPrimaryString());
        input.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                boolean eventHandled = false;
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // set eventHandled to true since we handled the event
                    eventHandled = true;
                    // Enter on key-down presses OK, so typing a name and hitting Enter saves it
                    // just like tapping the button.
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }

                return eventHandled;
            }
        });

        // The clear icon empties the name field. The user can still confirm with an empty name.
        final ImageView clearButton = (ImageView) layout.findViewById(R.id.favoritesAddClearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                input.setText("");
            }
        });

        // Saves the favorite under the typed name, relabels the button to remove, and hides the
        // soft keyboard, which may still be open from typing.
        alert.setButton(AlertDialog.BUTTON_POSITIVE, this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String name = input.getText().toString();
                DetailsView.this.activity.addFavorite(name, addr);

                DetailsView.this.detailsFavoritesButton.setText(DetailsView.this.getContext()
                        .getString(R.string.details_favorites_remove));

                InputMethodManager imm = (InputMethodManager) DetailsView.this.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        });

        // Cancel only closes the dialog. Nothing is saved, and the button label stays unchanged.
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.show();
    }

    /**
     * Shows the attribution logo when the data has any of the following: non-empty reviews,
     * business hours, an editorial review, or non-empty payment methods. Checks stop at the first
     * match. Without data the logo is hidden.
     */
    protected void showCitySearchAttribution() {
        boolean csVisible = false;
        AddressData d = addr.data;
        if (d != null) {
            if (d.reviews != null && d.reviews.size() > 0) {
                csVisible = true;
            } else if (d.businessHours != null & !"".equals(d.businessHours)) {
                csVisible = true;
            } else if (d.editorialReview != null & !"".equals(d.editorialReview)) {
                csVisible = true;
            } else if (!"".equals(d.getPaymentMethods())) {
                csVisible = true;
            }
        }
        if (csVisible) {
            this.findViewById(R.id.detailsCitysearchLogo).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.detailsCitysearchLogo).setVisibility(View.GONE);
        }
    }

    /**
     * Binds the gas price list to a ListView through a GasPriceAdapter, using the same row layout
     * as the inline rows built in setupWithData.
     */
    private void showGasPriceData(ListView gpList, List<GasPrice> gasPriceData) {
        GasPriceAdapter adapter = new GasPriceAdapter(this.getContext(), R.layout.gasprice_list, gasPriceData);
        gpList.setAdapter(adapter);
    }
}
