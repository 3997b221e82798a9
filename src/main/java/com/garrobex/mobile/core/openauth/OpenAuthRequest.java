/*
 * Sends login and logout calls to the screen-name auth service. Callers set the public fields and
 * then call login() or logout(). Each call builds a form-encoded query string from the fields that
 * are non-empty and sends it through AsyncHttpRequest, as the POST body for login and as the GET
 * query for logout. A static HttpResponseHandler captures the request type, devId, password and
 * response handler at send time, so changing those fields later does not affect a request already
 * in flight. It turns the reply into an OpenAuthResponse. Logout is signed with sessionKey, which
 * a login response supplies, and abort() cancels the latest request.
 */
package com.garrobex.mobile.core.openauth;

import com.garrobex.mobile.core.crypto.Crypto;
import com.garrobex.mobile.core.http.AsyncHttpRequest;
import com.garrobex.mobile.core.http.HttpHeaders;
import com.garrobex.mobile.core.http.HttpResponse;
import com.garrobex.mobile.core.http.IHttpResponseHandler;
import com.garrobex.mobile.core.logging.Logger;
import com.garrobex.mobile.core.uri.URIEncoder;
import com.garrobex.mobile.core.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class OpenAuthRequest {
	/**
	 * Method names are appended straight onto this base to form each endpoint URL.
	 */
	private static final String BASE_URL = "https://api.screenname.garrobex.com/auth/";
	private static final String METHOD_LOGIN = "clientLogin";
	private static final String METHOD_LOGOUT = "logout";
	
	/**
	 * Request-type codes are stored in requestType and copied into each OpenAuthResponse, so a
	 * reply can be matched to the call that produced it.
	 */
	public static final int REQUEST_TYPE_UNDEFINED = 0;
	public static final int REQUEST_TYPE_LOGIN = 1;
	public static final int REQUEST_TYPE_GETCONCENT = 2;
	public static final int REQUEST_TYPE_GETCAPTCHA = 3;
	public static final int REQUEST_TYPE_GETINFO = 4;
	public static final int REQUEST_TYPE_LOGOUT = 5;
	public static final int REQUEST_TYPE_CLIENT2WEB = 6;
	
	public int requestType = REQUEST_TYPE_UNDEFINED;
	/**
	 * appendQueryStringParameter drops any parameter that is null or empty, so unset fields are
	 * simply left out of the query.
	 */
	public String devId = null;
	public String loginId = null;
	public String locale = null;
	public String tokenType = null;
	public String requestId = null;
	public String password = null;
	public String securId = null;
	public String asqAnswer = null;
	public String captchaWord = null;
	public String context = null;
	public String authMethod = null;
	public String idType = null;
	public String rlToken = null;
	public String clientName = null;
	public String clientVersion = null;
	/**
	 * This flag is sent only when true; false adds nothing to the query.
	 */
	public boolean forceRateLimit = false;
	public String authToken = null;
	/**
	 * HMAC key used by signRequest for logout; a successful login exposes one as
	 * OpenAuthResponse.sessionKey.
	 */
	public String sessionKey = null;
	public String userAgent = null;
	public String ipAddress = null;
	
	/**
	 * This holds only the most recent request, because each login() or logout() overwrites it;
	 * abort() can cancel only that one.
	 */
	private AsyncHttpRequest mHttpRequest = null;
	private IOpenAuthResponseHandler mResponseHandler = null;
	
	/**
	 * Being static, this handler keeps no reference to the outer request, so its result depends
	 * only on the values copied in at send time.
	 */
	private static class HttpResponseHandler implements IHttpResponseHandler {
		private int mRequestType;
		private String mDevId;
		private String mPassword;
		private IOpenAuthResponseHandler mResponseHandler = null;
		
		public HttpResponseHandler(int requestType, String devId, String password, IOpenAuthResponseHandler responseHandler){
			mRequestType = requestType;
			mDevId = devId;
			mPassword = password;
			mResponseHandler = responseHandler;
		}
		
		public void onResponseCompleted(HttpResponse httpResponse) {
			OpenAuthResponse response = new OpenAuthResponse(mRequestType,
					mDevId, httpResponse.status, httpResponse.statusText,
					httpResponse.getResponseText());
			// For a login reply that carries sessionSecret, sessionKey is derived as HMAC-SHA256
			// over the captured password and that secret; other replies leave sessionKey null.
			if (response.requestType == REQUEST_TYPE_LOGIN
					&& !StringUtil.isNullOrEmpty(response.sessionSecret)) {
				try {
					response.sessionKey = Crypto.hmacSHA256Encode(mPassword,
							response.sessionSecret);
				} catch (Exception ex) {
					// If hashing fails, the stack trace is printed and sessionKey stays null, but
					// the response is still delivered below.
					ex.printStackTrace();
				}
			}
			// With no handler registered, the parsed response is discarded.
			if (mResponseHandler != null) {
				mResponseHandler.onResponseCompleted(response);
			}
		}
	};
	
	
	/**
	 * Without a handler, call setResponseHandler before login() or logout(), because the handler
	 * is captured when the request is sent.
	 */
	public OpenAuthRequest(String devId){
		this.devId = devId;
	}
	
	public OpenAuthRequest(String devId, IOpenAuthResponseHandler responseHandler){
		this.devId = devId;
		mResponseHandler = responseHandler;
	}
	
	public void setResponseHandler(IOpenAuthResponseHandler responseHandler){
		this.mResponseHandler = responseHandler;
	}
	
	public void login(String loginId, String password){
		this.loginId = loginId;
		this.password = password;
		this.login();
	}
	
	/**
	 * The query string goes out as a UTF-8 form-encoded POST body rather than in the URL.
	 */
	public void login() throws OpenAuthException {
		this.requestType = REQUEST_TYPE_LOGIN;
		StringBuilder sbUrl = new StringBuilder(BASE_URL);
		sbUrl.append(METHOD_LOGIN);
		String url = sbUrl.toString();
		
		String querystring = this.buildLoginQueryString();
		byte[] payload = null;
		try {
			// Every Java platform must support UTF-8, so the catch branch is not expected to run
			// in practice.
			payload = querystring.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.v("OpenAuthRequest.login() UnsupportedEncodingException", e.getMessage());
			throw new OpenAuthException(e.getMessage());
		}

		// The current password is captured here because the response handler needs it to derive
		// sessionKey.
		mHttpRequest = AsyncHttpRequest.post(url, this.getHttpHeaders(), payload, new HttpResponseHandler(this.requestType, this.devId, this.password, mResponseHandler));
	}
	
	public void logout() {
		this.requestType = REQUEST_TYPE_LOGOUT;
		StringBuilder sbUrl = new StringBuilder(BASE_URL);
		sbUrl.append(METHOD_LOGOUT);
		String baseUrl = sbUrl.toString();

		// The signature is computed over the bare endpoint, so the query is built and signed
		// before '?' is appended.
		String querystring = this.buildLogoutQueryString(baseUrl);
		// sbUrl still holds the bare endpoint here; it is extended into the final URL with the
		// signed query.
		sbUrl.append('?');
		sbUrl.append(querystring);
		String url = sbUrl.toString();
		mHttpRequest = AsyncHttpRequest.get(url, this.getHttpHeaders(),
				new HttpResponseHandler(this.requestType, this.devId,
						this.password, mResponseHandler));
	}
	
	/**
	 * This does nothing before any request has been sent.
	 */
	public void abort(){
		if(mHttpRequest != null)
			mHttpRequest.cancel();
	}
	
	private String buildLoginQueryString(){
		StringBuilder sbQueryString = new StringBuilder();
		this.appendQueryStringParameter(sbQueryString, "asqAnswer", this.asqAnswer);
		this.appendQueryStringParameter(sbQueryString, "authMethod", this.authMethod);
		this.appendQueryStringParameter(sbQueryString, "cacheflag", "3");
		this.appendQueryStringParameter(sbQueryString, "context", this.context);
		// clientName and clientVersion are sent only when no context is supplied; once a context
		// exists they are omitted.
		if(this.context==null){
			this.appendQueryStringParameter(sbQueryString, "clientName", this.clientName);
			this.appendQueryStringParameter(sbQueryString, "clientVersion", this.clientVersion);
		}
		if(this.forceRateLimit){
			this.appendQueryStringParameter(sbQueryString, "forceRateLimit", "true");
		}
		this.appendQueryStringParameter(sbQueryString, "devId", this.devId);
		this.appendQueryStringParameter(sbQueryString, "f", "qs");
		this.appendQueryStringParameter(sbQueryString, "idType", this.idType);
		this.appendQueryStringParameter(sbQueryString, "language", this.locale);
		this.appendQueryStringParameter(sbQueryString, "pwd", this.password);
		this.appendQueryStringParameter(sbQueryString, "r", this.requestId);
		this.appendQueryStringParameter(sbQueryString, "rlToken", this.rlToken);
		this.appendQueryStringParameter(sbQueryString, "s", this.loginId);
		this.appendQueryStringParameter(sbQueryString, "securid", this.securId);
		this.appendQueryStringParameter(sbQueryString, "tokenType", this.tokenType);
		this.appendQueryStringParameter(sbQueryString, "word", this.captchaWord);
		
		return sbQueryString.toString();
	}
	
	/**
	 * The signature has to be appended last, because signRequest hashes exactly the parameters
	 * already in the builder.
	 */
	private String buildLogoutQueryString(String baseUrl){
		StringBuilder sbQueryString = new StringBuilder();
		this.appendQueryStringParameter(sbQueryString, "a", this.authToken);
		
		if (this.context == null) {
			this.appendQueryStringParameter(sbQueryString, "clientName", this.clientName);
			this.appendQueryStringParameter(sbQueryString, "clientVersion", this.clientVersion);
		}
		this.appendQueryStringParameter(sbQueryString, "devId", this.devId);
		this.appendQueryStringParameter(sbQueryString, "f", "qs");
		
		// Do this last
		this.signRequest(baseUrl, sbQueryString);
		
		return sbQueryString.toString();
	}
	
	/**
	 * The signed base string has the form "GET&" + encoded endpoint + "&" + encoded query string,
	 * so the whole query is encoded a second time. sig_sha256 is appended afterwards and is
	 * therefore not part of what is signed. If hashing throws, the request is sent without
	 * sig_sha256.
	 */
	private void signRequest(String baseUrl, StringBuilder sbQueryString) {
		String encodedQueryString = URIEncoder.encodeURIComponent(sbQueryString
				.toString());
		String encodedBaseUrl = URIEncoder.encodeURIComponent(baseUrl);

		StringBuilder sbBaseString = new StringBuilder("GET&");
		sbBaseString.append(encodedBaseUrl);
		sbBaseString.append("&");
		sbBaseString.append(encodedQueryString);

		try {
			String sig = Crypto.hmacSHA256Encode(this.sessionKey,
					sbBaseString.toString());
			this.appendQueryStringParameter(sbQueryString, "sig_sha256", sig);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Only the value is URI-encoded, not the name, and '&' goes only between pairs. For example,
	 * an empty builder plus ("f", "qs") gives "f=qs", and adding ("devId", "D") then gives
	 * "f=qs&devId=D".
	 */
	private void appendQueryStringParameter(StringBuilder query, String name, String value){
		if(!StringUtil.isNullOrEmpty(name) && !StringUtil.isNullOrEmpty(value)){
			String encodedValue = URIEncoder.encodeURIComponent(value);
			if(query.length() > 0)
				query.append('&');
			query.append(name);
			query.append('=');
			query.append(encodedValue);
		}
	}
	
	private HttpHeaders getHttpHeaders(){
		HttpHeaders httpHeaders = new HttpHeaders();
		// Both login and logout send the form content type, even though logout carries no body.
		httpHeaders.setHeader("Content-Type", "application/x-www-form-urlencoded");
		httpHeaders.setHeader("Cache-Control", "no-store,no-cache");
		// The forwarding and user-agent headers are sent only when set, which lets a server-side
		// caller pass along the end user's details.
		if(!StringUtil.isNullOrEmpty(this.ipAddress))
			httpHeaders.setHeader("X-Forwarded-For", this.ipAddress);
		if(!StringUtil.isNullOrEmpty(this.userAgent))
			httpHeaders.setHeader("User-Agent", this.userAgent);
		return httpHeaders;
	}
}
