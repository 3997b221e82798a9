/*
 * Shows traffic data on an information sheet, always typed TRAFFIC; it requires non-null
 * TrafficPoiData and carries no address, so getAssociatedAddress always returns null.
 */
package com.solviren.android.ace.markers;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.traffic.TrafficPoiData;
import com.solviren.android.commoncore.util.ParamUtil;

public class TrafficDisplayable implements InfosheetDisplayable {

    private final TrafficPoiData mTrafficPoiData;

    public TrafficDisplayable(TrafficPoiData trafficPoiData) {
        ParamUtil.validateParamsNotNull(trafficPoiData);
        mTrafficPoiData = trafficPoiData;
    }

    @Override
    public Type getType() {
        return Type.TRAFFIC;
    }

    @Override
    public boolean hasAddress() {
        return MarkerInfosheetUtil.hasAssociatedAddress(this);
    }

    @Override
    public Address getAssociatedAddress() {
        return null;
    }

    /**
     * Callers read the traffic details here, since the address accessor has nothing to give.
     */
    public TrafficPoiData getTrafficPoiData(){
        return mTrafficPoiData;
    }
}
