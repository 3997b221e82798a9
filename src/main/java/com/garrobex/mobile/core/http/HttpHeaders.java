/*
 * Collects HTTP header name/value pairs and cookies in two separate lists that keep insertion
 * order and allow duplicate names. parseHeaders builds an instance from Apache headers. It
 * lowercases each name and sends "cookie" and "set-cookie" values through HttpCookie.parseCookie
 * into the cookie list, so they never appear as plain headers. All name lookups use exact,
 * case-sensitive equals. Single-value getters return the first match, and setHeader replaces every
 * entry with that name.
 */
package com.garrobex.mobile.core.http;

import com.garrobex.metrics.http.HttpHeader;
import com.garrobex.mobile.core.util.StringUtil;

import java.util.ArrayList;

import org.apache.http.Header;

public final class HttpHeaders 
{
	private ArrayList<HttpHeader> mHeadersList;
	private ArrayList<HttpCookie> mCookiesList;
	
	public HttpHeaders() 
	{
		mHeadersList = new ArrayList<HttpHeader>();
		mCookiesList = new ArrayList<HttpCookie>();
	}
	
	public static HttpHeaders parseHeaders(String url, Header[] headers) 
	{
		// A null array gives null, while an empty array gives an empty instance.
		HttpHeaders httpHeaders = null;
		if(headers != null) 
		{
			httpHeaders = new HttpHeaders();
			
			for(int i=0; i<headers.length; i++) 
			{
				Header header = headers[i];
				if(header != null) 
				{
					String name = header.getName();
					String value = header.getValue();
					
					// Entries with a null or empty name or value are dropped entirely.
					if(StringUtil.isNullOrEmpty(name) == false && StringUtil.isNullOrEmpty(value) == false) 
					{
						// names are stored in lowercase
						name = name.toLowerCase();
						// For example "Set-Cookie" becomes "set-cookie" and lands in the cookie
						// list, so getHeader("set-cookie") finds nothing.
						if(isCookie(name))
						{
							httpHeaders.addCookies(HttpCookie.parseCookie(url, value));
						}
						else 
						{
							// values are stored as received
							httpHeaders.addHeader(name, value);
						}
					}
				}
			}
		}
		
		return httpHeaders;
	}
	
	// headers
	
	public HttpHeader[] getHeaders() 
	{
		// Returns a fresh array, so resizing it does not touch the list, but the HttpHeader
		// objects are shared with it.
		HttpHeader[] dst = new HttpHeader[mHeadersList.size()];
		return mHeadersList.toArray(dst);
	}
	
	public HttpHeader[] getHeaders(String name)
	{
		ArrayList<HttpHeader> ret = new ArrayList<HttpHeader>();
		for(final HttpHeader h : mHeadersList)
		{
			// Case-sensitive: after parseHeaders, "Content-Type" matches nothing while
			// "content-type" does.
			if (h.name != null && h.name.equals(name))
			{
				ret.add(h);
			}
		}
		
		HttpHeader[] dst = new HttpHeader[ret.size()];
		return ret.toArray(dst);
	}
	
	public HttpHeader getHeader(String name) 
	{
		for(final HttpHeader h : mHeadersList)
		{
			if (h.name != null && h.name.equals(name))
			{
				return h;
			}
		}
		
		return null;
	}
	
	public void addHeader(HttpHeader header)
	{
		// Skips a null header or empty name, unlike addHeader(String, String), which adds without
		// any check.
		if(header != null && StringUtil.isNullOrEmpty(header.name) == false) 
		{
			mHeadersList.add(header);
		}
	}
	
	public void removeHeader(HttpHeader header)
	{
		// ArrayList.remove(Object) drops only the first element equal to the argument and does
		// nothing if none is.
		mHeadersList.remove(header);
	}
	
	public void clear() 
	{
		mHeadersList.clear();
		mCookiesList.clear();
	}
	
	public String getHeaderValue(String name)
	{
		final HttpHeader h = getHeader(name);
		return h != null ? h.value : null;
	}
	
	public String[] getHeaderValues(String name)
	{
		ArrayList<String> ret = new ArrayList<String>();
		for(final HttpHeader h : mHeadersList)
		{
			if (h.name.equals(name))
			{
				ret.add(h.value);
			}
		}
		
		String[] res = new String[ret.size()];
		return ret.toArray(res);
	}
	
	public void setHeader(String name, String value)
	{
		// Removing first leaves exactly one header of this name afterwards.
		removeHeaders(name);
		addHeader(name, value);
	}
	
	public void addHeader(String name, String value) 
	{
		final HttpHeader header = new HttpHeader(name, value);
		mHeadersList.add(header);
	}
	
	public void removeHeaders(String name) 
	{
		for(int i=0; i<mHeadersList.size(); i++) 
		{
			final HttpHeader header = mHeadersList.get(i);
			if(header != null) 
			{
				if(header.name.equals(name)) 
				{
					mHeadersList.remove(i);
					// Removal shifts later elements left, so the index steps back; without it,
					// adjacent duplicates such as [x, x] would leave the second x behind.
					i--;
				}
			}
		}
	}

	public boolean containsHeader(String name)
	{
		return getHeader(name) != null;
	}
	
	// cookies
	
	public HttpCookie[] getCookies() 
	{
		HttpCookie[] dst = new HttpCookie[mCookiesList.size()];
		return mCookiesList.toArray(dst);		
	}

	public void addCookies(ArrayList<HttpCookie> cookies) 
	{
		// Appends in order and keeps duplicate names; getCookie then returns the earliest.
		mCookiesList.addAll(cookies);
	}
	
	public void addCookie(HttpCookie cookie) 
	{
		mCookiesList.add(cookie);
	}
	
	public void addCookie(String name, String value)
	{
		final HttpCookie c = new HttpCookie();
		c.name = name;
		c.value = value;
		
		mCookiesList.add(c);
	}
	
	public HttpCookie getCookie(String name) 
	{
		for(final HttpCookie c : mCookiesList)
		{
			if (c.name != null && c.name.equals(name))
			{
				return c;
			}
		}
		
		return null;
	}
	
	public String getCookieValue(String name) 
	{
		final HttpCookie c = getCookie(name);
		return c != null ? c.value : null;
	}
	
	public boolean containsCookie(String name)
	{
		return getCookie(name) != null;
	}
	
	// static members
	
	private static boolean isCookie(String name) 
	{
		// The caller has already lowercased the name, so plain equals suffices here.
		return name != null && (name.equals("cookie") || name.equals("set-cookie"));
	}	
}
