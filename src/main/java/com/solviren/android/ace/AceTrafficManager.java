package com.solviren.android.ace;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.util.MarkerHelper;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.BoundingBox;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.common.network.NetworkRequest;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.traffic.Camera;
import com.solviren.android.traffic.Incident;
import com.solviren.android.traffic.TrafficCameraParser;
import com.solviren.android.traffic.TrafficCameraUrlBuilder;
import com.solviren.android.traffic.TrafficIncidentParser;
import com.solviren.android.traffic.TrafficIncidentUrlBuilder;
import com.solviren.android.traffic.TrafficMarker;
import com.solviren.android.traffic.TrafficMarker.TrafficType;
import com.solviren.android.vector.MapTracker;
import com.solviren.android.vector.MapView;
import com.solviren.android.vector.Marker;
import com.solviren.android.vector.TrafficManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The AceTrafficManager is used to create markers for display in ACE. It is responsible for making web service requests,
 * parsing the responses, and populating markers on a map. It handles traffic camera, traffic incident, and traffic flow.
 */
public class AceTrafficManager extends TrafficManager {
    /** Group identifier. Markers with this key make up the traffic incident markers. */
    public static final String INCIDENT_GROUP_KEY = "INCIDENT_GROUP_KEY";
    /** Group identifier. Markers with this key make up the traffic camera markers. */
    public static final String CAMERA_GROUP_KEY = "CAMERA_GROUP_KEY";

    /**
     * When the map is at this zoom level or closer, incident information is available.
     */
    public static final int INCIDENT_MIN_ZOOM = 10;
    /**
     * When the map is at this zoom level or closer, traffic camera information is available.
     */
    public static final int CAMERA_MIN_ZOOM = 13;

    /** The current camera request, or null if none. */
    private CameraTask mCameraTask;
    /** The current incident request, or null if none. */
    private IncidentTask mIncidentTask;

    /** The App instance for the current application. */
    private final App mApp;

    /** A list of markers for temporary storage. */
    private final ArrayList<Marker> mMarkers;

	private final Drawable mCameraIcon;
	private final Drawable mCameraSelectedIcon;
    private final String mTrafficCameraString;
	private final String mTrafficIncidentString;
	private final String mTrafficConstructionString;

	private final boolean mShowIncidents = true;
	private final boolean mShowCameras = true;

	/**
     * Creates a new AceTrafficManager.
     * @param mapView The MapView in which the markers will reside.
     */
    public AceTrafficManager(MapView mapView) {
        super(mapView);
        mApp = (App) mapView.getContext().getApplicationContext();

		// default marker icons
		Resources res = mapView.getResources();
		mCameraIcon = res.getDrawable(com.solviren.android.ace.R.drawable.map_marker_camera);
		mCameraSelectedIcon = res.getDrawable(com.solviren.android.ace.R.drawable.map_marker_camera_selected);

        mTrafficCameraString = res.getString(com.solviren.android.ace.R.string.traffic_type_camera);
		mTrafficIncidentString = res.getString(com.solviren.android.ace.R.string.traffic_type_incident);
		mTrafficConstructionString = res.getString(com.solviren.android.ace.R.string.traffic_type_construction);

		// create the marker collection to be reused
        mMarkers = new ArrayList<Marker>();

        // create the MapTrackerHandler
        mHandler = new MapTracker.MapTrackerHandler() {
            public void moved(LatLngExtent mapExtent) {
                L.d("Traffic: MapTracker - moved!");
                refreshIncidents(mapExtent);
                refreshCameras(mapExtent);
                refreshFlow(mapExtent);
            }
        };

        // create the MapTracker to be used
        mMapTracker = new MapTracker(mapView, mHandler, 300);
    }

    /**
     * Builds the URL required to fetch a camera image.
     * @param id The identifier of the camera.
     * @return A URL as a String value.
     */
    private String buildCameraImageUrl(String id) {
        StringBuilder out = new StringBuilder();
        out.append(mBaseUrl);
        out.append("/cameraImage?");
        out.append("key=").append(mApiKey);
        out.append("&id=").append(id);

        return out.toString();
    }

