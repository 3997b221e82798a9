// Stand-in for HERE SDK navigation (not served): whether a milestone was reached or passed by.
package com.here.sdk.navigation;

public enum MilestoneStatus {
    REACHED,
    MISSED
}
