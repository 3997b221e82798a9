/*
 * Defines a body-less GET request for venue events data. The unmarshal hook turns the response
 * JSON object into VenueEvents by passing it to the unmarshaller's shared instance.
 */
package com.solviren.android.common.dataclient.venue;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.common.marshalling.venue.VenueEventsUnmarshaller;
import com.solviren.android.common.model.venue.VenueEvents;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

/**
 * A request for venue events information.
 */
public class VenueEventsRequest extends UnmarshalledJsonObjectRequest<VenueEvents> {

    public VenueEventsRequest(final String url, final Response.Listener<VenueEvents> listener, final Response.ErrorListener errorListener) {
        // Passing a null JSON body means the GET carries no request payload.
        super(Request.Method.GET, url, null, listener, errorListener);
    }

    @Override
    protected VenueEvents unmarshal(final JSONObject jsonObject) throws UnmarshallingException {
        // An UnmarshallingException from the shared unmarshaller is not caught here and propagates
        // out of this hook.
        return VenueEventsUnmarshaller.get().unmarshal(jsonObject);
    }
}
