/*
 * Shows a form for reporting a map bug at a chosen location and sends it through a skobbler report
 * task. setupWithData must run before the form is used: its first call inflates the layout, wires
 * the buttons and loads the bug type arrays. Each call then stores the address and the view mode
 * to return to, shows coordinates, starts a reverse geocode that may replace them, and clears the
 * text fields. Submit builds a Bug, validates it, and either runs the report task or shows an
 * alert listing the errors.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.search.ReverseGeocodeTask;
import com.solviren.android.ace.skobbler.ISkobblerBugReportHandler;
import com.solviren.android.ace.skobbler.SkobblerBugReportTask;
import com.solviren.android.geocode.GeocodeResultHandler;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkException;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.skobbler.Bug;
import com.solviren.android.skobbler.BugType;

import java.util.List;

/** form for reporting a map bug at a location */
public class BugReportView extends RelativeLayout {

    private static final String LOG_TAG = "mq.android.ace.ui.bugreportview";
    /**
     * Set by init so the layout is inflated and the listeners are attached only once, however
     * often setupWithData is called.
     */
    boolean initialized = false;

    private App app;

    private IMapView activity;

    private float density;

    private TextView address;
    private Spinner bugEntryErrorType;
    private EditText description;
    private EditText nickname;
    private String[] bugTypeValues;
    private Address addr;
    private ViewMode callerViewMode;

    public BugReportView(Context context) {
        super(context);
    }

    public BugReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        initialized = true;

        LayoutInflater linflater =
            (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.bug_report_view, this, true);

        app = (App) getContext().getApplicationContext();
        // The hosting context must implement IMapView, otherwise this cast throws; all navigation
        // and alerts go through it.
        activity = (IMapView) getContext();

        // Scale factor used by createTitleView to turn fixed sizes into pixels.
        density = getResources().getDisplayMetrics().density;

        address = (TextView) findViewById(R.id.bugReportAddress);
        bugEntryErrorType = (Spinner) findViewById(R.id.bugEntryErrorTypeSpinner);
        nickname = (EditText) findViewById(R.id.bugReportNickNameText);
        description = (EditText) findViewById(R.id.bugReportDescriptionText);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
            getContext(), R.array.bug_names, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bugEntryErrorType.setAdapter(adapter);

        // need the parallel arrays to map the names to the values
        bugTypeValues = getResources().getStringArray(R.array.bug_values);

        TextView discolusre = (TextView) findViewById(R.id.bugReportDisclosure);
        discolusre.setMovementMethod(LinkMovementMethod.getInstance());

