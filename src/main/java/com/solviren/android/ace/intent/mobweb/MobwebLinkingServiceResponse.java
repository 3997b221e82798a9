/*
 * Holds the parsed result of a mobweb linking service call. The constructor reads the body twice:
 * first as a JSON object, only to set an error flag, then as a string fed to ModelJsonReader for
 * map state, locations, route options, vias and a my-map id. Parse failures are caught and not
 * rethrown, leaving the affected fields null, so callers must null-check the getters.
 */
package com.solviren.android.ace.intent.mobweb;

import com.android.volley.NetworkResponse;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.share.MapState;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.VolleyUtil;
import com.solviren.android.navigation.RouteOptions;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MobwebLinkingServiceResponse {

    private List<Address> mLocs;
    private MapState mMapState;
    private RouteOptions.Builder mRouteOptionsBuilder;
    private List<Address> mVias;
    private String mMyMapId;
    private boolean mHasError;

    /** Parses a network response holding a json document. */
    public MobwebLinkingServiceResponse(NetworkResponse pNetworkResponse) {
        try {
            JSONObject jsonObject = VolleyUtil.parseJsonObject(pNetworkResponse);
            // Only a status equal to the string "error" sets the flag; a missing status or any
            // other value leaves it false.
            if (jsonObject.has("status") && jsonObject.get("status").equals("error")) {
                mHasError = true;
            }
        } catch (JSONException e) {
            ErrorConditionLogger
                    .logException(new ErrorLoggingException("Could not parse JSON from NetworkResponse in MobwebLinkingServiceResponse"));
        }

        String response = VolleyUtil.parseString(pNetworkResponse);
        if (response != null) {
            ModelJsonReader jsonReader = new ModelJsonReader();
            // Fields are assigned in order, so an exception partway through keeps the values read
            // before it and leaves the rest null.
            try {
                jsonReader.parseJson(response);
                mMapState = jsonReader.getResult();
                mLocs = jsonReader.getLocations();
                new StringBuilder().append("Locations returned").append(mLocs);
                mRouteOptionsBuilder = jsonReader.getRouteOptions();
                new StringBuilder().append("RouteOptions returned").append(mRouteOptionsBuilder);
                mVias = jsonReader.getVias();
                new StringBuilder().append("Vias returned").append(mVias);
                mMyMapId = jsonReader.getMyMapId();
            } catch (Exception e) {
                new StringBuilder().append("Error parsing mobweb response").append(response);
            }
        }
    }

    /**
     * A null or blank id means there is no shared map; the listener uses this to choose between
     * showing a my-map and applying map state.
     */
    public boolean hasMyMapId() {
        return !StringUtils.isBlank(mMyMapId);
    }

    public List<Address> getLocations() {
        return mLocs;
    }

    public MapState getMapState() {
        return mMapState;
    }

    public String getMyMapId() {
        return mMyMapId;
    }

    public RouteOptions.Builder getRouteOptionsBuilder() {
        return mRouteOptionsBuilder;
    }

    public List<Address> getVias() {
        return mVias;
    }

    public boolean hasError() {
        return mHasError;
    }
}
