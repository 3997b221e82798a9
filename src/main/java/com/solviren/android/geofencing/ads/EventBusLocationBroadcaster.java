/*
 * Turns campaign address broadcasts into default-EventBus posts: a clear becomes
 * RemoveAdAddressesEvent and an update becomes UpdateAdAddressesEvent, each carrying the campaign
 * id.
 */
package com.solviren.android.geofencing.ads;

import com.solviren.android.common.model.Address;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EventBusLocationBroadcaster implements AdLocationBroadcaster {

	@Override
	public void broadcastClear(String id) {
	    EventBus.getDefault().post(new RemoveAdAddressesEvent(id));
	}

	@Override
	public void broadcastUpdate(String id, List<Address> addressList) {
	    EventBus.getDefault().post(new UpdateAdAddressesEvent(id, addressList));
	}
}
