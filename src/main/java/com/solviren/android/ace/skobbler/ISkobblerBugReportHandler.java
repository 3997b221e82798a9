/*
 * Callbacks for a bug report request: success without data, or failure.
 */
package com.solviren.android.ace.skobbler;

public interface ISkobblerBugReportHandler {

    public void handleResults();

    public void handleFailure();

}
