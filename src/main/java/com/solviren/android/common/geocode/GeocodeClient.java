/*
 * Builds HTTP GET geocode requests for a LatLng through Volley and turns the reply into one
 * Address. newRequest adds the developer key, fixed input and output format parameters and a
 * "lat,lng" location to the caller's base URI, and the URL overload converts to a Uri and
 * delegates. The nested GeocodeRequest parses the response body with AddressListJsonReader and
 * keeps only the first address found. That address goes to the success listener, and the request
 * reports an error when reading fails or no address comes back.
 */
package com.solviren.android.common.geocode;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.common.json.AddressListJsonReader;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * Volley-style client for handling geocode requests.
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
     * Rejects a blank key up front, so every request built by this instance carries a non-blank
     * key parameter.
     */
    public GeocodeClient(String key) {
        ParamUtil.validateParamNotBlank(key);
        mKey = key;
    }

    private Uri buildGeocodeUri(Uri baseUri, LatLng location) {
        // Latitude and longitude are joined with a comma into one value, so 36.15 and -86.78 give
        // location=36.15,-86.78 before URI encoding; any path and query already on the base URI
        // are kept and the new parameters are appended.
        return baseUri.buildUpon()
                .appendQueryParameter(KEY_FIELD, mKey)
                .appendQueryParameter(IN_FORMAT_FIELD, INPUT_FORMAT)
                .appendQueryParameter(OUT_FORMAT_FIELD, OUTPUT_FORMAT)
                .appendQueryParameter(LOCATION_FIELD, location.getLatitude() + "," + location.getLongitude())
                .build();
    }

    public Request<?> newRequest(Uri baseUri, LatLng latLng,
                                 Response.Listener<Address> listener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(baseUri, latLng, listener, errorListener);
        return new GeocodeRequest(buildGeocodeUri(baseUri, latLng).toString(), listener, errorListener);
    }

    @Override
    public Request<?> newRequest(URL baseUri, LatLng latLng,
                                 Response.Listener<Address> listener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(baseUri, latLng, listener, errorListener);
        // The URL is converted through its string form, so both overloads share one URI builder
        // and one request type.
        return newRequest(Uri.parse(baseUri.toString()), latLng, listener, errorListener);
    }

    private static class GeocodeRequest extends Request<Address> {

        Response.Listener<Address> mListener;

        public GeocodeRequest(String url, Response.Listener<Address> listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            mListener = listener;
        }

        @Override
        protected Response<Address> parseNetworkResponse(NetworkResponse networkResponse) {
            AddressListJsonReader reader = new AddressListJsonReader();
            try {
                String jsonString = VolleyUtil.parseString(networkResponse);
                reader.parseJson(jsonString);
            } catch (IOException e) {
                // A read failure becomes a Volley error response, so the error listener runs
                // instead of the success listener.
                return VolleyUtil.responseError(e);
            }

            List<Address> result = reader.getResult();
            // Only the first address is used; an empty result becomes an error rather than a null
            // success.
            if (!result.isEmpty()) {
                Address address = result.get(0);
                address.setGeoQuality();
                return VolleyUtil.responseSuccess(address, networkResponse);
            }

            return VolleyUtil.responseError(new Exception("Response has no locations!"));
        }

        @Override
        protected void deliverResponse(Address address) {
            mListener.onResponse(address);
        }

    }


}
