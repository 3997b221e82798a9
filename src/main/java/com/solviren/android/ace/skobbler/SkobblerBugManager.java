/*
 * Fetches bugs for the visible map area plus a margin and draws them as touchable points in a
 * keyed overlay on the map. refresh builds the padded box, stores it and starts a SkobblerTask on
 * the app's network service with this object as handler, so results return through handleResults.
 * Once registered, the listener refetches on zoom end and resize, and on move end only when the
 * view leaves the stored box. addOverlay must run before results arrive, because handleResults
 * draws nothing while bugOverlay is null.
 */
package com.solviren.android.ace.skobbler;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.ACEPOITouchListener;
import com.solviren.android.maps.ACEMapView;
import com.solviren.android.maps.BoundingBox;
import com.solviren.android.maps.BubbleView;
import com.solviren.android.maps.ListItemizedOverlay;
import com.solviren.android.maps.MapView;
import com.solviren.android.maps.OverlayIndex;
import com.solviren.android.maps.POIOverlayItem;
import com.solviren.android.maps.Projection;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventListener;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.skobbler.Bug;

import java.util.List;

/**
 * The SkobblerBugManager handles making requests for bugs and rendering them as an overlay on the MapView.
 */
public class SkobblerBugManager implements ISkobblerHandler {
    private static final String LOG_TAG = "mq.ace.skobbler";

    /**
     * Screen pixels added on every side of the map before conversion, so a 480x800 map requests
     * the rect (-50,-50) to (530,850).
     */
    private static final int PADDING = 50;

    private ListItemizedOverlay bugOverlay;
    private ACEMapView view;
    private EventListener listener;
    /**
     * Last requested area, written by refresh and read by handleMove.
     */
    private BoundingBox boundingBox;
    private boolean inFlight = false;

    public SkobblerBugManager(ACEMapView mapView) {
        view = mapView;
        // Zoom and resize always refetch because the visible area changes; a move refetches only
        // when it leaves the stored box. The listener does nothing until addEventListener
        // registers it.
        listener = new EventListener(EventType.MOVE_END, EventType.ZOOM_END, EventType.RESIZED) {
            @Override
            public void eventFired(Event event) {
                switch (event.getEventType()) {
                    case MOVE_END:
                        handleMove();
                        break;
                    case ZOOM_END:
                        refresh();
                        break;
                    case RESIZED:
                        refresh();
                        break;
                }
            }
        };
    }

    /**
     * After this, handleResults adds no items and createAddressFromBug returns null; the remaining
     * methods use view directly, so call them only before destroy.
     */
    public void destroy() {
        view = null;
    }

    public void addEventListener() {
        EventManager.addListener(listener);
    }

    public void removeEventListener() {
        EventManager.removeListener(listener);
    }

    /**
     * Kick off a new bug request for the visible map area plus padding.
     */
    public void refresh() {
        Log.d(LOG_TAG, "SkobblerBugManager.refresh()");
        App app = (App) view.getContext().getApplicationContext();
        app.getConfig();

        Log.d(LOG_TAG, "SkobblerBugManager.refresh() ");
        int width = view.getMapWidth();
        int height = view.getMapHeight();

        Rect area = new Rect(0 - PADDING, 0 - PADDING, width + PADDING, height + PADDING);
        // Stays null when the map has no projection yet, and that null is stored and sent with the
        // request.
        boundingBox = createBoundingBoxFromRect(area, view);

        retrieveBugs(boundingBox);
    }

    /**
     * Each call starts a new request; onSuccess reaches handleResults and onNetworkError reaches
     * handleFailure through the handler set here.
     */
    private void retrieveBugs(BoundingBox bbox) {
        App app = (App) view.getContext().getApplicationContext();
        SkobblerTask task = new SkobblerTask(bbox, app.getConfig());
        task.setHandler(this);
        app.getNetworkService().executeTask(task);
    }

    /**
     * Add the bug overlays to the MapView.
     *
     * @param results - the list of bugs returned from the Skobbler request
     */
    public void handleResults(List<Bug> results) {
        Log.d(LOG_TAG, "SkobblerBugManager.handleResults()");

        // A null or empty result leaves the current items on screen, yet BUGS_REFRESHED still
        // fires below.
        if (results != null && results.size() > 0 && bugOverlay != null) {
            Log.d(LOG_TAG, "Bugs found: " + results.size());
            bugOverlay.clear();

            for (Bug b : results) {
                // The snippet joins city and postal code, so "Springfield" and "12345" give
                // "Springfield, 12345".
                POIOverlayItem item = new POIOverlayItem(b.geoPoint, b.street, b.city + ", " + b.postalCode);

                Address addr = createAddressFromBug(b);
                // A bug whose address cannot be built is not added to the overlay.
                if (addr == null || view == null) {
                    continue;
                }

                // The bubble gets a red stroke and black background for every bug before it is
                // passed to that item's touch listener.
                BubbleView bv = view.getBubbleView();
                bv.setBubbleStrokeColor(Color.rgb(213, 54, 56));
                bv.setBubbleBG(view.getContext().getResources().getDrawable(R.drawable.bubble_black));

                ACEPOITouchListener touchListener = new ACEPOITouchListener(item, addr, bv, true);
                item.setTouchListener(touchListener);
                bugOverlay.addItem(item);
            }

            if (view == null) {
                Log.e(LOG_TAG, "Error, MapView is null in SkobblerManager!!!");
            } else {
                view.invalidate();
            }
        }

        // notify listeners that the bugs were refreshed
        EventManager.trigger(new Event(EventType.BUGS_REFRESHED));
    }

