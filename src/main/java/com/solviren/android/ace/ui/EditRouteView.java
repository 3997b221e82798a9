/*
 * Builds a route-editing screen inside a RelativeLayout. The first show() inflates the layout,
 * finds the widgets and wires their listeners. Each show() then binds a fresh list adapter to the
 * RouteManager's location list and syncs the driving/walking radio buttons with its route type.
 * Submitting takes one of three paths: a reroute while navigating with a location fix, resolving a
 * current-location placeholder through CurrentLocationResolver (which calls back
 * locationResolved), or a plain directions request. setRouteManager must run before show() fills
 * the list, and every click handler reads that shared manager.
 */
package com.solviren.android.ace.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.dragndrop.DragListener;
import com.solviren.android.ace.dragndrop.DragNDropListView;
import com.solviren.android.ace.dragndrop.DropListener;
import com.solviren.android.ace.dragndrop.RemoveListener;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.ace.route.CurrentLocationResolver;
import com.solviren.android.ace.route.EditRouteAdapter;
import com.solviren.android.ace.route.RouteManager;
import com.solviren.android.ace.util.CurrentLocationHandler;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.model.Location;
import com.solviren.android.model.RouteType;
import com.solviren.android.navigation.INavigator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages Edit Route View within layout.
 */
public class EditRouteView extends RelativeLayout implements AvoidHandler, CurrentLocationHandler {

    private static final String LOG_TAG = "mq.ace.ui.editroute";

    // buttons for when changing the props of the UI
    private Button editRouteCancel;
    private Button newRouteButton;
    private RadioGroup editRouteType;
    private RadioButton editDrivingButton;
    private RadioButton editWalkingButton;
    private Button editAdvancedButton;
    private Button addLocationButton;
    private Button reverseButton;
    private Button editRouteSubmitButton;

    private DragNDropListView editRouteLocationList;
    /**
     * Rebuilt on each show() over the manager's locations and set to null by the new-route
     * handler; the drop, remove and reverse handlers edit the list through it.
     */
    private EditRouteAdapter adapter;
    private RouteManager routeManager;
    /**
     * Lets show() call init() only once, so the layout is inflated into this view a single time.
     */
    private boolean initialized = false;
    /**
     * Localized label that marks a location as the user's current position; hasCurrentLocation,
     * getIndexOfCurrentLocation and reroute all compare or set userInput against it.
     */
    private String currentLocationString;
    private App app;

    public EditRouteView(Context context) {
        super(context);
    }

    public EditRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Initialize the Edit Route view. Executed once, the first time the view is shown.
     */
    private void init() {
        // The flag is set before inflating, so later show() calls skip init() even if one of the
        // steps below throws.
        initialized = true;
        Log.d(LOG_TAG, "EditRouteView.init()");
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view (third argument true) puts the inflated children under it, which
        // lets setupFields find them with findViewById.
        inflater.inflate(R.layout.edit_route_view, this, true);
        app =(App) getContext().getApplicationContext();
        // setupFields must run before connectEvents, because connectEvents sets listeners on the
        // fields it assigns.
        setupFields();
        connectEvents();
        // The footer holds the add-location and reverse buttons; show() looks these up and wires
        // them, not setupFields.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.edit_route_functions, null);
        editRouteLocationList.addFooterView(footerView);
   }

    /**
     * find components from layout
     */
    private void setupFields() {
        Log.d(LOG_TAG, "EditRouteView.setupFields()");
        this.editRouteCancel = (Button) findViewById(R.id.editRouteCancel);
        this.newRouteButton = (Button) findViewById(R.id.editRouteNew);
        this.editRouteLocationList = (DragNDropListView) findViewById(R.id.editRouteLocationList);
        this.editRouteSubmitButton = (Button) findViewById(R.id.editRouteSubmitButton);
        this.editAdvancedButton = (Button) findViewById(R.id.editAdvancedButton);
        this.editRouteType = (RadioGroup) findViewById(R.id.editRouteType);
        this.editDrivingButton = (RadioButton) findViewById(R.id.editDrivingButton);
        this.editWalkingButton = (RadioButton) findViewById(R.id.editWalkingButton);
        // The three listener fields are assigned by their initializers when the object is built,
        // so they are non-null by the time init() runs.
        this.editRouteLocationList.setDropListener(mDropListener);
        this.editRouteLocationList.setRemoveListener(mRemoveListener);
        this.editRouteLocationList.setDragListener(mDragListener);
        this.currentLocationString = getContext().getString(R.string.currentLocation);
    }

