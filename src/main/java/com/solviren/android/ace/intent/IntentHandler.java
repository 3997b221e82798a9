package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;

import com.solviren.android.ace.endpoints.EndpointProvider;

/**
 * An object capable of mapping an intent into action(s) on {@link IntentActionHandler}s
 */
public interface IntentHandler {

    /**
     * Returns true only when the intent was turned into at least one action; handlers publish
     * their own tracking event.
     */
    boolean handleIntent(Activity activity, Intent intent, EndpointProvider endpointProvider, IntentActionHandler actionHandler);

}
