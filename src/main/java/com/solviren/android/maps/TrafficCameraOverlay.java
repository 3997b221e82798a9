/*
 * Shows traffic camera markers for the area around the visible map, fetched by a background task
 * that the application's network service runs. The constructor builds one listener for move-end,
 * zoom-end and resize events: addToMapView registers it and adds the overlay, and
 * removeFromMapView undoes both. A move fetches again only when the visible area leaves the box of
 * the last request, while zoom and resize always fetch again. Results come back through
 * handleCameras, where a non-empty list replaces every marker, and each marker's touch listener
 * opens the map's bubble view with details built from its camera. Below the configured traffic
 * minimum zoom, nothing is drawn and no fetch is made.
 */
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
import com.solviren.android.traffic.Camera;

import java.util.List;

/**
 * Overlay for traffic cameras.
 * When added to the map view, it registers move-end, zoom-end and resize event listeners
 * to build a bounding box containing all the visible cameras on the map.
 * Every time a move ends, the visible bounding box is checked against the
 * bounding box of the already retrieved cameras; if it is contained it is ignored,
 * if not the cameras are retrieved and POIOverlayItems are created with the
 * camera info to be displayed on the map as markers.
 */
public class TrafficCameraOverlay extends ListItemizedOverlay {

    private final static String LOG_TAG = "mq.android.map.trafficcameras";

    private CameraTask cameraTask;

    private EventListener listener;

    /**
     * Padded box of the latest request. It is set as soon as the request starts, not when results
     * arrive, and is reset to null when a fetch returns null.
     */
    private BoundingBox cameraBox;
    
    private ACEMapView mapView;

    PlatformApplication app;
    
    /**
     * Pixels added on every side of the map before it is converted to a box, so small pans stay
     * inside cameraBox and start no new fetch.
     */
    private static final int CAMERA_PADDING = 100;

    public TrafficCameraOverlay(Drawable marker) {
        super(marker);
    }

