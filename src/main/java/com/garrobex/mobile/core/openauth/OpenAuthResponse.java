/*
 * Turns the auth service's form-encoded reply into public fields. The constructor records the
 * request type and HTTP status. It then splits the reply text on '&' into name=value pairs,
 * URI-decodes each value, and maps known names onto fields through populateResponseValue; unknown
 * names are ignored. For login replies that include a captcha url, that URL is extended with the
 * challenge context, devId and an image format flag. Numeric fields fall back to 0 when their
 * value is missing or unparsable. sessionKey is not filled here; OpenAuthRequest's handler sets it
 * afterwards.
 */
package com.garrobex.mobile.core.openauth;

import com.garrobex.mobile.core.uri.URIEncoder;
import com.garrobex.mobile.core.util.StringUtil;

import java.util.Date;

public class OpenAuthResponse {
	
	public static final int STATUS_CODE_PARAMETER_ERROR = 462;
	public static final int STATUS_CODE_MISSING_REQUIRED_PARAMETER = 460;
	public static final int STATUS_CODE_SOURCE_REQUIRED = 461;
	public static final int STATUS_CODE_RATE_LIMIT = 430;
	public static final int STATUS_CODE_MORE_AUTH_REQUIRED = 330;
	public static final int STATUS_CODE_SUCCESS = 200;
	public static final int STATUS_CODE_SERVER_ERROR = 500;
	public static final int STATUS_CODE_REQUEST_TIMEOUT = 408;
	public static final int STATUS_CODE_UNATHORIZED = 401;
	public static final int STATUS_CODE_KEY_INVALID_IP = 442;
	public static final int STATUS_CODE_KEY_USAGE_LIMIT = 441;
	public static final int STATUS_CODE_INVALID_KEY = 440;
	public static final int STATUS_CODE_KEY_USED_FROM_UNAUTHORIZED_SITE = 443;
	public static final int STATUS_CODE_INVALID_REQUEST = 400;
	public static final int STATUS_CODE_METHOD_NOT_ALLOWED = 405;
	
	public static final int STATUS_DETAIL_CODE_INVALID_CREDENTIALS = 3011;
	public static final int STATUS_DETAIL_CODE_SECUREID_REQUIRED = 3012;
	public static final int STATUS_DETAIL_CODE_SECUREID_NEXT_TOKEN_REQUIRED = 3013;
	public static final int STATUS_DETAIL_CODE_ACCOUNT_NOT_ALLOWED = 3019;
	public static final int STATUS_DETAIL_CODE_TOS_ACCEPT_REQUIRED = 3018;
	public static final int STATUS_DETAIL_CODE_EMAIL_NOT_CONFIRMED = 3020;
	public static final int STATUS_DETAIL_CODE_ASQ_REQUIRED = 3014;
	public static final int STATUS_DETAIL_CODE_CAPTCHA_REQUIRED = 3015;
	public static final int STATUS_DETAIL_CODE_RIGHTS_CONCENT_REQUIRED = 3017;
	public static final int STATUS_DETAIL_CODE_AOLKEY_REQUIRED = 3016;
	public static final int STATUS_DETAIL_CODE_ACCOUNT_NEEDS_TO_BE_UPDATED = 3021;
	
	public int requestType = OpenAuthRequest.REQUEST_TYPE_UNDEFINED;
	public int httpStatusCode = 0;
	public String httpStatusText;
	public int statusCode = 0;
	public String statusText;
	public int statusDetailCode = 0;
	public String requestId;
	public String authToken;
	public long tokenExpiresIn = 0;
	public String challengeInfo;
	public String challengeContext;
	public String rlToken;
	public String userDataLoginId;
	public String userDataDisplayName;
	public long userDataLastAuth = 0l;
	public String sessionSecret = null;
	public String sessionKey = null;
	public String redirectUrl = null;
	public String captchaUrl = null; 
	/**
	 * clientTime is the local clock in milliseconds when hostTime was parsed, so the two can be
	 * compared.
	 */
	public long hostTime = 0;
	public long clientTime = 0;
	
