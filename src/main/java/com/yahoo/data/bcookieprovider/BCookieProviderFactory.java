/*
 * Holds one process-wide provider and offers a helper that builds a Cookie header string. Both
 * getters create the shared BCookieProviderImpl on first use with double-checked locking.
 * Whichever getter runs first fixes the configuration; later option calls can only move the
 * instance into targeting opt-out and trigger a refresh. getCookieHeader reads every cookie from a
 * CookieStore, keeps those whose domain matches the URI host, and joins their name=value pairs
 * with semicolons.
 */
package com.yahoo.data.bcookieprovider;

import android.content.Context;
import android.net.Uri;

import com.yahoo.data.bcookieprovider.com.yahoo.data.bcookieprovider.impl.BCookieProviderImpl;
import com.yahoo.data.bcookieprovider.util.Utils;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

public class BCookieProviderFactory {
    /**
     * Volatile so that a thread passing the outer null check without taking the lock still sees a
     * fully constructed instance.
     */
    private static volatile BCookieProviderImpl instance;

    /**
     * Get the singleton instance of the bcookieprovider
     * @return  bcookieprovider instance
     */
    public static BCookieProvider getInstance(Context context) {
        if(instance == null) {
            synchronized (BCookieProviderFactory.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new BCookieProviderImpl(context);
                }
            }
        }

        return instance;
    }

    /**
     *
     * Initializes and return the BCookieProviderImpl with supplied by the client
     *
     * @param context  Application/activity context
     * @param configuration Caller supplied configuration parameters
     * @return bcookieprovider instance
     */
    public static BCookieProvider getInstanceWithOptions(Context context, Properties configuration) {
        if(instance == null) {
            synchronized (BCookieProviderFactory.class) {
                if (instance == null) {
                    instance = new BCookieProviderImpl(context, configuration);
                }
            }
        } else {
            // The instance already exists, so the configuration is read only for the opt-out flag;
            // "1" or "true" in any letter case counts as opted out, and anything else, including a
            // missing key, does not.
            String tmpValue = configuration.getProperty(
                    "ConfigOptionTargetingOptOut", "0");

            boolean optedOut =
                    tmpValue.equalsIgnoreCase("1") || tmpValue.equalsIgnoreCase("true");

            synchronized (BCookieProviderFactory.class) {
                // Only a change from not opted out to opted out is applied. A configuration that
                // opts back in, or that changes any other option, leaves the existing instance
                // untouched.
                if (!instance.isTargetingOptedOut() && optedOut) {
                    instance.setConfiguration(configuration);
                    instance.refresh(null);
                }
            }
        }

        return instance;
    }


    /**
     * Get the cookie header by providing cookie store and uri
     *
     * @param cookieStore  cookie store instance
     * @param uri          an URI
     * @return parsed cookie header cookie=value, separated by ";"
     */
    public static String getCookieHeader(CookieStore cookieStore, Uri uri) {
        String result = "";

        // A null store yields an empty header rather than an exception.
        if (cookieStore == null) {
            return result;
        }

        // A set drops duplicate name=value pairs, so the order of pairs in the header follows hash
        // order rather than store order.
        HashSet<String> cookieHeaders = new HashSet<String>();

        // With a usable host, cookies are filtered by domain; with a null URI or an empty host,
        // the else branch takes every cookie in the store.
        if (uri != null && !Utils.isEmpty(uri.getHost())) {
            String host = uri.getHost();
            List<HttpCookie> cookies = cookieStore.getCookies();
            for (HttpCookie cookie : cookies) {
                String domain = cookie.getDomain();
                // A cookie with no domain is sent to any host.
                if (Utils.isEmpty(domain) || hostMatchesDomain(host, domain)) {
                    cookieHeaders.add(cookie.getName() + "=" + cookie.getValue());
                }
            }
        } else {
            List<HttpCookie> cookies = cookieStore.getCookies();
            for (HttpCookie cookie : cookies) {
                cookieHeaders.add(cookie.getName() + "=" + cookie.getValue());
            }
        }

        return join(cookieHeaders, ';');
    }

    /**
     * Example: host "News.Example.com" and domain ".example.com" become "news.example.com" and
     * "example.com", and the suffix ".example.com" matches. "badexample.com" does not match,
     * because a dot must precede the domain.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        String h = host.toLowerCase();
        String d = domain.toLowerCase();
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * Puts the delimiter only between items, with no trailing delimiter and no space; an empty
     * collection gives "". Example: {"a=1","b=2"} becomes "a=1;b=2".
     */
    private static String join(Collection<?> col, char delim) {
        StringBuilder sb = new StringBuilder("");
        int i = 0;
        int size = col.size();

        for (Object o : col) {
            sb.append(o.toString());
            if (i + 1 < size) {
                sb.append(delim);
            }
            i++;
        }

        return sb.toString();
    }
}
