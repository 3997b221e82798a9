/*
 * Chooses a user-facing error string for a failed route request. Errors the server reported in a
 * response give either a session-expired message or a generic one. Transport failures give an
 * offline or a service message, with different wording while navigating. Any other reason gives
 * the generic route failure text.
 */
package com.solviren.android.ace.util;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.common.util.VolleyErrorClassifier;

/**
 * This class provides more polished and specific error messages for different failure reason codes.
 */
public class GuidanceErrorMessageUtil {

    /**
     * RouteErrorReason's constructors set exactly one of its two error kinds. So when
     * isSuccessfulError is false, getRequestErrorInfo is non-null. routeErrorReason itself must
     * not be null.
     */
    public static String getErrorTextFromFailureReason(Resources resources, boolean isNavigating, RouteErrorReason routeErrorReason) {
        if (routeErrorReason.isSuccessfulError()) {
            return getErrorTextFromSuccessfulFailureReason(resources, routeErrorReason.getSuccessfulError());
        } else {
            return getErrorTextFromRequestFailureReason(resources, isNavigating,
                    routeErrorReason.getRequestErrorInfo().getRequestFailureReason());
        }
    }

    private static String getErrorTextFromRequestFailureReason(final Resources resources, boolean isNavigating,
                                                              VolleyErrorClassifier.RequestFailureReason reason) {
        String ret;

        switch (reason) {
            case OFFLINE:
                // isNavigating only changes the wording for OFFLINE and SERVER_ERROR.
                if (isNavigating) {
                    ret = resources.getString(R.string.no_connection_error_dialog_text_navigating);
                } else {
                    ret = resources.getString(R.string.no_connection_error_dialog_text_not_navigating);
                }

                break;
            case SERVER_ERROR:
                if (isNavigating) {
                    ret = resources.getString(R.string.service_error_dialog_text_navigating);
                } else {
                    ret = resources.getString(R.string.service_error_dialog_text_not_navigating);
                }

                break;
            // Every other failure reason falls back to the same generic text used for non-session
            // server errors.
            default:
                ret = resources.getString(R.string.route_failure_text);
        }

        return ret;
    }

    private static String getErrorTextFromSuccessfulFailureReason(final Resources resources,
                                                                  RouteErrorReason.SuccessfulErrorInfo error) {
        String ret;

        // Only a guidance error with the SESSION_ERROR status code reports true here. Directions
        // errors never do, so they always get the generic text.
        if (error.isSessionExpiredError()) {
            ret = resources.getString(R.string.stale_route_session_text);
        } else {
            ret = resources.getString(R.string.route_failure_text);
        }

        return ret;
    }
}
