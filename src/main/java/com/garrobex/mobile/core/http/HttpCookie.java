/*
 * Models one HTTP cookie, parses Set-Cookie style header text into cookies, and writes a cookie
 * back out as header text. parseCookie walks the string once: each cookie starts with name=value
 * or a bare name, then attributes follow until a comma, which begins the next cookie. The known
 * attributes (expires, max-age, path, domain, secure, httponly) update the cookie, and unknown
 * ones are skipped. The url-based overload derives a default host and directory path through
 * getHostAndPath, and a domain attribute is checked against that host. Only cookies left with a
 * non-null domain are returned.
 */
package com.garrobex.mobile.core.http;

import android.net.Uri;
import android.text.format.Time;
import android.util.Log;

import com.garrobex.metrics.http.HttpDateTime;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * HttpCookie is a class represents an HTTP cookie.
 */
public class HttpCookie
{
	/**
	 * Lower-cased with a leading dot when it comes from a domain attribute; a cookie whose domain
	 * ends up null is dropped by parseCookie.
	 */
	public String domain;

    public String path;

    public String name;

    public String value;

    /**
     * Milliseconds since the epoch; -1 from the two-argument constructor and 0 from the empty one
     * both mean no expiry to isExpired and serialize.
     */
    public long expires;

    /**
     * Set by a secure attribute, but never written out by serialize.
     */
    public boolean secure;

    /**
     * Separator characters the parser scans for; a comma ends one cookie and starts the next.
     */
    private static final char SEMICOLON = ';';

    private static final char WHITE_SPACE = ' ';

    private static final char EQUAL = '=';

    private static final char COMMA = ',';

    private static final char QUOTATION = '"';

    private static final char PERIOD = '.';

    private static final char PATH_DELIM = '/';

    private static final char QUESTION_MARK = '?';

    // HttpOnly needs to be parsed as it can be mixed with other attributes
    // such as expires. However, it will not be used.
    private static final String HTTP_ONLY = "httponly";

    /**
     * Attribute names are compared in lower case; the parser lower-cases the name text before
     * comparing.
     */
    private static final String SECURE = "secure";

    private static final String EXPIRES = "expires";

    private static final String MAX_AGE = "max-age";

    private static final String DOMAIN = "domain";

    private static final String PATH = "path";

    // longer cookie values are cut to this length
    private static final int MAX_COOKIE_LENGTH = 4096;

    /**
     * Cached lengths used for the prefix tests in the attribute loop.
     */
    private static final int SECURE_LENGTH = SECURE.length();

    private static final int HTTP_ONLY_LENGTH = HTTP_ONLY.length();

    private static final String LOGTAG = "HttpCookie";

    /**
     * Constructs a cookie with a domain and a path
     *
     * @param host
     *            Uri host string
     * @param path
     *            Uri path string
     */
    public HttpCookie(String host, String path)
    {
        this.domain = host;
        this.path = path;
        // Marks the cookie as having no expiry until an attribute sets one.
        this.expires = -1;
    }

    /**
     * Empty constructor
     */
    public HttpCookie()
    {
    }

    /**
     * Checks if this HTTP cookie has expired.
     */
    public boolean isExpired() {
        // Only positive values can expire, so -1 and 0 never count as expired.
        return (expires > 0 && expires < System.currentTimeMillis());
    }

    /**
     * Returns the HTTP cookie as a serialized string.
     *
     * @return HTTP cookie as a serialized string.
     */
    public String serialize()
    {
        // For name "a", value "1", path "/" and no expiry, the result is "a=1; path=/"; a null
        // name or value leaves that side empty, so the string can start with "=".
        StringBuilder sb = new StringBuilder();
        if (name != null) sb.append(name);
        sb.append(EQUAL);
        if (value != null) sb.append(value);
        if (expires > 0)
        {
            // add expires="Wdy, DD-Mm-YYYY HH:MM:SS GMT"
            sb.append(SEMICOLON).append(WHITE_SPACE).append(EXPIRES).append(EQUAL);
            // The expiry time is formatted in UTC and labelled GMT.
            Time t = new Time("UTC");
            t.set(expires);
            sb.append(t.format("%a, %d-%b-%Y %H:%M:%S GMT"));
        }
        if (path != null)
        {
            sb.append(SEMICOLON).append(WHITE_SPACE).append(PATH).append(EQUAL).append(path);
        }
        if (domain != null)
        {
            sb.append(SEMICOLON).append(WHITE_SPACE).append(DOMAIN).append(EQUAL).append(domain);
        }
        // NOTE: secure is ignored as it's not used
        return sb.toString();
    }

