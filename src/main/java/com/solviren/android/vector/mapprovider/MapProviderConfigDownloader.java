/*
 * Gets the map configuration for one map provider and keeps that provider's parsed entry as the
 * result. The JSON comes either through CachedDownloader, under a fixed cache file name, or from a
 * bundled raw resource. download and loadDefaultMapProviderConfig both overwrite the same result
 * field, so getResult reflects whichever ran last. validate is this object's hook for parsing
 * downloaded streams.
 */
package com.solviren.android.vector.mapprovider;

import android.content.Context;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.common.util.FileUtil;
import com.solviren.android.vector.R;
import com.solviren.android.vector.marshalling.mapprovider.MapProviderConfigsUnmarshaller;
import com.solviren.android.vector.model.mapprovider.MapProvider;
import com.solviren.android.vector.model.mapprovider.MapProviderConfig;
import com.solviren.android.vector.util.Cacheable;
import com.solviren.android.vector.util.CachedDownloader;
import com.solviren.android.vector.util.FileInfo;
import com.solviren.android.vector.util.ResourceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MapProviderConfigDownloader implements Cacheable {

    private static final String CACHED_CONFIG_NAME = "mapconfig.json";
    private static final int DEFAULT_CONFIG_RSRC = R.raw.mapconfig_default;

    private final URL mMapConfigUrl;
    private final MapProvider mMapProvider;
    private MapProviderConfig mResult;

    public MapProviderConfigDownloader(final Context context, final MapProvider mapProvider) {
        mMapProvider = mapProvider;
        // The URL is resolved once here, and the field is final, so every later download uses it.
        mMapConfigUrl = mMapProvider.getConfigUrl(context);
    }

    /**
     * Returns null instead of throwing when the stream can't be read or isn't a JSON object; the
     * error is only logged.
     */
    private JSONObject inputStreamToJSONObject(final InputStream stream) {
        JSONObject result = null;
        try {
            result = new JSONObject(FileUtil.convertStreamToString(stream, "UTF-8"));
        } catch (JSONException e) {
            L.e(e);
        } catch (IOException e) {
            L.e(e);
        }

        return result;
    }

    private MapProviderConfig unmarshalMapProviderConfig(final JSONObject jsonObject) {
        MapProviderConfig result = null;
        try {
            // The document is parsed for every provider, but only this provider's entry is kept.
            // The result is null when the document lacks that entry or when parsing fails.
            result = MapProviderConfigsUnmarshaller.getInstance().unmarshal(jsonObject).get(mMapProvider);
        } catch (UnmarshallingException e) {
            L.e(e);
        }

        return result;
    }

    @Override
    public boolean download() {
        FileInfo fileInfo = new FileInfo(CACHED_CONFIG_NAME);
        JSONObject result = (JSONObject) CachedDownloader.download(fileInfo,
                mMapConfigUrl.toString(), this);

        // A false return means there is no usable config for this provider, and any previous
        // result is replaced by null.
        mResult = result == null ? null : unmarshalMapProviderConfig(result);
        return mResult != null;
    }

    public MapProviderConfig getResult() {
        return mResult;
    }

    /**
     * Loads the default MapProviderConfig from the bundled raw resource.
     */
    public void loadDefaultMapProviderConfig(final Context context) {
        final InputStream is = ResourceLoader.getInputStream(context, DEFAULT_CONFIG_RSRC);
        final JSONObject jsonObject = inputStreamToJSONObject(is);
        mResult = unmarshalMapProviderConfig(jsonObject);
    }

    @Override
    public Object validate(InputStream inputStream) {
        return inputStreamToJSONObject(inputStream);
    }
}
