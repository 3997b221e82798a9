/*
 * Keeps one route agency config available to the app. The constructor parses a bundled raw JSON
 * resource as the fallback, and requestLatestRouteAgencyConfig queues a Volley request whose
 * success callback replaces the current config. When that request fails and nothing has been
 * loaded yet, a background task reads the last saved copy from internal storage and parses it with
 * the same unmarshaller. getCurrentRouteAgencyConfig returns the loaded config once one exists and
 * the fallback until then. A second background task, started in the constructor, removes a file
 * kept under another name.
 */
package com.solviren.android.ace.route.agencyconfig;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.route.agencyconfig.marshalling.MeansSymbolChooser;
import com.solviren.android.ace.route.agencyconfig.marshalling.RouteAgencyConfigUnmarshaller;
import com.solviren.android.ace.route.agencyconfig.model.RouteAgencyConfig;
import com.solviren.android.ace.theme.storage.InternalStorageHelper;
import com.solviren.android.common.model.DeviceDensityGroup;
import com.solviren.android.commoncore.dataclient.StoredUnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.FileUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service responsible for retrieving, storing and providing the latest route agency config.
 */
public class RouteAgencyConfigService {
    /**
     * Shared by the request's getStorageFile and by the disk load, so both point at the same file;
     * changing it leaves any copy saved under the current name unread.
     */
    public static String SAVED_CONFIG_NAME = "LastLoadedRouteAgencyConfig.json";
    /**
     * Used only by DeleteOldConfigTask, which removes this file if it is present.
     */
    public static String OLD_SAVED_CONFIG_NAME = "RouteAgencyConfig.json";

    private Context mContext;
    /**
     * Null until a network response or a disk load succeeds. It is written both from the response
     * callback and from LoadConfigTask's background thread.
     */
    RouteAgencyConfig mLastLoadedConfig;
    private RouteAgencyConfig mFallbackConfig;
    final InternalStorageHelper mStorageHelper;
    private RequestQueue mRequestQueue;

    JsonObjectUnmarshaller<RouteAgencyConfig> mRouteAgencyConfigUnmarshaller;


    public RouteAgencyConfigService(Context context, int fallbackConfigJsonRawId) {
        this(context, fallbackConfigJsonRawId,
                new RouteAgencyConfigUnmarshaller(DeviceDensityGroup.forResources(context.getResources()),
                        new MeansSymbolChooser(context.getResources())),
                new InternalStorageHelper(context),
                NetworkHelper.requestQueue());
    }

    public RouteAgencyConfigService(Context context, int fallbackConfigJsonRawId,
                                    JsonObjectUnmarshaller<RouteAgencyConfig> unmarshaller, InternalStorageHelper storageHelper,
                                    RequestQueue requestQueue) {
        // Only context and unmarshaller are checked for null; storageHelper and requestQueue are
        // stored as given.
        ParamUtil.validateParamsNotNull(context, unmarshaller);
        mContext = context.getApplicationContext();
        mRouteAgencyConfigUnmarshaller = unmarshaller;
        // Must come after mContext and the unmarshaller are assigned, because loadFallbackConfig
        // reads the raw resource through mContext and parses it with
        // mRouteAgencyConfigUnmarshaller.
        mFallbackConfig = loadFallbackConfig(fallbackConfigJsonRawId);
        mStorageHelper = storageHelper;
        mRequestQueue = requestQueue;
        // The existence check and deletion run on a background thread, so construction does not
        // wait on file I/O.
        new DeleteOldConfigTask().execute();
    }

    public void requestLatestRouteAgencyConfig(Uri uri) {
        // Returns at once; the result arrives later in the listeners set up by
        // buildRouteAgencyConfigRequest.
        mRequestQueue.add(buildRouteAgencyConfigRequest(uri));
    }

