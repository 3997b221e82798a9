/*
 * Adapts an EndpointProvider to the traffic layers' ConfigProvider interface. Each getter looks up
 * one named service property, so the API key and the traffic base URL come from whatever endpoints
 * the provider holds.
 */
package com.solviren.android.ace.traffic;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.traffic.config.ConfigProvider;

/**
 * Supplies configuration data needed by the Traffic Map Layers.
 */
public class TrafficLayerConfigProvider implements ConfigProvider {

    private EndpointProvider mEndpointProvider;

    public TrafficLayerConfigProvider(EndpointProvider endpointProvider) {
        mEndpointProvider = endpointProvider;
    }

    @Override
    public String getApiKey() {
        // Each call asks the provider again, and no value is cached in this class.
        return mEndpointProvider.get(ServiceUris.Property.MQ_API_KEY);
    }

    @Override
    public String getTrafficUrl() {
        return mEndpointProvider.get(ServiceUris.Property.TRAFFIC_URI_BASE);
    }
}
