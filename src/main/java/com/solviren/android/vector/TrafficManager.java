package com.solviren.android.vector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geometry.Point2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that manages retrieval, display and updating of Traffic flow images.
 */
public class TrafficManager {

    public static final String TRAFFIC_OVERLAY = "TRAFFIC_OVERLAY";

    public static final float FLOW_DOTS_PER_METER = 2834.64f;

    protected static final int TRAFFIC_PADDING = 300;

    protected static final int MAX_FLOW_IMAGE_SIZE = 2048;

    private static final int OPACITY = 128;

    private boolean mEnabled;

    private TrafficOverlay mFlowOverlay;
    protected MapTracker mMapTracker;
    protected MapTracker.MapTrackerHandler mHandler;

    private FlowDownloadTask mFlowDownloadTask;

    private TrafficImage mQueuedRequest;
    private boolean mInFlight;

    private final int mMinimumZoomLevel;
    private final boolean mHighPixelDensity;

    protected MapView mView;
    protected String mBaseUrl;
    protected String mApiKey;
    private boolean mKeyValid;

    public TrafficManager(MapView mapView) {
        mView = mapView;
        mBaseUrl = VectorSdk.get().getMapProviderConfig(mapView.getMapProvider()).getTrafficUrl();
        mApiKey = mapView.getMapProvider().getApiKey();

        // mKeyValid is set only here, so a key passed later through setApiKey does not enable
        // traffic in setTraffic.
        if (mApiKey != null && mApiKey.length() > 0) {
            mKeyValid = true;
        }
        L.d("TrafficManager(): key valid = " + mKeyValid + " URL = " + mBaseUrl);

        // The minimum tile zoom level we should show traffic at
        mMinimumZoomLevel = 8;

        // Should we request and render high density images (2x)
        mHighPixelDensity = mapView.getResources().getDisplayMetrics().density >= 1.5f;

        mHandler = new MapTracker.MapTrackerHandler() {
            @Override
            public void moved(LatLngExtent extent) {
                L.d("Base MapTracker moved");
                refreshFlow(extent);
            }
        };

        mMapTracker = new MapTracker(mapView, mHandler, TRAFFIC_PADDING);
    }

    private void retrieveImage(String url, int zoomLevel, LatLngExtent imageBounds) {

        if (mView != null && mView.getContext() != null) {

            // The request for the traffic image to GET
            TrafficImage request = new TrafficImage(url, zoomLevel, imageBounds);

            // If there is currently a request is flight then just queue up the latest request
            if (mInFlight) {

                L.d("Request in flight, queueing request: " + url);

                mQueuedRequest = request;
            } else {
                mInFlight = true;
                mFlowDownloadTask = new FlowDownloadTask(request, this);

                // Retrieve the image from the web
                mFlowDownloadTask.execute((Void[]) null);
            }
        }
    }

    /**
     * Create a url to call Traffic with
     */
    public String constructUrl(LatLng center, int degreeScalar, int width, int height, int opacity) {
        StringBuilder builder = new StringBuilder();

        builder.append(mBaseUrl);
        builder.append("/flow?key=" + mApiKey);

        builder.append("&mapLat=" + center.lat);
        builder.append("&mapLng=" + center.lng);
        builder.append("&mapHeight=" + height);
        builder.append("&mapWidth=" + width);

        builder.append("&mapScale=" + degreeScalar);

        builder.append("&opacity=" + opacity);

        builder.append("&imageType=png");

        L.d("Calling traffic with: " + builder);

        return builder.toString();
    }

    /**
     * Clean up this thing.
     */
    public void destroy() {
        mMapTracker.deactivate();
        // After this, retrieveImage does nothing, because it requires a non-null view.
        mView = null;
    }

    /**
     * Get the extent of the image if the viewport is centered at center using scale and size
     */
    public LatLngExtent getImageExtent(LatLng center, int degreeScalar, float width, float height) {

        // This reverses getScale: the scale divided by FLOW_DOTS_PER_METER gives Mercator units
        // per pixel. Half of the width and half of the height are then applied on each side of the
        // center.
        float pixelDistanceDegrees = degreeScalar / FLOW_DOTS_PER_METER;

        float deltaX = width * pixelDistanceDegrees * .5f;
        float deltaY = height * pixelDistanceDegrees * .5f;

        Point2 wmBounds = MercatorProjection.transform2(center);

        LatLngExtent result = new LatLngExtent();

        LatLng min = MercatorProjection.inverseTransform(new Point2(wmBounds.x - deltaX, wmBounds.y - deltaY));
        result.setMinLat(min.lat);
        result.setMinLng(min.lng);

        LatLng max = MercatorProjection.inverseTransform(new Point2(wmBounds.x + deltaX, wmBounds.y + deltaY));
        result.setMaxLat(max.lat);
        result.setMaxLng(max.lng);

        return result;
    }

