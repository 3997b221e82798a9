/*
 * Picks the user-facing reroute error string for a route error reason.
 */
package com.solviren.android.navigation.voice;

import android.content.res.Resources;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.R;
import com.solviren.android.navigation.RouteErrorReason;

/**
 * Helper methods used to get error text for reroute errors.
 */
public class RerouteErrorMessageUtil {

    public static String getRerouteErrorTextFromFailureReason(Resources res, RouteErrorReason rerouteError) {
        ParamUtil.validateParamsNotNull(res, rerouteError);
        // The checks run in order, so a reason that is both offline and a server error gets the
        // no-connection text, and anything else gets the generic text.
        if (rerouteError.isOfflineError()) {
            return res.getString(R.string.reroute_no_connection_error_text);
        } else if (rerouteError.isServerError()) {
            return res.getString(R.string.reroute_service_error_text);
        } else {
            return res.getString(R.string.reroute_generic_error_text);
        }
    }
}