    /**
     * Pick the proper icons for the traffic type.
     * @param selected Indicates if the marker it selected.
     * @return A Drawable value containing the proper icon displaying the traffic type
     */
    private Drawable getIncidentIcon(Incident i, boolean selected) {
        // The initial value is always overwritten, because default shares a branch with the
        // incident cases and every type reaches one of the two branches.
        int res = R.drawable.map_marker_traffic_incident_selected;
        TrafficType trafficType = TrafficType.intToTrafficType(i.type);
        switch (trafficType) {
            case CONGESTION:
            case EVENT:
            case INCIDENT:
            // default sits among the incident cases, so any unmapped type gets the incident icon,
            // and only CONSTRUCTION gets the construction icon.
            default:
                // congestion, event, incident and any other type share the incident icons
                if (selected) {
                    res = R.drawable.map_marker_traffic_incident_selected;
                } else {
                    res = R.drawable.map_marker_traffic_incident;
                }
                break;
            case CONSTRUCTION:
                if (selected) {
                    res = R.drawable.map_marker_construction_selected;
                } else {
                    res = R.drawable.map_marker_construction;
                }
                break;
        }

        return mView.getResources().getDrawable(res);
    }

    /***
     * Handles traffic camera data requested from web services.
     * @param list The list of cameras to be populated onto the map.
     */
    final void handleCameras(List<Camera> list) {
        // A null or empty result clears the whole camera group, so a failed or empty request
        // leaves no stale cameras from the previous extent.
        if( list == null || list.size() == 0 ) {
            L.d("No cameras found.");
            mView.removeMarkersByGroup(CAMERA_GROUP_KEY);
        } else {
            L.d("Cameras found: " + list.size());

            // add list to view while preserving selected marker
            Marker selectedMarker = mView.getSelectedMarker();

            // mMarkers is shared between cameras and incidents, so it is cleared before each fill;
            // both handlers run from network callbacks and hand the list straight to the view.
            mMarkers.clear();
            for (Camera c : list) {
                // set up the TrafficCamera display
                c.imageUrl = buildCameraImageUrl(c.id);

                // create the TrafficMarker
                TrafficMarker tm = new TrafficMarker(c.geoPoint, mTrafficCameraString, c.name, TrafficMarker.TrafficType.CAMERA);
                tm.setGroupKey(CAMERA_GROUP_KEY);
	            tm.camera = c;

                // add traffic markers to the list
        	    tm.setzIndex(MarkerIndex.CAMERA.value());
				MarkerHelper.setMarkerIcons(tm, mCameraIcon, mCameraSelectedIcon);

                boolean isMarkerSelected = (selectedMarker != null && selectedMarker instanceof TrafficMarker);
                // The selected marker is left out of the list so replaceUnselectedMarkers keeps
                // the instance already on the map, and a marker equal to it is not added twice;
                // every marker is added when nothing is selected or the selection is not a
                // TrafficMarker.
                if (!isMarkerSelected || !tm.equals(selectedMarker)) {
                  mMarkers.add(tm);
                }
            }

            // update the markers on the MapView
            mView.replaceUnselectedMarkers(CAMERA_GROUP_KEY, mMarkers);
        }
    }

    /**
     * Handles incidents requested from web services.
     * @param list The list of Incidents to be populated onto the map.
     */
    final void handleIncidents(List<Incident> list) {
        // A null or empty result removes every incident marker, including a selected one, rather
        // than keeping old incidents for the new extent.
        if( list == null || list.size() == 0 ) {
            L.d("No incidents found.");
            mView.removeMarkersByGroup(INCIDENT_GROUP_KEY);
        } else {
            L.d("Incidents found: " + list.size());

            // add list to view while preserving selected marker
            Marker selectedMarker = mView.getSelectedMarker();

            mMarkers.clear();
            // tm is reset for each item, so an incident whose type matches none of the cases
            // leaves tm null and is skipped by the check below.
            for (Incident i : list) {
                TrafficMarker tm = null;
                // set up the TrafficIncident for the display
                switch( TrafficType.intToTrafficType(i.type)) {
                    case CONGESTION:
                        tm = new TrafficMarker(i.geoPoint, mTrafficIncidentString, i.shortDescription, TrafficMarker.TrafficType.CONGESTION);
                	    tm.setzIndex(MarkerIndex.CONGESTION.value());
                        break;
                    case CONSTRUCTION:
                        tm = new TrafficMarker(i.geoPoint, mTrafficConstructionString, i.shortDescription, TrafficMarker.TrafficType.CONSTRUCTION);
                	    tm.setzIndex(MarkerIndex.CONSTRUCTION.value());
                        break;
                    case EVENT:
                        tm = new TrafficMarker(i.geoPoint, mTrafficIncidentString, i.shortDescription, TrafficMarker.TrafficType.EVENT);
                	    tm.setzIndex(MarkerIndex.EVENT.value());
                        break;
                    case INCIDENT:
                        tm = new TrafficMarker(i.geoPoint, mTrafficIncidentString, i.shortDescription, TrafficMarker.TrafficType.INCIDENT);
                	    tm.setzIndex(MarkerIndex.INCIDENT.value());
                        break;
                }

                if( tm != null ) {
                    tm.setGroupKey(INCIDENT_GROUP_KEY);
		            tm.incident = i;
					MarkerHelper.setMarkerIcons(tm,
							getIncidentIcon(i, false),
							getIncidentIcon(i, true));

                    boolean isMarkerSelected = (selectedMarker != null && selectedMarker instanceof TrafficMarker);
                    // Same rule as for cameras: a marker equal to the current selection is skipped
                    // so the selected instance on the map survives the replace.
                    if (!isMarkerSelected || !tm.equals(selectedMarker)) {
                        mMarkers.add(tm);
                    }
                }
            }

            // update the markers on the MapView
            mView.replaceUnselectedMarkers(INCIDENT_GROUP_KEY, mMarkers);
        }
    }

