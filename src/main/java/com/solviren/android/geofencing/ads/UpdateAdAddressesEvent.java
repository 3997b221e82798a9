/*
 * Carries a campaign id together with its list of addresses, which are stored as given and
 * returned unchanged by the two getters.
 */
package com.solviren.android.geofencing.ads;

import com.solviren.android.common.model.Address;

import java.util.List;

public class UpdateAdAddressesEvent {

    private String mId;
    private List<Address> mAddresses;

    public UpdateAdAddressesEvent(String id, List<Address> addresses) {
        mId = id;
        mAddresses = addresses;
    }

    public List<Address> getAddresses() {
        return mAddresses;
    }

    public String getId() {
        return mId;
    }
}
