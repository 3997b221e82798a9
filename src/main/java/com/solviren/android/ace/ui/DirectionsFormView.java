/*
 * Collects a start and a destination from two autocomplete fields, plus a driving or walking
 * choice, and hands them to a RouteManager as a directions request. Fields are reached both
 * directly and by index through getFormField, which resolves the ids dirInput0 and dirInput1 by
 * name. submitDirectionsForm validates the fields and submits them at once. When a field holds the
 * current-location phrase, it instead starts a CurrentLocationResolver with this view as the
 * handler, and locationResolved builds and submits the list. A destination set through
 * setDestination replaces the second entry in whichever path submits next, and is then cleared.
 * setRouteManager must be called before any button, key or submit path runs, since they all use
 * routeManager.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.ace.R;
import com.solviren.android.ace.route.CurrentLocationResolver;
import com.solviren.android.ace.route.RouteManager;
import com.solviren.android.ace.util.CurrentLocationHandler;
import com.solviren.android.ace.util.DeviceUtil;
import com.solviren.android.model.Address;
import com.solviren.android.model.RouteType;
import com.solviren.android.ui.UIUtil;

import java.util.ArrayList;

public class DirectionsFormView extends RelativeLayout implements AvoidHandler, CurrentLocationHandler {

    private static final String LOG_TAG = "mq.android.ace.ui.directionsform";
    /**
     * Pending destination Address that overrides the "to" field on the next submit; null when none
     * is pending.
     */
    private Address destination;
    private App app;
    private Button directionsButton;
    private AutoCompleteTextView dirInput0;
    private AutoCompleteTextView dirInput1;
    private ImageButton dirVoiceButton0;
    private ImageButton dirVoiceButton1;
    private Button advancedButton;
    private RadioGroup routeType;
    private RadioButton drivingButton;
    private RadioButton walkingButton;
    private RouteManager routeManager;
    /**
     * Number of indexed fields walked by the submit, resolve and focus loops. The ids dirInput0 up
     * to dirInput(numForms - 1) must exist.
     */
    private int numForms = 2;
    /**
     * Localized phrase that marks a field as meaning the device location; it is always compared
     * case-insensitively.
     */
    private String currentLocationString;
    private int currentLocationColor;

    public DirectionsFormView(Context context) {
        super(context);
        init();
    }

    public DirectionsFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the layout into this view, then looks up the children and attaches listeners.
     * setupFields must run first because connectEvents uses its fields.
     */
    private void init() {
        Log.d(LOG_TAG, "DirectionsFormView.init()");
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.directions_form_view, this, true);
        this.app = (App) getContext().getApplicationContext();
        setupFields();
        connectEvents();
    }

    private void setupFields() {
        Log.d(LOG_TAG, "DirectionsFormView.setupFields()");
        Context context = getContext();
        currentLocationString = context.getString(R.string.currentLocation);
        currentLocationColor = context.getResources().getColor(R.color.currentLocation);
        directionsButton = (Button) findViewById(R.id.directionsButton);
        routeType = (RadioGroup) findViewById(R.id.routeType);
        drivingButton = (RadioButton) findViewById(R.id.drivingButton);
        walkingButton = (RadioButton) findViewById(R.id.walkingButton);
        advancedButton = (Button) findViewById(R.id.advancedButton);
        dirInput0 = (AutoCompleteTextView) findViewById(R.id.dirInput0);
        dirInput1 = (AutoCompleteTextView) findViewById(R.id.dirInput1);
        dirVoiceButton0 = (ImageButton) findViewById(R.id.dirVoiceButton0);
        dirVoiceButton1 = (ImageButton) findViewById(R.id.dirVoiceButton1);
    }

    private void connectEvents() {
        Log.d(LOG_TAG, "DirectionsFormView.connectEvents()");
        directionsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(LOG_TAG, "In onClick for directions button");
                submitDirectionsForm();
            }
        });
        // Enter on the "to" field submits directly; returning true consumes the key so it is not
        // also handled as input.
        dirInput1.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Log.d(LOG_TAG, "ENTER KEY for dirInput1");
                    submitDirectionsForm();
                    return true;
                }
                return false;
            }
        });
        // Sets the soft keyboard's action button on the "to" field to Go.
        dirInput1.setImeOptions(EditorInfo.IME_ACTION_GO);
        // On the "from" field, both Tab and Enter move focus to the "to" field instead of
        // submitting.
        dirInput0.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_TAB)) {
                    Log.d(LOG_TAG, "Tab KEY for dirFromInput");
                    dirInput1.requestFocus();
                    return true;
                } else if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Log.d(LOG_TAG, "ENTER KEY for dirInput0");
                    dirInput1.requestFocus();
                    return true;
                }
                return false;
            }
        });
        dirInput0.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        advancedButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Passes this view as the AvoidHandler for the dialog.
                routeManager.showAvoidDialog(DirectionsFormView.this);
            }
        });
        // Checking a radio button sets the route type on the route manager (driving means FASTEST)
        // and swaps the on and off drawables of both buttons.
        routeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup rg, int id) {
                if (id == R.id.drivingButton) {
                    routeManager.routeType = RouteType.FASTEST;
                    ((RadioButton) findViewById(R.id.walkingButton)).setButtonDrawable(R.drawable.btn_walk_off);
                    ((RadioButton) findViewById(R.id.drivingButton)).setButtonDrawable(R.drawable.btn_drive_on);
                } else if (id == R.id.walkingButton) {
                    routeManager.routeType = RouteType.PEDESTRIAN;
                    ((RadioButton) findViewById(R.id.walkingButton)).setButtonDrawable(R.drawable.btn_walk_on);
                    ((RadioButton) findViewById(R.id.drivingButton)).setButtonDrawable(R.drawable.btn_drive_off);
                }
            }
        });
    }

    public void setRouteManager(RouteManager routeManager) {
        this.routeManager = routeManager;
    }

    /**
     * SHORTEST and FASTEST both show as driving. routeManager.routeType is written after
     * setChecked because checking the driving button fires the listener above, which sets FASTEST;
     * the later write keeps SHORTEST. For PEDESTRIAN the type is set here only through that
     * listener, when the check actually changes.
     */
    public void setRouteType(RouteType type) {
        if (type == RouteType.FASTEST || type == RouteType.SHORTEST) {
            drivingButton.setChecked(true);
            routeManager.routeType = type;
            ((RadioButton) findViewById(R.id.walkingButton)).setButtonDrawable(R.drawable.btn_walk_off);
            ((RadioButton) findViewById(R.id.drivingButton)).setButtonDrawable(R.drawable.btn_drive_on);
        } else if (type == RouteType.PEDESTRIAN) {
            walkingButton.setChecked(true);
            ((RadioButton) findViewById(R.id.walkingButton)).setButtonDrawable(R.drawable.btn_walk_on);
            ((RadioButton) findViewById(R.id.drivingButton)).setButtonDrawable(R.drawable.btn_drive_off);
        }
    }

    /**
     * Read and validate the directions form. If a field is blank show a message; if not send the form fields
     * to the service. Input recognized as lat/lng coordinates is replaced with the parsed address.
     */
    private void submitDirectionsForm() {
        ArrayList<Address> locations = new ArrayList<Address>();
        boolean hasBlank = false;
        boolean hasCurrentLocation = false;

        // Builds one Address per field. An empty field marks the form blank; the current-location
        // phrase keeps only the text for later resolution; parseable lat/lng text becomes the
        // parsed Address; anything else is sent as free text. Only exactly empty text counts as
        // blank, so a field of spaces passes.
        for (int i = 0; i < numForms; i++) {
            String value = getFormField(i).getText().toString();
            Address addr = new Address();
            if ("".equals(value)) {
                hasBlank = true;
            } else if (value.equalsIgnoreCase(currentLocationString)) {
                // This will get filled below if acquired
                addr.userInput = value;
                hasCurrentLocation = true;
            } else {
                Address latlngAddr = UIUtil.checkForLatLngInput(value);
                if (latlngAddr != null) {
                    addr = latlngAddr;
                } else {
                    addr.userInput = value;
                }
            }
            // Every field adds an entry, so index 1 is the "to" field when the list is used below.
            locations.add(addr);
        }

        // A blank field stops the submit with a short toast and leaves the keyboard open.
        if (hasBlank) {
            // We are missing a field. Indicate that this is incomplete
            String message = getResources().getString(R.string.blankDirectionsForm);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // Hide the soft keyboard
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            for (int i = 0; i < numForms; i++) {
                imm.hideSoftInputFromWindow(getFormField(i).getWindowToken(), 0);
            }

            // With a current-location field, nothing is submitted here. The request is built later
            // by locationResolved from the field texts, once the resolver reports back.
            if (hasCurrentLocation) {
                CurrentLocationResolver resolver = new CurrentLocationResolver(routeManager, app);
                resolver.start(DirectionsFormView.this, false);
            } else {
                // Use the stored destination in place of the typed one
                if (destination != null) {
                    // The stored destination replaces index 1 regardless of what the "to" field
                    // now holds. For example, after setDestination, text the user then types into
                    // that field is ignored. Clearing it limits the override to one request.
                    Log.d(LOG_TAG, "We have a destination: " + destination.geoPoint.getLatitude());
                    locations.set(1, destination);
                    destination = null;
                }
                routeManager.submitDirectionsRequest(locations);
            }
        }
    }

    /**
     * Both fields share one adapter, so they offer the same suggestions.
     */
    public void setSearchAdapters(ArrayAdapter<String> adapter) {
        dirInput0.setAdapter(adapter);
        dirInput1.setAdapter(adapter);
    }

    /**
     * Saves the raw field text into the configuration; restoreState writes it back with the cursor
     * at the end. The pending destination and the route type are not saved here.
     */
    public void saveState() {
        IAceConfiguration configuration = app.getConfig();
        configuration.setDirFormFromText(dirInput0.getText().toString());
        configuration.setDirFormToText(dirInput1.getText().toString());
    }

    public void restoreState() {
        IAceConfiguration configuration = app.getConfig();
        UIUtil.setTextWithCursorAtEnd(dirInput0, configuration.getDirFormFromText());
        UIUtil.setTextWithCursorAtEnd(dirInput1, configuration.getDirFormToText());
    }

    /**
     * Store the destination to use for the next request and show its primary string in the "to" field.
     *
     * @param destinationAddr
     */
    public void setDestination(Address destinationAddr) {
        // The field shows only the primary string; the full Address stays in destination and is
        // used at submit.
        this.destination = destinationAddr;
        dirInput1.setText(destinationAddr.getPrimaryString());
    }

    /**
     * Presets "from" to the current-location phrase and clears "to"; focus then styles that field
     * and moves focus on. The radio check follows routeManager.routeType, so SHORTEST shows as
     * driving.
     */
    public void reset() {
        dirInput0.setText(currentLocationString);
        dirInput1.setText("");
        focus();
        if (routeManager.routeType == RouteType.PEDESTRIAN) {
            walkingButton.setChecked(true);
        } else {
            drivingButton.setChecked(true);
        }
    }

    private EditText getFormField(int position) {
        // Resolves "dirInput" plus the index as an id name in the app package, so field i must be
        // declared with exactly that id. getIdentifier returns 0 when no such name exists.
        int fieldID = getResources().getIdentifier("dirInput" + position, "id", "com.solviren.android.ace");
        EditText field = (EditText) findViewById(fieldID);
        return field;
    }

    public void focus() {
        // Raises this view above its siblings. Each field holding the current-location phrase, in
        // any case, is then colored and made bold, and focus moves. On devices flagged by
        // DeviceUtil it goes to that field itself; otherwise it goes to the next field if one is
        // found.
        bringToFront();
        for (int i = 0; i < numForms; i++) {
            EditText field = getFormField(i);
            String value = field.getText().toString();
            if (value.equalsIgnoreCase(currentLocationString)) {
                field.setTextColor(currentLocationColor);
                field.setTypeface(Typeface.DEFAULT_BOLD);
                // For the last field this asks for dirInput2; the null check covers a lookup that
                // finds no view.
                EditText nextField = getFormField(i + 1);
                if (DeviceUtil.isKindleFire()) {
                    field.requestFocus();
                } else if (nextField != null) {
                    nextField.requestFocus();
                }
            }
        }
    }

    /**
     * Signal whether the voice controls are enabled for this view.
     *
     * @param enable True to make it visible, false to hide it.
     */
    public void setVoiceEnabled(boolean enable) {
        // GONE also frees the buttons' layout space, unlike INVISIBLE.
        if (enable) {
            dirVoiceButton0.setVisibility(View.VISIBLE);
            dirVoiceButton1.setVisibility(View.VISIBLE);
        } else {
            dirVoiceButton0.setVisibility(View.GONE);
            dirVoiceButton1.setVisibility(View.GONE);
        }
    }

    /**
     * Called once the current location is resolved; builds and submits the directions request.
     */
    public void locationResolved(Address addr, boolean autostart) {
        // A null address means the location could not be resolved, which is handled by the GPS
        // alert below.
        if (addr != null) {
            ArrayList<Address> locations = new ArrayList<Address>();
            // Each field matching the phrase gets the resolved Address, and the others get a new
            // Address. Both kinds get userInput set to the field text, so the resolved Address's
            // userInput is overwritten, and two matching fields share one object. Other fields are
            // not parsed for lat/lng here.
            for (int i = 0; i < numForms; i++) {
                String value = getFormField(i).getText().toString();
                Address address;
                if (value.equalsIgnoreCase(currentLocationString)) {
                    address = addr;
                } else {
                    address = new Address();
                }
                address.userInput = value;
                locations.add(address);
            }

            // Dismiss progress dialog right away.
            routeManager.dismissDialog(2003);
            // Use the stored destination in place of the typed one
            if (destination != null) {
                // Same one-shot destination override as in submitDirectionsForm.
                Log.d(LOG_TAG, "We have a destination: " + destination.geoPoint.getLatitude());
                locations.set(1, destination);
                destination = null;
            }
            // autostart is passed through unchanged from the caller.
            routeManager.submitDirectionsRequest(locations, autostart);
        } else {
            // Shows the GPS alert through the route manager; nothing is submitted.
            String title = getContext().getString(R.string.gps_alert_title);
            String message = getContext().getString(R.string.gps_alert_message);
            routeManager.showAlert(title, message);
        }
    }

}
