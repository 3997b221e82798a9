/*
 * Callbacks for a bug list request: a list of bugs, or failure.
 */
package com.solviren.android.ace.skobbler;

import com.solviren.android.skobbler.Bug;

import java.util.List;

public interface ISkobblerHandler {

    public void handleResults(List<Bug> results);

    public void handleFailure();

}