    /**
     * Get the scale the server should be using to make a flow image from extent
     */
    public int getScale(LatLngExtent extent, float width) {

        // Both points use the minimum latitude, so only the horizontal Mercator span counts. For
        // example, a span of 30000 units over a width of 1500 pixels gives 20 units per pixel, and
        // 20 * 2834.64 = 56692.
        Point2 extentMin = MercatorProjection.transform2(new LatLng(extent.getMinLat(), extent.getMinLng()));
        Point2 extentMax = MercatorProjection.transform2(new LatLng(extent.getMinLat(), extent.getMaxLng()));

        float deltaX = extentMax.x - extentMin.x;

        float pixelDistanceX = deltaX / width;

        // The result is truncated to an int, so the server scale can be slightly smaller than the
        // exact value.
        return (int)(pixelDistanceX * FLOW_DOTS_PER_METER);
    }

    protected void imageReceived(TrafficImage result) {

        // This is cleared before anything else so that the retrieveImage call below can start a
        // new download instead of queueing again.
        mInFlight = false;

        // Nothing to show without a bitmap or once the overlay is gone
        if (result.getBitmap() == null || mFlowOverlay == null) { return; }

        if (result.getBitmap() == null) {
            L.e("Traffic Error: Try checking your platform API key");
        } else {
            // If there is a queued request whose extent the result doesn't contain then get a new image
            if (mQueuedRequest != null && !result.getExtent().contains(mQueuedRequest.getExtent())) {

                retrieveImage(mQueuedRequest.getUrl(), mQueuedRequest.getZoom(), mQueuedRequest.getExtent());

                mQueuedRequest = null;

            } else {
                mQueuedRequest = null;
            }

            mFlowOverlay.setBitmap(result.getBitmap());
            mFlowOverlay.setPoints(result.getPoints());

            // Need to remove and then add to ensure a refresh
            // TODO: There may be a more efficient way of doing it
            mView.removeOverlay(mFlowOverlay);
            mView.addOverlay(mFlowOverlay);
        }
    }

    public boolean isEnabled() { return mEnabled; }

    public void refreshFlow(LatLngExtent bounds) {
        // The current zoom level
        int zoomLevel = Math.round(mView.getController().getZoom());
        // If we are over out minimum zoom level needed display
        if (zoomLevel >= mMinimumZoomLevel) {

            // The image is square and based on the longer viewport side. For example, a 1080x1920
            // view gives 1920 + 2 * 300 = 2520, which doubles to 5040 on a high density screen and
            // is then capped at 2048 or the smaller texture limit.
            int overlaySize = mView.getWidth();
            if (mView.getHeight() > overlaySize) {
                overlaySize = mView.getHeight();
            }

            // TODO: review this padding
            // take the larger side of the viewport and pad it by 300 in all directions
            overlaySize = overlaySize + TRAFFIC_PADDING * 2;

            if (mHighPixelDensity) { overlaySize *= 2; };

            int maxTextureSize = mView.getMap().getMaxTextureSize();

            // The size is capped at MAX_FLOW_IMAGE_SIZE even when the GPU allows larger textures.
            if (maxTextureSize > MAX_FLOW_IMAGE_SIZE) {
                maxTextureSize = MAX_FLOW_IMAGE_SIZE;
            }

            // If the needed overlaySize is larger than maxTextureSize then resize it accordingly
            if (overlaySize > maxTextureSize) {
                overlaySize = maxTextureSize;
            }

            LatLng center = bounds.getCenter();
            // The scale is computed for the capped size, so a capped image covers the same ground
            // at fewer pixels per meter rather than being cropped.
            int degreeScalar = getScale(bounds, overlaySize);

            LatLngExtent imageBounds = getImageExtent(center, degreeScalar, overlaySize, overlaySize);

            retrieveImage(constructUrl(center, degreeScalar, overlaySize, overlaySize, OPACITY), zoomLevel, imageBounds);
        } else {
            // Below the minimum zoom the overlay is removed and destroyed, but the tracker stays
            // active. Zooming back in calls refreshFlow again.
            mView.removeOverlay(mFlowOverlay);

            mFlowOverlay.destroy();
        }
    }