    /**
     * Refreshes the camera markers by making a web service request for cameras within the current MapExtent.
     * @param extent The current area in view represented by the MapView.
     */
    final void refreshCameras(LatLngExtent extent) {
        // dump the old camera request
        if (mCameraTask != null && !mCameraTask.isCancelled()) {
            // Cancelling before starting a new request keeps an older, slower response from
            // redrawing cameras for a previous extent after a newer one.
            mCameraTask.cancel(true);
        }

        // get latest info if we are still as the correct zoom level
        if (mMapTracker.getZoom() >= CAMERA_MIN_ZOOM) {
            // request traffic camera data asynchronously
            mCameraTask = new CameraTask(mBaseUrl, mApiKey, extent);
            mApp.getNetworkService().executeTask(mCameraTask);
        } else {
            mView.removeMarkersByGroup(CAMERA_GROUP_KEY);
        }
    }

    /**
     * Refreshes the incident markers by making a web service request for incidents within the current MapExtent.
     * @param extent The current area in view represented by the MapView.
     */
    final void refreshIncidents(LatLngExtent extent) {
        // dump the old incidents request
        if (mIncidentTask != null && !mIncidentTask.isCancelled()) {
            mIncidentTask.cancel(true);
        }

        // get latest info if we are still as the correct zoom level
        if (mMapTracker.getZoom() >= INCIDENT_MIN_ZOOM) {
            // request traffic incident data asynchronously
            mIncidentTask = new IncidentTask(mBaseUrl, mApiKey, extent);
            mApp.getNetworkService().executeTask(mIncidentTask);
        } else {
            mView.removeMarkersByGroup(INCIDENT_GROUP_KEY);
        }
    }

    /**
     * If set to true, traffic data will be shown. If set false, it will not.
     * @param value Indicates if traffic is shown or hidden.
     */
    @Override
    public void setTraffic(boolean value) {
        L.d("setTraffic()");
        super.setTraffic(value);

        if( value ) {
            // activate returns the current extent so the first load happens at once instead of
            // waiting for the tracker's next move callback.
            LatLngExtent extent = mMapTracker.activate();
            refreshIncidents(extent);
            refreshCameras(extent);
        } else {
            // de-activate the MapTracker
            mMapTracker.deactivate();
            if (mIncidentTask != null && !mIncidentTask.isCancelled()) {
                mIncidentTask.cancel(true);
            }
            if (mCameraTask != null && !mCameraTask.isCancelled()) {
                mCameraTask.cancel(true);
            }
            mView.removeMarkersByGroup(INCIDENT_GROUP_KEY);
            mView.removeMarkersByGroup(CAMERA_GROUP_KEY);
        }
    }

    /**
     * Makes a web service call to retrieve camera data.
     */
    class CameraTask extends NetworkRequest {
        /** The current extent of the map. */
        LatLngExtent mExtent;
        /** The base URL for the web services. */
        String mBaseUrl = "";
        /** The API key for the web service calls. */
        String mApiKey = "";

        /**
         * Creates a new CameraTask.
         * @param baseUrl The base URL for the web service calls.
         * @param apiKey The API key required for all web service calls.
         * @param extent The current extent of the map.
         */
        public CameraTask(final String baseUrl, final String apiKey, final LatLngExtent extent) {
            super();

            mBaseUrl = baseUrl;
            mApiKey = apiKey;
            mExtent = extent;
        }

