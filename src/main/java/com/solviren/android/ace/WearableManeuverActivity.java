/*
 * Shows the current maneuver on the watch as a glyph drawn in the symbol icon font, plus distance
 * and maneuver text. The views are filled from the launching intent and then from local
 * "maneuver_update" broadcasts, which arrive only while the activity is resumed. While resumed it
 * keeps the screen on and sets a static visibility flag, which the listener service reads to
 * decide between broadcasting an update and posting a notification. It also listens for the
 * "android_wear" capability and cancels notification 1 once no node has that capability.
 */
package com.solviren.android.ace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.solviren.android.navigation.TurnType;
import com.solviren.android.navigationui.RoadSymbolFactory;
import com.solviren.android.common.text.FontProvider;

import java.util.Set;

public class WearableManeuverActivity extends Activity implements  CapabilityApi.CapabilityListener {

    private static final String ANDROID_WEAR_NAME = "android_wear";

    TextView mDistanceMessage;

    TextView mManeuverMessage;

    TextView mSymbol;

    /**
     * Static so the listener service can query it without holding a reference to the activity;
     * true only between onResume and onPause.
     */
    private static boolean sIsVisible;

    private GoogleApiClient mGoogleApiClient;

    private NotificationManagerCompat mNotificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maneuver);
        ButterKnife.bind(this);

        // The font provider has to be set up before FontProvider.get(), and the typeface is
        // applied before onUpdate writes the glyph text.
        WearableFontProviderUtil.init(this);
        Typeface symbolFontTypeface = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);

        mSymbol.setTypeface(symbolFontTypeface);



        // A launch from the notification's display intent carries the same extras as the
        // broadcast, so the first maneuver shows at once.
        if (getIntent() != null) {
            onUpdate(getIntent());
        }

        mGoogleApiClient = new GoogleApiClient
                .Builder(this)
                .addApi(Wearable.API)
                .build();

        mGoogleApiClient.connect();

        mNotificationManager = NotificationManagerCompat.from(this);

        // The listener is added right after connect() is requested, on the same client that
        // onDestroy later disconnects.
        Wearable.CapabilityApi.addCapabilityListener(mGoogleApiClient, this, ANDROID_WEAR_NAME);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onUpdate(intent);
        }
    };

    /**
     * The message-type extra must be present, because equals is called on it. The turn type extra
     * must be an exact TurnType constant name, or valueOf throws.
     */
    public void onUpdate(Intent intent) {
        if (intent.getStringExtra("message-type").equals("/mq-wearable/navigation-data")) {
            // The turn type extra holds the turn type's name.
            TurnType turnType = TurnType.valueOf(
                    intent.getStringExtra("maneuver_turn_type"));
            // The factory returns a string resource id; the string's text is the glyph that the
            // symbol typeface draws.
            mSymbol.setText(getResources().getString(RoadSymbolFactory.getSymbolIdForTurnType(turnType)));
            mDistanceMessage.setText(intent.getStringExtra("distance_message"));
            mManeuverMessage.setText(intent.getStringExtra("maneuver_message"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering only while resumed means broadcasts reach this screen only when sIsVisible
        // is true.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("maneuver_update"));
        sIsVisible = true;
        // The screen stays on only while this activity is in the foreground; onPause clears the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        sIsVisible = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
        // Disconnects the client created in onCreate.
        mGoogleApiClient.disconnect();
    }

    public static boolean isVisible() {
        return sIsVisible;
    }

    /**
     * Remove the notification if no node with the wear capability is connected any more.
     * This prevents stale notifications from staying on the watch.
     */
    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        // The nodes that currently advertise the "android_wear" capability.
        Set<Node> connectedNodes = capabilityInfo.getNodes();
        if (connectedNodes.isEmpty()){
            // Id 1 is the same id the listener service uses to post the maneuver notification.
            mNotificationManager.cancel(1);
        }
    }
}
