/*
 * GET request whose JSON reply is turned into a WeatherSummary by the unmarshaller that its client
 * supplies.
 */
package com.solviren.android.weather.dataclient;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.weather.dataclient.com.mapquest.android.weather.model.WeatherSummary;

import java.net.URL;

import org.json.JSONObject;

public class WeatherRequest extends UnmarshalledJsonObjectRequest<WeatherSummary> {

    private WeatherUnmarshaller mUnmarshaller;

    public WeatherRequest(URL url,
                          WeatherUnmarshaller unmarshaller,
                          Listener<WeatherSummary> listener,
                          ErrorListener errorListener) {

        // A null URL is allowed here and reaches the superclass as a null string instead of
        // failing at this point.
        super(Request.Method.GET, url == null ? null : url.toString(), null, listener, errorListener);
        mUnmarshaller = unmarshaller;
    }

    @Override
    protected WeatherSummary unmarshal(JSONObject input) throws UnmarshallingException {
        // Parsing is delegated entirely to the provider's unmarshaller, and any
        // UnmarshallingException it throws propagates unchanged.
        return mUnmarshaller.unmarshal(input);
    }
}
