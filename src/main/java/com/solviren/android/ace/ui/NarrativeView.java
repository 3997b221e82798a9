/*
 * Builds the route narrative screen: a list of maneuvers, a start/end header, a time and distance
 * summary line and a pop-up navigation HUD. The layout is inflated lazily by init() on the first
 * call to show(), setRouteSummary() or adjustNavigationButtons(). setRouteManager() must be called
 * before show(), because list building and the click handlers read routeManager. show() fills the
 * list and registers a navigation event listener, which refreshes the distance, moves the
 * selection or rebuilds the list. Hiding the view unregisters that listener. The list leaves out
 * maneuver 0, so list row i holds maneuver i+1 throughout.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.ace.route.NarrativeAdapter;
import com.solviren.android.ace.route.RouteManager;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventListener;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Address;
import com.solviren.android.model.Maneuver;
import com.solviren.android.navigation.GuidanceUpdate;
import com.solviren.android.util.DistanceData;
import com.solviren.android.util.DistanceFormatter;

import java.util.List;

/** Handles nearly all UI for the Narrative View, including the list of maneuvers and the HUD. */
public class NarrativeView extends LinearLayout {
    private static final String LOG_TAG = "mq.ace.narrativeview";
    public static final int MAX_TITLE_LENGTH = 28;
    public static final String ELLIPSIS = "...";
    private App app;
    private RouteManager routeManager;
    private TextView start;
    private TextView end;
    private NavHUD navHUD;
    private ListView narrativeList;
    private Button narrativeBackButton;
    private NarrativeAdapter adapter;
    private MapEventListener eventListener;
    private TextView summaryTimeDistanceList;
    
    public NarrativeView(Context context) {
        super(context);
    }

    public NarrativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set at the start of init() so that each public entry point inflates and wires the layout
     * only once.
     */
    boolean initialized = false;
    
    /** Called before using the first time; gets references to views, sets up listeners, etc. */
    private void init() {
        Log.d(LOG_TAG, "NarrativeView.init()");
        initialized = true;
        //from the context, get the layoutInflater, and inflate our layout resource, with us as the root
        ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.narrative_view, this, true);
        app = (App) getContext().getApplicationContext();
        setupFields();
        connectEvents();
        
