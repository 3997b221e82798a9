/*
 * Wraps one OatTrace and one OatTraceNetworkClient, gathering locations into the trace and sending
 * it to a single fixed URL. Callers add locations, and report then writes the device and session
 * ids onto the trace, hands it to the network client and clears the locations. setMode can report
 * the current batch before it switches modes, so that batch goes out tagged with the old mode.
 */
package com.solviren.android.common.oat.service;

import android.location.Location;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.common.oat.dataclient.OatTraceNetworkClient;
import com.solviren.android.common.oat.model.OatTrace;
import com.solviren.android.common.oat.model.OatTraceStoreResponse;
import com.solviren.android.common.oat.model.TrackingLocation;
import com.solviren.android.commoncore.log.L;

import java.net.URL;
import java.util.Collection;

public class OatTraceNetworkServiceClient {

    private final OatTraceNetworkClient mNetworkClient = new OatTraceNetworkClient();
    private final URL mUrl;
    private final OatTrace mTrace;

    /**
     * String.valueOf turns a null device name into the text "null" instead of leaving it null.
     */
    public OatTraceNetworkServiceClient(URL url, String campaignId, String appPackageName, int appVersionCode, String deviceName, int sdkVersion) {
        mUrl = url;
        mTrace = OatTrace.builder(appPackageName, appVersionCode)
                .campaignId(campaignId)
                .deviceName(String.valueOf(deviceName))
                .sdkVersion(sdkVersion)
                .build();
    }

    public void addLocation(Location location) {
        mTrace.add(location);
    }

    public void addLocations(Collection<TrackingLocation> locations) {
        mTrace.add(locations);
    }

    public void clear() {
        mTrace.clear();
    }

    public OatTrace getTrace() {
        return mTrace;
    }

    /**
     * Reports the collected locations, if any, and clears them afterwards.
     */
    public void report(String deviceId, String deviceIdType, String geoCampaignSessionId) {
        // The default listener only logs; if the response is null it leaves out the count,
        // producing "Reported locations."
        report(deviceId, deviceIdType, geoCampaignSessionId, new Response.Listener<OatTraceStoreResponse>() {
            @Override
            public void onResponse(OatTraceStoreResponse response) {
                L.d("Reported " + ((response == null) ? "" : response.getProcessed() + " ") + "locations.");
            }
        });
    }

    public void report(String deviceId, String deviceIdType, String geoCampaignSessionId, Response.Listener<OatTraceStoreResponse> responseListener) {
        // With no locations nothing is sent, the ids are not written onto the trace and neither
        // listener is ever called.
        if (mTrace.isEmpty()) {
            L.d("Not reporting tracking data for " + mTrace.getMode() + " mode");
            return;
        }
        mTrace.setDeviceId(deviceId);
        mTrace.setDeviceIdType(deviceIdType);
        mTrace.setGeoCampaignSessionId(geoCampaignSessionId);
        // Captured into a final local so that the error log names the mode in force when the
        // request was issued, even if setMode runs before the error arrives.
        final OatTrace.Mode mode = mTrace.getMode();
        mNetworkClient.issueRequest(mUrl, mTrace, responseListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                L.e("Error reporting tracking data in " + mode + " mode", error);
            }
        });
        // Runs as soon as issueRequest returns, not when the response or error arrives later.
        clear();
    }

    public void setGeoCampaignSessionId(String geoCampaignSessionId) {
        mTrace.setGeoCampaignSessionId(geoCampaignSessionId);
    }

    /**
     * Sets the tracking data collection mode.
     *
     * @param mode               the application's mode
     * @param reportOnModeChange whether the old mode's tracking data is reported when the mode changes
     */
    public void setMode(OatTrace.Mode mode, boolean reportOnModeChange, String deviceId, String deviceIdType, String geoCampaignSessionId) {
        // Reports only when the mode really changes and the flag is true. Because the report runs
        // before mTrace.setMode, the batch is sent under the old mode. With the same mode, or with
        // the flag false, only the mode is set.
        if (mode != mTrace.getMode() && reportOnModeChange) {
            report(deviceId, deviceIdType, geoCampaignSessionId);
        }
        mTrace.setMode(mode);
    }

    public void setTransactionId(String transactionId) {
        mTrace.setTransactionId(transactionId);
    }
}
