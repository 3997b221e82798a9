/*
 * Tracks whether one utility belt button is active, recolours its view on each change and reports
 * the change to a single Callbacks object, which is a no-op by default. A click toggles the state
 * with fromUser true, while activate() and deactivate() called from code pass false. State changes
 * only while a view is held.
 */
package com.solviren.android.ace.ui.utilitybelt;

import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.ui.BasePresenter;

/**
 * Presenter for the utility belt button. Supports toggling and setting colors for different states.
 */
public class UtilityBeltButtonPresenter extends BasePresenter<UtilityBeltButtonView> {

    public static final class DefaultCallbacks implements Callbacks {
        @Override
        public void onActivate(UtilityBeltButtonView button, boolean fromUser) {
            // Implementation intentionally empty
        }

        @Override
        public void onDeactivate(UtilityBeltButtonView button, boolean fromUser) {
            // Implementation intentionally empty
        }
    }

    public interface Callbacks {
        void onActivate(UtilityBeltButtonView button, boolean fromUser);

        void onDeactivate(UtilityBeltButtonView button, boolean fromUser);
    }

    private boolean mActivated;
    /**
     * Each state change calls this without a null check, so it must not be set to null.
     */
    private Callbacks mCallbacks = new DefaultCallbacks();

    protected void activate() {
        activate(false);
    }

    protected void deactivate() {
        deactivate(false);
    }

    boolean isActivated() {
        return mActivated;
    }

    protected void onButtonClick() {
        toggle();
    }

    /**
     * Does nothing when no view is held or the button is already active, so repeated calls fire
     * onActivate only once. The colours and the flag are updated before the callback runs, so the
     * callback sees isActivated() return true.
     */
    private void activate(boolean fromUser) {
        UtilityBeltButtonView view = getView();
        if (view != null) {
            if (!mActivated) {
                view.setActivatedColors();
                mActivated = true;
                mCallbacks.onActivate(getView(), fromUser);
            }
        }
    }

    private void deactivate(boolean fromUser) {
        UtilityBeltButtonView view = getView();
        if (view != null) {
            if (mActivated) {
                // The deactivated colours depend on night mode, which is read at the moment of the
                // change.
                view.setDeactivatedColors(NightModeKeeper.INSTANCE.isNightModeEnabled());
                mActivated = false;
                mCallbacks.onDeactivate(getView(), fromUser);
            }
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    private void toggle() {
        if (mActivated) {
            deactivate(true);
        } else {
            activate(true);
        }
    }

}
