/*
 * Builds Volley requests that fetch a JSON object from a URL and turn it into a
 * ParkingBoundsConfig through ParkingConfigUnmarshaller. The URL-based overload converts to a Uri
 * and delegates to the Uri-based one, which passes the string form to the private request class.
 */
package com.solviren.android.ace.parking.config;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.net.URL;

import org.json.JSONObject;

public class ParkingConfigClient extends BaseNetworkClient<Void, ParkingBoundsConfig> {

    public Request<?> newRequest(Uri uri, Response.Listener<ParkingBoundsConfig> listener, Response.ErrorListener errorListener) {
        return new ParkingConfigRequest(uri.toString(), listener, errorListener);
    }

    @Override
    public Request<?> newRequest(URL url, Void requestBody, Response.Listener<ParkingBoundsConfig> listener, Response.ErrorListener errorListener) {
        // The Void request body is ignored; the URL is reparsed into a Uri so both overloads build
        // the request the same way.
        return newRequest(Uri.parse(url.toString()), listener, errorListener);
    }

    private static class ParkingConfigRequest extends UnmarshalledJsonObjectRequest<ParkingBoundsConfig> {

        public ParkingConfigRequest(String urlStr, Response.Listener<ParkingBoundsConfig> listener,
                                    Response.ErrorListener errorListener) {
            super(urlStr, null, listener, errorListener);
        }

        @Override
        protected ParkingBoundsConfig unmarshal(JSONObject jsonObject) throws UnmarshallingException {
            // Parsing runs once per response with a fresh unmarshaller, which holds no state
            // between calls.
            ParkingConfigUnmarshaller unmarshaller = new ParkingConfigUnmarshaller();
            return unmarshaller.unmarshal(jsonObject);
        }
    }
}
