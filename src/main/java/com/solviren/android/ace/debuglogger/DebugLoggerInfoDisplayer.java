/*
 * Builds a plain-text summary of a debug logger's identity and its recent session ids, then offers
 * it through the share flow and ignores whether sharing succeeds.
 */
package com.solviren.android.ace.debuglogger;

import android.app.Activity;
import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.ace.debuglogger.session.SessionDbHelper;
import com.solviren.android.ace.share.ShareController;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Map;

public class DebugLoggerInfoDisplayer {

    /**
     * The output is the logger's identifying info on the first line, then one key=>value line for
     * each recent session entry; an entry k mapped to v adds k=>v and a newline. An empty map
     * leaves only the first line.
     */
    private static String buildDisplayString(Context c, KinesisDebugLogger debugLogger) {
        StringBuilder sb = new StringBuilder();
        sb.append(debugLogger.getIdentifyingInfo());
        sb.append("\n");

        Map<String, String> previouslyUsedSessionIds = SessionDbHelper.getRecentSessionIds(c);
        for (String s : previouslyUsedSessionIds.keySet()) {
            sb.append(s);
            sb.append("=>");
            sb.append(previouslyUsedSessionIds.get(s));
            sb.append("\n");
        }

        return sb.toString();
    }


    public static void displayDebugLoggerInfo(Activity activity, KinesisDebugLogger debugLogger) {
        ParamUtil.validateParamsNotNull(activity, debugLogger);
        ShareController shareController = new ShareController(activity);
        // The activity serves as the share host and as the Context for reading the title string
        // and the recent session ids.
        shareController.attemptShare(
                activity.getString(R.string.debug_logger_info_title),
                buildDisplayString(activity, debugLogger),
                result -> {
                    // the share result is not used
                });
    }

}
