package com.solviren.android.ads;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ads.dataclient.GarvevoAdConfigClient;
import com.solviren.android.ads.dataclient.MapQuestAdsConfigClient;
import com.solviren.android.ads.model.config.AdConfig;
import com.solviren.android.ads.model.config.AdProvider;
import com.solviren.android.ads.model.config.MapQuestAdConfig;
import com.solviren.android.ads.services.MapQuestAdsConfigService;
import com.solviren.android.commoncore.log.L;

import java.net.URL;
import java.util.Collection;

/**
 * Provides APIs for retrieving ad configs and serving ads.
 */
public class AdService {

    private final GarvevoAdConfigClient mGarvevoAdConfigClient;
    private final MapQuestAdsConfigClient mMapQuestAdsConfigClient;
    private final MapQuestAdsConfigService mAdsConfigService;

    public AdService() {
        mMapQuestAdsConfigClient = new MapQuestAdsConfigClient();
        mGarvevoAdConfigClient = new GarvevoAdConfigClient();
        mAdsConfigService = new MapQuestAdsConfigService();
    }

    /**
     * Requests the AdConfigs from the MapQuest server at the specified url, with no specified Listener and ErrorListener.
     * <p/>
     * See {@link #requestMapQuestAdsConfig(java.net.URL, com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener)}
     * for more details.
     */
    public Request<?> requestMapQuestAdsConfig(URL adsConfigUrl) {
        return requestMapQuestAdsConfig(adsConfigUrl, null);
    }

    /**
     * Requests the AdConfigs from the MapQuest server at the specified url, with the specified Listener and no specified
     * ErrorListener.
     * <p/>
     * See {@link #requestMapQuestAdsConfig(java.net.URL, com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener)}
     * for more details.
     */
    public Request<?> requestMapQuestAdsConfig(URL adsConfigUrl, Response.Listener<Collection<MapQuestAdConfig>> listener) {
        return requestMapQuestAdsConfig(adsConfigUrl, listener, null);
    }

    /**
     * Requests the AdConfigs from the MapQuest server at the specified url, with the specified Listener and ErrorListener.
     * <p/>
     * If the request is successful, the manifest is cached internally for later use, and the Listener is called with said
     * manifest.
     *
     * @param adsConfigUrl  the url to the adConfig manifest
     * @param listener      the listener to notify if the manifest is fetched successfully
     * @param errorListener the error listener to notify if the manifest can't be fetched successfully
     * @return the Request object from Volley
     * @see {@link com.android.volley.toolbox.Volley}
     */
    public Request<?> requestMapQuestAdsConfig(URL adsConfigUrl, Response.Listener<Collection<MapQuestAdConfig>> listener, Response.ErrorListener errorListener) {
        // The wrappers always run, even with null listeners, so successful configs are stored and
        // errors are logged regardless of what the caller passed.
        return mMapQuestAdsConfigClient.issueRequest(adsConfigUrl, new ListenerWrapper(listener), new ErrorListenerWrapper(errorListener));
    }

    /**
     * Release all of the AdConfigs that the service is holding.
     */
    public void clearAdConfigs() {
        mAdsConfigService.clear();
    }

    /**
     * Requests an AdConfig from the associated provider.
     *
     * @param adConfigKey   the key of the desired adConfig
     * @param listener      the listener to notify if the adConfig is fetched successfully
     * @param errorListener the error listener to notify if the adConfig can't be fetched successfully
     * @return the request object from Volley, or null if no adConfig is known for the key
     */
    public Request<?> requestCompleteAdConfig(CharSequence adConfigKey, Response.Listener<AdConfig> listener, Response.ErrorListener errorListener) {
        // Only configs already fetched by requestMapQuestAdsConfig and not yet cleared can be
        // found here.
        MapQuestAdConfig mapQuestAdConfig = serveAdConfig(adConfigKey);
        return mapQuestAdConfig == null ? null : requestCompleteAdConfig(mapQuestAdConfig, listener, errorListener);
    }

    public Request<?> requestCompleteAdConfig(MapQuestAdConfig adConfig, Response.Listener<AdConfig> listener, Response.ErrorListener errorListener) {
        // A provider other than Garvevo reaches the return below, which yields null
        // instead of a request.
        if (adConfig.getProvider().equals(AdProvider.GARVEVO)) {
            // The URL is built by the client from the config, so none is passed.
            return mGarvevoAdConfigClient.issueRequest(null, adConfig, listener, errorListener);
        }
        return null; // only the Garvevo provider is supported
    }

    /**
     * Serves up the adConfig associated with the given key.
     *
     * @param adConfigKey the key associated with the desired AdConfig
     * @return the matching AdConfig
     */
    public MapQuestAdConfig serveAdConfig(CharSequence adConfigKey) {
        return mAdsConfigService.serveAdConfig(adConfigKey);
    }

    private class ListenerWrapper implements Response.Listener<Collection<MapQuestAdConfig>> {

        private final Response.Listener<Collection<MapQuestAdConfig>> mListener;

        public ListenerWrapper(Response.Listener<Collection<MapQuestAdConfig>> listener) {
            mListener = listener;
        }

        @Override
        public void onResponse(Collection<MapQuestAdConfig> adConfigs) {
            L.v(adConfigs.size() + " ad configs");
            // Configs are stored before the caller is notified, so the caller can serve them by
            // key inside its own listener.
            mAdsConfigService.addAllAdConfig(adConfigs);
            // The caller's listener is optional; null is allowed by the shorter overloads.
            if (mListener != null) {
                mListener.onResponse(adConfigs);
            }
        }
    }

    private class ErrorListenerWrapper implements Response.ErrorListener {

        private final Response.ErrorListener mErrorListener;

        public ErrorListenerWrapper(Response.ErrorListener errorListener) {
            mErrorListener = errorListener;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            L.w(error);
            // The caller's error listener is optional; the error is logged either way.
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }
        }
    }
}
