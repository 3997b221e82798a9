/*
 * Gets a short shareable link for a map marker. The constructor takes a snapshot of the visible
 * map: size, rounded zoom, map or satellite type, centre and traffic state. It also shows an alert
 * at once if the marker has no address, though the task is still created. networkCall sends the
 * address, the snapshot and an optional "my location" label as a JSON form field to the configured
 * tinyurlservice.url. Both onSuccess and onNetworkError go through handleTinyUrlServiceResponse. A
 * missing response or a blank key shows the same apology alert, and a usable key is appended to
 * tinyurl.host.url and passed to the callback.
 */
package com.solviren.android.ace.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solviren.android.ace.MapState;
import com.solviren.android.ace.MapState.MapType;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.traffic.AceTrafficController;
import com.solviren.android.common.model.MarkerData;
import com.solviren.android.common.util.Cancelable;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.maps.MapManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TinyUrlTask extends NetworkRequest implements Cancelable {

    private final TinyUrlCallback mCallback;

    private final MarkerData mMarkerData;

    /**
     * Filled by setMapState at construction, so the link shows the map as it was when the task was
     * created, not when it runs.
     */
    private MapState mMapState;

    private final Activity mActivity;

    private final MapManager mMapManager;

    private AceTrafficController mTrafficController;

    /**
     * Create a new TinyUrlTask instance and wire up a call back to be invoked when a TinyUrl has been retrieved
     * @param markerData - The MarkerData to get a TinyURL for
     * @param mapManager - The MapManager so we can get the currently displayed MapState
     * @param activity - Passed in for purposes of displaying alert dialogs if no address data was found.
     * @param callback - Called when a TinyUrl is retrieved.
     */
    public TinyUrlTask(MarkerData markerData, MapManager mapManager, AceTrafficController trafficController, Activity activity,
            TinyUrlCallback callback) {
        this.mMarkerData = markerData;
        this.mActivity = activity;
        this.mMapManager = mapManager;
        this.mTrafficController = trafficController;
        this.mCallback = callback;
        // The alert is shown from inside the constructor, so the task must be built on the UI
        // thread with a live activity.
        checkForNoAddress();
        setMapState();
    }

    private void checkForNoAddress() {
        if (mMarkerData.getAddress() == null) {
            handleTinyUrlServiceNoResults();
        }
    }

    private void handleTinyUrlServiceNoResults() {
        // The dialog's only button has an empty handler, so pressing it just dismisses the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
        alert.setTitle(mActivity.getString(R.string.sorry));
        alert.setMessage(mActivity.getString(R.string.url_not_working_on_poi));
        alert.setPositiveButton(mActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // do nothing
            }
        });
        alert.show();
    }

    private void handleTinyUrlServiceResponse(Object result) {
        // Null arrives from onNetworkError or from a failed post in networkCall.
        if (result == null) {
            handleTinyUrlServiceNoResults();
        }
        else {
            String response = (String) result;
            String tinyUrlKey = parseResponse(response);
            L.d("Tinyurl key: " + tinyUrlKey);
            // For example, a response of {"data":{"key":"abc"}} yields "abc" and a link equal to
            // the tinyurl.host.url value followed by "abc"; a null or blank key shows the alert
            // instead.
            if (!StringUtils.isBlank(tinyUrlKey)) {
                String tinyUrlBaseUrl = App.app.getConfig().getProperty("tinyurl.host.url");
                String mapTinyUrl = tinyUrlBaseUrl + tinyUrlKey;
                // Without a callback, a successful link is silently dropped.
                if (mCallback != null) {
                    mCallback.onUrlRetrieved(mMarkerData, mapTinyUrl);
                }
            }
            else {
                handleTinyUrlServiceNoResults();
            }
        }
    }

    private String parseResponse(String json) {
        String key = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "data" object or "key" field throws JSONException, which is logged, so the
            // method returns null.
            key = jsonObject.getJSONObject("data").getString("key");
        } catch (JSONException e) {
            L.w("Exception", e);
        }
        return key;
    }

    private void setMapState() {
        mMapState = new MapState();
        mMapState.width = mMapManager.getMapViewWidth();
        mMapState.height = mMapManager.getMapViewHeight();
        // The zoom is rounded to a whole level, for example 12.5 gives 13 and 12.4 gives 12.
        mMapState.zoom = Math.round(mMapManager.getZoom());
        mMapState.type = mMapManager.isSatellite() ? MapType.SAT : MapType.MAP;
        mMapState.center = mMapManager.getCenter();
        // Traffic counts as on if any traffic layer is enabled.
        mMapState.trafficOn = mTrafficController.isAnyTrafficEnabled();
    }

    @Override
    public void cancel() {
        super.cancel(true);
    }

    @Override
    public NetworkRequest clone() {
        // The copy re-runs the constructor, so it takes a fresh map snapshot and can show the
        // no-address alert again.
        return new TinyUrlTask(mMarkerData, mMapManager, mTrafficController, mActivity, mCallback);
    }

    @Override
    protected Object networkCall() {
        String url = App.app.getConfig().getProperty("tinyurlservice.url");
        Map<String, String> params = new HashMap<String, String>();
        String response = null;
        try {
         // Comparing from the constant side makes a null group key count as not "my location".
         boolean isMyLocationAddress = "MY_LOCATION_MARKER".equals(mMarkerData.getGroupKey());
            // Only the current-location marker gets the localized label; every other marker sends
            // null.
            String myCurrentLocationLabelIfSet = isMyLocationAddress ? mActivity.getString(R.string.my_location) : null;
            String json = new TinyUrlJsonBuilder(mMarkerData.getAddress(), mMapState, myCurrentLocationLabelIfSet,
                    isMyLocationAddress).build();
            params.put("json", json);
            L.d("Tinyurl model send: " + params.get("json"));
            // The JSON goes as a form parameter named "json", and the raw response body is
            // returned unparsed.
            response = HttpUtil.runPost(url, params);
            L.d("Tinyurl Service response: " + response);
        } catch (Exception e) {
            // Any failure leaves the response null, which handleTinyUrlServiceResponse treats as
            // "no results".
            L.d("Tinyurl Service failed", e);
        }
        return response;
    }

    @Override
    public void onNetworkError() {
        L.d("TinyURLService onNetworkError ");
        // Network errors reuse the null path, so the user sees the same alert as for an empty
        // result.
        handleTinyUrlServiceResponse(null);
    }

    @Override
    public void onSuccess(Object result) {
        L.d("TinyURLService onSuccess: " + result);
        handleTinyUrlServiceResponse(result);
    }
}