        connectEvents();
    }

    private void connectEvents() {
        final Button bck = (Button) findViewById(R.id.bugReportBackButton);
        bck.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                activity.showView(callerViewMode);
            }
        });
        final Button cancel = (Button) findViewById(R.id.bugReportCancel);
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                activity.showView(callerViewMode);
            }
        });
        // Back and cancel only return to the stored view mode and discard the form; submit is the
        // only path that reports anything.
        final Button submit = (Button) findViewById(R.id.bugReportSubmit);
        submit.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                handleSubmit();
            }
        });
    }

        /**
         * Initializes the view on first use and fills it for the given location
         *
         * @param addr  the address/location the bug is reported for
         * @param callerViewMode  the view mode to return to when leaving the form
         */
    public void setupWithData(Address addr, String key, Drawable markerDrawable, ViewMode callerViewMode) {
        if (!initialized) {
            init();
        }
        this.addr = addr;
        this.callerViewMode = callerViewMode;
        // Shows raw coordinates straight away, e.g. "40.5,-74.2", so the field is filled even if
        // the reverse geocode never answers.
        address.setText(addr.geoPoint.getLatitude() + "," + addr.geoPoint.getLongitude());

        // attempt to do reverse geocode
        Log.d(LOG_TAG, "reverse geocode it");
        GeocodeResultHandler grh = new GeocodeResultHandler() {
            public void handleReverseGeocodeResult(Address a) {
                // A null result, a forward geocode result or a network error leaves the coordinate
                // text in place.
                if (a != null) {
                    address.setText(a.getAddressAsSingleLine());
                }
            }
            public void handleGeocodeResult(List<Address> locations) {}

            public void handleNetworkError(NetworkHandler.NetworkError errorId) {}
        };

        ReverseGeocodeTask task = new ReverseGeocodeTask(app, grh, addr.geoPoint, activity.getMapView().getACEMapProvider());
        app.getNetworkService().executeTask(task); // do the server work in the background

        // clear the entries
        nickname.getText().clear();
        description.getText().clear();
    }

    /** no external events to remove (otherwise do it here) */
    public void destroy() {
        // After this, button clicks or a pending report callback would dereference a null
        // activity, so it should only be called once the form is gone.
        activity = null;
    }

    /** create the title view with common styling across each title */
    protected TextView createTitleView(String titleText) {
        TextView titleView = new TextView(app);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
            LayoutParams.WRAP_CONTENT);
        // Converts a fixed 10 into pixels with rounding: at density 1.5, (int)(15 + 0.5) gives 15.
        lp.setMargins(0, (int) (10 * density + 0.5f), 0, 0);
        // Only positions correctly if a sibling with id detailsInShortContent exists in this
        // RelativeLayout.
        lp.addRule(RelativeLayout.BELOW, R.id.detailsInShortContent);
        titleView.setLayoutParams(lp);
        // Same rounding for the text size: at density 1.5, (int)(16.5 + 0.5) gives 17.
        titleView.setTextSize((int) (11 * density + 0.5f));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(app.getResources().getColor(R.color.primary_gray));
        titleView.setText(titleText);
        return titleView;
    }


    /** load the Bug object and try to report it to skobbler */
    private void handleSubmit() {
        Log.d(LOG_TAG, "handleSubmit");
        Bug b = new Bug();
        // The spinner shows names from bug_names, and the same position indexes bug_values, so
        // both arrays must have the same length and order or the wrong type is sent or the index
        // overflows.
        b.type = BugType.transform(bugTypeValues[bugEntryErrorType.getSelectedItemPosition()]);
        String nn = nickname.getText().toString();
        // An empty nickname leaves the Bug's own default instead of an empty string; the
        // description is always set, even when empty, and judged by isValid.
        if (!nn.equals("")) {
            b.nickName = nn;
        }
        b.description = description.getText().toString();
        b.geoPoint = addr.geoPoint;

        if (b.isValid()) {
            Log.d(LOG_TAG, "valid");

            // setup the handler to deal with the service
            ISkobblerBugReportHandler handler = new ISkobblerBugReportHandler() {
                public void handleResults () {
                    // On success, other listeners are told through BUG_ENTERED before the form
                    // hands control back to the caller's view.
                    EventManager.trigger(new Event(EventType.BUG_ENTERED));
                    activity.showView(callerViewMode);

                }
                // On failure the form stays open with its entries, so the user can retry.
                public void handleFailure() {
                    // show an alert with the failure issue
                    String title = getResources().getString(R.string.skobbler_failure_title);
                    String message = getResources().getString(R.string.skobbler_failure);
                    activity.showAlert(title, message);
                }
            };
            SkobblerBugReportTask task = new SkobblerBugReportTask(b, app.getConfig());
            task.setHandler(handler);


            try {
                task.execute();
            }
            catch (NetworkException e) {
                Log.d(LOG_TAG, "failure");
            }

        } else { // show message

            Log.d(LOG_TAG, "invalid");
            StringBuilder sb = new StringBuilder();
            sb.append(getResources().getString(R.string.skobbler_validation_error));
            // Appends one message fragment per recognised error name after the general heading;
            // error names other than "nickname" and "description" add nothing.
            for (String error : b.getValidationErrors()) {
                if (error.equals("nickname")) {
                    sb.append(getResources().getString(R.string.skobbler_validation_error_nickname));
                }
                if (error.equals("description")) {
                    sb.append(getResources().getString(R.string.skobbler_validation_error_description));
                }
            }
            String title = getResources().getString(R.string.skobbler_failure_title);
            activity.showAlert(title, sb.toString());
        }

        // Logged in both branches, whether the bug was submitted or rejected.
        Log.d(LOG_TAG, b.toString());
    }
}
