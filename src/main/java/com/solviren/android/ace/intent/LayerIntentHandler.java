/*
 * Enables a map layer named by the intent's layer_key string extra and publishes a LAYER deep-link
 * event. When the extra is missing or empty, nothing is called and false is returned, which is the
 * only sign that nothing was done.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

import com.solviren.android.common.util.StringUtils;

/**
 * Handles intents for map layer deep linking.
 */
public class LayerIntentHandler implements IntentHandler {

    private String getLayerKey(Intent intent) {
        return intent.getStringExtra(IntentHandlerFactory.INTENT_EXTRA_LAYER_KEY);
    }

    private boolean hasLayerKey(Intent intent) {
        return StringUtils.isNotEmpty(getLayerKey(intent));
    }

    @Override
    public boolean handleIntent(Activity activity, Intent intent, EndpointProvider endpointProvider,
                                IntentActionHandler actionHandler) {
        // Uses the same emptiness test as IntentHandlerFactory.isLayerIntent, so an intent routed
        // here by the factory passes it.
        boolean isLayerIntent = hasLayerKey(intent);
        if (isLayerIntent) {
            // The key is read again and passed as-is; this code makes no check that such a layer
            // exists.
            actionHandler.enableLayer(getLayerKey(intent));
            // The event records the intent's URI, if it has one; only the extra is read.
            TrackingEvent.Builder builder = DeepLinkTrackingHelper
                    .buildDeepLinkHandledEvent(intent, AceEventData.DeepLinkType.LAYER);
            EventPublicationService.publish(builder);
        }
        return isLayerIntent;
    }

}
