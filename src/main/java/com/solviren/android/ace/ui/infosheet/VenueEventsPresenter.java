/*
 * Fetches venue events for a URL and pushes them into an attached VenueEventsView.
 * requestVenueEvents stores the caller's listener and has the client cancel any earlier request
 * before issuing the new one. The response listener then sets the view's visibility, fills the
 * view and forwards the response to the caller. VenueEventsView attaches and detaches itself
 * through its window callbacks.
 */
package com.solviren.android.ace.ui.infosheet;

import android.view.View;

import com.android.volley.Response;
import com.solviren.android.ace.address.VenueEvents;
import com.solviren.android.ace.details.venue.VenueEventsClient;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;

/**
 * Mediates between some external info sheet code, a {@link VenueEventsClient},
 * and a {@link VenueEventsView}.
 */
public class VenueEventsPresenter {

    private VenueEventsView mView;
    private final VenueEventsClient mDataClient = new VenueEventsClient();
    private Response.Listener mExternalListener;

    public void requestVenueEvents(URL url, Response.Listener externalListener) {
        ParamUtil.validateParamNotNull(url);
        // Only the latest external listener is kept; a later request replaces it.
        mExternalListener = externalListener;
        mDataClient.cancelLastAndIssueRequest(url, mDataClientListener);
    }

    private final Response.Listener mDataClientListener = new Response.Listener<VenueEvents>() {
        @Override
        public void onResponse(VenueEvents response) {
            // With no view attached, the whole response is dropped, including the forward to the
            // external listener.
            if (mView != null) {
                mView.setVisibility(response == null || response.isEmpty() ? View.GONE : View.VISIBLE);
                // setModel rejects null, so a null response only hides the view.
                if (response != null) {
                    mView.setModel(response);
                }
                if (null != mExternalListener) {
                    mExternalListener.onResponse(response);
                }
            }
        }
    };

    public void dropView(VenueEventsView view) {
        // The argument is ignored; any call clears the current view.
        mView = null;
    }

    public void takeView(VenueEventsView view) {
        mView = view;
    }
}
