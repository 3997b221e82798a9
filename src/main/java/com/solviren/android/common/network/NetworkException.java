/*
 * Checked exception for network failures; the wrapping constructor copies only the wrapped
 * exception's message.
 */
package com.solviren.android.common.network;

public class NetworkException extends Exception {
	
	public NetworkException(String msg) {
		super(msg);
	}
	
	public NetworkException(final Exception ex) {
		super(ex.getMessage());
	}

}
