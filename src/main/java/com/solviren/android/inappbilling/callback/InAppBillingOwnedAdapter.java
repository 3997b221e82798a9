/*
 * A no-op ownership callback, so a subclass can override only the owned-list handler or only the
 * failure handler.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.OwnershipInfo;

import java.util.List;

public class InAppBillingOwnedAdapter implements InAppBillingOwnedCallback {
	@Override
	public void onOwnedSuccess(List<OwnershipInfo> ownerships) {
		
	}
	
	@Override
	public void onOwnedFailure(InAppBillingResponse response) {
		
	}
}
