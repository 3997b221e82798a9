package com.solviren.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.solviren.android.R;
import com.solviren.android.config.PlatformApplication;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventListener;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.traffic.Incident;

import java.util.List;

/**
 * Represents an ListOverlay used to manage display of construction and incident
 * POI's on the MapView
 * @exclude
 * 
 */
public class TrafficIncidentOverlay extends ListItemizedOverlay {

    private BoundingBox incidentBox;

    private ACEMapView mapView;
    
    private EventListener listener;

    private static final String LOG_TAG = "mq.android.map.trafficincidents";

    /**
     * Amount of padding, in pixels, added to each side of the map area when
     * loading incidents.
     */
    private static final int INCIDENT_PADDING = 200;
    
    private IncidentTask incidentTask;
    
    PlatformApplication app;

    /**
     * Creates a traffic incident overlay with the given default marker
     * @param defaultMarker
     */
    public TrafficIncidentOverlay(Drawable defaultMarker) {
        super(defaultMarker);
    }

    /**
     * Creates a traffic incident overlay for the specified map view using the
     * specified context
     * @param mapView
     * @param context
     */
    public TrafficIncidentOverlay(ACEMapView mapView, Context context) {
        // The platform star drawable serves only as the default marker; each item gets its own
        // marker from getMarker.
        this(mapView.getResources().getDrawable(android.R.drawable.star_on));
        
        this.mapView = mapView;
        app = (PlatformApplication) context.getApplicationContext();
        
        // A zoom or resize changes the visible area in a way the cached box check cannot be
        // trusted for, so those events always refetch. Only a plain move goes through the
        // containment test.
        listener = new EventListener(EventType.MOVE_END, EventType.ZOOM_END, EventType.RESIZED) {
            @Override
            public void eventFired(Event event) {
                switch (event.getEventType()) {
                    case MOVE_END: {
                        handleMove();
                        break;
                    }
                    case ZOOM_END: {
                        refreshIncidents();
                        break;
                    }
                    case RESIZED: {
                        refreshIncidents();
                        break;
                    }
                }
            }
        };
        
        setZIndex(OverlayIndex.TRAFFIC_INCIDENT.value());
        setKey("TRAFFIC_INCIDENT_OVERLAY");
    }

