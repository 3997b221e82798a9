/*
 * Callback pair for hearing when navigation starts and when it stops.
 */
package com.solviren.android.common.navigation;

@SuppressWarnings({
                          "UnusedParameters",
        "UnusedDeclaration"
})
public interface NavigationStateChangeListener {

    public void onNavigationStart();

    public void onNavigationStop();

}