        /**
         * Returns a copy of the CameraTask.
         * @return A copy of the CameraTask.
         */
        @Override
        public NetworkRequest clone() {
            // The copy shares the same base URL, key and extent, so a retried request asks for the
            // same area.
            return new CameraTask(mBaseUrl, mApiKey, mExtent);
        }

        @Override
        protected Object networkCall() {
            List<Camera> list = null;
            final TrafficCameraUrlBuilder urlBuilder;
            try {
                urlBuilder = new TrafficCameraUrlBuilder(mBaseUrl, mApiKey);
            } catch (Exception ex) {
                // drop exception
                return list;
            }
            // The box is given as top-left then bottom-right: (maxLat, minLng) and (minLat,
            // maxLng), for example (40.8, -74.1) and (40.6, -73.9).
            urlBuilder.boundingBox = new BoundingBox(new LatLng(mExtent.getMaxLat(), mExtent.getMinLng()), new LatLng(mExtent.getMinLat(), mExtent.getMaxLng()));
            final String url = urlBuilder.toString();

            L.d("CameraTask: " + url);

            InputStream inputStream = null;
            try {
                inputStream = HttpUtil.executeAsStream(url);
                TrafficCameraParser parser = new TrafficCameraParser();
                parser.parseJson(inputStream);
                list = parser.getResult();

                if( list != null ) {
                    L.d("Cameras found: " + list.size());
                }
            } catch (OutOfMemoryError e){
                L.e("Ran out of memory requesting traffic cameras: " + e.toString());
            } catch (Exception ex) {
                L.d("Traffic camera parse failure", ex);
            } finally {
                // Close failures are ignored so they cannot replace the result already parsed.
                try { if( inputStream != null ) inputStream.close(); } catch( Exception ex2 ) {}
            }

            return list;
        }

        @Override
        public void onNetworkError() {
            L.d("CameraTask.onNetworkError()");
        }

        @Override
        public void onSuccess(final Object result) {
            // The result is null when the URL builder, download or parse failed; handleCameras
            // treats null as no cameras.
            handleCameras((List<Camera>)result);
        }
    }

    /**
     * Makes a web service call to retrieve incident data.
     */
    class IncidentTask extends NetworkRequest {
        /** The current extent of the map. */
        private final LatLngExtent mExtent;
        /** The base URL for the web service calls. */
        private final String mBaseUrl;
        /** The API key for the web service calls. */
        private final String mApiKey;

        /**
         * Creates a new IncidentTask.
         * @param baseUrl The base URL for the web service calls.
         * @param apiKey The API key required for the web service calls.
         * @param extent The current extent of the map.
         */
        public IncidentTask(final String baseUrl, final String apiKey, final LatLngExtent extent) {
            super();

            mBaseUrl = baseUrl;
            mApiKey = apiKey;
            mExtent = extent;
        }

        /**
         * Returns a copy of the IncidentTask.
         * @return A copy of the IncidentTask.
         */
        @Override
        public NetworkRequest clone() {
            return new IncidentTask(mBaseUrl, mApiKey, mExtent);
        }

        @Override
        protected Object networkCall() {
            List<Incident> list = null;
            final TrafficIncidentUrlBuilder urlBuilder;
            try {
                urlBuilder = new TrafficIncidentUrlBuilder(mBaseUrl, mApiKey);
            } catch (Exception ex) {
                // drop exception
                return list;
            }
            // Same corner order as the camera request: north-west corner first, south-east corner
            // second.
            urlBuilder.boundingBox = new BoundingBox(new LatLng(mExtent.getMaxLat(), mExtent.getMinLng()), new LatLng(mExtent.getMinLat(), mExtent.getMaxLng()));
            final String url = urlBuilder.toString();

            L.d("IncidentTask: " + url);

            InputStream inputStream = null;
            try {
                inputStream = HttpUtil.executeAsStream(url);
                TrafficIncidentParser parser = new TrafficIncidentParser();
                parser.parseJson(inputStream);
                list = parser.getResult();

                if( list != null ) {
                    L.d("Incidents found: " + list.size());
                }
            } catch (OutOfMemoryError e){
                L.e("Ran out of memory requesting traffic incidents: " + e.toString());
            } catch (Exception ex) {
                L.d("Traffic incident parse failure", ex);
            } finally {
                try { if( inputStream != null ) inputStream.close(); } catch( Exception ex2 ) {}
            }

            return list;
        }

        @Override
        public void onNetworkError() {
            L.d("IncidentTask.onNetworkError()");
        }

        @Override
        public void onSuccess(final Object result) {
            // A null result from a failed call clears the incident markers.
            handleIncidents((List<Incident>)result);
        }
    }
}
