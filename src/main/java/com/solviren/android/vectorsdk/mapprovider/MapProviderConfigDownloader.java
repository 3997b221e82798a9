/*
 * Gets the map configuration for one provider, either by download through CachedDownloader with a
 * cache file or from a bundled raw resource, and keeps the parsed result in mResult. Both paths
 * turn the stream into a JSONObject, run it through MapProviderConfigsUnmarshaller and keep only
 * the entry for mMapProvider. validate is the Cacheable hook, handed to CachedDownloader as this,
 * that parses the stream. Call download or loadDefaultMapProviderConfig before reading getResult,
 * which is null until then.
 */
package com.solviren.android.vectorsdk.mapprovider;

import android.content.Context;

import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.common.util.FileUtil;
import com.solviren.android.mapquest3d.R;
import com.solviren.android.util.Cacheable;
import com.solviren.android.util.CachedDownloader;
import com.solviren.android.util.FileInfo;
import com.solviren.android.util.ResourceLoader;
import com.solviren.android.vectorsdk.marshalling.mapprovider.MapProviderConfigsUnmarshaller;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MapProviderConfigDownloader implements Cacheable {

    /**
     * The provider name is appended after "config=", so the request asks for this provider's
     * configuration at version 4.
     */
    private static final String MAP_CONFIG_PATH = "/mapconfig?version=4&config=";

    private static final String CACHED_CONFIG_NAME = "mapconfig.json";

    private static final int DEFAULT_CONFIG_RSRC = R.raw.mapconfig_default;

    private final MapProvider mMapProvider;

    private MapProviderConfig mResult;


    public MapProviderConfigDownloader(final MapProvider mapProvider) {
        super();

        mMapProvider = mapProvider;
    }

    private String getUrl() {
        // For a provider named "x", the URL is the service base URL followed by
        // "/mapconfig?version=4&config=x".
        return ServiceUris.getBaseUrl() + MAP_CONFIG_PATH + mMapProvider.getName();
    }

    private JSONObject inputStreamToJSONObject(final InputStream inputStream) {
        JSONObject json = null;

        // Read and parse errors are swallowed, so a null return is the only sign of bad input and
        // callers must check for it.
        try {
            final String contents = FileUtil.convertStreamToString(inputStream, "UTF-8");
            json = new JSONObject(contents);
        } catch (JSONException e) {
            // Ignore
        } catch (IOException e) {
            // Ignore
        }

        return json;
    }


    private MapProviderConfig unmarshalMapProviderConfig(final JSONObject json) {
        MapProviderConfig mapProviderConfig = null;

        try {
            // The full multi-provider document is unmarshalled and then only this provider's entry
            // is taken; an UnmarshallingException leaves the result null.
            mapProviderConfig = MapProviderConfigsUnmarshaller.getInstance().doUnmarshal(json).get(mMapProvider);
        } catch (UnmarshallingException e) {
            // Ignore
        }

        return mapProviderConfig;
    }


    @Override
    public boolean download() {
        final FileInfo fileInfo = new FileInfo(CACHED_CONFIG_NAME);
        // The cast assumes the object returned is a JSONObject, as produced by this class's
        // validate.
        final JSONObject json = (JSONObject) CachedDownloader.download(fileInfo, getUrl(), this);

        // mResult is overwritten on every call, so a failed download also clears an earlier
        // result.
        mResult = (json == null) ? null : unmarshalMapProviderConfig(json);

        return mResult != null;
    }


    public MapProviderConfig getResult() {
        return mResult;
    }


    public void loadDefaultMapProviderConfig(final Context context) {
        final InputStream inputStream = ResourceLoader.getInputStream(context, DEFAULT_CONFIG_RSRC);
        final JSONObject json = inputStreamToJSONObject(inputStream);
        // Replaces mResult with the config from the bundled resource, without any network access.
        mResult = unmarshalMapProviderConfig(json);
    }


    @Override
    public Object validate(final InputStream inputStream) {
        // Returns the parsed JSONObject, or null when the content is not valid JSON.
        return inputStreamToJSONObject(inputStream);
    }
}
