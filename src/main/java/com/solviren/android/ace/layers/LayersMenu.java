/*
 * A sliding panel attached to the right side of the activity window, with buttons that switch the
 * map's traffic and satellite layers and clear all layers. Callers pass in the MapView and an
 * optional listener, then call initialize, which reads the saved configuration to set the starting
 * map and button state and wires the click handlers. Each toggle flips the MapView state, recolors
 * its button, publishes a tracking event, writes the new state back to the app configuration,
 * closes the panel and asks the listener to refresh its active-layer count. The panel width comes
 * from a dimension resource and is set again whenever the view's width changes.
 */
package com.solviren.android.ace.layers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.vector.MapView;

public class LayersMenu extends SlidingMenu {

    /**
     * Null object, so mListener is never null and calls on it need no checks.
     */
    private final static OnLayersUpdateListener DEFAULT_LISTENER = new NoOpLayersUpdateListener();

    private MapView mMapView;

    private final Activity mActivity;

    private final Context mContext;

    /**
     * Receives layer changes made here; setOnLayersUpdateListener swaps a null argument for the
     * no-op default.
     */
    private OnLayersUpdateListener mListener = DEFAULT_LISTENER;

    private View mClearLayersButton;

    private View mSatelliteButton;

    private View mTrafficButton;

    public LayersMenu(Context context) {
        super(context);
        mContext = context;
        // The context must be an Activity, or this cast throws, because the panel is attached to
        // the activity's window.
        mActivity = (Activity) mContext;
        setMode(RIGHT);
        setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        setWidth();
        setFadeDegree(0.35f);
        attachToActivity(mActivity, SLIDING_WINDOW);
        setMenu(R.layout.layers_list);
        // With sliding disabled the panel cannot be swiped open; it opens and closes only from
        // code, as with the showContent calls below.
        setSlidingEnabled(false);
    }

    private TextView getToggleButtonSymbol(View toggleButton) {
        return (TextView) toggleButton.findViewById(R.id.search_layer_icon_sym);
    }

    private TextView getToggleButtonText(View toggleButton) {
        return (TextView) toggleButton.findViewById(R.id.search_layer_caption);
    }

