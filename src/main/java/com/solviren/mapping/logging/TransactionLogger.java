package com.solviren.mapping.logging;

import android.content.Context;
import android.provider.Settings;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.mapping.logging.network.TransactionLogClient;
import com.solviren.mapping.logging.network.TransactionLogPerformer;
import com.solviren.mapping.styles.MapStyle;
import com.solviren.mapping.utils.AppVersionUtil;

/**
 * Handles logging of API transactions through MapQuest map service.
 */
public class TransactionLogger {
    /**
     * Start of the SDK version string sent with each log request.
     */
    private static final String SDK_VERSION_NAME_PREFIX = "MapQuestMaps_Android";

    private MapStyle mActiveMapStyle;
    private String mVersionName;
    private final String mMapQuestAppKey;
    private final String mDeviceId;
    private boolean mFirstFrameRendered;

    private final TransactionLogPerformer mPerformer;

    /**
     * Creates a TransactionLogger object.
     *
     * @param activeMapStyle A not null MapStyle that matches the style the map is currently displaying
     * @param mapQuestAppKey A MapQuest provided App Key.
     * @param context        A not null Android Context - used when extracting extra meta data for logging.
     */
    public TransactionLogger(MapStyle activeMapStyle, String mapQuestAppKey, Context context) {
        // Blank keys are rejected before any other check runs.
        ParamUtil.validateParamNotBlank(mapQuestAppKey);
        ParamUtil.validateParamsNotNull(activeMapStyle, context);
        this.mActiveMapStyle = activeMapStyle;
        mMapQuestAppKey = mapQuestAppKey;

        // Gives the form prefix, fixed SDK version, app name and app version, joined by slashes.
        this.mVersionName = SDK_VERSION_NAME_PREFIX + "/3.0.3-" +
                AppVersionUtil.getAppName(context) + '/' + AppVersionUtil.getAppVersionName(context);

        // create a deviceId to pass it in the transaction logging requests. Used for API knowing unique users
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        mDeviceId = androidId;

        // performs the API transaction request
        this.mPerformer = new TransactionLogPerformer();
    }

    /**
     * Returns a fixed scale per rounded zoom level; each step roughly halves the previous value.
     */
    private int scaleFromZoomLevel(double zoomLevel) {
        // round to the nearest whole zoom level
        switch ((int) Math.round(zoomLevel)) {
            case 0:
                // we need to account for rounding, so include level 0
            case 1:
                return 221871572;
            case 2:
                return 110935786;
            case 3:
                return 55467893;
            case 4:
                return 27733946;
            case 5:
                return 13866973;
            case 6:
                return 6933486;
            case 7:
                return 3466743;
            case 8:
                return 1733371;
            case 9:
                return 866685;
            case 10:
                return 433342;
            case 11:
                return 216671;
            case 12:
                return 108335;
            case 13:
                return 54167;
            case 14:
                return 27083;
            case 15:
                return 13541;
            case 16:
                return 6770;
            case 17:
                return 3385;
            case 18:
                return 1692;
            // any other zoom level
            default:
                // Zoom levels below 0 or rounding above 18 yield 0.
                return 0;
        }
    }

    private void sendTransactionLogRequest(int scale, LatLng latLng) {
        // Read on every send, so the most recent setNewStyle call decides the key.
        String styleLoggingKey = mActiveMapStyle.getLoggingKey();
        mPerformer.performTransactionLoggingRequest(new TransactionLogClient.TransactionLogInfo.Builder()
                .setApiKey(mMapQuestAppKey)
                .setDeviceId(mDeviceId)
                .setSdkVersion(mVersionName)
                .setStyleLoggingKey(styleLoggingKey)
                .setScale(String.valueOf(scale))
                .setLatLng(latLng)
                .build());
    }

    /**
     * Handles an SDK API transaction for a render. No request is sent to the server.
     *
     * @param zoomLevel A non-null MapboxMap zoom level
     * @param center    A non-null MapboxMap center coordinate
     */
    public void logApiTransaction(double zoomLevel, LatLng center) {
        // Only reads the flag; nothing is sent from here.
        boolean firstFrameRendered = mFirstFrameRendered;
    }

    /**
     * Notifies that the first frame was rendered by adjusting the log transaction flag.
     *
     * @param zoomLevel A non-null MapboxMap zoom level.
     * @param center    A non-null MapboxMap center coordinate
     */
    public void logInitializationRender(double zoomLevel, LatLng center) {
        // Guards against repeat calls so only the first render is handled.
        if (!mFirstFrameRendered) {
            // for the first render, notify and log that it happened
            mFirstFrameRendered = true;
            logApiTransaction(zoomLevel, center);
        }
    }

    /**
     * Notifies that the active map style has been changed to be tracked. Make sure to call this method
     * BEFORE any API transaction logging requests are made.
     *
     * @param newStyle A non-null MapStyle that matches the style the map is currently displaying.
     */
    public void setNewStyle(MapStyle newStyle) {
        // No null check here, unlike the constructor.
        mActiveMapStyle = newStyle;
    }
}
