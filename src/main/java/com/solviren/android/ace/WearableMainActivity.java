package com.solviren.android.ace;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.wearable.view.CircularButton;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

/**
 * The initial activity that is shown when the MQ wearable app is launched or opened directly.
 * From here the user can choose to tell the phone to launch the app.
 */
public class WearableMainActivity extends Activity {

    /**
     * Static, so each onCreate replaces the client used by every later sendWearableMessage.
     */
    private static GoogleApiClient mGoogleApiClient;

    CircularButton mOpenOnPhoneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        /*
         * GoogleApiClient is used to send messages to the phone.
         */
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient
                .Builder(getApplicationContext())
                .addApi(Wearable.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Lets the user choose to try and launch the app on the connected device
     */
    public void openOnPhoneClick() {
        // The send runs on its own thread, so finish() does not wait for it.
        sendWearableMessage("/mq-wearable/mq-wearable/launch-app");
        finish();
    }

    @Override
    protected void onResume() {
        // Sent on every resume, not only on first launch.
        super.onResume();
        /*
         * Let the phone know that the wearable app has been activated.
         */
        sendWearableMessage("/mq-wearable/mq-wearable/app-activated");
    }

    public void sendWearableMessage(final String path){
        // send the message to all connected nodes, with the device description as payload
        new Thread( new Runnable() {
            @Override
            public void run() {
                // Manufacturer and release are joined by a space; for example "samsung" and "5.1"
                // give "samsung 5.1".
                String message = Build.MANUFACTURER + " " + Build.VERSION.RELEASE;

                // A new thread per message keeps the node query and the sends off the main thread.
                NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
                for (Node node : nodes.getNodes()) {
                    Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), path, message.getBytes()).await();
                }
            }
        }).start();

    }
}
