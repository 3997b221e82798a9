/*
 * Both methods accept an application context and return without any effect.
 */
package com.solviren.android.ace.tools;

import android.content.Context;

public class ServiceEndpointToolController {

    public void showNotification(Context applicationContext) {
        // no-op
    }

    public void removeNotification(Context applicationContext) {
        // no-op
    }

}
