package com.garrobex.mobile.core.http;

import com.garrobex.mobile.core.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class HttpResponse {

	// The HTTP status.
	public int status = HttpRequest.NO_CONNECTIVITY;
	 // The HTTP status text, or the exception message if the request failed.
	public String statusText; 
	 // The response data as a Byte Array.
	public byte[] data = null;
    // The response headers.
	public HttpHeaders headers = null;
	
	/**
	 * Returns "" when there is no data. The charset is found by substring on the lowercased
	 * Content-Type; UTF-8 is the default.
	 */
	public String getResponseText() 
	{
		String result = "";
		
		if (null != data)
		{
			String encoding = "UTF-8";
			if (null != headers)
			{
				String contentType = headers.getHeaderValue("content-type");
				if (!StringUtil.isNullOrEmpty(contentType))
				{
					contentType = contentType.toLowerCase();
					if (contentType.indexOf("utf-8") != -1)
					{
						encoding = "UTF-8";
					} 
					else if (contentType.indexOf("iso-8859-1") != -1)
					{
						encoding = "ISO-8859-1";
					}
					else if (contentType.indexOf("utf-16be") != -1)
					{
						encoding = "UTF-16BE";
					}
					else if (contentType.indexOf("utf-16le") != -1)
					{
						encoding = "UTF-16LE";
					}
					else if (contentType.indexOf("utf-16") != -1)
					{
						encoding = "UTF-16";
					}
					else if (contentType.indexOf("us-ascii") != -1)
					{
						encoding = "US-ASCII";
					}
				}
			}
			
			try
			{
				result = new String(data, encoding);
			}
			catch (UnsupportedEncodingException e)
			{
				// Falls back to the platform default charset.
				result = new String(data);
			}
		}
		
		return result;
	}
}
