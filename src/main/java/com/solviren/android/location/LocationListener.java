/*
 * Callbacks for GPS signal gain and loss, and for each processed location.
 */
package com.solviren.android.location;

import com.solviren.android.commoncore.model.Location;

public interface LocationListener {

    void onGpsSignalAcquisition();

    void onGpsSignalLoss();

    void onLocationChange(Location location);
}
