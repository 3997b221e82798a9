/*
 * Callback contract for receiving a finished HttpResponse.
 */
package com.garrobex.mobile.core.http;

public interface IHttpResponseHandler {

	public void onResponseCompleted(HttpResponse response);
}
