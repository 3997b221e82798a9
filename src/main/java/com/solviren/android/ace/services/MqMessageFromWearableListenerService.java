package com.solviren.android.ace.services;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * This service handles MessageEvents from wearables.  Wearable paths
 * follow the naming scheme:
 * {@code /<message-provider>/<message-consumer>/<action>}
 */

public class MqMessageFromWearableListenerService extends WearableListenerService {

    private GoogleApiClient mGoogleApiClient;

    public MqMessageFromWearableListenerService() {
        // no-op
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The client is built and connected here and disconnected in onDestroy, so its lifetime
        // matches the service's.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();
        // onDestroy makes the matching disconnect() call on the same client.
        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        // Paths are compared exactly; a message on any other path is ignored without error.
        if (messageEvent.getPath().equals("/mq-wearable/mq-wearable/launch-app")) {
            // Start the Ace app
            Intent mIntent = new Intent(Intent.ACTION_MAIN);
            // The component is built from this app's own package and MainActivity, so the launch
            // always targets this app's main screen.
            mIntent.setComponent(ComponentName.unflattenFromString(getApplicationContext()
                    .getPackageName() + "/" + MainActivity.class.getName()));
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The service has no activity task of its own, so NEW_TASK is required to start an
            // activity from it.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        }

        else if (messageEvent.getPath().equals("/mq-wearable/mq-wearable/app-activated")) {
            // Track launch of app on wearable.

            final String data = new String(messageEvent.getData());
            // The payload is expected as "<deviceType> <version>" separated by a single space. For
            // example "watch 1.2" gives "watch" and "1.2".
            final String[] parts = data.split(" ");

            // split never yields null elements; a value is null here only when the payload lacks
            // that part, and the checks below then supply an empty string.
            String deviceType = parts.length > 0 ? parts[0] : null;
            if (deviceType == null) {
                deviceType = "";
            }
            String version = parts.length > 1 ? parts[1] : null;
            if (version == null) {
                version = "";
            }

            EventPublicationService.publish(new TrackingEvent.Builder(
                    AceEventAction.WEARABLE_APP_ACTIVATED)
                    .data(AceEventData.AceEventParam.WATCH_DEVICE_TYPE, EventData.CustomValue
                            .fromString(deviceType))
                    .data(AceEventData.AceEventParam.WATCH_VERSION, EventData.CustomValue
                            .fromString(version))
                    .build());
        }
        else if (messageEvent.getPath().equals("/mq-wearable/mq-wearable/navigation-displayed")) {
            // Track navigation being displayed on wearable.
            EventPublicationService.publish(new TrackingEvent.Builder(
                    AceEventAction.WEARABLE_NAVIGATION_DISPLAYED).build());
        }
    }
}