    /**
     * Parses a single cookie
     *
     * @param cookieString
     *            The cookie string to be parsed
     * @return HttpCookie The HttpCookie instance that is parsed. If a valid
     *         cookie can not be parsed, null will be returns.
     */
    public static HttpCookie parseOneCookie(String cookieString)
    {
        // Passes a null host and path, so the first cookie is returned only if it has its own
        // domain attribute: "a=1" yields null, while "a=1; domain=host.test" yields a cookie with
        // domain ".host.test".
        HttpCookie cookie = null;
        ArrayList<HttpCookie> cookies = parseCookie(null, null, cookieString);
        if (cookies.size() > 0)
        {
            cookie = cookies.get(0);
        }
        return cookie;
    }

    /**
     * Parses a cookie string.
     *
     * @param cookieString
     *            The cookie string to be parsed
     * @return ArrayList A list of HttpCookie parsed. If no valid cookies are found, an empty array will be returned.
     */
    public static ArrayList<HttpCookie> parseCookie(String cookieString)
    {
        // Without a host, cookies that lack a domain attribute are discarded.
        return parseCookie(null, null, cookieString);
    }

    /**
     * Parses a cookie string for a url.
     *
     * @param url
     *            The url that the cookie string belongs to
     * @param cookieString
     *            The cookie string to be parsed
     * @return ArrayList The list of HttpCookie that are parsed. If no valid cookie are found, an empty list will be returned.
     */
    public static ArrayList<HttpCookie> parseCookie(String url, String cookieString)
    {
        // A url without a host or path gives an empty list.
        ArrayList<HttpCookie> res;
        String[] hostAndPath = getHostAndPath(url);
        if (hostAndPath == null)
        {
            res = new ArrayList<HttpCookie>();
        }
        else
        {
            // remove the last path component for processing
            if (hostAndPath[1].length() > 1)
            {
                // Drops the last path segment to get the directory: "/a/b/c.html" has its last
                // slash at 4 and becomes "/a/b", while "/index.html" has it at 0 and becomes "/".
                int lastSlash = hostAndPath[1].lastIndexOf(PATH_DELIM);
                // NOTE: for file based url, the path always starts with '/'
                hostAndPath[1] = hostAndPath[1].substring(0, lastSlash > 0 ? lastSlash : lastSlash + 1);
            }
            res = parseCookie(hostAndPath[0], hostAndPath[1], cookieString);
        }
        return res;
    }


