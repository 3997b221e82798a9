/*
 * Shows a persistent warning eggo when a route contains stops with nonspecific addresses. It
 * offers a "use destination" button that only logs a tracking event and a "search again" button
 * that logs and then calls back to the caller. Each show publishes a tracking event carrying the
 * stop counts. A boolean records whether show was called more recently than hide, so callers can
 * ask without querying the eggo itself.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Displays {@link Eggo} as warning for nonspecific address(es) in a route.
 */
public class EggoBasedNonspecificAddressWarningDisplayer implements NonspecificAddressWarningDisplayer {

    private static final String NONSPECIFIC_EGGO_WARNING_TAG = "NONSPECIFIC_EGGO_WARNING_TAG";
    private final Context mContext;
    private final Eggo mNonSpecificAddressEggo;
    private boolean mNonSpecificAddressEggoShown;

    public EggoBasedNonspecificAddressWarningDisplayer(Context context, Eggo eggo) {
        ParamUtil.validateParamsNotNull(context, eggo);
        // Keeping the application context means the displayer never holds an activity context,
        // while it can still resolve the string resource for the message.
        mContext = context.getApplicationContext();
        mNonSpecificAddressEggo = eggo;
    }

    @Override
    public void displayNonspecificAddressWarning(int numberOfStops, int numberOfNonspecificStops, final SearchAgainCallback callback) {
        ParamUtil.validateParamNotNull(callback);

        // The tag set below is what lets hideNonspecificAddressWarning remove exactly this eggo
        // later.
        EggoOptions nonspecificEggoOptions = new EggoOptions.Builder(mContext.getString(R.string.nonspecific_address_eggo_message))
                .leftActionButtonLabel(R.string.nonspecific_address_eggo_use_destination)
                .leftActionButtonListener(() -> EventPublicationService.publish(new TrackingEvent(AceEventAction.NONSPECIFIC_ADDRESS_WARNING_USE_DESTINATION_CLICKED)))
                .rightActionButtonLabel(R.string.nonspecific_address_eggo_search_again)
                .rightActionButtonListener(() -> {
                    EventPublicationService.publish(new TrackingEvent(AceEventAction.NONSPECIFIC_ADDRESS_WARNING_SEARCH_AGAIN_CLICKED));
                    // The click is tracked before the callback runs, so it is logged even if
                    // onSearchAgain throws.
                    callback.onSearchAgain();
                }).keepVisible()
                .tag(NONSPECIFIC_EGGO_WARNING_TAG)
                .build();
        mNonSpecificAddressEggo.showEggo(nonspecificEggoOptions);

        // The flag reflects only calls to this class; clicking either eggo button does not clear
        // it.
        mNonSpecificAddressEggoShown = true;

        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NONSPECIFIC_ADDRESS_WARNING_SHOWN)
                .data(AceEventData.AceEventParam.NUMBER_OF_STOPS_IN_ROUTE, numberOfStops)
                .data(AceEventData.AceEventParam.NUMBER_OF_NONSPECIFIC_STOPS_IN_ROUTE, numberOfNonspecificStops)
                .build());
    }

    @Override
    public void hideNonspecificAddressWarning() {
        mNonSpecificAddressEggo.hideEggo(NONSPECIFIC_EGGO_WARNING_TAG);
        mNonSpecificAddressEggoShown = false;
    }

    @Override
    public boolean didDisplayNonspecificAddressWarning() {
        return mNonSpecificAddressEggoShown;
    }

}
