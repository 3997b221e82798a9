package com.solviren.android.ace.geocoding;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * Reverse geocode client implementation.  Makes reverse geocode calls to the MapQuest API and
 * parses responses into {@link Address} objects.
 */
public class GeocodeClient extends BaseNetworkClient<LatLng, Address> {

    private static final String KEY_FIELD = "key";
    private static final String IN_FORMAT_FIELD = "inFormat";
    private static final String OUT_FORMAT_FIELD = "outFormat";
    private static final String LOCATION_FIELD = "location";
    private static final String INPUT_FORMAT = "kvp";
    private static final String OUTPUT_FORMAT = "json";

    private final String mKey;

    /**
     * The key is required up front; a blank key throws IllegalArgumentException here rather than
     * failing at request time.
     */
    public GeocodeClient(String key) {
        ParamUtil.validateParamNotBlank(key);
        mKey = key;
    }


    /**
     * Build a URI that should server a geocoding request to the MapQuest API.
     *
     * @param location location to reverse geocode
     */
    private Uri buildGeocodeUri(Uri baseUri, LatLng location) {
        //noinspection ConstantConditions
        Uri geocodingUri = baseUri.buildUpon()
                                  .appendQueryParameter(KEY_FIELD, mKey)
                                  .appendQueryParameter(IN_FORMAT_FIELD, INPUT_FORMAT)
                                  .appendQueryParameter(OUT_FORMAT_FIELD, OUTPUT_FORMAT)
                                  .appendQueryParameter(LOCATION_FIELD,
                                          location.getLatitude() + "," + location.getLongitude())
                                  .build();
        return geocodingUri;
    }

    public Request newRequest(Uri baseUri, LatLng location, Response.Listener listener,
                              Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(baseUri, location, listener, errorListener);
        // Query parameters are appended to whatever the base URI already carries; existing ones
        // are kept.
        return new GeocodeRequest(buildGeocodeUri(baseUri, location).toString(), listener,
                errorListener);
    }

    @Override
    public Request newRequest(URL baseUrl, LatLng location, Response.Listener listener,
                              Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(baseUrl, location, listener, errorListener);
        // Converted through its string form so both overloads share one URI builder.
        return newRequest(Uri.parse(baseUrl.toString()), location, listener, errorListener);
    }


    /**
     * GET request that parses the reverse geocode response with an {@link AddressListJsonReader}
     * and delivers the first {@link Address} found.
     */
    private static class GeocodeRequest extends Request {

        /**
         * Raw Listener; deliverResponse passes it an Address.
         */
        Response.Listener mListener;

        public GeocodeRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            mListener = listener;
        }

        @Override
        protected void deliverResponse(Object response) {
            // Volley's untyped hook; the cast holds because parseNetworkResponse only ever returns
            // an Address on success.
            deliverResponse((Address) response);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Response parseNetworkResponse(NetworkResponse response) {
            AddressListJsonReader reader = new AddressListJsonReader();
            try {
                // A read or parse failure becomes a Volley error response rather than an
                // exception, so the error listener receives it.
                String json = VolleyUtil.parseString(response);
                reader.parseJson(json);
            } catch (IOException e) {
                return VolleyUtil.responseError(e);
            }
            List<Address> locations = reader.getResult();
            // An empty result is treated as an error, so success always carries an Address.
            if (locations.isEmpty()) {
                return VolleyUtil.responseError(new Exception("Response has no locations!"));
            } else {
                // Only the first address is used; any others in the response are discarded.
                Address address = locations.get(0);
                address.setGeoQuality();
                return VolleyUtil.responseSuccess(address, response);
            }
        }

        /**
         * Called when the Http fetch and result parse completes successfully to return the address
         * to interested listeners.
         *
         * @param response The parsed http response.
         */
        protected void deliverResponse(Address response) {
            mListener.onResponse(response);
        }

    }

}
