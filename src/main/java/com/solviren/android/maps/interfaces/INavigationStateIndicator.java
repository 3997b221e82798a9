/*
 * Declares one query that reports whether navigation is active, given an Android context.
 */
package com.solviren.android.maps.interfaces;

import android.content.Context;

public interface INavigationStateIndicator {
    boolean isNavigating(Context context);
}
