/*
 * Collects header name/value pairs and cookies in two separate lists, each kept in insertion
 * order. fromApacheHeaders builds an instance from Apache client headers: it lowercases names and
 * values, and turns each cookie or set-cookie header into HttpCookie objects for the given URL.
 * Every lookup scans its list from the front and returns the first entry whose name matches
 * exactly, including case. Names stored by fromApacheHeaders are lowercase, so lookups on such an
 * instance must use lowercase names, as parseContentType does with "content-type".
 */
package com.garrobex.metrics.http;

import com.garrobex.metrics.MetricsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.apache.http.Header;

/**
 * HTTP headers processor.
 */
public final class HttpHeaders {

  private ArrayList<HttpHeader> headers = new ArrayList<HttpHeader>();
  private ArrayList<HttpCookie> cookies = new ArrayList<HttpCookie>();

  /**
   * The comparison is case-sensitive, so it only recognizes names that were lowercased first, as
   * fromApacheHeaders does before calling it.
   */
  private static boolean isCookieHeader(String headerName) {
    return null != headerName && (headerName.equals("cookie") || headerName.equals("set-cookie"));
  }

  /**
   * Returns null when aheaders is null and an empty instance when the array is empty. Null entries
   * and headers with an empty name or value are skipped.
   */
  static HttpHeaders fromApacheHeaders(String url, Header[] aheaders) {
    HttpHeaders headers = null;

    if (null != aheaders) {
      headers = new HttpHeaders();

      for (int i = 0; i < aheaders.length; i++) {
        Header ah = aheaders[i];

        if (null == ah) {
          continue;
        }

        String n = ah.getName();
        String v = ah.getValue();

        if (MetricsUtil.isEmpty(n) || MetricsUtil.isEmpty(v)) {
          continue;
        }

        n = n.toLowerCase(Locale.US);

        // The stored header value is lowercased, but the cookies below are parsed from the
        // original v, so cookie names and values keep their case.
        headers.addHeader(n, v.toLowerCase(Locale.US));

        if (isCookieHeader(n)) {
          ArrayList<HttpCookie> cookies = HttpCookie.parseCookiesForUrl(url, v);

          headers.addCookies(cookies);
        }
      }
    }

    return headers;
  }

  public void addCookie(HttpCookie c) {
    cookies.add(c);
  }

  /**
   * Uses the no-argument constructor, so domain and path stay null and expires stays 0 rather than
   * the -1 the two-argument constructor sets.
   */
  public void addCookie(String name, String value) {
    HttpCookie c = new HttpCookie();

    c.name  = name;
    c.value = value;

    cookies.add(c);
  }

  public void addCookies(ArrayList<HttpCookie> list) {
    cookies.addAll(list);
  }

  public void addHeader(String k, String v) {
    HttpHeader h = new HttpHeader(k, v);

    headers.add(h);
  }

  public boolean hasHeader(String name) {
    return null != findHeader(name);
  }

  /**
   * Exact, case-sensitive match on the name; the first match is returned, and null is returned
   * when none matches or name is null.
   */
  public HttpCookie getCookie(String name) {
    HttpCookie ret = null;

    for (Iterator<HttpCookie> itr = cookies.iterator(); itr.hasNext(); ) {
      HttpCookie each = itr.next();

      if (each.name != null && each.name.equals(name)) {
        ret = each;
        break;
      }
    }

    return ret;
  }

  /**
   * Returns a new array, so adding cookies later does not change an array that was already
   * returned.
   */
  public HttpCookie[] getCookies() {
    HttpCookie[] rc = new HttpCookie[cookies.size()];

    return cookies.toArray(rc);
  }

  /**
   * When several headers share a name, the earliest added wins.
   */
  public HttpHeader findHeader(String name) {
    HttpHeader ret = null;

    for (Iterator<HttpHeader> itr = headers.iterator(); itr.hasNext(); ) {
      final HttpHeader each = itr.next();

      if ((each.name != null) && (each.name.equals(name))) {
        ret = each;
        break;
      }
    }

    return ret;
  }

  public HttpHeader[] getHeaders() {
    HttpHeader[] rc = new HttpHeader[headers.size()];

    return headers.toArray(rc);
  }

  public String getHeader(String name) {
    String ret        = null;
    HttpHeader header = findHeader(name);

    if (null != header) {
      ret = header.value;
    }

    return ret;
  }

  /**
   * Removes every matching entry; decrementing i keeps the loop on the element that shifted into
   * the removed slot.
   */
  public void removeHeader(String name) {
    for (int i = 0; i < headers.size(); i++) {
      HttpHeader each = headers.get(i);

      if ((null != each) && (each.name.equals(name))) {
        headers.remove(i);
        i--;
      }
    }
  }

  /**
   * Removing first leaves exactly one header with this name, and it is placed at the end of the
   * list.
   */
  public void setHeader(String name, String value) {
    removeHeader(name);
    addHeader(name, value);
  }
}
