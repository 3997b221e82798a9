/*
 * A compound LinearLayout that inflates the route summary layout into itself and, through show,
 * fills four text views with the start and end places, the travel time and the distance.
 * Construction inflates the layout, caches the child views and exposes a nested LinearLayout as
 * the public buttonHole.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.model.Address;
import com.solviren.android.util.DistanceFormatter;

public class RouteSummary extends LinearLayout {

    private static final String LOG_TAG = "mq.ace.ui.route_summary";
    private App app;
    private TextView startField;
    private TextView endField;
    private TextView timeField;
    private TextView distanceField;
    public LinearLayout buttonHole;

    public RouteSummary(Context context) {
        super(context);
        init();
    }

    public RouteSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated views children of this layout, which is why
        // setupFields can find them with findViewById afterwards.
        inflater.inflate(R.layout.route_summary, this, true);

        // The cast requires the application object to be an App; show relies on it for the
        // distance formatter.
        app = (App) getContext().getApplicationContext();

        setupFields();
        connectEvents();

    }

    public void show(Address start, Address end, double time, double distance) {
        Log.d(LOG_TAG, "RouteSummary.show()");

        DistanceFormatter df = app.getDistanceFormatter();

        df.setSpeakable(false);

        String timeText = "";

        // Time is divided by 60 and truncated to whole minutes, so 5430 gives 90 minutes, then 1
        // hour and 30 minutes, giving " 1 hr 30 min".
        int minutes = Double.valueOf(time / 60).intValue();
        int hours = minutes / 60;
        minutes = minutes % 60;

        // Under an hour only minutes appear; the minutes part is always added, even when it is 0.
        if (hours > 0) {
            //noinspection HardCodedStringLiteral
            timeText += String.format(" %d hr", hours);
        }
        //noinspection HardCodedStringLiteral
        timeText += String.format(" %d min", minutes);

        timeField.setText(getContext().getString(R.string.time) + timeText);
        // The distance value is passed to milesToString.
        distanceField.setText(getContext().getString(R.string.distance) + df.milesToString(distance));

        // A place with a name in its data shows its primary string; otherwise its full address on
        // one line.
        if (start.data != null && start.data.name != null) {
            startField.setText(start.getPrimaryString());
        } else {
            startField.setText(start.getAddressAsSingleLine());
        }

        if (end.data != null && end.data.name != null) {
            endField.setText(end.getPrimaryString());
        } else {
            endField.setText(end.getAddressAsSingleLine());
        }
    }

    private void setupFields() {
        startField = (TextView) findViewById(R.id.narrativeStart);
        endField = (TextView) findViewById(R.id.narrativeEnd);
        timeField = (TextView) findViewById(R.id.narrativeTime);
        distanceField = (TextView) findViewById(R.id.narrativeDistance);
        buttonHole = (LinearLayout) findViewById(R.id.buttonHole);
    }

    private void connectEvents() {
    }
}
