/*
 * Drives the go-to panel's home and work buttons and its favourites list. Each click becomes
 * either navigation to a stored address or a request to set a missing one, and a tracking event is
 * published for every such choice. takeView registers the presenter on the default EventBus and
 * hands the view the constructor's models plus click callbacks; dropView unregisters it, so the
 * two calls come in pairs. While registered, successful home or work save events refresh the
 * matching button. Outcomes go to the Callbacks passed in, or to do-nothing defaults when none was
 * given.
 */
package com.solviren.android.ace.ui;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.event.database.HomeSavedEvent;
import com.solviren.android.ace.event.database.WorkSavedEvent;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

import de.greenrobot.event.EventBus;

public class GoToPresenter extends BasePresenter<GoToView> {

    public interface Callbacks {
        void onGoToAddress(Address address);

        void onSetHome();

        void onSetWork();
    }

    /**
     * Starts as a no-op so the click handlers never need a null check; the constructor replaces it
     * only when a non-null callbacks object is passed.
     */
    private Callbacks mCallbacks = new DefaultCallbacks();

    /**
     * Handed unchanged to the view in takeView; a null model makes the button show its add-address
     * prompt instead of an address.
     */
    private final SearchDbModel mHome;
    private final SearchDbModel mWork;

    public GoToPresenter(SearchDbModel home, SearchDbModel work, Callbacks callbacks) {
        mHome = home;
        mWork = work;
        if (callbacks != null) {
            mCallbacks = callbacks;
        }
    }

    /**
     * The clicked button is ignored, because onHomeClick decides from the home stored in
     * RfcClient, not from the button's model.
     */
    private GoToViewAddressButton.Callbacks createHomeButtonCallbacks() {
        return new GoToViewAddressButton.Callbacks() {
            @Override
            public void onClick(GoToViewAddressButton htb) {
                onHomeClick();
            }
        };
    }

    private GoToViewAddressButton.Callbacks createWorkButtonCallbacks() {
        return new GoToViewAddressButton.Callbacks() {
            @Override
            public void onClick(GoToViewAddressButton wtb) {
                onWorkClick();
            }
        };
    }

    /**
     * Reads the RfcClient instance for the current context rather than mHome, so a home saved
     * after construction is seen here.
     */
    private boolean homeAddressExists() {
        return RfcClient.getInstance(getContext()).getHome() != null;
    }

    /**
     * Publishes GO_HOME and navigates to the stored address when one exists, otherwise publishes
     * ADD_HOME and asks the host to set one; the tracking event is always sent before the
     * callback.
     */
    private void onHomeClick() {
        if (homeAddressExists()) {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.GO_HOME));
            mCallbacks.onGoToAddress(RfcClient.getInstance(getContext()).getHome().getAddress());
        } else {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.ADD_HOME));
            mCallbacks.onSetHome();
        }
    }

    /**
     * Same decision as onHomeClick for the stored work address, with GO_TO_WORK and ADD_WORK as
     * the tracking actions.
     */
    private void onWorkClick() {
        if (workAddressExists()) {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.GO_TO_WORK));
            mCallbacks.onGoToAddress(RfcClient.getInstance(getContext()).getWork().getAddress());
        } else {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.ADD_WORK));
            mCallbacks.onSetWork();
        }
    }

    /**
     * Only reached from save events, which arrive only between takeView and dropView, so getView()
     * refers to the taken view.
     */
    private void updateHomeButton(SearchDbModel home) {
        getView().updateHomeButtonAddress(home);
    }

    private void updateWorkButton(SearchDbModel work) {
        getView().updateWorkButtonAddress(work);
    }

    private boolean workAddressExists() {
        return RfcClient.getInstance(getContext()).getWork() != null;
    }

    /**
     * Fallback used when no callbacks are supplied; every action is silently ignored.
     */
    private static class DefaultCallbacks implements Callbacks {
        @Override
        public void onGoToAddress(Address address) {
        }

        @Override
        public void onSetHome() {

        }

        @Override
        public void onSetWork() {

        }
    }

    /**
     * Unlike home and work, a favourite click always navigates, using the model stored on the
     * clicked button itself; GoToView's adapter builds one of these for each favourite row it
     * creates.
     */
    public GoToViewAddressButton.Callbacks createFavButtonCallbacks() {
        return new GoToViewAddressButton.Callbacks() {

            @Override
            public void onClick(GoToViewAddressButton v) {
                mCallbacks.onGoToAddress(v.getModel().getAddress());
            }
        };
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread; a failed save is ignored and
     * the button keeps its old text.
     */
    public void onEventMainThread(final HomeSavedEvent homeSavedEvent) {
        if (homeSavedEvent.isSuccess()) {
            updateHomeButton(homeSavedEvent.getModel());
        }
    }

    public void onEventMainThread(final WorkSavedEvent workSavedEvent) {
        if (workSavedEvent.isSuccess()) {
            updateWorkButton(workSavedEvent.getModel());
        }
    }

    @Override
    public void dropView(GoToView view) {
        // Unregisters before the base class releases the view, so no save event arrives after the
        // view is dropped.
        EventBus.getDefault().unregister(this);
        super.dropView(view);
    }

    @Override
    public void takeView(GoToView view) {
        // The base class runs first so that getView() returns this view for the initialisation
        // calls below.
        super.takeView(view);

        EventBus.getDefault().register(this);

        getView().initializeHomeButton(mHome, createHomeButtonCallbacks());
        getView().initializeWorkButton(mWork, createWorkButtonCallbacks());
    }
}
