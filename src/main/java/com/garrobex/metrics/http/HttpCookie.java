package com.garrobex.metrics.http;

import android.net.Uri;
import android.text.format.Time;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Cookie fields as parsed from Set-Cookie style text; expires is in milliseconds since the epoch,
 * and 0 or below means it never expires.
 */
public class HttpCookie {

  private static final int SECURE_LENGTH   = "secure".length();
  private static final int HTTPONLY_LENGTH = "httponly".length();

  /**
   * Arrays.binarySearch below needs sorted order, so the static block sorts these once when the
   * class loads.
   */
  private static final String[] PUBLIC_SUFFIXES = { "ac", "co", "com", "ed", "edu", "go", "gouv", "gov", "info", "lg",
                                                   "ne", "net", "or", "org" };

  static {Arrays.sort(PUBLIC_SUFFIXES);}

  public String name;
  public String value;
  public String domain;
  public String path;
  public long   expires;
  public boolean secure;

  /**
   * Split given url to host and path.
   *
   * @return pair of host and path in a string array
   */
  private static String[] parseHostAndPath(String urlStr) {
    Uri uri     = Uri.parse(urlStr);
    String host = uri.getHost();
    String path = uri.getPath();

    // Without a host or path no cookie can be scoped, and callers treat null as "no cookies".
    if (host == null || path == null) {
      return null;
    }

    // Both parts are lowercased, and a path without a leading slash gets one, so an empty path
    // becomes "/".
    String[] fields = new String[] {
                       host.toLowerCase(Locale.US),
                       ((path.length() == 0 || path.charAt(0) != '/') ? "/" + path : path)
                     .toLowerCase(Locale.US) };

    // Fill in bogus host for file URLS.
    int firstDot = fields[0].indexOf('.');

    if (firstDot == -1) {
      if (uri.getScheme().equalsIgnoreCase("file")) {
        fields[0] = "localhost";
      }
    } else {
      if (firstDot == fields[0].lastIndexOf('.')) {

        // Hosts of the form "domain.com" should have the leading dot since
        // such a cookie implies sub-domains also.
        fields[0] = "." + fields[0];
      }
    }

    if (fields[1].charAt(0) != '/') {
      return null;
    }

    // strip query parameters
    int index = fields[1].indexOf('?');

    if (index != -1) {
      fields[1] = fields[1].substring(0, index);
    }

    return fields;
  }

  //
  // parse url and get list of cookies
  //

  public static ArrayList<HttpCookie> parseCookiesForUrl(String url, String cookies) {
    ArrayList<HttpCookie> cookieInfos = new ArrayList<HttpCookie>();
    String[] fields                   = parseHostAndPath(url);

    if (fields == null) {
      return cookieInfos;
    }

    // Remove the file part of the path, keeping the root slash
    if (1 < fields[1].length()) {
      int i = fields[1].lastIndexOf('/');

      // For example, "/a/b/page.html" gives "/a/b", and "/page.html" (last slash at 0) gives "/";
      // a bare "/" is left alone.
      fields[1] = fields[1].substring(0, i <= 0 ? i + 1 : i);
    }

    // Parse cookies and append to cookieInfos.
    cookieInfos = parseCookies(fields[0], fields[1], cookies);

    return cookieInfos;
  }

