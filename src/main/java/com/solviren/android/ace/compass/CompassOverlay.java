package com.solviren.android.ace.compass;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.text.SymbolTextView;
import com.solviren.android.common.util.LocationUtil;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.listener.BearingChangeOnMapChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a compass and optionally hides it when north is up.  The user of this overlay may optionally link
 * rotating the compass to the map by registering a bearing change listener, invoking {@link #listenForBearingChanges()}.
 */
public class CompassOverlay extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    private final IAceConfiguration mAceConfiguration;

    private RelativeLayout mCompassBackground;
    private SymbolTextView mCompass;
    private SymbolTextView mCompassLock;
    private MapManager mMapManager;
    private List<View.OnClickListener> mCompassClickListeners = new ArrayList<View.OnClickListener>();
    private boolean mHideCompassWhenNorthIsUp = true;
    private float mBearing;

    /**
     * @param context the android context
     * @param mapManager The map manager.
     */
    public CompassOverlay(Context context, MapManager mapManager, IAceConfiguration aceConfiguration) {
        super(context);
        mAceConfiguration = aceConfiguration;
        mMapManager = mapManager;

        // Initiate layout params
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        // create compass background
        mCompassBackground = createCompassBackground();
        addView(mCompassBackground);

        // create compass icon
        mCompass = createCompassTextView();
        mCompassBackground.addView(mCompass);

        // create compass lock icon
        mCompassLock = createCompassLockTextView();
        // Added after the compass so the lock symbol draws on top of it.
        mCompassBackground.addView(mCompassLock);

        // register compass for night/day mode change notifications
        ThemeChangePublicationService.register(this);

        // This runs after the background and compass exist because applyTheme() uses both.
        applyTheme();
    }

    private ViewGroup.LayoutParams buildCompassBackgroundLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(
            getResources().getDimensionPixelSize(R.dimen.ui_symbol_button_width),
            getResources().getDimensionPixelSize(R.dimen.ui_symbol_button_height));
        layoutParams.addRule(ALIGN_PARENT_TOP);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        // The button sits in the top-right corner with the same margin from the top and right
        // edges.
        layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.on_map_button_margin),
            getResources().getDimensionPixelOffset(R.dimen.on_map_button_margin),0);

        return layoutParams;
    }

    private ViewGroup.LayoutParams buildCompassLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private RelativeLayout createCompassBackground() {
        RelativeLayout result = new RelativeLayout(getContext());
        int drawable = NightModeKeeper.INSTANCE.isNightModeEnabled()
                ? R.drawable.on_map_button_shape_green
                : R.drawable.on_map_button_shape;
        result.setBackgroundResource(drawable);
        result.setLayoutParams(buildCompassBackgroundLayoutParams());
        // Clicks are taken on the background, which fills the button area, and are passed on to
        // the registered listeners with the background as the view.
        result.setOnClickListener(v -> CompassOverlay.this.notifyOnCompassClickListeners(v));

        return result;
    }

    private SymbolTextView createCompassLockTextView() {
        SymbolTextView result = new SymbolTextView(getContext());
        result.setGravity(Gravity.TOP | Gravity.LEFT);
        result.setText(com.solviren.android.common.R.string.sym_compass_lock);
        result.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.compass_button_symbol_size));
        // shift the lock symbol upwards by an amount that depends on the API level
        int heightAdjustment = ApiUtil.has13() ? 3 : 0;
        // A negative top padding moves the lock glyph up; the 4 dp left padding pushes it in from
        // the corner.
        result.setPadding(UiUtil.dpToPixels(getContext(), 4), UiUtil.dpToPixels(getContext(), -heightAdjustment),
            0, 0);
        result.setLayoutParams(buildCompassLayoutParams());

        return result;
    }

    private SymbolTextView createCompassTextView() {
        SymbolTextView result = new SymbolTextView(getContext());
        result.setGravity(Gravity.CENTER);
        result.setText(com.solviren.android.common.R.string.sym_compass);
        result.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.compass_button_symbol_size));
        // shift the compass symbol upwards by an amount that depends on the API level
        int heightAdjustment = ApiUtil.has13() ? 2 : 6;
        // For example, without API 13 the glyph moves up 6 dp instead of 2 dp.
        result.setPadding(0, UiUtil.dpToPixels(getContext(), -heightAdjustment), 0, 0);
        result.setLayoutParams(buildCompassLayoutParams());

        return result;
    }

    private boolean isNorthUp() {
        return LocationUtil.isNorthUp(mBearing);
    }

    private BearingChangeOnMapChangeListener newBearingChangeListener() {
        BearingChangeOnMapChangeListener result = new BearingChangeOnMapChangeListener() {
            /**
             * Called when the map bearing changes. We want to rotate
             * the compass opposite the rotation of the map.
             */
            @Override
            public void onBearingChanged(double degrees) {
                // The compass turns opposite to the map, so mBearing holds the negated map
                // bearing. isNorthUp() tests that negated value.
                setCompassRotation((float)-degrees);
            }
        };
        return result;
    }

    private void notifyOnCompassClickListeners(View view) {
        // Listeners run in the order they were added. Adding or removing a listener from inside a
        // callback changes the list during iteration and throws ConcurrentModificationException.
        for (OnClickListener cl : mCompassClickListeners) {
            cl.onClick(view);
        }
    }

    private void setCompassVisibility() {
        if (isNorthUp() && mHideCompassWhenNorthIsUp) {
            // This hides the whole overlay, lock included, not just the compass symbol. Until the
            // first rotation or setting change, the overlay keeps its default visibility.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Add a {@link android.view.View.OnClickListener} to the compass.
     *
     * @param listener the {@link android.view.View.OnClickListener}
     */
    public void addCompassClickListener(OnClickListener listener) {
        mCompassClickListeners.add(listener);
    }

    @Override
    public void applyTheme() {
        boolean nightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();
        int backgroundId = nightModeEnabled
                ? R.drawable.on_map_button_shape_green
                : R.drawable.on_map_button_shape;
        // The same night/day choice is made in createCompassBackground(), so both places must stay
        // in step.
        mCompassBackground.setBackgroundResource(backgroundId);

        int textColor = nightModeEnabled
                ? getResources().getColor(R.color.vail)
                : getResources().getColor(R.color.mq_green);
        mCompass.setTextColor(textColor);
    }

    /**
     * Each call registers a new listener with the map manager and nothing here removes it, so
     * calling this twice rotates the compass twice per bearing change.
     */
    public void listenForBearingChanges() {
        BearingChangeOnMapChangeListener listener = newBearingChangeListener();
        mMapManager.addOnMapBearingChangedListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The overlay registers only in the constructor, so after this it no longer receives theme
        // changes, even if it is attached again.
        ThemeChangePublicationService.unregister(this);
    }

    /**
     * Remove a {@link android.view.View.OnClickListener} from the compass.
     *
     * @param listener the {@link android.view.View.OnClickListener}
     */
    public void removeCompassClickListener(OnClickListener listener) {
        mCompassClickListeners.remove(listener);
    }

    /**
     * Sets the color of this compass.
     *
     * @param color the color value
     */
    public void setCompassColor(int color) {
        // The next applyTheme() call replaces this color with the theme color.
        mCompass.setTextColor(color);
    }

    /**
     * Sets the visibility of the compass lock. The lock is only displayed if locked north is enabled in configuration
     * and the compass heading is north up.
     */
    public void setCompassLockVisibility() {
        // Both the bearing and the configuration are read on each call, so the lock follows
        // whichever changed last.
        if (isNorthUp() && mAceConfiguration.isLockedNorth()) {
            mCompassLock.setVisibility(View.VISIBLE);
            // While locked, the compass shows a lock-background glyph, and the lock symbol is
            // drawn over it.
            mCompass.setText(getResources().getString(com.solviren.android.common.R.string.sym_compass_lock_background));
        } else {
            mCompassLock.setVisibility(View.GONE);
            mCompass.setText(getResources().getString(com.solviren.android.common.R.string.sym_compass));
        }
    }

    /**
     * Rotate the compass the specified number of degrees clock-wise.
     *
     * @param bearing the bearing in degrees, where 0 is a bearing north.
     */
    public void setCompassRotation(float bearing) {
        // The rotation is only reapplied when the bearing changes, but visibility is recomputed on
        // every call, so a change to the locked-north setting shows up on the next bearing update
        // even if the bearing is the same.
        if (mBearing != bearing) {
           mBearing = bearing;
           mCompass.setRotation(LocationUtil.normalizeBearingDegrees(bearing));
        }
        setCompassVisibility();
        setCompassLockVisibility();
    }

    /**
     * Set whether or not the compass is hidden when north is up. Defaults to true.
     *
     * @param hideWhenNorthIsUp true to hide the compass when north is up.
     */
    public void setHideCompassWhenNorthIsUp(boolean hideWhenNorthIsUp) {
        mHideCompassWhenNorthIsUp = hideWhenNorthIsUp;
        setCompassVisibility();
        setCompassLockVisibility();
    }
}
