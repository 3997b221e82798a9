/*
 * Posts ad tracker events to the default EventBus, where subscribed campaigns' onEvent methods
 * receive them.
 */
package com.solviren.android.geofencing.ads;

import de.greenrobot.event.EventBus;

public class EventBustAdTrackerPublicationService implements AdTrackerPublicationService {

	@Override
	public void publishEvent(AdTrackerEvent event) {
	    EventBus.getDefault().post(event);
	}

}
