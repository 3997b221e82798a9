/*
 * Holds an immutable pairing of a congestion severity with a length in miles, both fixed by the
 * constructor and returned unchanged by the getters.
 */
package com.solviren.android.maps.models;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.maps.MapManager;

/** Model class Representing Congestion Info properties.
 */

public class CongestionInfo extends AbstractModel {

    private final MapManager.CongestionSeverity mCongestionSeverity;

    /**
     * The congestion length in miles.
     */
    private final float mCongestionLengthMiles;

    /**
     * Both arguments are stored as given with no checks, so a null severity or a negative length
     * reaches the getters as is.
     */
    public CongestionInfo(MapManager.CongestionSeverity congestionSeverity, float congestionLengthMiles) {
        this.mCongestionSeverity = congestionSeverity;
        this.mCongestionLengthMiles = congestionLengthMiles;
    }

    public MapManager.CongestionSeverity getCongestionSeverity() {
        return mCongestionSeverity;
    }

    public float getCongestionLengthMiles() {
        return mCongestionLengthMiles;
    }
}
