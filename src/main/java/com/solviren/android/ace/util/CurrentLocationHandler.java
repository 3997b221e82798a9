/*
 * Callbacks reporting a current-location lookup: failure, or success with the address.
 */
package com.solviren.android.ace.util;

import com.solviren.android.ace.address.Address;

public interface CurrentLocationHandler {

    void onLocationResolvedFailure();

    void onLocationResolvedSuccess(Address address);
}
