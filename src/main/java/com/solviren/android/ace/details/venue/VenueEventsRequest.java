/*
 * Wraps a GET to a venue events URL whose JSON reply is converted into VenueEvents by the shared
 * VenueEventsUnmarshaller.
 */
package com.solviren.android.ace.details.venue;

import com.android.volley.Response;
import com.solviren.android.ace.address.VenueEvents;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

/**
 * A request to retrieve venue events.
 *
 */
public class VenueEventsRequest extends UnmarshalledJsonObjectRequest<VenueEvents> {

    public VenueEventsRequest(String url, Response.Listener<VenueEvents> listener,
                              Response.ErrorListener errorListener) {
        // A null body is passed because a GET sends none.
        super(Method.GET, url, null, listener, errorListener);
    }

    @Override
    protected VenueEvents unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        // Uses the single unmarshaller returned by get.
        return VenueEventsUnmarshaller.get().unmarshal(jsonObject);
    }
}