    /**
     * Returns the most recently loaded config (from the network or the copy saved on disk), or the
     * bundled fallback config if none has been loaded.
     */
    public RouteAgencyConfig getCurrentRouteAgencyConfig() {
        return mLastLoadedConfig != null ? mLastLoadedConfig : mFallbackConfig;
    }

    private RouteAgencyConfig loadFallbackConfig(int fallbackConfigJsonRawId) {
        RouteAgencyConfig fallbackConfig;
        try {
            // A failure to read the resource, a malformed JSON string or an unmarshalling failure
            // all end in the catch below, which substitutes an empty built config.
            JSONObject config = new JSONObject(FileUtil.readRawResourceAsString(mContext, fallbackConfigJsonRawId));
            fallbackConfig = mRouteAgencyConfigUnmarshaller.unmarshal(config);
        } catch (IOException | UnmarshallingException | JSONException e) {
            HockeyAppLogger.logException(new HockeyAppLoggingException("Error loading fallback config, defaulting to empty config", e));
            // in the event there's a problem loading the fallback config, default
            // to an empty configuration.
            fallbackConfig = new RouteAgencyConfig.Builder().build();
        }
        return fallbackConfig;
    }

    private Request<RouteAgencyConfig> buildRouteAgencyConfigRequest(Uri uri) {
        // The anonymous subclass supplies the storage file and the parsing step that the request
        // base class calls. The success listener stores the parsed config as the current one.
        return new StoredUnmarshalledJsonObjectRequest<RouteAgencyConfig>(uri,
                null,
                new Response.Listener<RouteAgencyConfig>() {
                    @Override
                    public void onResponse(RouteAgencyConfig routeAgencyConfig) {
                        mLastLoadedConfig = routeAgencyConfig;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        L.e("Could not load route agency config", error);
                        // The saved copy is tried only when nothing has loaded yet; after an
                        // earlier success, a failed refresh leaves that config in place.
                        if (mLastLoadedConfig == null) {
                            //Attempt to load from the disk
                            new LoadConfigTask().execute();
                        }

                    }
                }) {
            @Override
            protected File getStorageFile() {
                return mStorageHelper.getFile(SAVED_CONFIG_NAME);
            }

            @Override
            protected RouteAgencyConfig unmarshal(JSONObject jsonObjectResponse) throws UnmarshallingException {
                return mRouteAgencyConfigUnmarshaller.unmarshal(jsonObjectResponse);
            }
        };
    }

    void loadLastLoadedConfigFromDisk() {
        String configFile ;
        try {
            // The whole file is read before the null check below, and that check keeps a config
            // that a network response may have set while the file was being read.
            InputStream configFileStream = new FileInputStream(mStorageHelper.getFile(SAVED_CONFIG_NAME));
            configFile = FileUtil.convertStreamToString(configFileStream);
            if(mLastLoadedConfig == null){
                mLastLoadedConfig = mRouteAgencyConfigUnmarshaller.unmarshal(new JSONObject(configFile));
            }
        } catch (IOException | JSONException | UnmarshallingException e) {
            // On any read or parse error mLastLoadedConfig stays as it was, so callers keep
            // getting the fallback if nothing had loaded.
            HockeyAppLogger.logException(new HockeyAppLoggingException("Error loading saved config from disk",e));
        }
    }

    class LoadConfigTask extends AsyncTask<Void, Void, Void>{
        @Override
        protected Void doInBackground(Void... voids) {

            // Checking existence first skips the read, and the logged exception it would cause,
            // when no config has been saved yet.
            if(mStorageHelper.getFile(SAVED_CONFIG_NAME).exists()){
                loadLastLoadedConfigFromDisk();
            }
            return null;
        }
    }

    private class DeleteOldConfigTask extends AsyncTask<Void, Void, Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            if(mStorageHelper.getFile(OLD_SAVED_CONFIG_NAME).exists()){
                mStorageHelper.removeFile(OLD_SAVED_CONFIG_NAME);
            }
            return null;
        }
    }
}
