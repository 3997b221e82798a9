/*
 * Event posted on a clear broadcast, carrying only the campaign id.
 */
package com.solviren.android.geofencing.ads;

public class RemoveAdAddressesEvent {

    private String mId;

    public RemoveAdAddressesEvent(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }


}
