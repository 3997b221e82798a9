package com.solviren.android.ace.event;

import com.solviren.android.common.event.BusEvent;

/**
 * No operation; adds nothing to {@link BusEvent}.
 */
public interface AceBusEvent extends BusEvent {
}
