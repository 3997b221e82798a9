// Stand-in for App Center Crashes (not served): the report of a crash.
package com.microsoft.appcenter.crashes.model;

public class ErrorReport {

    private final String mId;
    private final String mStackTrace;

    public ErrorReport(String id, String stackTrace) {
        mId = id;
        mStackTrace = stackTrace;
    }

    public String getId() {
        return mId;
    }

    public String getStackTrace() {
        return mStackTrace;
    }

}
