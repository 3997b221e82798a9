/*
 * Delivers either the list of ownership records a query returned, or the response explaining why
 * the query failed.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.OwnershipInfo;

import java.util.List;

/**
 * Callback for ownership calls.
 */
public interface InAppBillingOwnedCallback {
	void onOwnedSuccess(List<OwnershipInfo> ownerships);
	void onOwnedFailure(InAppBillingResponse response);
}
