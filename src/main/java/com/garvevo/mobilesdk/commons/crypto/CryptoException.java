/*
 * Exception type that carries an ErrorCause, optionally with a message and a wrapped throwable;
 * each of its four constructors forwards its arguments unchanged to BaseException.
 */
package com.garvevo.mobilesdk.commons.crypto;

import com.garvevo.mobilesdk.publisher.BaseException;
import com.garvevo.mobilesdk.publisher.ErrorCause;

public class CryptoException extends BaseException {

	private static final long serialVersionUID = 8047399467628711094L;
	
	public CryptoException(ErrorCause cause) {
		super(cause);
	}

	public CryptoException(ErrorCause cause, String message) {
		super(cause, message);
	}

	public CryptoException(ErrorCause cause, String message, Throwable throwable) {
		super(cause, message, throwable);
	}

	public CryptoException(ErrorCause cause, Throwable throwable) {
		super(cause, throwable);
	}
}
