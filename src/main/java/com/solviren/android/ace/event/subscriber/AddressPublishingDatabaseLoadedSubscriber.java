/*
 * Listens on the default EventBus for DatabaseLoadedEvent and publishes tracking events for the
 * stored home and work addresses, at most until the configuration marks them published. register
 * must be called before any event is delivered, and unregister detaches it from the bus. The
 * one-time guard lives in the configuration: the published flag is set after both publish
 * attempts, so later loads skip the work. The protected lookup and publish steps can be overridden
 * to swap address sources or publishing.
 */
package com.solviren.android.ace.event.subscriber;

import android.content.Context;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.localstorage.DatabaseLoadedEvent;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.ace.address.Address;

import de.greenrobot.event.EventBus;

public class AddressPublishingDatabaseLoadedSubscriber {

    private final Context mContext;

    public AddressPublishingDatabaseLoadedSubscriber(Context context) {
        mContext = context;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Publishes the stored home and work addresses once the database has loaded, if tracking is
     * allowed and they have not been published yet.
     */
    public void onEventMainThread(DatabaseLoadedEvent event) {
        // The configuration is read from the App singleton when each event arrives, so the current
        // settings decide each run.
        publishAddressesIfNecessary(App.app.getConfig());
    }

    protected void publishAddressesIfNecessary(IAceConfiguration config) {
        if (shouldPublishAddresses(config)) {
            publishHomeAddress();
            publishWorkAddress();
            // The flag is set even if one or both addresses were null and nothing was published,
            // so a missing address is not retried on a later load.
            config.setExistingAddressesPublished(true);
        }
    }

    protected boolean shouldPublishAddresses(IAceConfiguration config) {
        // Both conditions must hold; for example, tracking allowed but addresses already published
        // gives false.
        return config.settingsAllowTrackingOfUser() && !config.areExistingAddressesPublished();
    }

    protected void publishHomeAddress() {
        publishAddress(getHomeAddress(), AceEventAction.EXISTING_HOME_ADDRESS_DISCOVERED);
    }

    protected Address getHomeAddress() {
        return RfcClient.getHomeAddress(mContext);
    }

    protected void publishWorkAddress() {
        publishAddress(getWorkAddress(), AceEventAction.EXISTING_WORK_ADDRESS_DISCOVERED);
    }

    protected Address getWorkAddress() {
        return RfcClient.getWorkAddress(mContext);
    }

    protected void publishAddress(Address address, AceEventAction aceEventAction) {
        // A null address is skipped, and the other address is still published independently.
        if (address != null) {
            EventPublicationService.publish(
                    new TrackingEvent.Builder(aceEventAction)
                            .data(EventParameterUtil.getDataForAddress(address))
            );
        }
    }
}
