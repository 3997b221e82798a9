package com.solviren.android.ace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.common.text.FontProvider;

/**
 * Activity that displays a destination icon on the wearable. The user won't be shown anything
 * more informative than a destination icon so there is no way to tell if they are actually within
 * a certain distance from the destination or not. We just assume that when the phone application
 * sends us a "destination-reached" message that they are a short distance away from the actual
 * destination.
 */
public class WearableDestinationActivity extends Activity {

    /**
     * How long this activity will be displayed on the watch when it first appears.
     */
    private static final int CLEAR_ACTIVITY_DELAY_MILLIS = 10000;

    /**
     * Created along with the activity, so the finish runnable runs on the main thread.
     */
    final Handler mHandler = new Handler();

    TextView mSymbol;

    /**
     * Static so the listener service can ask whether this screen is showing without holding the
     * instance. It is true only between onResume and onPause.
     */
    private static boolean sIsVisible;

    private FinishRunnable mFinishRunnable = new FinishRunnable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_destination);
        ButterKnife.bind(this);
        WearableFontProviderUtil.init(this);
        Typeface symbolFontTypeface = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        mSymbol.setTypeface(symbolFontTypeface);

        // Unlike the maneuver screen, this one lets the display turn off.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register to receive broadcast from local broadcast manager (same process)
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("destination_broadcast_filter"));
        sIsVisible = true;
        // Each resume restarts the full ten second countdown. onPause removes it, so time spent
        // paused does not count.
        mHandler.postDelayed(mFinishRunnable, CLEAR_ACTIVITY_DELAY_MILLIS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered on pause, so a destination broadcast closes this screen only while it is in
        // the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        sIsVisible = false;

        // turn off delayed clearing runnable. This prevents WearableDestinationActivity from
        // being displayed after a new ManeuverActivity has been displayed for a new maneuver.
        mHandler.removeCallbacks(mFinishRunnable);
    }

    public static boolean isVisible() {
        return sIsVisible;
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onUpdate(intent);
        }
    };

    public void onUpdate(Intent intent) {
        // Only destination-message-type closes the screen. Any other message type is ignored.
        if (intent.getStringExtra("message-type").equals("destination-message-type")) {
            finish();
        }
    }

    private class FinishRunnable implements Runnable {
        @Override
        public void run() {
            WearableDestinationActivity.this.finish();
        }
    }
}
