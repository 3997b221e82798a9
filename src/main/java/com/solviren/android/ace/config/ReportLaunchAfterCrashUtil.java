/*
 * Publishes a tracking event when the app starts after a crash in its previous session, carrying
 * the stack trace and id from App Center's last-session crash report.
 */
package com.solviren.android.ace.config;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.microsoft.appcenter.crashes.Crashes;

public class ReportLaunchAfterCrashUtil {

    public static void reportAnyCrashFromPreviousSession(CrashReporter crashReporter){
        ParamUtil.validateParamNotNull(crashReporter);
        if (crashReporter.crashReportingEnabled()) {
            // Both App Center queries answer through futures, so the event is published from their
            // callbacks, possibly after this method returns; nothing is queried when crash
            // reporting is disabled.
            Crashes.hasCrashedInLastSession().thenAccept(aBoolean -> {
                if (aBoolean) {
                    Crashes.getLastSessionCrashReport().thenAccept(errorReport ->
                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.APP_START_AFTER_CRASH)
                                    .data(AceEventData.AceEventParam.CRASH_STACK_TRACE, errorReport.getStackTrace())
                                    .data(AceEventData.AceEventParam.CRASH_ID, errorReport.getId())));
                }
            });
        }
    }
}
