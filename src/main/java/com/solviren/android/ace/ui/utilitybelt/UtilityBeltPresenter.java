/*
 * Coordinates the four utility belt buttons. The constructor replaces each button presenter's
 * callbacks with one that passes activation and deactivation, with the fromUser flag, to the
 * matching method of this presenter's Callbacks. The single-button methods hand their requests to
 * the view, and the bulk methods walk every child of the view. Callbacks stays a no-op
 * implementation until setCallbacks is called.
 */
package com.solviren.android.ace.ui.utilitybelt;

/**
 * Presenter for the {@link UtilityBeltView}.
 */
public class UtilityBeltPresenter {

    private static final class DefaultCallbacks implements Callbacks {
        @Override
        public void onAudioButtonActivated(boolean fromUser) {
            // Implementation intentionally empty
        }

        @Override
        public void onAudioButtonDeactivated(boolean fromUser) {
            // Implementation intentionally empty
        }

        @Override
        public void onGoToButtonActivate(boolean fromUser) {
            // Implementation intentionally empty
        }

        @Override
        public void onGoToButtonDeactivate(boolean fromUser) {
            // Implementation intentionally empty
        }

        @Override
        public void onLayersButtonActivate(boolean fromUser) {
            // Implementation intentionally empty
        }

        @Override
        public void onLayersButtonDeactivate(boolean fromUser) {
            // Implementation intentionally empty
        }

        @Override
        public void onTrafficButtonActivate(boolean fromUser) {
            // Implementation intentionally empty
        }

        @Override
        public void onTrafficButtonDeactivate(boolean fromUser) {
            // Implementation intentionally empty
        }
    }

    public interface Callbacks {
        void onAudioButtonActivated(boolean fromUser);

        void onAudioButtonDeactivated(boolean fromUser);

        void onGoToButtonActivate(boolean fromUser);

        void onGoToButtonDeactivate(boolean fromUser);

        void onLayersButtonActivate(boolean fromUser);

        void onLayersButtonDeactivate(boolean fromUser);

        void onTrafficButtonActivate(boolean fromUser);

        void onTrafficButtonDeactivate(boolean fromUser);
    }

    /**
     * The forwarding callbacks look this up through callbacksOf at event time, so setCallbacks
     * called after construction still receives events from all four buttons. It must not be null,
     * since forwarding calls it without a check.
     */
    private Callbacks mCallbacks = new DefaultCallbacks();
    private UtilityBeltView mView;

    protected UtilityBeltPresenter(UtilityBeltView view) {
        // The view's four button fields must already be set, because each button's presenter gets
        // its forwarding callbacks here. Any callbacks set on those presenters earlier are
        // replaced.
        mView = view;

        mView.mLayersButton.getPresenter().setCallbacks(new UtilityBeltButtonPresenter.Callbacks() {
            @Override
            public void onActivate(UtilityBeltButtonView button, boolean fromUser) {
                callbacksOf(UtilityBeltPresenter.this).onLayersButtonActivate(fromUser);
            }

            @Override
            public void onDeactivate(UtilityBeltButtonView button, boolean fromUser) {
                callbacksOf(UtilityBeltPresenter.this).onLayersButtonDeactivate(fromUser);
            }
        });

        mView.mGoToButton.getPresenter().setCallbacks(new UtilityBeltButtonPresenter.Callbacks() {
            @Override
            public void onActivate(UtilityBeltButtonView button, boolean fromUser) {
                callbacksOf(UtilityBeltPresenter.this).onGoToButtonActivate(fromUser);
            }

            @Override
            public void onDeactivate(UtilityBeltButtonView button, boolean fromUser) {
                callbacksOf(UtilityBeltPresenter.this).onGoToButtonDeactivate(fromUser);
            }
        });

        mView.mTrafficButton.getPresenter().setCallbacks(new UtilityBeltButtonPresenter.Callbacks() {
            @Override
            public void onActivate(UtilityBeltButtonView button, boolean fromUser) {
                callbacksOf(UtilityBeltPresenter.this).onTrafficButtonActivate(fromUser);
            }

            @Override
            public void onDeactivate(UtilityBeltButtonView button, boolean fromUser) {
                callbacksOf(UtilityBeltPresenter.this).onTrafficButtonDeactivate(fromUser);
            }
        });

        mView.mAudioButton.getPresenter().setCallbacks(new UtilityBeltButtonPresenter.Callbacks() {
            @Override
            public void onActivate(UtilityBeltButtonView button, boolean fromUser) {
                callbacksOf(UtilityBeltPresenter.this).onAudioButtonActivated(fromUser);
            }

            @Override
            public void onDeactivate(UtilityBeltButtonView button, boolean fromUser) {
                callbacksOf(UtilityBeltPresenter.this).onAudioButtonDeactivated(fromUser);
            }
        });
    }

    static Callbacks callbacksOf(UtilityBeltPresenter presenter) {
        return presenter.mCallbacks;
    }

    public void activateLayersButton() {
        mView.activateLayersButton();
    }

    public void deactivateLayersButton() {
        mView.deactivateLayersButton();
    }

    public void deactivateAllButtons() {
        deactivateAllButtonsExcept(null);
    }

    /**
     * Children are compared by reference with except; null matches no child, so every button is
     * deactivated. Each child is cast to UtilityBeltButtonView, so the view must contain only such
     * buttons. A deactivate acts only on an active button and then fires onDeactivate with
     * fromUser false.
     */
    public void deactivateAllButtonsExcept(UtilityBeltButtonView except) {
        UtilityBeltButtonView b = null;
        for (int i = 0; i < mView.getChildCount(); i++) {
            b = (UtilityBeltButtonView) mView.getChildAt(i);
            if (b != except) {
                b.deactivate();
            }
        }
    }

    public void activateTrafficButton() {
        mView.activateTrafficButton();
    }

    public void deactivateTrafficButton() {
        mView.deactivateTrafficButton();
    }

    public void activateGoToButton() {
        mView.activateGoToButton();
    }

    public void deactivateGoToButton() {
        mView.deactivateGoToButton();
    }

    public void activateAudioButton() {
        mView.activateAudioButton();
    }

    public void deactivateAudioButton() {
        mView.deactivateAudioButton();
    }

    public void setEnabled(boolean enabled) {
        UtilityBeltButtonView b = null;
        // The same rule applies: every child is cast to UtilityBeltButtonView. Only
        // View.setEnabled is changed on each button; its active state and colours stay as they
        // are.
        for (int i = 0; i < mView.getChildCount(); i++) {
            b = (UtilityBeltButtonView) mView.getChildAt(i);
            b.setEnabled(enabled);
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

}
