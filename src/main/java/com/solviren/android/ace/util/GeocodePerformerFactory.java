/*
 * Creates a GeocodePerformer wired to the reverse geocoding endpoint and API key taken from the
 * given EndpointProvider.
 */
package com.solviren.android.ace.util;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.geocoding.GeocodePerformer;
import com.solviren.android.commoncore.util.ParamUtil;

public class GeocodePerformerFactory {

    public static GeocodePerformer create(EndpointProvider endpointProvider) {

        ParamUtil.validateParamsNotNull(endpointProvider);

        // Both values are read from the provider at creation time.
        return new GeocodePerformer(endpointProvider.getUri(ServiceUris.Property.REVERSE_GEOCODING_URL),
                endpointProvider.get(ServiceUris.Property.MQ_API_KEY));

    }
}
