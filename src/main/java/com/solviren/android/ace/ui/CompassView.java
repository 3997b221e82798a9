/*
 * Drives a compass arrow that mirrors the map's rotation, plus a background that fades in while
 * the compass is in its rotating state. init inflates the layout, picks the starting state from
 * the configuration, and wires the click and configuration listeners. Map ROTATING and navigation
 * events arrive through MapEventListener once addEventListener is called, and setMapView supplies
 * the map whose rotation is read. Every state change goes through changeIndicatorState, which also
 * writes the auto-rotation-running flag back to the configuration. Every arrow move goes through
 * rotateToDegrees, which remembers the last target in arrowAngle.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.config.IConfigurationChangeListener;
import com.solviren.android.maps.ACEMapView;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventListener;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;

public class CompassView extends RelativeLayout {

    private static final String LOG_TAG = "mq.android.ace.ui.compass";
    private static final int rotationSpeed = 360; // degrees per second
    private App app;
    private ACEMapView mapView;
    private ImageView background;
    private ImageView arrow;
    private MapEventListener mapEventListener;
    /**
     * Last target angle of the arrow in degrees, kept in [0, 360). It is the start point of the
     * next animation, since a view animation only draws the arrow turned and does not change its
     * stored rotation.
     */
    private float arrowAngle;
    private int fadeDuration;
    /**
     * Null until the first changeIndicatorState call in init, so that call always differs from the
     * current state and is applied.
     */
    private IndicatorState indicatorState;
    private IConfigurationChangeListener configListener;

    public CompassView(Context context) {
        super(context);
        init();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Order matters here. app and the two image views must be set before changeIndicatorState,
     * which writes to the configuration and animates the background. arrowAngle must be 0 so that
     * the initial DEFAULT state's north-up reset is a no-op (0 to 0).
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.compass_view, this, true);
        this.app = (App) getContext().getApplicationContext();
        setupObjects();
        this.arrowAngle = 0;
        this.fadeDuration = 200; // ms
        // The compass starts as ROTATING only when auto-rotation is both enabled and currently
        // running; any other combination starts plain.
        if (app.getConfig().isAutoRotationEnabled()) {
            if (app.getConfig().isAutoRotationRunning()) {
                changeIndicatorState(IndicatorState.ROTATING);
            } else {
                changeIndicatorState(IndicatorState.DEFAULT);
            }
        } else {
            changeIndicatorState(IndicatorState.DEFAULT);
        }
        invalidate();
        connectEvents();
        // Reacts only to the AUTO_ROTATION_ENABLED key, and only when it turns off, by forcing the
        // plain state. Turning it on leaves the state unchanged until a click or a navigation
        // start.
        configListener = new IConfigurationChangeListener() {

            @Override
            public void onConfigurationChange(String key) {
                if (key.equals("AUTO_ROTATION_ENABLED")) {
                    if (!app.getConfig().isAutoRotationEnabled()) {
                        changeIndicatorState(IndicatorState.DEFAULT);
                    }
                }
            }
        };
        app.getConfig().registerConfigurationChangeListener(configListener);
        // Created here but not subscribed. addEventListener and removeEventListener register and
        // unregister this same instance with EventManager.
        mapEventListener = new MapEventListener();
    }

    /**
     * Unregisters the configuration listener added in init. The event-manager subscription is
     * separate and is dropped by removeEventListener.
     */
    public void destroy() {
        app.getConfig().unRegisterConfigurationChangeListener(configListener);
    }

    public void addEventListener() {
        EventManager.addListener(mapEventListener);
    }

    public void removeEventListener() {
        EventManager.removeListener(mapEventListener);
    }

    private void setupObjects() {
        background = (ImageView) findViewById(R.id.background);
        arrow = (ImageView) findViewById(R.id.arrow);
    }

    private void connectEvents() {
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                compassWasClicked();
            }
        });
    }

    /**
     * Snaps the arrow to the map's current rotation right away. Until this is called, ROTATING
     * events are ignored by the null check in MapEventListener.
     */
    public void setMapView(ACEMapView mapView) {
        this.mapView = mapView;
        rotateToDegrees(mapView.getMapRotation());
    }

    /**
     * Either start or stop following the map in a MapController style.
     */
    private void compassWasClicked() {
        Log.d(LOG_TAG, "compassWasClicked");
        // When rotation is allowed at any time, a click toggles the state. Returning to DEFAULT
        // also animates the map back to north.
        if (app.getConfig().isAllowRotationWhenever()) {
            if (indicatorState == IndicatorState.DEFAULT) {
                changeIndicatorState(IndicatorState.ROTATING);
                app.getConfig().setFollowing(true);
            } else {
                changeIndicatorState(IndicatorState.DEFAULT);
                // Make the map North again.
                mapView.setMapRotation(0f, true);
            }
        } else {
            // Otherwise a click does nothing when auto-rotation is disabled. While navigating it
            // toggles the state and logs each choice; when not navigating it forces DEFAULT.
            if (app.getConfig().isAutoRotationEnabled()) {
                // If we're navigating (which is how we define 'following') then the Compass is reflecting the map
                // rotation and should then "return to following".
                if (app.isNavigating()) {
                    if (indicatorState == IndicatorState.DEFAULT) {
                        changeIndicatorState(IndicatorState.ROTATING);
                        app.getConfig().setFollowing(true);
                        app.logEvent(ACEAction.COMPASS_MAP_ROTATING);
                    } else {
                        changeIndicatorState(IndicatorState.DEFAULT);
                        app.logEvent(ACEAction.COMPASS_MAP_NORTH_UP);
                    }
                } else {
                    changeIndicatorState(IndicatorState.DEFAULT);
                }
            }
        }
    }

    /**
     * Animates from the remembered arrowAngle, so callers pass only the target.
     */
    public void rotateToDegrees(float toDeg) {
        rotateToDegrees(arrowAngle, toDeg);
    }

    /**
     * Starts rotating on navigation start only if auto-rotation is enabled. stoppedNavigation
     * clears the running flag, turns the map north and resets the compass regardless of that
     * setting.
     */
    private void startedNavigation() {
        if (app.getConfig().isAutoRotationEnabled()) {
            app.getConfig().setAutoRotationRunning(true);
            changeIndicatorState(IndicatorState.ROTATING);
        }
    }

    private void stoppedNavigation() {
        app.getConfig().setAutoRotationRunning(false);
        mapView.setMapRotation(0f, true); // TODO: it's a little awkward to have
                                          // this stashed here...
        // Hide the Compass
        changeIndicatorState(IndicatorState.DEFAULT);
    }

    private void rotateToDegrees(float fromDeg, float toDeg) {
        // Java's % keeps the sign, so -30 stays -30 and 370 becomes 10.
        fromDeg = fromDeg % 360f;
        toDeg = toDeg % 360f;
        if (fromDeg != toDeg) {
            float angleDelta = toDeg - fromDeg;
            // Shifts one end by 360 so the arrow turns the short way. From 350 to 10 the delta is
            // -340, so fromDeg becomes -10 and the arrow animates from -10 to 10. From 10 to 350
            // the delta is 340, so toDeg becomes -10.
            if (angleDelta > 180) {
                toDeg -= 360f;
            } else if (angleDelta < -180) {
                fromDeg -= 360f;
            }
            // A move switches to ROTATING only when neither end is 0, so a move to or from north,
            // such as resetArrowNorthUp, leaves the state alone.
            if (indicatorState != IndicatorState.ROTATING && fromDeg != 0 && toDeg != 0) {
                changeIndicatorState(IndicatorState.ROTATING);
            }
            if (angleDelta > 180) {
                angleDelta -= 180;
            } else if (angleDelta < -180) {
                angleDelta += 180;
            }
            // Duration in ms, taken from the adjusted delta at one full turn per second; for
            // example, a delta of 90 gives 250 ms.
            float rotateDuration = Math.abs(angleDelta) / 360f * 1000f;
            // The pivot is the arrow's center in pixels. Before layout, width and height are 0, so
            // the pivot is the top-left corner.
            float centerWidth = arrow.getWidth() / 2;
            float centerHeight = arrow.getHeight() / 2;
            RotateAnimation rotate = new RotateAnimation(fromDeg, toDeg, RotateAnimation.ABSOLUTE, centerWidth,
                    RotateAnimation.ABSOLUTE, centerHeight);
            rotate.setDuration((int) rotateDuration);
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            // fillAfter keeps the arrow drawn at toDeg after the animation ends.
            rotate.setFillAfter(true);
            arrow.startAnimation(rotate);
            // Stores the end angle back in [0, 360); for example, a toDeg of -10 is kept as 350.
            arrowAngle = toDeg < 0 ? toDeg + 360 : toDeg;
        }
    }

    /**
     * No-op when the state is unchanged. ROTATING sets the running flag and fades the background
     * in. DEFAULT clears the flag, fades the background out and turns the arrow north.
     */
    private void changeIndicatorState(IndicatorState state) {
        Log.d(LOG_TAG, "CompassView.changeIndicatorState: " + state);
        if (state != indicatorState) {
            switch (state) {
                case ROTATING:
                    app.getConfig().setAutoRotationRunning(true);
                    makeIndicatorLookClickable();
                    break;
                case DEFAULT:
                    app.getConfig().setAutoRotationRunning(false);
                    makeIndicatorLookPlain();
                    resetArrowNorthUp();
                    break;
            }
            // Assigned after the switch, so rotateToDegrees called during the DEFAULT branch still
            // sees the previous state.
            indicatorState = state;
        }
    }

    /**
     * Targets 360 when the angle is above 180 so the turn stays short. Both targets reduce to 0;
     * for example, from 300 the arrow animates from -60 to 0.
     */
    private void resetArrowNorthUp() {
        rotateToDegrees(arrowAngle > 180 ? 360 : 0);
    }

    /**
     * The background becomes VISIBLE when the fade starts, and fillAfter holds full opacity.
     * fadeDuration is 200 ms.
     */
    private void makeIndicatorLookClickable() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(fadeDuration);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                background.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }
        });
        background.startAnimation(fadeIn);
    }

    /**
     * Fades to transparent and holds that with fillAfter; visibility itself is left unchanged.
     */
    public void makeIndicatorLookPlain() {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(fadeDuration);
        fadeOut.setFillAfter(true);
        background.startAnimation(fadeOut);
    }

    /**
     * Subscribes to map rotation and to navigation start and stop; the super call lists the event
     * types it receives.
     */
    private class MapEventListener extends EventListener {

        public MapEventListener() {
            super(EventType.ROTATING, EventType.NAVIGATION_STARTED, EventType.NAVIGATION_STOPPED);
        }

        public void eventFired(Event event) {
            switch (event.getEventType()) {
                case ROTATING:
                    if (mapView != null) {
                        // Follows the map only while auto-rotation is both enabled and running.
                        // DEFAULT clears the running flag, so in that state the arrow stays north.
                        if (app.getConfig().isAutoRotationEnabled() && app.getConfig().isAutoRotationRunning()) {
                            rotateToDegrees(mapView.getMapRotation());
                        }
                    }
                    break;
                case NAVIGATION_STOPPED:
                    stoppedNavigation();
                    break;
                case NAVIGATION_STARTED:
                    startedNavigation();
                    break;
            }
        }
    }

    /**
     * DEFAULT is the plain, north-up look; ROTATING shows the background and follows the map.
     */
    private enum IndicatorState {
        DEFAULT, ROTATING;
    }

}