    /**
     * Setup click listeners for buttons on activity
     */
    private void connectEvents() {
        Log.d(LOG_TAG, "EditRouteView.connectEvents()");
        editRouteCancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Log.d(LOG_TAG, "In onClick for editRoute cancel button");
                routeManager.showView(ViewMode.MAP);
            }
        });

        // Starts a new route: it logs the action, returns to the map, resets the manager, clears
        // its locations and drops the adapter so the next show() builds a new one.
        newRouteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Log.d(LOG_TAG, "In onClick for edit route's 'new route' button");
                app.logEvent(ACEAction.NEW_ROUTE_EDIT,(Activity) getContext());
                routeManager.showView(ViewMode.MAP);
                routeManager.newRoute();
                routeManager.setLocations(null);
                adapter = null;
            }
        });

        // Also fires when setRouteType checks a button, so it writes routeManager.routeType as a
        // side effect of that call.
        editRouteType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.editDrivingButton) {
                    routeManager.routeType = RouteType.FASTEST;
                    // only important when displaying walk/drive icons instead of
                    // radio buttons
                    ((RadioButton) findViewById(R.id.editWalkingButton)).setButtonDrawable(R.drawable.btn_walk_off);
                    ((RadioButton) findViewById(R.id.editDrivingButton)).setButtonDrawable(R.drawable.btn_drive_on);
                } else if (checkedId == R.id.editWalkingButton) {
                    routeManager.routeType = RouteType.PEDESTRIAN;
                    // only important when displaying walk/drive icons instead of
                    // radio buttons
                    ((RadioButton) findViewById(R.id.editWalkingButton)).setButtonDrawable(R.drawable.btn_walk_on);
                    ((RadioButton) findViewById(R.id.editDrivingButton)).setButtonDrawable(R.drawable.btn_drive_off);
                }
            }
        });
        editAdvancedButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                    routeManager.showAvoidDialog(EditRouteView.this);
            }
        });

        // Chooses the submit path in priority order: reroute first, then placeholder resolution,
        // then a direct request.
        editRouteSubmitButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                INavigator navigator = app.getNavigator(false);
                //can't reroute without a current location
                boolean canReroute = navigator != null && navigator.isNavigating() && app.getLocationService().getLastKnownLocation() != null;
                if (canReroute) {
                    reroute();
                } else if(hasCurrentLocation()) {
                    // Hands control to the resolver with this view as the handler;
                    // locationResolved finishes the submit once an address is known.
                    CurrentLocationResolver resolver = new CurrentLocationResolver(routeManager, app);
                    resolver.start(EditRouteView.this, false);
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        // Sends the manager's current location list unchanged as the directions request.
        routeManager.submitDirectionsRequest(routeManager.getLocations());
    }

    /**
     * Replaces the first location with the last known fix, labeled as current location: [A, B, C]
     * becomes [current, B, C]. The list must be non-empty, because remove(0) on an empty list
     * throws IndexOutOfBoundsException.
     */
    private void reroute() {
        //User is navigating and has a location fix, so do a reroute.
        INavigator navigator = app.getNavigator(true);
        List<Address> locations = routeManager.getLocations();
        locations.remove(0);
        Address loc = new Address();
        loc.userInput = currentLocationString;
        Location lastKnownLocation = app.getLocationService().getLastKnownLocation();
        loc.geoPoint = new GeoPoint(lastKnownLocation.lat, lastKnownLocation.lng);
        locations.add(0, loc);
        routeManager.submitReroute(locations, true);
        // Marks the navigator as waiting for the new route after the reroute request has been
        // sent.
        navigator.setRoutePending(true);
    }

    @Override
    public void locationResolved(Address addr, boolean autostart) {
        if (addr != null) {
            addr.userInput = currentLocationString;
            int index = getIndexOfCurrentLocation();
            routeManager.setLocation(index, addr);
            submit();
        }
        else {
            routeManager.showAlert(getContext().getString(R.string.gps_alert_title),
                                   getContext().getString(R.string.gps_alert_message));
        }
    }

    /**
     * Returns false when no manager is set. Matching uses exact string equality on userInput, so
     * an address with a null userInput never matches.
     */
    private boolean hasCurrentLocation(){
        boolean found = false;
        if(routeManager!=null){
            for (Address addr : routeManager.getLocations()) {
                if(currentLocationString.equals(addr.userInput)){
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    // Falls back to the first position when no location is the current location.
    private int getIndexOfCurrentLocation() {
        // The first match wins: for [A, current, current] the result is 1.
        int i = 0;
        for (i = 0; i < routeManager.getLocations().size(); i++) {
            Address addr = routeManager.getLocations().get(i);
            if(currentLocationString.equals(addr.userInput)){
                return i;
            }
        }
        return 0;
    }

    /**
     * Connects the route manager to the edit route view.
     *
     * @param routeManager
     */
    public void setRouteManager(RouteManager routeManager) {
        Log.d(LOG_TAG, "RouteManager has been set!");
        // show() leaves the list empty while this is null, and the click handlers use it without a
        // null check.
        this.routeManager = routeManager;
    }

    @Override
    public void setRouteType(RouteType routeType) {
        // SHORTEST also selects the driving button, but checking it fires the change listener,
        // which sets routeManager.routeType to FASTEST, so the requested type is written back.
        if (routeType == RouteType.FASTEST || routeType==RouteType.SHORTEST) {
            editDrivingButton.setChecked(true);
            routeManager.routeType = routeType;
            ((RadioButton) findViewById(R.id.editWalkingButton)).setButtonDrawable(R.drawable.btn_walk_off);
            ((RadioButton) findViewById(R.id.editDrivingButton)).setButtonDrawable(R.drawable.btn_drive_on);
        } else if (routeType == RouteType.PEDESTRIAN) {
            // No explicit write here: checking the walking button fires the change listener, which
            // sets PEDESTRIAN. Route types other than the three named leave the buttons unchanged.
            editWalkingButton.setChecked(true);
            ((RadioButton) findViewById(R.id.editWalkingButton)).setButtonDrawable(R.drawable.btn_walk_on);
            ((RadioButton) findViewById(R.id.editDrivingButton)).setButtonDrawable(R.drawable.btn_drive_off);
        }
    }

    /**
     * Shows the view, filling the location list with the route manager's locations,
     * and logs the event.
     */
    public void show(ViewMode outgoingViewMode) {
        // Lazy setup, so the layout is built the first time the view is shown, not in the
        // constructors.
        if (!initialized) {
            init();
        }

        // With no manager or no location list, nothing is bound, wired or logged.
        if (routeManager != null && routeManager.getLocations() != null) {
            final int numLocs = routeManager.getLocations().size();
            Log.d(LOG_TAG, "number of results:  " + numLocs);
            adapter = new EditRouteAdapter(getContext(), R.layout.edit_route_address, routeManager.getLocations());
            adapter.setRouteManager(routeManager);
            editRouteLocationList.setAdapter(adapter);
            // Syncs the radio buttons with the manager's type; see setRouteType for how SHORTEST
            // survives the listener.
            setRouteType(routeManager.routeType);
            // Looked up and re-wired on every show(); setOnClickListener replaces the previous
            // listener, so handlers are not stacked.
            this.addLocationButton = (Button) findViewById(R.id.addLocationButton);
            this.reverseButton = (Button) findViewById(R.id.reverseButton);

            addLocationButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Log.d(LOG_TAG, "In onClick for addLocation button");
                    // Passing the current size asks to edit one slot past the end: with 3
                    // locations, editLocation(3) adds a fourth.
                    int numLocs = routeManager.getLocations().size();
                    routeManager.editLocation(numLocs);
                }
            });

            reverseButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    List<Address> locations = routeManager.getLocations();
                    // Reverses the list in place and refreshes the rows, swapping start and
                    // destination: [A, B, C] becomes [C, B, A].
                    Collections.reverse(locations);
                    adapter.notifyDataSetChanged();
                }
            });

            Map<String, String> params = new HashMap<>();
            // numLocs is the count taken when show() ran, not at the time of any later click.
            params.put("NUM_LOCATIONS", String.valueOf(numLocs));
            params.put("FROM_VIEW", outgoingViewMode.toString());
            app.logEvent(ACEAction.EDIT_ROUTE_VIEW,(Activity) getContext(), null, params);

        }
    }

    public TextView getTextViewField(int i) {
        // Resolves a view id by name in the app package, e.g. i = 2 looks up "textView2". The
        // result is null when this view's hierarchy holds no view with that id.
        int id = getResources().getIdentifier("textView" + i, "id",
                                              "com.solviren.android.ace");
        TextView field = (TextView) findViewById(id);
        return field;
    }

    private DropListener mDropListener = new DropListener() {
        public void onDrop(int from, int to) {
            // The adapter reorders the data, and invalidateViews redraws every visible row to
            // match.
            adapter.onDrop(from, to);
            editRouteLocationList.invalidateViews();
        }
    };

    private RemoveListener mRemoveListener = new RemoveListener() {
        public void onRemove(int which) {
            // Removal goes through the adapter first, then all rows are redrawn so the positions
            // shift.
            adapter.onRemove(which);
            editRouteLocationList.invalidateViews();
        }
    };

    private DragListener mDragListener = new DragListener() {

        int backgroundColor = R.color.dragNDropBackground;
        // Saved at the start of a drag and restored at its end. A single field serves every drag,
        // so it assumes one drag at a time.
        int defaultBackgroundColor;

        public void onDrag(int x, int y, ListView listView) {
            // do nothing
        }

        public void onStartDrag(View itemView) {
            // Hides the original row and its label while the dragged copy moves. The label lookup
            // is null-checked in case a row lacks it.
            itemView.setVisibility(View.INVISIBLE);
            defaultBackgroundColor = itemView.getDrawingCacheBackgroundColor();
            itemView.setBackgroundColor(backgroundColor);
            ImageView iv = (ImageView) itemView.findViewById(R.id.editRouteAddressLabel);
            if (iv != null)
                iv.setVisibility(View.INVISIBLE);
        }

        public void onStopDrag(View itemView) {
            // Undoes onStartDrag: shows the row and its label again and restores the saved
            // background color.
            itemView.setVisibility(View.VISIBLE);
            itemView.setBackgroundColor(defaultBackgroundColor);
            ImageView iv = (ImageView) itemView.findViewById(R.id.editRouteAddressLabel);
            if (iv != null)
                iv.setVisibility(View.VISIBLE);
        }
    };

}