  /**
   * Parse set of cookies.
   */
  public static ArrayList<HttpCookie> parseCookies(String host, String path, String header) {
    final char COOKIE_DELIMITER          = ';';
    final char COOKIE_ASSIGN_OPERATOR    = '=';
    final char COOKIE_ATTR_DELIMITER     = ',';
    final int COOKIE_MAX_ATTR_VALUE_SIZE = 4096;

    // Cookies are separated by ',', each as name[=value] followed by ';'-separated attributes.
    // Cookies whose domain ends up null are dropped, so with a null host only those with an
    // accepted domain attribute are kept.
    ArrayList<HttpCookie> list = new ArrayList<HttpCookie>();

    if (header == null) {
      return list;
    }

    int pos          = 0;
    int headerLength = header.length();  // search this string for cookies

    while (pos >= 0 && pos < headerLength) {

      // ignore white space
      if (header.charAt(pos) == ' ') {
        pos++;
        continue;
      }

      // find next delimiter
      int endPos = header.indexOf(COOKIE_DELIMITER, pos);

      // find next assign operator
      int assignOperatorPosition = header.indexOf(COOKIE_ASSIGN_OPERATOR, pos);

      HttpCookie info = new HttpCookie(host, path);

      // With no '=' before the next ';', or none at all, this is a name-only cookie with a null
      // value.
      if ((endPos != -1 && endPos < assignOperatorPosition) || assignOperatorPosition == -1) {

        // there's no assign operator in this cookie, treat the whole string as the key.
        if (endPos == -1) {
          endPos = headerLength;
        }

        info.name  = header.substring(pos, endPos);
        info.value = null;
      } else {

        // cookie's key
        info.name = header.substring(pos, assignOperatorPosition);

        // if the value is quoted, search for separators after the closing quote
        if ((assignOperatorPosition < headerLength - 1) && (header.charAt(assignOperatorPosition + 1) == '"')) {
          // pos moves to the closing quote so a ';' inside the quotes does not end the value; the
          // quotes stay in the value.
          pos = header.indexOf('"', assignOperatorPosition + 2);

          // Cookies parsed before this one are still returned; this one and any later ones are
          // lost.
          if (pos == -1) {

            // invalid cookie format since there is only one quote, return early.
            return list;
          }
        }

        // cookie's value
        endPos = header.indexOf(COOKIE_DELIMITER, pos);

        if (endPos == -1) {
          endPos = headerLength;
        }

        // an overlong value is truncated
        if (endPos - assignOperatorPosition > COOKIE_MAX_ATTR_VALUE_SIZE) {
          // Keeps exactly 4096 characters after the '='; a 5000-character value is cut to its
          // first 4096.
          info.value = header.substring(assignOperatorPosition + 1, assignOperatorPosition + 1 + COOKIE_MAX_ATTR_VALUE_SIZE);
        } else if ((assignOperatorPosition + 1 != endPos) && (endPos >= assignOperatorPosition)) {
          info.value = header.substring(assignOperatorPosition + 1, endPos);
        } else {
          // "name=" with nothing before the delimiter gives an empty, non-null value.
          info.value = "";
        }
      }

      // get all attributes
      while ((endPos >= 0) && (endPos < headerLength)) {
        if ((header.charAt(endPos) == ' ') || (header.charAt(endPos) == COOKIE_DELIMITER)) {
          endPos++;
          continue;
        }

        // A ',' ends this cookie's attributes; endPos past it becomes pos for the next cookie.
        if (header.charAt(endPos) == COOKIE_ATTR_DELIMITER) {
          endPos++;  // use endPos to be advance to the next cookie

          break;
        }

        // Matched case-insensitively as a six-character prefix; a directly following '=' is
        // consumed, so "secure=" is accepted too.
        if ((headerLength - endPos >= SECURE_LENGTH)
            && header.substring(endPos, endPos + SECURE_LENGTH).equalsIgnoreCase("secure")) {
          endPos += SECURE_LENGTH;
          info.secure = true;

          if (endPos == headerLength) {
            break;
          }

          if (header.charAt(endPos) == COOKIE_ASSIGN_OPERATOR) {
            endPos++;  // advances to the next Attribute
          }

          continue;
        }

        // "HttpOnly" is recognized and skipped
        if ((headerLength - endPos >= HTTPONLY_LENGTH)
            && header.substring(endPos, HTTPONLY_LENGTH + endPos).equalsIgnoreCase("httponly")) {
          endPos += HTTPONLY_LENGTH;

          if (endPos == headerLength) {
            break;
          }

          if (header.charAt(endPos) == COOKIE_ASSIGN_OPERATOR) {
            endPos++;  // advances to the next Attribute
          }

          continue;
        }

        int nextAssignPosition = header.indexOf(COOKIE_ASSIGN_OPERATOR, endPos);

        // With no further '=', the remaining text is ignored and parsing ends after this cookie.
        if (nextAssignPosition <= 0) {

          // no more attributes with values, stop at the end of the header
          endPos = headerLength;
          continue;
        }

        String attrType = header.substring(endPos, nextAssignPosition).toLowerCase(Locale.US);

        if (attrType.equals("expires")) {

          // an unquoted date may contain a comma after the day name, skip up to that comma
          int comaPos = header.indexOf(COOKIE_ATTR_DELIMITER, nextAssignPosition);

          // A comma at most 10 characters past the '=' is taken as the day name's comma: in
          // "expires=Wed, ..." the '=' is at 7 and the ',' at 11.
          if ((comaPos != -1) && ((comaPos - nextAssignPosition) <= 10)) {
            endPos = comaPos + 1;
          }
        }

        // find the position of the next ";" or ","
        int nextDelimiter     = header.indexOf(COOKIE_DELIMITER, endPos);
        int nextAttrDelimiter = header.indexOf(COOKIE_ATTR_DELIMITER, endPos);

        if ((nextDelimiter == -1) && (nextAttrDelimiter == -1)) {
          endPos = headerLength;
        } else if (nextDelimiter == -1) {
          endPos = nextAttrDelimiter;
        } else if (nextAttrDelimiter == -1) {
          endPos = nextDelimiter;
        } else {
          endPos = Math.min(nextDelimiter, nextAttrDelimiter);
        }

        // A flag attribute without a value ends before the next '='; skip to its delimiter.
        if (endPos < nextAssignPosition) {
          continue;
        }

        String value = header.substring(nextAssignPosition + 1, endPos);

        // The value may be quoted, strip the quotes
        if ((value.length() > 2) && (value.charAt(0) == '"')) {
          int secondQuote = value.indexOf('"', 1);

          if (secondQuote > 0) {
            value = value.substring(1, secondQuote);
          }
        }

        //
        // assign fetched an attribute to the given cookie
        //

        if (attrType.equals("expires")) {
          try {
            // On a bad date expires keeps its previous value, which is -1 (session) by default.
            info.expires = HttpDateTime.parse(value);
          } catch (IllegalArgumentException ex) {
            Log.e("HttpCookie", "illegal format for expires: " + value);
          }
        } else if (attrType.equals("max-age")) {
          try {
            // Seconds become an absolute time: max-age=3600 gives now + 3,600,000 ms. A later
            // expires or max-age overwrites an earlier one.
            info.expires = System.currentTimeMillis() + 1000L * Long.parseLong(value);
          } catch (NumberFormatException ex) {
            Log.e("HttpCookie", "illegal format for max-age: " + value);
          }
        } else if (attrType.equals("path")) {
          if (value.length() > 0) {
            // An empty path attribute keeps the path derived from the request.
            info.path = value;
          }
        } else if (attrType.equals("domain") && value.length() > 0) {
          int lastDot = value.lastIndexOf('.');

          if (lastDot == 0) {
            info.domain = null;  // The domain starts with its only dot.
          } else {
            // With no dot, lastDot is -1 and the whole value is tested as a number.
            int secondDot = lastDot + 1;

            try {

              // a numeric top level component means an IP address, which has to match the host
              Integer.parseInt(value.substring(secondDot));

              // On a match the host-derived domain is kept, not the attribute value.
              if (!value.equals(host)) {
                info.domain = null;
              }
            } catch (NumberFormatException nfe) {
              String lowerCaseDomain = value.toLowerCase(Locale.US);

              if (lowerCaseDomain.charAt(0) != '.') {  // need a .
                lowerCaseDomain = "." + lowerCaseDomain;
                // lastDot shifts with the added dot so it still indexes the last dot.
                lastDot++;
              }

              // With no host, as in parseCookie, any non-numeric domain is accepted.
              if (host == null) {
                info.domain = lowerCaseDomain;
              } else if (host.endsWith(lowerCaseDomain.substring(1))) {
                int lowerCaseDomainLength = lowerCaseDomain.length();
                int hostLength            = host.length();

                if (hostLength > lowerCaseDomainLength - 1 && host.charAt(hostLength - lowerCaseDomainLength) != '.') {

                  // host only ends with the same characters, it is not a sub-domain
                  info.domain = null;
                } else {
                  info.domain = lowerCaseDomain;

                  // A two-letter last label with a label of two to four letters before it:
                  // ".co.uk" has length 6 and lastDot 3, its suffix "co" is listed, so it is
                  // rejected.
                  if (lowerCaseDomainLength == lastDot + 3 && lowerCaseDomainLength >= 6 && lowerCaseDomainLength <= 8) {

                    // a domain made of a public suffix and a two-letter top level domain is not valid
                    String suff = lowerCaseDomain.substring(1, lastDot);

                    if (Arrays.binarySearch(PUBLIC_SUFFIXES, suff) >= 0) {
                      info.domain = null;
                    }
                  }
                }
              } else {
                info.domain = null;
              }
            }
          }
        }
      }

      //
      // add this cookie to the list
      //
      if ((info != null) && (info.domain != null)) {
        // info is never null here; only the domain decides whether the cookie is kept.
        list.add(info);
      }

      // Continue with the next cookie, or stop at the end of the header.
      pos = endPos;
    }

    return list;
  }