    /**
     * Parses a cookie string, using the given host and path as the default
     * domain and path of each cookie.
     *
     * @param host
     *            The default domain, may be null
     * @param path
     *            The default path, may be null
     * @param cookieString
     *            The cookie string to be parsed
     * @return ArrayList The list of HttpCookie that are parsed and have a domain.
     */
    public static ArrayList<HttpCookie> parseCookie(String host,
            String path, String cookieString)
    {
        // Returns an empty list for null input; otherwise i is the scan position, and each pass of
        // the outer loop reads one cookie together with its attributes.
        ArrayList<HttpCookie> res = new ArrayList<HttpCookie>();
        if (cookieString == null)
            return res;
        int i = 0;
        int length = cookieString.length();
        int end;
        HttpCookie cookie = null;
        while (i >= 0 && i < length)
        {
            // Skip white space
            if (cookieString.charAt(i) == WHITE_SPACE)
            {
                i++;
                continue;
            }

            // Get the cookie name/token. If there is no ';' or no '=', then
            // the length is 0 and we get an empty token.
            int tokenSemiColon = cookieString.indexOf(SEMICOLON, i);
            int tokenEqual = cookieString.indexOf(EQUAL, i);
            cookie = new HttpCookie(host, path);
            // Takes the name=value path when an '=' exists and comes before the next ';': for
            // "flag; x=1" the ';' at 4 precedes the '=' at 8, so "flag" becomes a name with a null
            // value.
            if ((tokenSemiColon == -1 || tokenSemiColon >= tokenEqual)
                    && tokenEqual != -1)
            {
                cookie.name = cookieString.substring(i, tokenEqual);
                // Get the value, note that there may be no value
                if (tokenEqual < (length - 1)
                        && cookieString.charAt(tokenEqual + 1) == QUOTATION)
                {
                    // For a quoted value, the search for the ending ';' starts after the closing
                    // quote, so a ';' inside the quotes does not end the value, and the quotes
                    // stay part of it; a missing closing quote returns the cookies parsed so far.
                    i = cookieString.indexOf(QUOTATION, tokenEqual + 2);
                    if (i == -1)
                    {
                        // cookie string is malformatted, stop parsing.
                        return res;
                    }
                }
                end = cookieString.indexOf(SEMICOLON, i);
                if (end == -1)
                {
                    end = length;
                }
                // Keeps at most MAX_COOKIE_LENGTH chars: with '=' at 3 and the end at 5000, 4997 >
                // 4096, so only chars 4 to 4099 are kept.
                if (end - tokenEqual > MAX_COOKIE_LENGTH)
                {
                    // Cut the value short, keeping MAX_COOKIE_LENGTH chars
                    cookie.value = cookieString.substring(tokenEqual + 1,
                            tokenEqual + 1 + MAX_COOKIE_LENGTH);
                }
                else
                {
                    // For "a=;" end equals tokenEqual + 1, which gives an empty string rather than
                    // null.
                    if (tokenEqual + 1 == end || end < tokenEqual)
                    {
                        // empty cookie
                        cookie.value = "";
                    }
                    else
                    {
                        cookie.value = cookieString.substring(tokenEqual + 1, end);
                    }
                }
                // i now sits on the ';' or at the end, where the attribute loop resumes.
                i = end;
            }
            else
            {
                if (tokenSemiColon == -1)
                {
                    // no ';' left, the name takes the rest of the string
                    tokenSemiColon = length;
                }
                // All text up to the next ';' becomes the name, and the value stays null so it can
                // be told apart from an empty value.
                cookie.name = cookieString.substring(i, tokenSemiColon);
                cookie.value = null; // no value for the cookie
                i = tokenSemiColon;
            }
            while (i >= 0 && i < length)
            {
                // Skip white space and semi-colon
                if (cookieString.charAt(i) == WHITE_SPACE || cookieString.charAt(i) == SEMICOLON)
                {
                    i++;
                    continue;
                }
                // Keep going until a comma is reached
                if (cookieString.charAt(i) == COMMA)
                {
                    // Moving past the comma lets the outer loop start the next cookie right there.
                    i++;
                    break;
                }

                // Check secure/httponly
                String name = null;
                // Matched case-insensitively as a prefix at i; a following '=' is skipped, so
                // "secure=" is accepted too.
                if (length - i >= SECURE_LENGTH &&
                        cookieString.substring(i, SECURE_LENGTH + i).
                        equalsIgnoreCase(SECURE))
                {
                    i += SECURE_LENGTH;
                    cookie.secure = true;
                    if (i == length)
                        break;
                    if (cookieString.charAt(i) == EQUAL)
                        i++; /* skip the '=' */
                    continue;
                }
                else if (length - i >= HTTP_ONLY_LENGTH &&
                        cookieString.substring(i, HTTP_ONLY_LENGTH + i).
                        equalsIgnoreCase(HTTP_ONLY))
                {
                    // HttpOnly is consumed the same way, but nothing is stored for it.
                    i += HTTP_ONLY_LENGTH;
                    if (i == length)
                        break;
                    if (cookieString.charAt(i) == EQUAL)
                        i++; /* skip the '=' */
                    continue;
                }

                // Skip unknown tokens (like "Version=blah" in rfc2965) until
                // we find one of the names we know.
                tokenEqual = cookieString.indexOf(EQUAL, i);
                // With no '=' left the remaining text cannot hold attributes; setting i to length
                // ends both loops once this cookie is finished.
                if (tokenEqual <= 0)
                {
                    // This is a token that must have a name! otherwise it
                    // is invalid. Ignore the rest for this ugly cookie
                    i = length;
                    continue;
                }

                // Lower-casing makes "Path" and "PATH" both match.
                name = cookieString.substring(i, tokenEqual).toLowerCase();

                int tokenValue = tokenEqual;
                if (name.equals(EXPIRES))
                {
                    // Expires field may contain a comma after the weekday,
                    // skip it if it is close enough to the '='
                    int firstComma = cookieString.indexOf(COMMA, tokenEqual);
                    // The weekday in a date is followed by a comma: in "expires=Wdy, ..." the
                    // comma is 4 chars after '=', within the limit of 10, so the end search starts
                    // past it instead of stopping there.
                    if (firstComma != -1
                            && ((firstComma - tokenEqual) <= 10))
                    {
                        tokenValue = firstComma + 1;
                    }
                }
                // The value ends at the next ';' or ','
                int endPos = cookieString.indexOf(SEMICOLON, tokenValue);
                int comma = cookieString.indexOf(COMMA, tokenValue);
                // The value ends at whichever of ';' and ',' comes first, or at the string end
                // when neither is present.
                if (endPos == -1 && comma == -1)
                {
                    endPos = length;
                }
                else if (endPos == -1)
                {
                    endPos = comma;
                }
                else if (comma != -1)
                {
                    endPos = Math.min(endPos, comma);
                }

                String value = cookieString.substring(tokenEqual + 1, endPos);
                i = endPos;

                // A quoted value longer than two chars loses its quotes when a closing quote is
                // found.
                if (value.length() > 2 && value.charAt(0) == '\"')
                {
                    int endQuote = value.indexOf('\"', 1);
                    if (endQuote > 0)
                    {
                        value = value.substring(1, endQuote);
                    }
                }
                if (name.equals(EXPIRES))
                {
                    try
                    {
                        // An unparseable date is logged and leaves expires unchanged.
                        cookie.expires = HttpDateTime.parse(value);
                    }
                    catch (IllegalArgumentException ex)
                    {
                        Log.e(LOGTAG, "illegal format for expires: " + value);
                    }
                }
                else if (name.equals(MAX_AGE))
                {
                    try
                    {
                        // max-age counts seconds from now: "max-age=3600" sets expires to the
                        // current time plus 3,600,000 ms, and 0 gives the current time, which
                        // isExpired reports as expired moments later.
                        cookie.expires = System.currentTimeMillis() + 1000
                                * Long.parseLong(value);
                    }
                    catch (NumberFormatException nfe)
                    {
                        Log.e(LOGTAG, "illegal format for max-age: " + value);
                    }
                }
                else if (name.equals(PATH))
                {
                    // An empty path attribute keeps the default path.
                    if (value.length() > 0)
                    {
                        cookie.path = value;
                    }
                }
                else if (name.equals(DOMAIN) && value.length() > 0)
                {
                    int lastDot = value.lastIndexOf(PERIOD);
                    // A domain like ".com", with its only dot at index 0, voids the cookie's
                    // domain.
                    if (lastDot == 0)
                    {
                        // Null the domain first in case there is already a
                        // domain defined.
                        cookie.domain = null;
                        continue;
                    }
                    try
                    {
                        // Make sure this is not an IP address. If it is, then
                        // it has to match exactly.
                        Integer.parseInt(value.substring(lastDot + 1));
                        // Setup the cookie domain as the exact IP address
                        if (value.equals(host))
                        {
                            // do nothing, we are good here
                        }
                        else
                        {
                            cookie.domain = null;
                        }
                    }
                    catch (NumberFormatException ex)
                    {
                        value = value.toLowerCase();
                        // This is a real hostname, make sure it starts with a dot
                        if (value.charAt(0) != '.')
                        {
                            value = '.' + value;
                            // lastDot moves with the prepended dot, so it still indexes the last
                            // dot in value.
                            lastDot++;
                        }
                        if (host == null)
                        {
                            // host is null so this should only happen when
                            // the cookieString is already normalized by the
                            // caller.
                            cookie.domain = value;
                            continue;
                        }
                        if (!host.endsWith(value.substring(1)))
                        {
                            // Domain does not match the request uri host
                            cookie.domain = null;
                            continue;
                        }
                        // host name is from an input URI, so it can be
                        // subdomain or a real domain.
                        // Only a short list of second level domains is
                        // checked below, as the bare minimum.
                        int host_len = host.length();
                        int domain_len = value.length();
                        if (host_len > domain_len - 1)
                        {
                            // The char just before the matched suffix must be a dot: for host
                            // "foobar.com" and domain ".bar.com", host_offset is 10 - 8 = 2 and
                            // char 2 is 'o', so the domain is rejected; the host ".bar.com" gives
                            // offset 0, a dot, and passes.
                            int host_offset = host_len - domain_len;
                            if (host.charAt(host_offset) != '.')
                            {
                                // No domain match(ie. domain bar applies to
                                // host foobar)
                                cookie.domain = null;
                                continue;
                            }
                        }
                        // Reject domains like .co.uk whose second level is a
                        // known country 2LD.
                        if (domain_len == lastDot + 3
                                && domain_len >= (2 + 4) // .co.uk
                                && domain_len <= (4 + 4) // .gouv.cc
                        )
                        {
                            // Reached only when the top level has two letters and the domain is 6
                            // to 8 chars long; ".co.uk" has length 6 and its last dot at 3, so 3 +
                            // 3 == 6, and "co" is looked up and rejected.
                            String two_ld = value.substring(1, lastDot);
                            if (Arrays.binarySearch(BAD_COUNTRY_2LDS, two_ld) >= 0)
                            {
                                cookie.domain = null;
                                continue;
                            }
                        }
                        // An accepted domain is lower-cased and always starts with a dot.
                        cookie.domain = value;
                    }
                }
                continue;
            }// End of parsing one cookie
            // Cookies without a valid domain are ignored
            if (cookie == null || cookie.domain == null) continue;
            res.add(cookie);
        }
        return res;
    }

