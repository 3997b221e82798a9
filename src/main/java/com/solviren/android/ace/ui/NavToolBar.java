/*
 * Toolbar with new-route, list, edit and navigate buttons, inflated and wired in its constructors.
 * The hosting context must implement IMapView, since the constructors cast it and most button
 * actions are forwarded to it. The navigate button toggles guidance: starting attaches the
 * navigator to location updates, starts it, and turns on following and my-location display;
 * stopping stops it and detaches it. The new button asks for confirmation before the activity
 * starts a new route.
 */
package com.solviren.android.ace.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.navigation.INavigator;

public class NavToolBar extends LinearLayout {
    private static final String LOG_TAG = "mq.android.ace.ui.navtoolbar";
    private App app;
    private IMapView activity;
    
    public NavToolBar(Context context) {
        super(context);
        // The cast throws ClassCastException if the context does not implement IMapView.
        this.activity = (IMapView)context;
        init();
    }

    public NavToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (IMapView)context;
        init();
    }
    
    private void init() {
        Log.d(LOG_TAG, "NavToolbar.init()");
        ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.nav_toolbar, this, true);
        app = (App) getContext().getApplicationContext();
        setupFields();
        connectEvents();   
    }
    
    private void setupFields() {
    }
    
    private void connectEvents() {
        findViewById(R.id.navNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Log.d(LOG_TAG, "In onClick for directions 'new' button");
                showNewRouteConfirmation();
            }
        });
        
        findViewById(R.id.navList).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(LOG_TAG, "In onClick for directions 'list' button");
                activity.clickedNavListButton();
                
            }
        });
        
        findViewById(R.id.navEdit).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Log.d(LOG_TAG, "In onClick for nav edit button");
                activity.showView(ViewMode.EDIT_ROUTE);
            }
        });
        
        findViewById(R.id.navigate).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                clickedNavButton();
            }
        });
    }
    
    /**
     * The buttons are switched first; then the navigator is stopped and removed as a location
     * listener so it receives no more fixes.
     */
    public void clickedNavButton() {
        if (app.isNavigating()) {
            activity.adjustNavigationButtons(false);
            INavigator n = app.getNavigator(true);
            n.stop();
            app.getLocationService().removeListener(n);
        } else {
            startNavigation();
        }
    }
    
    /**
     * Following and my-location are only written when they are off, so settings that are already
     * on are left untouched.
     */
    private void startNavigation() {
        INavigator navigator = app.getNavigator(true);
        activity.adjustNavigationButtons(true);
        app.getLocationService().addListener(navigator);
        navigator.start();
        // If we aren't already in the following state, turn following on.
        if (!app.getConfig().isFollowing()) {
            app.getConfig().setFollowing(true); 
        }
        // If my location is not displayed, turn on displaying my location.
        if (!app.getConfig().isMyLocationEnabled()) {
            app.getConfig().setMyLocationEnabled(true);
        }
    }
    
    public void hide() {
        setVisibility(GONE);
    }
    
    public void show() {
        setVisibility(VISIBLE);
        // Showing the toolbar brings the navigation buttons back in line with the current
        // navigation state.
        activity.adjustNavigationButtons(app.isNavigating());
    }
    
    /**
     * Only the positive button calls activity.newRoute(); cancel, or backing out since the dialog
     * is cancelable, just dismisses it. Failures while building or showing the dialog are logged
     * rather than thrown.
     */
    protected void showNewRouteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.new_route_msg));
        builder.setTitle(getContext().getString(R.string.new_route_title));
        builder.setCancelable(true);
        builder.setPositiveButton(getContext().getString(R.string.continue_msg), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                activity.newRoute();
            }
        });
        builder.setNegativeButton(getContext().getString(R.string.cancel), null);
        try {
            builder.create();
            builder.show();
        } catch (Exception ex) {
            Log.e(LOG_TAG, "ERROR - exception creating dialog: " + ex.getMessage());
            ex.printStackTrace();
        }
    }
}