    protected void setApiKey(String key) {
        mApiKey = key;
    }

    public void setTraffic(boolean enabled) {
        if (enabled && mKeyValid) {
            // TODO: Review how overlays are interacted with currently (create, recycle, destroy?)
            mFlowOverlay = new TrafficOverlay();

            mView.setUseDesatColors(true);
            mView.addOverlay(mFlowOverlay);
            // activate returns the current padded extent, so the first image is requested right
            // away instead of waiting for a move.
            LatLngExtent extent = mMapTracker.activate();
            refreshFlow(extent);
            mEnabled = true;
        } else {
            mView.setUseDesatColors(false);
            mView.removeOverlay(mFlowOverlay);

            if (mFlowOverlay != null) {
                mFlowOverlay.destroy();
                mFlowOverlay = null;
            }
            mEnabled = false;
            mMapTracker.deactivate();
        }
    }

    /**
     * Task that will get a flow image from the flow service
     *
     * Takes Void args, reports no progress, and returns a Bitmap of the flow image then 'reports back' to the
     * flow manager that it has a new image to work with.
     */
    class FlowDownloadTask extends AsyncTask<Void, Void, Bitmap> {

        private final TrafficImage mTrafficImage;
        private final TrafficManager mManager;

        public FlowDownloadTask(TrafficImage request, TrafficManager manager) {
            mManager = manager;
            mTrafficImage = request;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap result = null;
            InputStream stream = null;
            try {
                L.d("Traffic: " + mTrafficImage.getUrl());

                stream = HttpUtil.executeAsStream(mTrafficImage.getUrl());
                result = BitmapFactory.decodeStream(stream);
            } catch (OutOfMemoryError e) {
                Log.e(TrafficManager.class.getName(), "Out of memory.", e);
            } catch (Exception e) {
                L.e("Error downloading Traffic image", e);
            } finally {
                try {
                    stream.close();
                } catch (Exception e) {
                    L.e(e);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            // imageReceived is called below even when no bitmap is set, so the in-flight flag is
            // always cleared after a task ends.
            if (mTrafficImage != null && result != null) {
                L.d("Traffic: Received bitmap");

                // The bitmap is attached only while the map view is shown. Otherwise the image
                // reaches imageReceived without a bitmap and is not drawn.
                if (mView != null && mView.isShown()) {
                    mTrafficImage.setBitmap(result);
                } else {
                    L.d("No visible map view: skipping set bitmap");
                }
            } else {
                L.d("Traffic bitmap is null");
            }
            mManager.imageReceived(mTrafficImage);
        }

    }

    class TrafficImage {

        private final LatLngExtent mExtent;
        private final String mUrl;
        private final int mZoom;
        private Bitmap mBitmap;
        private final List<LatLng> mPoints;

        public TrafficImage(String url, int zoom, LatLngExtent extent) {
            mUrl = url;
            mZoom = zoom;
            mExtent = extent;
            mPoints = new ArrayList<LatLng>();

            // The corners are stored in the order north-west, north-east, south-east, south-west,
            // and the overlay receives them as its points.
            mPoints.add(new LatLng(extent.getMaxLat(), extent.getMinLng()));
            mPoints.add(new LatLng(extent.getMaxLat(), extent.getMaxLng()));
            mPoints.add(new LatLng(extent.getMinLat(), extent.getMaxLng()));
            mPoints.add(new LatLng(extent.getMinLat(), extent.getMinLng()));
        }

        public Bitmap getBitmap() { return mBitmap; }

        public LatLngExtent getExtent() { return mExtent; }

        public List<LatLng> getPoints() { return mPoints; }

        public String getUrl() { return mUrl; }

        public int getZoom() { return mZoom; }

        public void setBitmap(Bitmap bitmap) { mBitmap = bitmap; }
    }

    class TrafficOverlay extends ImageOverlay {

        public TrafficOverlay() {
            super(TRAFFIC_OVERLAY);

            // A z-index of 1 keeps the flow image above overlays at the default level.
            setZIndex(1);
        }

    }
}