    /**
     * A failed request keeps the previous bugs and fires no BUGS_REFRESHED event.
     */
    public void handleFailure() {
        // no-op
    }

    public void addOverlay() {
        Log.d(LOG_TAG, "SkobblerBugManager.addOverlay()");
        Drawable marker = view.getResources().getDrawable(R.drawable.pointer_bug);
        bugOverlay = new ListItemizedOverlay<POIOverlayItem>(marker);
        bugOverlay.setZIndex(OverlayIndex.TRAFFIC_INCIDENT.value());
        // removeOverlay finds the overlay by this key, so the two strings must match.
        bugOverlay.setKey("OSM_BUGS_OVERLAY");
        view.getOverlays().add(bugOverlay);

        // Fetches the first set of bugs as soon as the overlay exists.
        refresh();
    }

    public void removeOverlay() {
        Log.d(LOG_TAG, "SkobblerBugManager.removeOverlay()");
        view.removeOverlayByKey("OSM_BUGS_OVERLAY");
        // Requires addOverlay to have run, since bugOverlay is only created there.
        bugOverlay.destroy();
        view.invalidate();
    }

    /**
     * Returns null when the map has no projection, a default box for a null rect, and otherwise
     * the map view's conversion of the pixel rect.
     */
    protected BoundingBox createBoundingBoxFromRect(Rect rect, MapView mapView) {
        Projection projection = mapView.getProjection();
        if (projection == null) {
            return null;
        }

        BoundingBox boundingBox = null;
        if (rect != null) {
            boundingBox = view.createOriginBoundingBoxFromRect(rect);
        } else {
            boundingBox = new BoundingBox();
        }

        return boundingBox;
    }

    private void handleMove() {
        // Checks only the unpadded visible area, so pans that keep it inside the padded box make
        // no request.
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        BoundingBox canvasBox = createBoundingBoxFromRect(bounds, view);
        if (!boundingBox.contains(canvasBox)) {
            refresh();
        }
    }

    private Address createAddressFromBug(Bug bug) {
        Address addr = null;
        // Returns null only when the view is gone, since resource lookups need it.
        if (view != null) {
            addr = new Address();
            addr.geoPoint = bug.geoPoint;
            addr.geoQuality = Address.GeoQuality.ADDRESS;

            addr.street = bug.street;
            addr.locality = bug.city;
            addr.region = bug.administrativeArea;
            addr.postalCode = bug.postalCode;

            addr.data = new AddressData();

            if (bug.type != null) {
                // The type value is used as a string resource name.
                addr.data.name = getString(bug.type.value());
            }

            // Builds the bubble text: description, a blank line, a status line, creation and
            // update dates, then each comment on its own line. The status label is written even
            // when status is null.
            StringBuilder builder = new StringBuilder();
            builder.append(bug.description);
            builder.append("\n\n");

            builder.append(view.getContext().getString(R.string.status) + ": ");
            if (bug.status != null) {
                builder.append(getString(bug.status.value()) + "\n\n");
            }

            builder.append(view.getContext().getString(R.string.date_created) + ": ");
            builder.append(bug.dateCreated + "\n");
            builder.append(view.getContext().getString(R.string.date_updated) + ": ");
            builder.append(bug.dateUpdated + "\n");

            if (bug.comments != null) {
                builder.append("\n");
                builder.append(view.getContext().getString(R.string.comments) + ": ");
                for (String comment : bug.comments) {
                    builder.append(comment + "\n");
                }
            }

            addr.data.overview = builder.toString();
        }

        return addr;
    }

    /**
     * Resolves a string resource by name in the app package; an unknown name yields id 0, and the
     * resulting exception is caught and logged, so the method returns "".
     */
    private String getString(String identifier) {
        String result = "";
        try {
            int resourceId = view.getResources().getIdentifier(identifier, "string", "com.solviren.android.ace");
            result = view.getResources().getString(resourceId);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Error getting string for value: " + identifier);
        }
        return result;
    }
}
