/*
 * Shows a semi-transparent traffic flow image over the map while traffic is on and the rounded
 * zoom is at least m_minZL. MapTracker reports each moved extent to handler, which calls
 * refreshFlow. refreshFlow sizes a square image, works out its scale and ground extent, and builds
 * the request URL. retrieveImage runs one FlowDownloadTask at a time and keeps only the newest
 * request that arrives meanwhile. The task's UI-thread callback hands the result to imageReceived,
 * which loads the bitmap and its corner points into flowOverlay. setTraffic(true) must create
 * flowOverlay before the first refreshFlow, and it does nothing unless a non-empty key was present
 * at construction.
 */
package com.solviren.android.mapquest3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.geo.MercatorProjection;
import com.solviren.android.geometry.Point2;
import com.solviren.android.vectorsdk.VectorSdk;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TrafficManager {
    public static final String TRAFFIC_OVERLAY = "TRAFFIC_OVERLAY";

    /**
     * Sent as the opacity parameter of every flow request.
     */
    private static final int OPACITY = 128;

    /**
     * Dots per meter at the standard resolution of 72 DPI (72 / 0.0254).
     */
    public static final float FLOW_DOTS_PER_METER = 2834.64f;

    /**
     * Used twice: as extra pixels on each side of the requested image, and as the padding handed
     * to MapTracker.
     */
    protected static final int TRAFFIC_PADDING = 300;

    public MapTracker mapTracker;

    /**
     * Upper bound on the square image side, applied together with the device's maximum texture
     * size.
     */
    protected static final int MAX_FLOW_IMAGE_SIZE = 2048;

    private boolean enabled;

    public String baseUrl;

    /**
     * Lowest rounded zoom level at which flow images are requested or shown.
     */
    private int m_minZL;

    private boolean keyValid;

    public String apiKey;

    public MapView view;

    public MapTracker.MapTrackerHandler handler;

    private TrafficOverlay flowOverlay;

    private FlowDownloadTask flowDownloadTask;

    /**
     * True from the start of a download until imageReceived runs; while it is set, new requests go
     * to queuedRequest instead.
     */
    private boolean inFlight;

    private boolean highPixelDensity;

    /**
     * Holds at most one waiting request; a newer one replaces an older one.
     */
    private TrafficImage queuedRequest;

    public TrafficManager(MapView view) {
        this.enabled = false;
        this.keyValid = false;
        this.inFlight = false;
        this.queuedRequest = null;

        this.view = view;

        final VectorSdk sdk = VectorSdk.getInstance();

        baseUrl = sdk.getMapProviderConfig(view.getMapProvider()).getTrafficUrl();
        apiKey = view.getMapProvider().getApiKey();

        // keyValid is fixed here, so a null or empty key keeps setTraffic from ever turning
        // traffic on.
        if (apiKey != null && apiKey.length() > 0) {
            keyValid = true;
        }

        m_minZL = 8;

        // On screens with density of at least 1.5, refreshFlow doubles the requested image side.
        highPixelDensity = view.getResources().getDisplayMetrics().density >= 1.5f;

        // Each map move reported by MapTracker triggers a new flow request for the moved extent.
        handler = new MapTracker.MapTrackerHandler() {
            @Override
            public void moved(final LatLngExtent extent) {
                refreshFlow(extent);
            }
        };

        mapTracker = new MapTracker(view, handler, TRAFFIC_PADDING);
    }

    /**
     * The key and all numbers are appended as they are, with no URL encoding, and the image type
     * is always png.
     */
    public String constructUrl(final LatLng center, final int scale, final int width, final int height, final int opacity) {
        final StringBuilder url = new StringBuilder();

        url.append(baseUrl);
        url.append("/flow?key=" + apiKey);
        url.append("&mapLat=" + center.lat);
        url.append("&mapLng=" + center.lng);
        url.append("&mapHeight=" + height);
        url.append("&mapWidth=" + width);
        url.append("&mapScale=" + scale);
        url.append("&opacity=" + opacity);
        url.append("&imageType=png");

        return (url.toString());
    }

    public void destroy() {
        mapTracker.deactivate();
        view = null;
    }

    /**
     * Gives the ground area a square image of the given pixel size covers at the given scale,
     * centred on the given point. Example: scale 13840 gives about 4.88 projected units per pixel,
     * so a 2048-pixel side spans about 5000 units on each side of the centre.
     */
    public LatLngExtent getImageExtent(final LatLng center, final int scale, final float width, final float height) {
        final float metersPerPixel = scale / FLOW_DOTS_PER_METER;
        final float halfExtentX = 0.5f * width * metersPerPixel;
        final float halfExtentY = 0.5f * height * metersPerPixel;

        final Point2 centerXY = MercatorProjection.transform2(center);
        Point2 point;

        final LatLngExtent extent = new LatLngExtent();

        point = new Point2(centerXY.x - halfExtentX, centerXY.y - halfExtentY);
        final LatLng minLatLng = MercatorProjection.inverseTransform(point);
        extent.setMinLat(minLatLng.lat);
        extent.setMinLng(minLatLng.lng);

        point = new Point2(centerXY.x + halfExtentX, centerXY.y + halfExtentY);
        final LatLng maxLatLng = MercatorProjection.inverseTransform(point);
        extent.setMaxLat(maxLatLng.lat);
        extent.setMaxLng(maxLatLng.lng);

        return (extent);
    }

    /**
     * Uses only the east-west span along the southern edge of the extent, in projected units, and
     * scales it to one image pixel. Example: a span of 10000 units over 2048 pixels gives 10000 /
     * 2048 * 2834.64, which truncates to 13840.
     */
    public int getScale(final LatLngExtent extent, final float mapImageExtent) {
        Point2 point2;
        LatLng latlng;

        latlng = new LatLng(extent.getMinLat(), extent.getMinLng());
        point2 = MercatorProjection.transform2(latlng);
        final float minX = point2.x;

        latlng = new LatLng(extent.getMinLat(), extent.getMaxLng());
        point2 = MercatorProjection.transform2(latlng);
        final float maxX = point2.x;

        final float deltaX = maxX - minX;

        final int scale = (int) (deltaX / mapImageExtent * FLOW_DOTS_PER_METER);

        return (scale);
    }

    protected void imageReceived(final TrafficImage image) {
        // Cleared first so the retrieveImage call for a queued request below starts a download at
        // once instead of queuing again.
        inFlight = false;

        if (image.getBitmap() != null && flowOverlay != null && image.getBitmap() != null && view != null) {
            if (queuedRequest != null) {
                // A queued request is dropped when the image that just arrived already covers its
                // extent.
                if (!image.getExtent().contains(queuedRequest.getExtent())) {
                    retrieveImage(queuedRequest.getUrl(), queuedRequest.getZoom(), queuedRequest.getExtent());
                }
            }
            queuedRequest = null;

            // An image that arrives after the map has zoomed below m_minZL is not shown.
            if (Math.round(view.getController().getZoom()) >= m_minZL) {
                flowOverlay.setBitmap(image.getBitmap());
                flowOverlay.setPoints(image.getPoints());
                view.removeOverlay(flowOverlay);
                view.addOverlay(flowOverlay);
            }
        }
    }

    public boolean isEnabled() {
        return (enabled);
    }

    /**
     * The image side starts from the longer view side plus padding on both sides. Example: a
     * 1080x1920 view gives 1920 + 600 = 2520, doubled to 5040 on a dense screen, then capped at
     * 2048 when the texture limit is at least that large.
     */
    public void refreshFlow(final LatLngExtent extent) {
        final int zoom = Math.round(view.getController().getZoom());

        if (zoom >= m_minZL) {
            int width = view.getWidth();
            final int height = view.getHeight();

            if (width <= height) {
                width = height;
            }
            width = width + TRAFFIC_PADDING + TRAFFIC_PADDING;

            if (highPixelDensity) {
                width = width * 2;
            }

            width = Math.min(width, Math.min(view.getMap().getMaxTextureSize(), MAX_FLOW_IMAGE_SIZE));

            final LatLng center = extent.getCenter();
            final int scale = getScale(extent, width);
            // Width is passed for both sides, so the requested image and its extent are square.
            final LatLngExtent iExtent = getImageExtent(center, scale, width, width);

            retrieveImage(constructUrl(center, scale, width, width, OPACITY), zoom, iExtent);
        } else {
            view.removeOverlay(flowOverlay);
            flowOverlay.destroy();
        }
    }

    protected void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Turning on creates a fresh overlay, asks the view for desaturated colours, and requests an
     * image for the extent MapTracker returns. Turning off, or a missing key, undoes all of this
     * and stops MapTracker.
     */
    public void setTraffic(final boolean showTraffic) {
        if (showTraffic && keyValid) {
            flowOverlay = new TrafficOverlay();
            view.setUseDesatColors(true);
            view.addOverlay(flowOverlay);

            final LatLngExtent extent = mapTracker.activate();
            refreshFlow(extent);
            enabled = true;
        } else {
            view.setUseDesatColors(false);
            view.removeOverlay(flowOverlay);

            if (flowOverlay != null) {
                flowOverlay.destroy();
                flowOverlay = null;
            }
            enabled = false;
            mapTracker.deactivate();
        }
    }

    /**
     * Nothing is requested once destroy has cleared view or the view has no context.
     */
    private void retrieveImage(final String url, final int zoom, final LatLngExtent extent) {
        if (view != null && view.getContext() != null) { // we're valid
            final TrafficImage image = new TrafficImage(url, zoom, extent);

            if (inFlight) {
                queuedRequest = image;
            } else {
                inFlight = true;

                flowDownloadTask = new FlowDownloadTask(image, this);
                flowDownloadTask.execute((Void) null);
            }
        }
    }

    /**
     * Downloads and decodes one flow image off the UI thread, then reports back to the owning
     * manager.
     */
    class FlowDownloadTask extends AsyncTask<Void, Void, Bitmap> {
        private TrafficManager manager;
        private TrafficImage trafficImage;

        public FlowDownloadTask(final TrafficImage trafficImage, final TrafficManager manager)
        {
            super();

            this.manager = manager;
            this.trafficImage = trafficImage;
        }

        @Override
        protected Bitmap doInBackground(final Void... arg0)
        {
            Bitmap bitmap = null;

            InputStream stream = null;
            // Any exception or OutOfMemoryError while fetching or decoding leaves bitmap null, and
            // the stream is closed either way.
            try
            {
                stream = HttpUtil.executeAsStream(trafficImage.getUrl());

                bitmap = BitmapFactory.decodeStream(stream);
            }
            catch (final OutOfMemoryError e)
            {
                // download failed, no image
            }
            catch (final Exception e) {
                // download failed, no image
            }
            finally
            {
                if (stream != null)
                {
                    try
                    {
                        stream.close();
                    }
                    catch (final Exception e)
                    {
                        // ignore the disconnect error
                    }
                }
            }

            return (bitmap);
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            if (trafficImage != null && bitmap != null) {
                trafficImage.setBitmap(bitmap);
            }
            manager.imageReceived(trafficImage);
        }
    }

    /**
     * Pairs a request URL and zoom with the ground extent of its image and, after a successful
     * download, the bitmap.
     */
    class TrafficImage {
        private List<LatLng> points;
        private LatLngExtent extent;

        private Bitmap bitmap;

        private String url;
        private int zoom;

        public TrafficImage(final String url, final int zoom, final LatLngExtent extent) {
            super();

            this.url = url;
            this.zoom = zoom;
            this.extent = extent;

            // Corners run clockwise from the north-west: NW, NE, SE, SW. This is the order handed
            // to the overlay's setPoints.
            points = new ArrayList<LatLng>(4); // list of 4 points of the corners of the image
            points.add(new LatLng(extent.getMaxLat(), extent.getMinLng()));
            points.add(new LatLng(extent.getMaxLat(), extent.getMaxLng()));
            points.add(new LatLng(extent.getMinLat(), extent.getMaxLng()));
            points.add(new LatLng(extent.getMinLat(), extent.getMinLng()));
        }

        public Bitmap getBitmap() {
            return (bitmap);
        }

        public LatLngExtent getExtent() {
            return (extent);
        }

        public List<LatLng> getPoints() {
            return (points);
        }

        public String getUrl() {
            return (url);
        }

        public int getZoom() {
            return (zoom);
        }

        public void setBitmap(final Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Image overlay registered under TRAFFIC_OVERLAY and drawn at z index 1.
     */
    class TrafficOverlay extends ImageOverlay {
        public TrafficOverlay()
        {
            super(TrafficManager.TRAFFIC_OVERLAY);

            setzIndex(1);
        }
    }
}
