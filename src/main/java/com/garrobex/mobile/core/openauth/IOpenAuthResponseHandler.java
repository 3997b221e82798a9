/*
 * Callback that receives the parsed OpenAuthResponse when a login or logout request completes.
 */
package com.garrobex.mobile.core.openauth;

public interface IOpenAuthResponseHandler {
	public void onResponseCompleted(OpenAuthResponse openAuthResponse);
}
