/*
 * Keeps a single traffic flow image overlay on a MapView in step with the visible map. refresh
 * sizes a square image, derives a scale, an image extent and a request URL, and then retrieveImage
 * starts a FlowDownloadTask. Any download still running is cancelled first, so only the newest
 * request can reach imageReceived. The task fetches and decodes the bitmap in the background, then
 * passes it back on the UI thread to imageReceived. That method either creates and adds the
 * TrafficOverlay or updates the one already shown. The overlay is removed when the zoom drops
 * below the minimum, when the component is disabled, or when it is cleared.
 */
package com.solviren.android.traffic.flow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.controller.TrafficComponentManager;
import com.solviren.android.vector.ImageOverlay;
import com.solviren.android.vector.MapView;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geometry.Point2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FlowManager extends TrafficComponentManager {

    public static final float FLOW_DOTS_PER_METER = 2834.64f;

    public static final String TRAFFIC_OVERLAY = "TRAFFIC_OVERLAY";

    protected static final int MAX_FLOW_IMAGE_SIZE = 2048;

    private static final int OPACITY = 128;

    protected MapView mView;

    protected ConfigProvider mConfigProvider;

    private final boolean mHighPixelDensity;

    private final int mMinimumZoomLevel;

    private final int mTrafficPaddingPx;

    private TrafficOverlay mFlowOverlay;

    private boolean mInFlight;

    private FlowDownloadTask mFlowDownloadTask;

    private boolean mKeyValid;

    FlowTransparency mFlowTransparency = FlowTransparency.DEFAULT;

    public FlowManager(ConfigProvider configProvider, MapView view, int minimumZoomLevel, int trafficPaddingPx) {
        mView = view;
        mConfigProvider = configProvider;
        mMinimumZoomLevel = minimumZoomLevel;
        mTrafficPaddingPx = trafficPaddingPx;
        // The key counts as valid only when it is non-null and non-empty; without it, enabling the
        // component leaves the map's normal colours in place.
        mKeyValid = mConfigProvider.getApiKey() != null && mConfigProvider.getApiKey().length() > 0;
        L.d("FlowManager(): key = " +
                mConfigProvider.getApiKey() +
                " URL = " + mConfigProvider.getTrafficUrl());
        // Screens at density 1.5 or above request an image twice as large as the padded view size.
        mHighPixelDensity = mView.getResources().getDisplayMetrics().density >= 1.5f;
    }

    private void retrieveImage(String url, int zoom, LatLngExtent extent) {
        if (mView == null || mView.getContext() == null) {
            return;
        }
        TrafficImage image = new TrafficImage(url, zoom, extent);
        // mInFlight and mFlowDownloadTask are set together, so a pending task can be cancelled
        // before it is replaced.
        if (mInFlight) {
            L.d("Canceling request in flight");
            mFlowDownloadTask.cancel(true);
        }
        mInFlight = true;
        mFlowDownloadTask = new FlowDownloadTask(image, this);
        mFlowDownloadTask.execute((Void[]) null);
    }

    private void updateFlowOverlay(TrafficImage image) {
        // The overlay is created once and then reused: later images only swap its bitmap and
        // corner points and ask the map to redraw it.
        boolean addOverlay = mFlowOverlay == null;
        if (addOverlay) {
            mFlowOverlay = new TrafficOverlay();
        }
        mFlowOverlay.setBitmap(image.getBitmap());
        mFlowOverlay.setPoints(image.getPoints());

        // Add to view
        if (addOverlay) {
            mView.addOverlay(mFlowOverlay);
        } else {
            mView.getMap().updateOverlay(mFlowOverlay);
        }
    }

    public String constructUrl(LatLng center, int scale, int width, int height, int opacity) {
        StringBuilder uri = new StringBuilder();
        uri.append(mConfigProvider.getTrafficUrl());
        uri.append("/flow");
        uri.append("?key=" + mConfigProvider.getApiKey());
        uri.append("&mapLat=" + center.getLatitude());
        uri.append("&mapLng=" + center.getLongitude());
        uri.append("&mapHeight=" + height);
        uri.append("&mapWidth=" + width);
        uri.append("&mapScale=" + scale);
        uri.append("&opacity=" + opacity);
        uri.append("&imageType=png");
        L.d("Calling traffic with: " + uri.toString());
        return uri.toString();
    }

    public void destroy() {
        if (mInFlight) {
            mFlowDownloadTask.cancel(true);
            mInFlight = false;
        }
        mView = null;
    }

    public LatLngExtent getImageExtent(LatLng center, int scale, float widthPx, float heightPx) {
        // This inverts getScale: scale divided by FLOW_DOTS_PER_METER gives projected distance per
        // pixel, times the pixel size gives the full span, and the half span is laid on each side
        // of the projected center.
        float distX = ((scale / FLOW_DOTS_PER_METER) * widthPx);
        float distY = ((scale / FLOW_DOTS_PER_METER) * heightPx);
        distX *= 0.5f;
        distY *= 0.5f;
        Point2 mercatorCenter = MercatorProjection.transform2(center);
        LatLngExtent ret = new LatLngExtent();

        LatLng min = MercatorProjection.inverseTransform(new Point2(mercatorCenter.x - distX, mercatorCenter.y - distY));
        ret.setMinLat(min.getLatitude());
        ret.setMinLng(min.getLongitude());

        LatLng max = MercatorProjection.inverseTransform(new Point2(mercatorCenter.x + distX, mercatorCenter.y + distY));
        ret.setMaxLat(max.getLatitude());
        ret.setMaxLng(max.getLongitude());

        return ret;
    }

    /**
     * The horizontal span of the extent's southern edge in projected units is divided by the image
     * width in pixels and multiplied by FLOW_DOTS_PER_METER. The int cast truncates, so the extent
     * rebuilt from this scale can be slightly smaller than the input.
     */
    public int getScale(LatLngExtent extent, float width) {
        Point2 ll = MercatorProjection.transform2(new LatLng(extent.getMinLat(), extent.getMinLng()));
        Point2 lr = MercatorProjection.transform2(new LatLng(extent.getMinLat(), extent.getMaxLng()));
        float distance = lr.x - ll.x;
        return (int) ((distance / width) * FLOW_DOTS_PER_METER);
    }

    protected void imageReceived(TrafficImage image) {
        // The flag is cleared even when the component is disabled, so a later retrieveImage will
        // not try to cancel a task that has already finished.
        mInFlight = false;
        if (mEnabled) {
            // The bitmap is null when the download or decode failed, or when the view was not
            // shown when the task finished.
            if (image.getBitmap() == null) {
                L.i("No traffic image received. This is normal if no traffic flow is available for the current map.");
                return;
            }
            updateFlowOverlay(image);
        }
    }

    @Override
    public void refresh(LatLngExtent extent, int zoom) {
        if (zoom >= mMinimumZoomLevel) {

            /*
            The traffic image is always requested as a square image. Its side length is the larger
            of view width and view height plus padding on both sides for labels (doubled on high
            density screens), capped by the maximum texture size and MAX_FLOW_IMAGE_SIZE.
             */
            int width = mView.getWidth();
            int height = mView.getHeight();
            // For example, a 1080 by 1920 view with 50 px padding gives 2020. High density doubles
            // that to 4040, and the cap of min(texture limit, 2048) then gives 2048.
            int size = (width > height ? width : height) + (mTrafficPaddingPx * 2);
            if (mHighPixelDensity) {
                size *= 2;
            }
            int trafficSize = Math.min(mView.getMap().getMaxTextureSize(), MAX_FLOW_IMAGE_SIZE);
            trafficSize = (size > trafficSize ? trafficSize : size);

            // Build the request, and extent for the ImageOverlay
            LatLng center = extent.getCenter();
            // The scale is taken from the visible extent's width at the chosen image size, and the
            // image extent is rebuilt from it. As a result the square image spans about the same
            // longitude range as the view, with equal projected height.
            int scale = getScale(extent, trafficSize);
            LatLngExtent imageExtent = getImageExtent(center, scale, trafficSize, trafficSize);
            String url = constructUrl(center, scale, trafficSize, trafficSize, OPACITY);
            retrieveImage(url, zoom, imageExtent);
        } else if (mFlowOverlay != null) {
            mView.removeOverlay(mFlowOverlay);
            mFlowOverlay.destroy();
            mFlowOverlay = null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // mEnabled still holds the old state here, because super.setEnabled runs last, so these
        // branches act only on a real transition.
        if (!mEnabled && enabled && mKeyValid) {
            mView.setUseDesatColors(true);
        } else if (mEnabled && !enabled) {
            mView.setUseDesatColors(false);
            if (mFlowOverlay != null) {
                mView.removeOverlay(mFlowOverlay);
                mFlowOverlay.destroy();
                mFlowOverlay = null;
            }
        }
        super.setEnabled(enabled);
    }

    @Override
    protected void clearComponent() {
        if (mFlowOverlay != null) {
            mView.removeOverlay(mFlowOverlay);
            mFlowOverlay.destroy();
            mFlowOverlay = null;
        }
    }

    public void setFlowTransparency(FlowTransparency transparency) {
        if (transparency == null) {
            return;
        }

        // The value is stored even when no overlay exists, because a TrafficOverlay reads it when
        // it is created.
        mFlowTransparency = transparency;

        if (mFlowOverlay != null) {
            mFlowOverlay.setAlpha(mFlowTransparency.alpha());
            mView.getMap().updateOverlay(mFlowOverlay);
        }
    }

    class FlowDownloadTask extends AsyncTask<Void, Void, Bitmap> {

        private final TrafficImage mTrafficImage;

        private final FlowManager mManager;

        public FlowDownloadTask(TrafficImage mapImage, FlowManager flowOverlayManager) {
            mManager = flowOverlayManager;
            mTrafficImage = mapImage;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap ret = null;
            InputStream is = null;
            try {
                L.d("Traffic: " + mTrafficImage.getUrl());
                is = HttpUtil.executeAsStream(mTrafficImage.getUrl());
                ret = BitmapFactory.decodeStream(is);
            } catch (OutOfMemoryError e) {
                Log.e(FlowManager.class.getName(), "Out of memory.", e);
            } catch (Exception e) {
                L.e("Error downloading Traffic image", e);
            } finally {
                try {
                    // If the stream was never opened, the failure from close is caught and logged
                    // here.
                    is.close();
                } catch (Exception ignore) {
                    L.e(ignore);
                }
            }
            return (ret);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The bitmap is attached only while the map view is shown. Either way imageReceived
            // runs, so the in-flight flag is cleared.
            if (mTrafficImage != null && bitmap != null) {
                L.d("Traffic: Received bitmap");
                if (FlowManager.this.mView.isShown()) {
                    mTrafficImage.setBitmap(bitmap);
                } else {
                    L.d("No visible map view: skipping set bitmap");
                }
            } else {
                L.d("Traffic bitmap is null");
            }
            mManager.imageReceived(mTrafficImage);
        }
    }

    public enum FlowTransparency {

        DEFAULT(1.0f),
        ROUTE_MODE(0.7f);

        private float mAlpha;

        FlowTransparency(float alpha) {
            mAlpha = alpha;
        }

        public float alpha() {
            return mAlpha;
        }
    }

    class TrafficImage {

        private final String mUrl;

        private final int mZoom;

        private final LatLngExtent mExtent;

        private final List<LatLng> mPoints;

        private Bitmap mBitmap;

        public TrafficImage(String url, int zoom, LatLngExtent extent) {
            mUrl = url;
            mZoom = zoom;
            mExtent = extent;
            mPoints = new ArrayList<LatLng>();
            // Corners are listed clockwise from north-west: NW, NE, SE, SW. The overlay uses this
            // order for its points, which are computed once in the constructor.
            mPoints.add(new LatLng(extent.getMaxLat(), extent.getMinLng()));
            mPoints.add(new LatLng(extent.getMaxLat(), extent.getMaxLng()));
            mPoints.add(new LatLng(extent.getMinLat(), extent.getMaxLng()));
            mPoints.add(new LatLng(extent.getMinLat(), extent.getMinLng()));
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public LatLngExtent getExtent() {
            return mExtent;
        }

        public List<LatLng> getPoints() {
            return mPoints;
        }

        public String getUrl() {
            return mUrl;
        }

        public int getZoom() {
            return mZoom;
        }

        public void setBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
        }
    }

    class TrafficOverlay extends ImageOverlay {

        public TrafficOverlay() {
            super(TRAFFIC_OVERLAY);
            // Alpha is taken from the transparency in effect when the overlay is built;
            // setFlowTransparency updates an overlay that already exists.
            setZIndex(1);
            setAlpha(FlowManager.this.mFlowTransparency.alpha());
        }
    }
}
