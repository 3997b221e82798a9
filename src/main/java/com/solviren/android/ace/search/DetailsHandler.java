/*
 * Callback through which a place-details request delivers its resolved Address, alongside the
 * inherited network error callback.
 */
package com.solviren.android.ace.search;

import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.network.NetworkHandler;

/**
 * Response handler for details requests
 * 
 */
public interface DetailsHandler extends NetworkHandler {

    void handleDetailsResponse(Address address);

}
