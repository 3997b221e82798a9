/*
 * Presents two traffic switches, road conditions and incidents, plus an all-traffic toggle whose
 * active state means both switches are on. A user change to either switch resyncs the aggregate
 * toggle and reports that switch; a user change to the aggregate sets both switches silently and
 * reports only onAllTrafficToggle. The setters for outside code update the switches and the
 * aggregate without calling any callback. Theme change listening lasts from window attach to
 * detach.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewTrafficBinding;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.text.AceToggleableTextView;

public class TrafficView extends BoundedFrameLayout implements ThemeChangePublicationService.ThemeChangeListener {
    public interface Callbacks {
        void onAllTrafficToggle(boolean enabled);
        void onRoadConditionsToggle(boolean enabled);
        void onTrafficIncidentsToggle(boolean enabled);
    }
    private static class DefaultCallbacks implements Callbacks {
        @Override
        public void onTrafficIncidentsToggle(boolean enabled) {

        }
        @Override
        public void onRoadConditionsToggle(boolean enabled) {

        }
        @Override
        public void onAllTrafficToggle(boolean enabled) {

        }
    }
    /**
     * Never null, since setCallbacks replaces null with a no-op instance.
     */
    private Callbacks mCallbacks = new DefaultCallbacks();

    private ViewTrafficBinding mBinding;


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach ties theme notifications to the time the
        // view is in a window; applyTheme also runs once right away.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    public TrafficView(Context context) {
        this(context, null);
    }

    public TrafficView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle, R.dimen.drawer_max_width, null);
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = ViewTrafficBinding.inflate(inflater, this, true);
        mBinding.conditions.setCallbacks(vEnabled -> {
            // The aggregate is resynced before the outer callback runs, e.g. turning incidents off
            // while both were on makes the aggregate inactive first.
            updateAllTrafficToggle();
            mCallbacks.onRoadConditionsToggle(vEnabled);
        });
        mBinding.incidents.setCallbacks(vEnabled -> {
            updateAllTrafficToggle();
            mCallbacks.onTrafficIncidentsToggle(vEnabled);
        });
        initializeAllTrafficToggle();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks == null ? new DefaultCallbacks() : callbacks;
    }

    public void setConditionsEnabled(boolean enabled){
        mBinding.conditions.setEnabledWithoutAction(enabled);
        updateAllTrafficToggle();
    }

    public void setIncidentsEnabled(boolean enabled) {
        mBinding.incidents.setEnabledWithoutAction(enabled);
        updateAllTrafficToggle();
    }

    private void initializeAllTrafficToggle(){
        String text =  getResources().getString(R.string.all_traffic_toggle);
        // The format string takes one argument: the active label is filled with the uppercased off
        // string and the inactive label with the uppercased on string.
        mBinding.allTrafficToggle.setActiveText(String.format(text, getResources().getString(R.string.off).toUpperCase()));
        mBinding.allTrafficToggle.setInactiveText(String.format(text, getResources().getString(R.string.on).toUpperCase()));
        mBinding.allTrafficToggle.setToggleListener(new AceToggleableTextView.ToggleListener() {
            @Override
            public void onToggle(boolean isEnabled) {
                // Switches are set without action so their own callbacks stay silent and only the
                // aggregate event is reported.
                setAllIndividualSwitches(isEnabled);
                mCallbacks.onAllTrafficToggle(isEnabled);
            }
        });
        // Brings the aggregate in line with whatever checked state the switches start with.
        updateAllTrafficToggle();

    }

    private void setAllIndividualSwitches(boolean isEnabled) {
        mBinding.conditions.setEnabledWithoutAction(isEnabled);
        mBinding.incidents.setEnabledWithoutAction(isEnabled);
    }

    /** Update the all trafic switch to reflect the state of both switches.
     *
     */
    private void updateAllTrafficToggle(){
        mBinding.allTrafficToggle.setActiveWithoutAction(isAllTrafficEnabled());
    }

    private boolean isAllTrafficEnabled() {
        // E.g. conditions on and incidents off gives false, so the aggregate shows inactive.
        return mBinding.conditions.isEnabled() && mBinding.incidents.isEnabled();
    }

    @Override
    public void applyTheme() {
      // intentionally empty
    }

}