        // Added after setupFields() because narrativeList must already be cached; the footer row
        // is counted by narrativeList.getCount().
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.narrative_legal, null);
        if (null == footerView) {
            Log.d(LOG_TAG,  "Footer view is null");
        } else {
            Log.d(LOG_TAG, "Found footer view");
        }
        narrativeList.addFooterView(footerView);
        
        summaryTimeDistanceList = (TextView)findViewById(R.id.summaryTimeDistance);
        
    }
    
    public void setRouteManager(RouteManager routeManager) {
        this.routeManager = routeManager;
    }
    
    public void show() {
        Log.d(LOG_TAG, "NarrativeView.show()");
        if (!initialized)
            init();
        // The adapter is rebuilt on every show, so route changes made while the view was hidden
        // appear in the list.
        initListItems();
        addNavigationListener();
    }
    
    /**
     * Any exception, such as a null routeManager or an empty maneuver list making subList(1, 0)
     * throw, is logged and leaves the list as it was.
     */
    private void initListItems() {
        try {
            Button nl = (Button)findViewById(R.id.navList);
            // The layout may not contain navList, so the label is only set when the button is
            // found.
            if (null != nl)
                nl.setText(getResources().getString(R.string.map));
            List<Maneuver> maneuvers = routeManager.getRouteResult().maneuvers;
            // Maneuver 0 is skipped, which shifts every index by one: a current position of 3
            // selects and scrolls to row 2.
            adapter = new NarrativeAdapter(getContext(), R.layout.narrative, maneuvers.subList(1, maneuvers.size()));
            adapter.setRouteManager(routeManager);
            narrativeList.setAdapter(adapter);
            adapter.setSelectedRow(routeManager.getCurrentPosition()-1);
            narrativeList.setSelection(routeManager.getCurrentPosition()-1);
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Error in NarrativeView.initListItems(): " + ex.getMessage());
        }
    }
    
    /** Cache references to views. */
    private void setupFields() {
        narrativeList = (ListView)findViewById(R.id.narrativeList);
        narrativeBackButton = (Button)findViewById(R.id.narrativeBackButton);
        start = (TextView)findViewById(R.id.narrativeStart);
        end = (TextView)findViewById(R.id.narrativeEnd);
        navHUD = (NavHUD)findViewById(R.id.summaryNavHUD);
        Button navHudList = (Button)findViewById(R.id.navHUDList);
        navHudList.setText(R.string.nav_hud_map);
        navHudList.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_nav_option_map, 0, 0);
    }
    
    /** Connect to event listeners provided by each of the views. */
    private void connectEvents() {
        narrativeBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(LOG_TAG, "onClick for narrativeBackButton");
                routeManager.showView(ViewMode.MAP);
            }
        });    
        
        narrativeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView,
                    View itemView, int position, long rowID) {
                Log.d(LOG_TAG, String.format("onClick for narrativeList, rowID = %d", rowID));
                // Tapping the row that matches the current position clears the selection: with
                // current position 4, tapping row 3 sets row -1 and sends selection 0 to the route
                // manager; any other row r selects maneuver r+1.
                if (routeManager.getCurrentPosition()-1 == rowID) {
                    rowID = -1;
                }
                adapter.setSelectedRow((int)rowID);
                routeManager.setSelection((int)rowID+1, false);
                adapter.notifyDataSetChanged();
            }           
        });
        
        Button summaryMenu = (Button)findViewById(R.id.summaryMenu);
        summaryMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the HUD; before showing it, the stop/start button is matched to the
                // current navigation state and the opening is logged.
                if (null != navHUD) {
                    if (navHUD.isVisible()) {
                        navHUD.hide();
                    } else {
                        navHUD.adjustNavigationButtons(app.isNavigating());
                        navHUD.show();
                        app.logEvent(ACEAction.NAV_MENU_LIST);
                    }
                }
            }
            
        });
    }

    /**
     * Each endpoint shows its primary string when it has a name, otherwise its single-line
     * address. The time is taken in seconds and the distance in miles.
     */
    public void setRouteSummary(Address start, Address end, double time, double distance) {
        if (!initialized)
            init();
        if (start.data == null || start.data.name == null) {
            this.start.setText(start.getAddressAsSingleLine());
        } else {
            this.start.setText(start.getPrimaryString());
        }
        if (end.data == null || end.data.name == null) {
            this.end.setText(end.getAddressAsSingleLine());
        } else {
            this.end.setText(end.getPrimaryString());
        }

        DistanceFormatter df = app.getDistanceFormatter();
        // The shared formatter is switched to non-speakable output because this text is displayed
        // rather than read aloud.
        df.setSpeakable(false);
    
        // The cast truncates to whole minutes, for example 5430 s gives 90 min, then 1 h and 30
        // min.
        int minutes = ((int)Double.valueOf(time/60).doubleValue());
        int hours = minutes / 60;
        minutes = minutes % 60;
    
        // Built as distance label, bold value and unit name, then " / ", then time label with bold
        // hours (omitted when zero) and bold minutes.
        SpannableStringBuilder formattedDist = new SpannableStringBuilder(getContext().getString(R.string.distance));
        formattedDist.append(" ");
        DistanceData distData = df.milesToDistanceData(distance);
        SpannableString distSpan = new SpannableString(distData.getDistance());
        distSpan.setSpan(new StyleSpan(Typeface.BOLD),0,distSpan.length(),0);
        formattedDist.append(distSpan).append(" ");
        formattedDist.append(distData.unitName);
    
        SpannableStringBuilder formattedTime = new SpannableStringBuilder(getContext().getString(R.string.time));
        if (hours > 0) {
            SpannableString hourSpan = new SpannableString(String.format(" %d ", hours));
            hourSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, hourSpan.length(), 0);
            formattedTime.append(hourSpan);
            formattedTime.append(getResources().getString(R.string.hours_abbrev));
        }
        SpannableString minSpan = new SpannableString(String.format(" %d ", minutes));
        minSpan.setSpan(new StyleSpan(Typeface.BOLD),0,minSpan.length(),0);
        formattedTime.append(minSpan);
        formattedTime.append(getResources().getString(R.string.minutes_abbrev));
    
        SpannableStringBuilder summaryTimeDistanceBuilder = new SpannableStringBuilder();
        summaryTimeDistanceBuilder.append(formattedDist)
            .append(" / ")
            .append(formattedTime);

        summaryTimeDistanceList.setText(summaryTimeDistanceBuilder);
}
    
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // INVISIBLE and GONE drop the event listener; VISIBLE does nothing here, since show()
        // registers it again.
        switch (visibility) {
            case View.INVISIBLE:
            case View.GONE:
                removeNavigationListener();
            default:
                break;
        }
    }
    
    /**
     * Calls init() first because the stop/start button belongs to the inflated layout; the label
     * and icon reflect whether navigation is running.
     */
    public void adjustNavigationButtons(boolean isNavigating) {
        if (!initialized)
            init();
        Button navHUDStopStart = (Button)findViewById(R.id.navHUDStopStart);
        if (isNavigating) {
            navHUDStopStart.setText(getResources().getString(R.string.nav_hud_stop));
            navHUDStopStart.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_nav_option_stop, 0, 0);
            navHUDStopStart.setText(getResources().getString(R.string.nav_hud_stop));
        } else {
            navHUDStopStart.setText(getResources().getString(R.string.nav_hud_start));
            navHUDStopStart.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_nav_option_start, 0, 0);
        }
    }
    
    public void addNavigationListener() {
        // Any existing listener is removed first, so repeated show() calls leave only one
        // registered.
        if (null != eventListener)
            removeNavigationListener();
        eventListener = new MapEventListener();
        EventManager.addListener(eventListener);
    }
    
    public void removeNavigationListener() {
        EventManager.removeListener(eventListener);        
        eventListener = null;
    }
    
    /** Method for handling the back button being pressed while the navigation view is visible. */
    public boolean handleBackButton() {
        boolean hidden = false;
        if (isHUDShowing()) {
            navHUD.hide();
            hidden = true;
        }
        return hidden;
    }
    
    /** Passes the configuration change to any elements that care. */
    public void configurationChange(Configuration newConfiguration) {
        if (null != navHUD) {
            navHUD.configurationChanged(newConfiguration);
        }
    }
    
    /** Handles Mapquest events. */
    private class MapEventListener extends EventListener {
        public MapEventListener() {
            super(EventType.NAVIGATION_POSITION_UPDATED, EventType.NAVIGATION_MANEUVER_UPDATED, EventType.NAVIGATION_ROUTE_UPDATED);
        }
        
        public void eventFired(Event event) {
            
            switch (event.getEventType()) {
                case NAVIGATION_POSITION_UPDATED:
                    // Position updates pass the distance to the next maneuver to the adapter,
                    // which redraws the rows.
                    GuidanceUpdate gu = (GuidanceUpdate)event.getData();
                    if (null != adapter) {
                        adapter.setManeuverDistance(gu.distanceTilNextManeuver);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case NAVIGATION_MANEUVER_UPDATED:
                    // The event carries a maneuver index, which maps to row index-1; index 0 is
                    // ignored because that maneuver is not in the list. For example, index 5
                    // selects row 4.
                    final int newIndex = (Integer)event.getData();
                    if ((null != adapter) && (newIndex > 0) && newIndex <= narrativeList.getCount()) {
                        adapter.setSelectedRow(newIndex-1);
                        adapter.notifyDataSetChanged();
                        // Posting defers the scroll until the list has handled the data change.
                        Runnable action = new Runnable() {
                            public void run() {
                                narrativeList.setSelection(newIndex-1);
                            }
                        };
                        narrativeList.post(action);
                    }
                    break;
                case NAVIGATION_ROUTE_UPDATED:
                    // A new route replaces the adapter and reselects the current position.
                    initListItems();
                    break;
            }
        }
    }
    
    public NavHUD getNavHud() {
        return navHUD;
    }

    public boolean isHUDShowing() {
        // Checks only the HUD view's own visibility flag.
        return null != navHUD && navHUD.getVisibility() == VISIBLE;
    }
}
