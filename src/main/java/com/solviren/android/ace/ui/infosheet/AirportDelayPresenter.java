package com.solviren.android.ace.ui.infosheet;

import android.view.View;

import com.android.volley.Response;
import com.solviren.android.ace.details.airport.AirportDelay;
import com.solviren.android.ace.details.airport.AirportDelayClient;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;

import org.joda.time.DateTime;

/**
 * Responsible for making calls to the BE for real time airport status data and reflecting this
 * data in the provided view.
 */
public class AirportDelayPresenter {

    private final AirportDelayClient mClient;

    private CharSequence mRealTimeStatusProvider;

    private URL mRealTimeStatusUrl;

    private AirportDelayView mView;

    @SuppressWarnings("NullableProblems")
    private Response.Listener<AirportDelay> mClientListener = new Response.Listener<AirportDelay>() {
        @Override
        public void onResponse(AirportDelay delay) {
            // Responses can arrive after the view detached; with no view attached the result is
            // dropped rather than shown.
            if (mView != null) {
                // An invalid delay hides the whole section, but the text is still filled in below
                // so it is current if shown later.
                mView.setVisibility(delay.isValid() ? View.VISIBLE : View.GONE);
                mView.setDelay(delay, mRealTimeStatusProvider, DateTime.now());
            }
        }
    };

    public AirportDelayPresenter() {
        mClient = new AirportDelayClient();
    }

    /**
     * Does nothing until a URL has been supplied, so a tap on the update time before the first
     * request is ignored.
     */
    private void requestRealTimeStatusUpdate() {
        if (mRealTimeStatusUrl != null) {
            // Any request still in flight is cancelled, so repeated taps never leave two responses
            // racing to the view.
            mClient.cancelLastAndIssueRequest(mRealTimeStatusUrl, mClientListener);
        }
    }

    public void onUpdateTimeClicked() {
        requestRealTimeStatusUpdate();
    }

    /**
     * Issue a request to the BE for real time status updates to be shown in the presenter's view.
     *
     * @param realTimeStatusUrl of the airport in question
     * @param realTimeStatusProvider provider of the real time status data
     */
    public void requestRealTimeStatus(URL realTimeStatusUrl, CharSequence realTimeStatusProvider) {
        ParamUtil.validateParamNotNull(realTimeStatusUrl);
        ParamUtil.validateParamNotBlank(realTimeStatusProvider);

        // Both values are kept so later refreshes from the update time reuse the same airport and
        // provider.
        mRealTimeStatusUrl = realTimeStatusUrl;
        mRealTimeStatusProvider = realTimeStatusProvider;
        requestRealTimeStatusUpdate();
    }

    /**
     * The argument is ignored; whichever view is attached is cleared.
     */
    public void dropView(AirportDelayView view) {
        mView = null;
    }

    public void takeView(AirportDelayView view) {
        mView = view;
    }
}
