/*
 * Unchecked exception thrown by OpenAuthRequest.login() when the query string cannot be encoded;
 * its constructors are package-private, so only this package creates it.
 */
package com.garrobex.mobile.core.openauth;

public class OpenAuthException extends RuntimeException{
	private static final long serialVersionUID = 4244580908117688849L;
	OpenAuthException(){
		super();
	}
	
	OpenAuthException(String detailMessage){
		super(detailMessage);
	}
}