	public OpenAuthResponse(int requestType, String devId, int httpStatusCode, String httpStatusText, String responseText){
		this.requestType = requestType;
		this.httpStatusCode = httpStatusCode;
		this.httpStatusText = httpStatusText;
		// responseText must be non-null, because parseResponseText calls indexOf on it directly
		// and a null would raise a NullPointerException.
		this.parseResponseText(responseText);
		// The context is appended without encoding, and a missing context becomes the text "null".
		// For example, url "U", context "C" and devId "D" give "U?context=C&devId=D&f=image".
		if(!StringUtil.isNullOrEmpty(this.captchaUrl) && this.requestType == OpenAuthRequest.REQUEST_TYPE_LOGIN){
			StringBuffer captchaUrlBuf = new StringBuffer(this.captchaUrl);
			captchaUrlBuf.append("?context=");
			captchaUrlBuf.append(this.challengeContext);
			captchaUrlBuf.append("&devId=");
			captchaUrlBuf.append(devId);
			captchaUrlBuf.append("&f=image");
			this.captchaUrl = captchaUrlBuf.toString();
		}
	}
	
	/**
	 * Each '&'-terminated piece is trimmed and split at its first '=', and its value is decoded;
	 * pieces with no '=' are skipped. The final piece is handled after the loop and trims its
	 * value instead. There, "name=" yields null, whereas an earlier piece yields an empty decoded
	 * string. For example, "statusCode=200&statusText=OK" is handled as "statusCode=200" in the
	 * loop and "statusText=OK" as the tail.
	 */
	private void parseResponseText(String responseText){
		int posEnd = -1;
		int posStart = 0;
		
		posEnd = responseText.indexOf('&', posStart);
		while(posEnd != -1){
			String nvp = responseText.substring(posStart, posEnd).trim();
			int posEqual = nvp.indexOf('=');
			if(posEqual != -1){
				String name = nvp.substring(0,posEqual);
				String value = URIEncoder.decodeURIComponent(nvp.substring(posEqual+1));
				this.populateResponseValue(name,value);
			}
			posStart = posEnd + 1;
			posEnd = responseText.indexOf('&', posStart);
		}
		String nvp = responseText.substring(posStart);
		int posEqual = nvp.indexOf('=');
		if(posEqual != -1){
			String value = null;
			String name = nvp.substring(0, posEqual);
			if(posEqual < (nvp.length()-1))
				value = URIEncoder.decodeURIComponent(nvp.substring(posEqual+1).trim());
			this.populateResponseValue(name, value);
		}
	}
	
	/**
	 * Names are matched exactly and case-sensitively. A repeated name overwrites the earlier
	 * value. "url" fills captchaUrl, which the constructor may extend afterwards.
	 */
	private void populateResponseValue(String name,String value){
		if(name.equals("statusCode"))
			this.statusCode = this.convertToInt(value);
		else if(name.equals("statusText"))
			this.statusText = value == null ? null : value.replace('+', ' ');
		else if(name.equals("statusDetailCode"))
			this.statusDetailCode = this.convertToInt(value);
		else if(name.equals("requestId"))
			this.requestId = value;
		else if(name.equals("token_expiresIn"))
			this.tokenExpiresIn = this.convertToLong(value);
		else if(name.equals("token_a"))
			this.authToken = value;
		else if(name.equals("challenge_info"))
			this.challengeInfo = value == null ? null : value.replace('+', ' ');
		else if(name.equals("challenge_context"))
			this.challengeContext = value;
		else if(name.equals("rlToken"))
			this.rlToken = value;
		else if(name.equals("sessionSecret"))
			this.sessionSecret = value;
		else if(name.equals("hostTime")){
			// The local time is taken here rather than in the constructor, so it marks the moment
			// hostTime was read.
			this.hostTime = this.convertToLong(value);
			Date dt = new Date();
			this.clientTime = dt.getTime();
		}else if(name.equals("userData_loginId")){
			this.userDataLoginId = value;
		}else if(name.equals("userData_displayName")){
			this.userDataDisplayName = value;
		}else if(name.equals("userData_lastAuth"))
			this.userDataLastAuth = this.convertToLong(value);
		else if(name.equals("redirectURL"))
			this.redirectUrl = value;
		else if(name.equals("url"))
			this.captchaUrl = value;
	}
	
	/**
	 * A null, non-numeric or out-of-range input raises NumberFormatException, which yields 0. For
	 * example, "abc" gives 0.
	 */
	private long convertToLong(String input)
	{
		long ret = 0;
		try
		{
			ret = Long.parseLong(input);
		}catch(NumberFormatException e){}
		
		return ret;
	}
	
	/**
	 * As with convertToLong, failures give 0, so "3000000000" exceeds the int range and becomes 0.
	 */
	private int convertToInt(String input)
	{
		int ret = 0;
		try
		{
			ret = Integer.parseInt(input);
		}catch(NumberFormatException e){}
		
		return ret;
	}
}
