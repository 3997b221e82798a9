/*
 * Process-wide singleton that owns the Wearable API client and the notification handler, and links
 * the handler to a navigator once a wearable is present. connectToWearableClient must run first:
 * it creates the handler and client and starts connecting. Once connected, it fetches the
 * connected nodes, and when at least one exists it attaches the navigator remembered by
 * connectToNavigation and publishes a tracking event. The navigator is held only weakly, and
 * connectToNavigation works whether it is called before or after the connection completes.
 */
package com.solviren.android.ace.wearable;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.NavigationManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Convenience class for interacting with a connected Android Wear device.
 */
public class WearableConnector {

    /**
     * Eagerly created single instance, returned by get().
     */
    private static WearableConnector sInstance = new WearableConnector();

    private GoogleApiClient mGoogleApiClient;
    private MqWearableNotificationHandler mWearableNotificationHandler;
    /**
     * Weak, so the connector does not keep the navigator alive; it starts as an empty reference,
     * so get() yields null instead of the field being null.
     */
    private WeakReference<NavigationManager> mNavManagerRef = new WeakReference<>(null);
    /**
     * Null until the first connected-nodes result arrives, and an empty list once connected with
     * no wearable; the handler checks for null before sending messages.
     */
    private List<Node> mWearableNodes;

    private WearableConnector() {
    }

    public static WearableConnector get() {
        return sInstance;
    }

    /**
     * Tell {@link com.solviren.android.ace.wearable.MqWearableNotificationHandler} that we are now navigating
     */
    public void connectToNavigation(NavigationManager mNavigationManager) {
        ParamUtil.validateParamsNotNull(mNavigationManager);
        // Remembered even before the client connects, so that the node callback can attach it
        // later.
        mNavManagerRef = new WeakReference<>(mNavigationManager);
        if (isConnectedToWearable()) {
            // The handler's attach detaches any earlier navigator, so calling this again from the
            // node callback does not register twice.
            mWearableNotificationHandler.attachNavigationManager(mNavigationManager);
        }
    }

    /**
     * Connects to Android wear device and initializes wear notification handler.
     *
     * @param ctx context to be used to connect.
     */
    public void connectToWearableClient(Context ctx) {
        // Each call creates a new handler and a new client, replacing the ones held before.
        mWearableNotificationHandler = new MqWearableNotificationHandler(ctx);
        mGoogleApiClient = new GoogleApiClient.Builder(ctx)
                .addApi(Wearable.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        // Nodes are requested only after the connection succeeds, and the result
                        // arrives asynchronously in the callback.
                        Wearable.NodeApi.getConnectedNodes(mGoogleApiClient)
                                .setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                                    @Override
                                    public void onResult(NodeApi.GetConnectedNodesResult getConnectedNodesResult) {
                                        // Stored even when empty, which separates connected with
                                        // no wearable (empty list) from no result yet (null).
                                        mWearableNodes = getConnectedNodesResult.getNodes();
                                        if (!mWearableNodes.isEmpty()) {
                                            // found a wearable device
                                            if (mNavManagerRef.get() != null) {
                                                // Re-enters connectToNavigation; the client is
                                                // connected by now, so that call attaches the
                                                // handler.
                                                connectToNavigation(mNavManagerRef.get());
                                            }
                                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.APP_CONNECT_TO_WEARABLE));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        // pass
                    }
                })
                .build();
        // connect() returns before the connection completes, so isConnectedToWearable stays false
        // until onConnected runs.
        mGoogleApiClient.connect();
    }

    /**
     * Disconnects from the navigation manager, and detaches the notification handler
     */
    public void disconnectFromNavigation() {
        // Clearing the reference stops a later node result from reattaching the navigator.
        mNavManagerRef = new WeakReference<>(null);
        if (mWearableNotificationHandler != null) {
            mWearableNotificationHandler.detachNavigationManager();
        }
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    public boolean isConnectedToWearable() {
        // Reports only whether the API client is connected, not whether any wearable node was
        // found.
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public List<Node> getWearableNodes() {
        return mWearableNodes;
    }

}
