/*
 * Registers and unregisters subscribers on the default greenrobot EventBus, whose onEvent methods
 * then receive posted events such as AdTrackerEvent.
 */
package com.solviren.android.geofencing.ads;

import de.greenrobot.event.EventBus;

public class EventBusAdTrackerSubscriptionService implements AdTrackerSubscriptionService {

	@Override
	public void subscribe(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	@Override
	public void unsubscribe(Object subscriber) {
	    EventBus.getDefault().unregister(subscriber);
	}

}