  /**
   * Parses without a host or path, so only a first cookie carrying an acceptable domain attribute
   * is returned; otherwise the result is null.
   */
  public static HttpCookie parseCookie(String s) {
    ArrayList<HttpCookie> c = parseCookies(null, null, s);
    HttpCookie            r = c.size() > 0 ? c.get(0) : null;

    return r;
  }

  public HttpCookie() {}

  public HttpCookie(String domain, String path) {
    this.domain  = domain;  // cookie domain based on host
    this.path    = path;    // and path
    // isExpired treats any expires of 0 or below as never expiring.
    this.expires = -1;   // session cookie by default
  }

  public boolean isExpired() {
    return (expires > 0) && (expires < System.currentTimeMillis());
  }

  /**
   * Always writes '=', even for a null value; expires is written in GMT, and path and domain only
   * when set.
   */
  public String toHeaderString() {
    StringBuilder str = new StringBuilder();

    if (name != null) {
      str.append(name);
    }

    str.append('=');

    if (value != null) {
      str.append(value);
    }

    if (expires > 0) {
      str.append(';').append(' ').append("expires").append('=');

      Time t = new Time("UTC");
      t.set(expires);
      str.append(t.format("%a, %d-%b-%Y %H:%M:%S GMT"));
    }

    if (path != null) {
      str.append(';').append(' ').append("path").append('=').append(path);
    }

    if (domain != null) {
      str.append(';').append(' ').append("domain").append('=').append(domain);
    }

    return str.toString();
  }
}
