// Stand-in for the Flurry Analytics SDK (not served): told when the agent starts a session.
package com.flurry.android;

public interface FlurryAgentListener {

    void onSessionStarted();
}