    public TrafficCameraOverlay(ACEMapView mapView, Context context) {
        // A platform star drawable is only the default; each camera item is given its own marker
        // through getMarker.
        this(mapView.getResources().getDrawable(android.R.drawable.star_on));
        this.mapView = mapView;
        this.app = (PlatformApplication) context.getApplicationContext();
        
        listener = new EventListener(EventType.MOVE_END, EventType.ZOOM_END,
                                     EventType.RESIZED) {
            @Override
            public void eventFired(Event event) {

                switch (event.getEventType()) {
                case MOVE_END:
                    handleMove();
                    break;

                case ZOOM_END:
                    refreshCameras();
                    break;

                case RESIZED:
                    refreshCameras();
                    break;

                default:
                    break;
                }
            }
        };

        setZIndex(OverlayIndex.TRAFFIC_CAMERA.value());
        setKey("TRAFFIC_CAMERA_OVERLAY");
    }

    
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // Items stay in the list while hidden here; refreshCameras is what clears them below the
        // minimum zoom.
        if (mapView.getZoomLevel() >= mapView.getConfiguration().getTrafficMinimumZoomLevel()) {
            super.draw(canvas, mapView, shadow);
        }
    }
    
    public void addToMapView(MapView mapView) {
        addEventListener();
        mapView.getOverlays().add(this);
    }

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

    private void handleMove() {

        Rect bounds = new Rect(0, 0, mapView.getWidth(), mapView.getHeight());
        BoundingBox canvasBox = Util.createBoundingBoxFromRect(bounds, mapView);
        Log.d(LOG_TAG, "TrafficCameraOverlay.handleMove, canvasBox: " + canvasBox.toString());
        // A null cameraBox, as on the first move or after a null result, always leads to a
        // refresh.
        if (cameraBox != null && cameraBox.contains(canvasBox)) {
            Log.d(LOG_TAG, "TrafficCameraOverlay.handleMove() - no refresh needed for cameras.");
        } else {
            refreshCameras();
        }
    }

    public void refreshCameras() {

    	if (mapView.getZoomLevel() >= Integer.valueOf(mapView.getConfiguration().getTrafficMinimumZoomLevel())) {
    	    Log.d(LOG_TAG, "TrafficCameraOverlay.refreshCameras() ");

            int mapWidth = mapView.getMapWidth();
            int mapHeight = mapView.getMapHeight();

            // For example, an 800 by 600 map gives a rect from (-100, -100) to (900, 700), so 1000
            // by 800 pixels are covered.
            Rect bounds = new Rect(-CAMERA_PADDING, -CAMERA_PADDING, mapWidth + CAMERA_PADDING, mapHeight + CAMERA_PADDING);
            BoundingBox bbox = Util.createBoundingBoxFromRect(bounds, mapView);
    		
            retrieveCameras(bbox);
    	} else {
    	    // The invalidate is needed so that the removed markers disappear from the screen at
    	    // once.
    	    clear();
    	    mapView.invalidate();
    	}
    }

    private void retrieveCameras(BoundingBox bbox) {

    	// Because the box is recorded before the task runs, moves that stay inside it during the
    	// fetch start no second request.
    	cameraBox = bbox;

    	// A previous task that is not yet cancelled gets cancel(true) before cameraTask is
    	// replaced, so at most one task is live from this overlay.
    	if (cameraTask != null && !cameraTask.isCancelled()) {
    		cameraTask.cancel(true);
    	}

		cameraTask = new CameraTask(this, bbox, mapView);
    	app.getNetworkService().executeTask(cameraTask);
	}
	
	public void handleCameras(List<Camera> cameras) {
        Log.d(LOG_TAG, "TrafficCameraOverlay.handleCameras()");
		// A null list clears cameraBox so the next move fetches again. An empty list leaves both
		// the markers and the box as they are.
		if (cameras == null) {
			cameraBox = null;
		} else if (cameras.size() > 0) {
			clear();		
			for (Camera i : cameras) {
				GeoPoint gp = i.geoPoint;
		 		POIOverlayItem item = new POIOverlayItem(gp, i.name, "");
		 		Address addr = createAddressFromCamera(i);
		 		POITouchListener touchListener = new POITouchListener(item, addr, mapView.getBubbleView(), true);
		 		item.setTouchListener(touchListener);
		 		item.setMarker(getMarker());
		 		addItem(item);
			}
			mapView.invalidate();
		}
	}

	private Drawable getMarker() {
		// The drawable is loaded again for every item on every result.
		Drawable marker = mapView.getResources().getDrawable(R.drawable.icn_trafficcam);
		return marker;
	}

	private Address createAddressFromCamera(Camera camera) {
		Address addr = new Address();
		addr.geoPoint = camera.geoPoint;
		addr.geoQuality = Address.GeoQuality.ADDRESS;
		addr.data = new AddressData();
		// Without a context, the address keeps only its point, quality and an empty AddressData.
		if (camera != null && mapView != null && mapView.getContext() != null) {
			addr.data.id = camera.id;
			addr.data.name = camera.name;
			addr.data.setMerchantImageURL("TRAFFIC_CAMERA");
			StringBuilder builder = new StringBuilder();
			builder.append(camera.name);
			builder.append("\n");
			if (camera.updateFrequency > 0) {
				builder.append(mapView.getContext().getString(R.string.average_update_time));
				// The frequency is treated as milliseconds and turned into whole minutes. A result
				// of 0 prints "< 1" with the singular unit, 1 prints the singular unit, and
				// anything larger prints the plural.
				int min = Math.round(camera.updateFrequency/60000);
				if (min == 0) {
					builder.append(" < 1");
			        builder.append(" " + mapView.getContext().getString(R.string.minute));
				} else if (min == 1) {
					builder.append(" " + min);
			        builder.append(" " + mapView.getContext().getString(R.string.minute));
				} else {
					builder.append(" " + min);
			        builder.append(" " + mapView.getContext().getString(R.string.minutes));
				}
				builder.append("\n");
			}
			builder.append("\n");
			builder.append(camera.copyright);
			addr.data.overview = builder.toString();
		}
		
		return addr;
	}
}
