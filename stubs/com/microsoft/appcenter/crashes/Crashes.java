// Stand-in for App Center Crashes (not served): no crash reports are collected, so the last session never crashed.
package com.microsoft.appcenter.crashes;

import com.microsoft.appcenter.crashes.model.ErrorReport;
import com.microsoft.appcenter.utils.async.AppCenterFuture;

public final class Crashes {

    private Crashes() {
    }

    public static AppCenterFuture<Boolean> hasCrashedInLastSession() {
        return new AppCenterFuture<Boolean>(Boolean.FALSE);
    }

    public static AppCenterFuture<ErrorReport> getLastSessionCrashReport() {
        return new AppCenterFuture<ErrorReport>(null);
    }

}
