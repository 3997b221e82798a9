/*
 * Turns a URI and a traffic POI unmarshaller into a Volley GET request whose body is parsed into a
 * list of POIs. Both newRequest overloads end in the Uri one, which checks its arguments and wraps
 * them in the private request class. That request parses the body in parseNetworkResponse, hands
 * the text to the unmarshaller and returns its getResult list. It then passes that list to the
 * listener in deliverResponse.
 */
package com.solviren.android.traffic.pois;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.io.IOException;
import java.net.URL;
import java.util.List;

public class TrafficPoiClient extends BaseNetworkClient<TrafficPoiUnmarshaller, List> {

    public Request<?> newRequest(Uri uri, TrafficPoiUnmarshaller reader,
                                 Response.Listener<List> listener, Response.ErrorListener errorListener) {
        // The success listener is checked in the request constructor instead.
        ParamUtil.validateParamsNotNull(uri, reader, errorListener);
        return new TrafficPoiRequest(uri, reader, listener, errorListener);
    }

    @Override
    public Request<?> newRequest(URL url, TrafficPoiUnmarshaller reader,
                                 Response.Listener<List> listener, Response.ErrorListener errorListener) {
        // Goes through the URL's string form, so both overloads build the same request.
        return newRequest(Uri.parse(url.toString()), reader, listener, errorListener);
    }

    private static class TrafficPoiRequest extends Request<List> {

        private final Response.Listener<List> mListener;
        private final TrafficPoiUnmarshaller mTrafficPoiUnmarshaller;

        public TrafficPoiRequest(Uri endpoint,
                                 TrafficPoiUnmarshaller trafficPoiUnmarshaller,
                                 Response.Listener<List> listener,
                                 Response.ErrorListener errorListener) {
            // The error listener is handed to Volley's Request, which reports network and parse
            // failures to it.
            super(Method.GET, endpoint.toString(), errorListener);
            ParamUtil.validateParamsNotNull(trafficPoiUnmarshaller, listener);
            mListener = listener;
            mTrafficPoiUnmarshaller = trafficPoiUnmarshaller;
        }

        @Override
        protected Response<List> parseNetworkResponse(NetworkResponse response) {
            try {
                // An IOException thrown while decoding or parsing becomes an error response; other
                // exceptions are not caught here.
                String jsonRawData = VolleyUtil.parseString(response);
                mTrafficPoiUnmarshaller.parseJson(jsonRawData);
                // The unmarshallers shown create their list only when their named array starts, so
                // a body without that array gives a null list here.
                List output = mTrafficPoiUnmarshaller.getResult();
                return VolleyUtil.responseSuccess(output, response);
            } catch (IOException e) {
                return VolleyUtil.responseError(e);
            }
        }

        @Override
        protected void deliverResponse(List response) {
            mListener.onResponse(response);
        }

    }


}