    private void initializeClearLayersButton() {
        mClearLayersButton = findViewById(R.id.search_layers_clear);
        mClearLayersButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClearLayersButtonClick();
            }
        });

    }

    private void initializeSatelliteButton() {
        mSatelliteButton = findViewById(R.id.search_layers_show_satellite);
        initializeToggleButton(mSatelliteButton, R.string.satellite_icon_symbol, R.string.search_data_layers_satellite);
        // mMapView is used here when the saved setting is on, so setMapView must be called before
        // initialize.
        if (App.app.getConfig().isSatelliteLayerEnabled()) {
            mMapView.setMapType(MapView.MapType.HYB);
            setToggleButtonOn(mSatelliteButton);
        }
        mSatelliteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSatelliteLayer();
            }
        });
    }

    private void initializeToggleButton(View toggleButton, int symbolId, int textId) {
        getToggleButtonSymbol(toggleButton).setText(mActivity.getString(symbolId));
        getToggleButtonText(toggleButton).setText(mActivity.getString(textId));
    }

    private void initializeTrafficButton() {
        mTrafficButton = findViewById(R.id.search_layers_show_traffic);
        initializeToggleButton(mTrafficButton, R.string.traffic_icon_symbol, R.string.search_data_layers_traffic);
        if (App.app.getConfig().isTrafficFlowEnabled()) {
            mMapView.setTrafficEnabled(true);
            setToggleButtonOn(mTrafficButton);
        }
        mTrafficButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTrafficLayer();
            }
        });
    }

    /**
     * Each layer still on is switched off through its toggle, so the button colors, off events,
     * saved config and count refresh all follow the same path as a manual tap.
     */
    final void onClearLayersButtonClick() {
        if (mMapView != null) {
            mListener.deactivateAllLayers();
            if (mMapView.isTrafficEnabled()) {
                toggleTrafficLayer();
            }
            if (mMapView.isSatellite()) {
                toggleSatelliteLayer();
            }
            // Closes the panel to show the map, once layers have been cleared.
            showContent(true);
            EventPublicationService.publish(new AceTrackingEvent(AceEventAction.LAYER_CLEAR));
        }
    }

    private void
    setToggleButtonColors(final View button, final int bgColorId, final int fgColorId) {
        button.setBackgroundColor(bgColorId);
        getToggleButtonSymbol(button).setTextColor(fgColorId);
        getToggleButtonText(button).setTextColor(fgColorId);
    }

    /**
     * Off and on use the same two colors swapped between background and text, so a button in the
     * on state shows inverted colors.
     */
    private void setToggleButtonOff(View toggleButton) {
        setToggleButtonColors(toggleButton,
                              getResources().getColor(R.color.search_list_layers_background),
                              getResources().getColor(R.color.search_list_layers_toggle_on_bg));
    }

    private void setToggleButtonOn(View toggleButton) {
        setToggleButtonColors(toggleButton,
                              getResources().getColor(R.color.search_list_layers_toggle_on_bg),
                              getResources().getColor(R.color.search_list_layers_background));

    }

    private void showActiveLayersCount() {
        mListener.showActiveLayersCount();
    }

    final void toggleSatelliteLayer() {
        if (mMapView != null) {
            if (mMapView.isSatellite()) {
                mMapView.setMapType(MapView.MapType.MAP);
                setToggleButtonOff(mSatelliteButton);
                EventPublicationService.publish(new AceTrackingEvent(AceEventAction.LAYER_SATELLITE_OFF));
            } else {
                mMapView.setMapType(MapView.MapType.HYB);
                setToggleButtonOn(mSatelliteButton);
                EventPublicationService.publish(new AceTrackingEvent(AceEventAction.LAYER_SATELLITE_ON));
            }
            // The saved value is read back from the map after the change rather than computed, so
            // config matches whatever state the MapView reports.
            App.app.getConfig().setSatelliteLayerOn(mMapView.isSatellite());
            showContent(true);
            showActiveLayersCount();
        }
    }

    final void toggleTrafficLayer() {
        if (mMapView != null) {
            if (mMapView.isTrafficEnabled()) {
                mMapView.setTrafficEnabled(false);
                setToggleButtonOff(mTrafficButton);
                EventPublicationService.publish(new AceTrackingEvent(AceEventAction.LAYER_TRAFFIC_OFF));
            } else {
                mMapView.setTrafficEnabled(true);
                setToggleButtonOn(mTrafficButton);
                EventPublicationService.publish(new AceTrackingEvent(AceEventAction.LAYER_TRAFFIC_ON));
            }
            App.app.getConfig().setTrafficFlowEnabled(mMapView.isTrafficEnabled());
            showContent(true);
            showActiveLayersCount();
        }
    }

    /**
     * Simulates pushing the satellite button.
     */
    public void clickSatellite() {
        // performClick runs the same listener as a real tap, which includes the tracking event and
        // closing the panel.
        mSatelliteButton.performClick();
    }

    public void clickTraffic() {
        mTrafficButton.performClick();
    }

    /**
     * Buttons are found by id here, so this has to run after the menu layout has been set in the
     * constructor.
     */
    public void initialize() {
        initializeTrafficButton();
        initializeSatelliteButton();
        initializeClearLayersButton();
        showContent(true);
        showActiveLayersCount();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width changes reapply the resource width; a change in height alone is ignored.
        if (w != oldw) {
            // Ensure that the layers menu is the correct width whenever the width changes.
            setWidth();
        }
    }

    @Override
    public void setBehindWidth(int behindWidth) {
        try {
            // The behind width is turned into an offset from the window edge: with a 1080 px
            // window and a 400 px width the offset is 680, leaving 400 px of panel.
            int windowWidth = mActivity.getWindow().getDecorView().getWidth();
            if (windowWidth > 0) {
                setBehindOffset(windowWidth - behindWidth);
            } else {
                // The window width is not known yet, so fall back to the plain behind width.
                super.setBehindWidth(behindWidth);
            }
        } catch (Exception e) {
            // Any failure while reading the window width falls back to setting the width directly.
            super.setBehindWidth(behindWidth);
        }
    }

    public void setMapView(MapView mapView) {
        mMapView = mapView;
    }

    public void setOnLayersUpdateListener(OnLayersUpdateListener listener) {
        mListener = listener == null ? DEFAULT_LISTENER : listener;
    }

    public void setWidth() {
        setBehindWidthRes(R.dimen.layers_width);
        // A shadow width of 0 removes the panel's edge shadow.
        setShadowWidth(0);
    }

    private static final class NoOpLayersUpdateListener implements OnLayersUpdateListener {

        @Override
        public void deactivateAllLayers() {
        }

        @Override
        public void showActiveLayersCount() {
        }
    }

    public interface OnLayersUpdateListener {

        void deactivateAllLayers();

        void showActiveLayersCount();
    }
}
