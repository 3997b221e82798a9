/*
 * Shows, tracks and hides one persistent warning about route stops with non-specific addresses
 * through an Eggo. displayNonspecificAddressWarning builds the two-button warning, shows it,
 * records that it is visible and publishes an analytics event with the stop counts.
 * hideNonspecificAddressWarning removes the warning by its tag and clears the flag, which
 * didDisplayNonspecificAddressWarning reports.
 */
package com.solviren.android.ace.route;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Displays warnings for non specific addresses.
 */
public class EggoBasedNonspecificAddressWarningDisplayer implements NonspecificAddressWarningDisplayer {

    /**
     * Used both when showing and when hiding, so hide targets exactly the warning this class
     * showed.
     */
    private static final String NONSPECIFIC_EGGO_WARNING_TAG = "NONSPECIFIC_EGGO_WARNING_TAG";

    private Context mContext;
    private Eggo mNonSpecificAddressEggo;
    /**
     * Reflects only this instance's own show and hide calls, and starts false.
     */
    private boolean mNonSpecificAddressEggoShown;


    public EggoBasedNonspecificAddressWarningDisplayer(Context context, Eggo eggo) {
        ParamUtil.validateParamsNotNull(context, eggo);
        // The application context is kept so that the caller's context, such as an Activity, is
        // not held.
        mContext = context.getApplicationContext();
        mNonSpecificAddressEggo = eggo;
    }

    @Override
    public boolean didDisplayNonspecificAddressWarning() {
        return mNonSpecificAddressEggoShown;
    }

    @Override
    public void displayNonspecificAddressWarning(final int totalStops,
                                                 final int totalNonSpecificStops,
                                                 final SearchAgainCallback callback) {

        ParamUtil.validateParamNotNull(callback);

        EggoOptions options = new EggoOptions.Builder(mContext.getString(R.string.nonspecific_address_eggo_message))
                .leftActionButtonLabel(R.string.nonspecific_address_eggo_use_destination)
                .leftActionButtonListener(new Eggo.ActionButtonClickListener() {
                    @Override
                    public void onActionButtonClicked() {
                        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.NONSPECIFIC_ADDRESS_WARNING_USE_DESTINATION_CLICKED));
                    }
                })
                .rightActionButtonLabel(R.string.nonspecific_address_eggo_search_again)
                .rightActionButtonListener(new Eggo.ActionButtonClickListener() {
                    @Override
                    public void onActionButtonClicked() {
                        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.NONSPECIFIC_ADDRESS_WARNING_SEARCH_AGAIN_CLICKED));
                        callback.onSearchAgain();
                    }
                })
                .keepVisible()
                .tag(NONSPECIFIC_EGGO_WARNING_TAG)
                .build();
        mNonSpecificAddressEggo.showEggo(options);

        // Set after showEggo returns, so an exception while showing leaves the flag unchanged.
        mNonSpecificAddressEggoShown = true;

        // The two counts are passed through unchanged: 4 stops with 1 non-specific yields values 4
        // and 1.
        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.NONSPECIFIC_ADDRESS_WARNING_SHOWN)
                .data(AceEventData.AceEventParam.NUMBER_OF_STOPS_IN_ROUTE, EventData.CustomValue.fromInt(totalStops))
                .data(AceEventData.AceEventParam.NUMBER_OF_NONSPECIFIC_STOPS_IN_ROUTE, EventData.CustomValue.fromInt(totalNonSpecificStops))
                .build());
    }

    @Override
    public void hideNonspecificAddressWarning() {
        mNonSpecificAddressEggo.hideEggo(NONSPECIFIC_EGGO_WARNING_TAG);
        mNonSpecificAddressEggoShown = false;
    }
}