    // Second level domains of country domains that may not be used as cookie domains
    private static final String BAD_COUNTRY_2LDS[] =
    {"ac", "co", "com", "ed", "edu", "go", "gouv", "gov", "info", "lg", "ne", "net",
            "or", "org"};
    static
    {
        // binarySearch needs a sorted array, so sorting at class load keeps the lookup valid
        // whatever order the list is written in; the array initializer runs first because it is
        // declared above this block.
        Arrays.sort(BAD_COUNTRY_2LDS);
    }

    /**
     * Returns the lower-cased host and path of a url, or null when either is missing.
     */
    private static String[] getHostAndPath(String url)
    {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        String[] ret = null;
        if (host == null || path == null)
        {
            ret = null;
        }
        else
        {
            ret = new String[2];
            ret[0] = host.toLowerCase();
            // An empty or relative path gets a leading slash, so "" becomes "/".
            if (path.length() == 0 || path.charAt(0) != PATH_DELIM)
            {
                path = PATH_DELIM + path;
            }
            ret[1] = path.toLowerCase();

            // if the request-host does not contain a dot, this is a local
            // device. A file url gets "localhost" as its host.
            int firstDot = ret[0].indexOf(PERIOD);
            // A host without dots is kept as is, unless the scheme is file, where it becomes
            // "localhost".
            if (firstDot == -1)
            {
                if (uri.getScheme().equalsIgnoreCase("file"))
                {
                    ret[0] = "localhost";
                }
            }
            else if (firstDot == ret[0].lastIndexOf(PERIOD))
            {
                ret[0] = PERIOD + ret[0];
            }
            if (ret[1].charAt(0) != PATH_DELIM)
            {
                // invalid path. Ignore the given url.
                ret = null;
            }
            else
            {
                // Remove the query part
                int pos = ret[1].indexOf(QUESTION_MARK);
                // Everything from '?' onward is cut from the path.
                if (pos != -1)
                {
                    ret[1] = ret[1].substring(0, pos);
                }
            }
        }
        return ret;
    }
}