    /** {@inheritDoc} */
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        int minimumZoomLevel = mapView.getConfiguration().getTrafficMinimumZoomLevel();
        // Items may still be in the list below the minimum zoom, for example from a fetch that
        // completes after zooming out. This check keeps them from showing.
        if (mapView.getZoomLevel() >= minimumZoomLevel) {
            super.draw(canvas, mapView, shadow);
        }
    }

    /**
     * Allows the overlay to add it's listener and put itself in the specified map
     * view
     * @param mapView map view containing the overlay
     */
    public void addToMapView(MapView mapView) {
        // The listener is registered before the overlay is added, and removed before the overlay
        // is removed, so events only reach it while it is on the map.
        addEventListener();
        mapView.getOverlays().add(this);
    }

    /**
     * Removes the overlay from the map view and it's listener
     * @param mapView
     */
    public void removeFromMapView(MapView mapView) {
        removeEventListener();
        mapView.getOverlays().remove(this);
    }
    
    public void addEventListener() {
        EventManager.addListener(listener);
    }
    
    public void removeEventListener() {
        EventManager.removeListener(listener);
    }

    /**
     * Functionality to handle the map being moved
     */
    private void handleMove() {
        // Exceptions are logged and swallowed so that a failure here does not propagate out of the
        // event dispatch.
        try {
            Rect bounds = new Rect(0, 0, mapView.getWidth(), mapView.getHeight());

            // the bounds here is the area of the map view being displayed.
        	BoundingBox canvasBox = Util.createBoundingBoxFromRect(bounds, mapView); 

            Log.d(LOG_TAG, "TrafficIncidentOverlay.handleMove, canvasBox: " + canvasBox.toString());

            // incidentBox covers the viewport plus INCIDENT_PADDING on every side, so small pans
            // that stay inside it reuse the loaded incidents and skip a network request. A null
            // box always forces a refresh.
            if (incidentBox != null && incidentBox.contains(canvasBox)) {
                Log.d(LOG_TAG, "TrafficIncidentOverlay.handleMove() - no refresh needed for incidents.");
            } else {
                refreshIncidents();
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Error handling map move: " + ex.getMessage());
        }
    }

    /**
     * Refreshes the remote results for the current map area. Calls retrieveIncidents()
     * to download incidents asynchronously, or clears the overlay when below the
     * minimum traffic zoom level.
     */
    public void refreshIncidents() {

        // This uses the same threshold as draw(). Below it, nothing is fetched and the list is
        // cleared, so stale markers do not reappear when zooming back in.
        int minimumZoomLevel = Integer.valueOf(mapView.getConfiguration().getTrafficMinimumZoomLevel());
        if (mapView.getZoomLevel() >= minimumZoomLevel) {

            Log.d(LOG_TAG, "TrafficIncidentOverlay.refreshIncidents() ");

            int width = mapView.getMapWidth();
            int height = mapView.getMapHeight();

            // The area extends INCIDENT_PADDING beyond each edge of the view. For a 480x800 map
            // the rect runs from (-200,-200) to (680,1000), so the request covers 880x1200 pixels.
            Rect area = new Rect(-1 * INCIDENT_PADDING, -1 * INCIDENT_PADDING, width + INCIDENT_PADDING, height + INCIDENT_PADDING);
            BoundingBox bbox = Util.createBoundingBoxFromRect(area, mapView);

            retrieveIncidents(bbox);
        } else {
            // Throw out the incidents from our list and refresh the view
            clear();
            mapView.invalidate();
        }
    }

    /**
     * Starts an {@link IncidentTask} to fetch traffic incidents within the given area
     * @param bbox area of the incident search
     */
    private void retrieveIncidents(BoundingBox bbox) {
        // The box is recorded before the task runs, so a pan during a download sees it as covered
        // and does not start a second request. If the result comes back null, handleIncidents
        // resets the box so the next move fetches again.
        incidentBox = bbox;

        // cancel the old task if a new one is coming
        if (incidentTask  != null && !incidentTask.isCancelled()) {
            incidentTask.cancel(true);
        }
        
        incidentTask = new IncidentTask(this, bbox, mapView);
        app.getNetworkService().executeTask(incidentTask);
    }

    /**
     * Handles list of incidents, instantiates POIOverlayItems based on list of incidents, based on their locations
     * @param incidents the list of Incidents to put into the overlay
     */
    public void handleIncidents(List<Incident> incidents) {
        Log.d(LOG_TAG, "TrafficIncidentOverlay.handleIncidents()");

        // A null list clears the cached box but leaves the current markers in place. An empty list
        // changes nothing, so existing markers and the box both stay.
        if (incidents == null) {
            this.incidentBox = null;
        } else if (incidents.size() > 0) {
            // Items are replaced wholesale rather than merged, because each response covers the
            // whole padded area.
            clear();

            // add new items
            for (Incident i : ((List<Incident>) incidents)) {
                // create an overlay item to display
                GeoPoint gp = i.geoPoint;
                POIOverlayItem item = new POIOverlayItem(gp, i.shortDescription, "");

                // create an address card from the incident details
                Address addr = createAddressFromIncident(i);

                // register a touch listener
                POITouchListener touchListener = new POITouchListener(item, addr, mapView.getBubbleView(), true);

                item.setTouchListener(touchListener);

                item.setMarker(getMarker(i));
                this.addItem(item);
            }

            mapView.invalidate();
        }
    }

    private Drawable getMarker(Incident incident) {
        Drawable marker;
        // Severities 0 to 5 map in pairs to three marker levels. Any other value falls back to the
        // low construction marker, whatever the type.
        switch (incident.severity) {
            case 0:
            case 1: {

                // Type 1 is treated as construction, and every other type as an incident.
                if (incident.type == 1) {
                    // construction: low
                    marker = mapView.getResources().getDrawable(R.drawable.construction_1);
                } else {
                   // incident: low
                    marker = mapView.getResources().getDrawable(R.drawable.lane_block_1);
                }

            } break;
            case 2:
            case 3: {

                if (incident.type == 1) {
                    // construction: medium
                    marker = mapView.getResources().getDrawable(R.drawable.construction_2);
                } else {
                    // incident: medium
                    marker = mapView.getResources().getDrawable(R.drawable.lane_block_2);
                }

            } break;
            case 4:
            case 5: {

                if (incident.type == 1) {
                    // construction: high
                    marker = mapView.getResources().getDrawable(R.drawable.construction_3);
                } else {
                    // incident: high
                    marker = mapView.getResources().getDrawable(R.drawable.lane_block_3);
                }

            } break;
            default: {
                marker = mapView.getResources().getDrawable(R.drawable.construction_1);
            } break;
        }

        return marker;
    }

    /**
     * Creates an Address from an incident so it can be shown on the map's address card
     * @param incident An Incident (from API) to be converted into an address
     */
    private Address createAddressFromIncident(Incident incident) {
        Address addr = new Address();
        // incident is dereferenced here before the null check below, so only the text fields are
        // guarded by that check.
        addr.geoPoint = incident.geoPoint;
        addr.geoQuality = Address.GeoQuality.ADDRESS;

        addr.data = new AddressData();

        // If any of these are missing, the address keeps only its point and empty data, with no
        // name or overview.
        if ((incident != null) && (mapView != null) && (mapView.getContext() != null)) {
            String typeString;

            if (incident.type == 1) {
                typeString = mapView.getContext().getString(R.string.construction);
            } else {
                typeString = mapView.getContext().getString(R.string.incident);
            }

            addr.data.name = typeString;

            if (incident.impacting) {
                // impacting incidents are marked as causing delays
                addr.data.name += "-" + mapView.getContext().getString(R.string.expect_delays);
            }

            String overview = incident.fullDescription;

            String startTitle = mapView.getContext().getString(R.string.start_time) + " ";
            String startTime = incident.startTime + "\n";

            String endTitle = mapView.getContext().getString(R.string.end_time) + " ";
            String endTime = incident.endTime + "\n";

            String estimatedNotice = mapView.getContext().getString(R.string.times_estimated);

            // The overview is laid out as the full description, a blank line, the start and end
            // lines, and then the estimated-times notice.
            addr.data.overview = overview + "\n\n" + startTitle + startTime + endTitle + endTime + estimatedNotice;
        }

        return addr;
    }

}
