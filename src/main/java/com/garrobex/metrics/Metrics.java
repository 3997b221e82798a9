package com.garrobex.metrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.garrobex.metrics.http.HttpCookie;
import com.garrobex.metrics.http.HttpHeaders;
import com.garrobex.metrics.http.HttpRequest;
import com.garrobex.metrics.http.HttpResponse;
import com.solviren.android.ace.endpoints.ServiceUris;

import java.util.Hashtable;
import java.util.Map;

/**
 * Entry point to the Metrics library. It contains methods to start/stop the
 * session and track an event.
 */
final class Metrics {
    /**
     * Possible Ping Request Types.
     */
    public static enum Type {

        /**
         * Metrics Click Request Type.
         */
        CLICK("click"),

        /**
         * Metrics Ping Request Type.
         */
        PING("ping"),

        /**
         * Metrics Vanity Request Type.
         */
        VANITY("vanity/");

        private final String label;

        private Type(String label) {
            this.label = label;
        }

        /**
         * Return enumeration item name.
         */
        public String toString() {
            return label;
        }
    }

    public interface ResponseListener {

    }

    private static String channel;

    private static String appVersion;

    private static Context appContext;

    private static String category;

    private static String promoCode;

    private static int startCount = 0;

    private static long prevSessionLength = 0;

    private static long sessionStartTs = 0;

    private static Hashtable<String, HttpCookie> unauthCookies = new Hashtable<String, HttpCookie>();

    private static HttpHeaders defaultHeaders() {
        return headersWithReferer(null);
    }

    /**
     * Returns a headers which includes a Referer parameter and an unauth cookie
     * for an authenticated http request.
     * 
     * @param referer
     *            the url to set as a referer parameter value.
     */
    private static HttpHeaders headersWithReferer(String referer) {
        // The MUNAUTHID cookie value comes from MetricsUtil for the same host that buildUrl
        // targets.
        return createHeaders("MUNAUTHID", MetricsUtil
                .getUnauthId("b.garrobex.com"), referer);
    }

    private static HttpHeaders createHeaders(String cookieName, String cookieValue,
            String referer) {
        HttpHeaders headers = new HttpHeaders();

        if (!MetricsUtil.isEmpty(cookieName)) {
            headers.addCookie(cookieName, cookieValue);
        }

        Hashtable<String, HttpCookie> cookies = loadCookies();
        // Adds every stored cookie, currently UNAUTHID and CUNAUTHID, after the cookie named by
        // the caller.
        for (String name : cookies.keySet().toArray(new String[0])) {
            HttpCookie c = cookies.get(name);
            if (c != null) {
                headers.addCookie(c);
            }
        }

        if (!MetricsUtil.isEmpty(referer)) {
            headers.setHeader("Referer", referer);
        }

        String userAgent = HttpRequest.getUserAgent();
        if (userAgent != null) {
            headers.setHeader("User-Agent", userAgent);
        }

        return headers;
    }

    /**
     * Returns a full Ping Request url for a specified request type, event,
     * marketing key and name. All params are appended automatically.
     * 
     * @param type
     * @param event
     * @param marketingKey
     * @param name
     */
    private static String buildUrl(Type type, String event, String marketingKey, String name) {
        return buildUrl(type, event, marketingKey, name, null);
    }

    /**
     * Builds full Ping Request url for a specified request type, event,
     * marketing key, name and list of params.
     * 
     * @param type
     *            the request type
     * @param event
     *            the event sent as ap_ev (ping requests only)
     * @param marketingKey
     *            the marketing key sent as ap_mk
     * @param name
     *            the name sent as nm
     * @param params
     *            custom params to append (can be null)
     * @return the request url
     */
    private static String buildUrl(Type type, String event, String marketingKey, String name,
            Map<String, String> params) {
        // Define each params
        String cl = MetricsUtil.getHierarchy(channel);
        String cr = MetricsUtil.getCarrier();
        String la = MetricsUtil.getLanguage();
        String pl = MetricsUtil.getPlatform();
        String pv = MetricsUtil.getPlatformVersion();
        String tz = MetricsUtil.getTimeZone();
        String tzg = MetricsUtil.getTimeZoneOffset();
        String cn = MetricsUtil.getCountry();
        String prm = getPromoCode();
        String id = MetricsUtil.getDeviceId();

        // Append user custom params if specified
        String customParams = null;
        if (params != null) {
            customParams = encodeParams(params);
        }

        // Build a request url
        StringBuilder buf = new StringBuilder();
        buf.append(ServiceUris.getBaseUrl()).append("/metrics/");
        buf.append(type.toString());
        buf.append('?');
        buf.append("ap_av=").append(MetricsUtil.urlEncode(appVersion));
        buf.append("&ap_dlv=").append("1.25");
        if (!MetricsUtil.isEmpty(id)) {
            buf.append("&ap_id=").append(MetricsUtil.urlEncode(id));
            // ap_notrk is sent only for ids containing a dash; other ids are sent without the
            // no-track flag.
            if (id.contains("-")) {
                buf.append("&ap_notrk=").append(MetricsUtil.getNoTrackFlag(appContext));
            }
        }
        if (!MetricsUtil.isEmpty(cr)) {
            buf.append("&ap_cr=").append(MetricsUtil.urlEncode(cr));
        }
        // ap_cat is added for every type except PING, and ap_ev is added only for PING; the event
        // argument is ignored for other types.
        if (!type.equals(Type.PING)) {
            if (category != null) {
                buf.append("&ap_cat=").append(MetricsUtil.urlEncode(category));
            }
        }
        if (type.equals(Type.PING)) {
            if (!MetricsUtil.isEmpty(event)) {
                buf.append("&ap_ev=").append(MetricsUtil.urlEncode(event));
            }
        }
        if (!MetricsUtil.isEmpty(la)) {
            buf.append("&ap_la=").append(MetricsUtil.urlEncode(la));
        }
        long plen = getPrevSessionLength();
        if (plen > 0) {
            buf.append("&ap_ln=").append(plen);
        }
        if (!MetricsUtil.isEmpty(marketingKey)) {
            buf.append("&ap_mk=").append(MetricsUtil.urlEncode(marketingKey));
        }
        buf.append("&ap_os=").append("android");
        if (!MetricsUtil.isEmpty(pl)) {
            buf.append("&ap_pl=").append(MetricsUtil.urlEncode(pl));
        }
        if (!MetricsUtil.isEmpty(prm)) {
            buf.append("&ap_prm=").append(MetricsUtil.urlEncode(prm));
        }
        if (!MetricsUtil.isEmpty(pv)) {
            // Unlike most values, the platform version is appended without URL encoding.
            buf.append("&ap_pv=").append(pv);
        }
        if (!MetricsUtil.isEmpty(tz)) {
            buf.append("&ap_tz=").append(MetricsUtil.urlEncode(tz));
        }
        if (!MetricsUtil.isEmpty(tzg)) {
            buf.append("&ap_tzg=").append(MetricsUtil.urlEncode(tzg));
        }
        if (!MetricsUtil.isEmpty(cn)) {
            buf.append("&ap_cn=").append(MetricsUtil.urlEncode(cn));
        }
        buf.append("&ap_v=1");
        if (!MetricsUtil.isEmpty(cl)) {
            // The hierarchy value is appended as returned by getHierarchy, without encoding here.
            buf.append("&h=").append(cl); // hierarchy
        }
        if (!MetricsUtil.isEmpty(name)) {
            buf.append("&nm=").append(MetricsUtil.urlEncode(name));
        }

        // append custom params
        if (!MetricsUtil.isEmpty(customParams)) {
            buf.append(customParams);
        }
        // append dLchannel param
        buf.append("&dL_ch=").append(channel);
        buf.append("&dm_dpi=").append(MetricsUtil.getScreenDpi());
        buf.append("&dm_h=").append(MetricsUtil.getScreenHeight());
        buf.append("&dm_w=").append(MetricsUtil.getScreenWidth());
        // append time
        buf.append("&ts=").append(System.currentTimeMillis() / 1000);

        String retval = buf.toString();
        return retval;
    }

    private static void clearFirstLaunchFlag() {
        if (appContext != null) {
            SharedPreferences prefs = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(AOLMetrics.FIRST_LAUNCH_KEY, false);
            editor.commit();
        }
    }

    /**
     * Track Event. The request is sent on a background thread.
     * 
     * @param eventName
     * @see #trackEvent(String, Map, ResponseListener)
     */
    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    /**
     * Track Event with Custom Parms. The request is sent on a background
     * thread.
     * 
     * @param eventName
     * @param params
     * @see #trackEvent(String, Map, ResponseListener)
     */
    public static void trackEvent(String eventName, Map<String, String> params) {
        trackEvent(eventName, params, null);
    }

    /**
     * Track Event with Custom Parms and the Specified Listener. Does nothing
     * but log an error if the session has not been started.
     * 
     * @param eventName
     * @param params
     * @param listener
     */
    public static void trackEvent(String eventName, Map<String, String> params,
            ResponseListener listener) {
        AOLMetrics.checkState();
        // Tracking is only allowed between start2 and the matching final stop.
        if (startCount == 0) {
            // developer should call start before trackEvent is called.
            Log.e("Metrics", "Error: Metrics.start call is missing");
        } else {
            long iniTs = getSessionStartTs();
            // A zero start timestamp means stop has already reset the session, so the event is
            // dropped without any log.
            if (iniTs != 0) {
                // Each tracked event overwrites the stored session length with the time elapsed so
                // far, so ap_ln on this request reflects the current session rather than the
                // previous one.
                setPrevSessionLength((System.currentTimeMillis() - iniTs) / 1000);
                sendRequest(buildUrl(Type.PING, null, null, eventName, params), defaultHeaders(),
                        listener);
            }
        }
    }

    /**
     * Sends a request on a background thread
     * 
     * @param url
     *            A url to send request
     * @param headers
     *            A headers for an http request
     * @param listener
     *            A listener for receiving response feedback. (Can be null)
     */
    private static void sendRequest(final String url, final HttpHeaders headers,
            final ResponseListener listener) {
        AOLMetrics.checkState();
        // log http request url
        AOLMetrics.logRequest(url);
        // http request
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse result = HttpRequest.get(url, headers);
                if (result != null) {
                    HttpHeaders respHeaders = result.headers;
                    // Cookies are persisted only from 200 responses; failed or null responses
                    // leave the stored cookies unchanged.
                    if (result.statusCode == 200) {
                        if (respHeaders != null) {
                            saveCookies(respHeaders);
                        }
                    }
                }

            }
        }).start();
    }

    private static String encodeParams(Map<String, String> params) {
        StringBuilder retval = new StringBuilder();
        for (String key : params.keySet()) {
            if (!MetricsUtil.isEmpty(key)) {
                String value = params.get(key);
                if (!MetricsUtil.isEmpty(value)) {
                    // Keys are appended raw and only values are encoded; entries with an empty key
                    // or value are skipped. Each pair starts with '&' so the result can be
                    // appended directly after the fixed params.
                    retval.append('&').append(key).append('=').append(MetricsUtil.urlEncode(value));
                }
            }
        }
        return retval.toString();
    }

    private static long getPrevSessionLength() {
        // A stored length of 0 forces a preferences read on every call; a non-zero value is then
        // cached in memory.
        if ((prevSessionLength == 0) && (appContext != null)) {
            SharedPreferences prefs = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE);
            prevSessionLength = prefs.getLong("PREVSESSIONLEN", 0);
        }
        return prevSessionLength;
    }

    private static String getPromoCode() {
        // return promo code if it's initialized
        if ((promoCode == null) && (appContext != null)) {
            SharedPreferences prefs = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE);
            promoCode = prefs.getString("PROMOCODE", null);
            if (promoCode == null) {
                Resources res = appContext.getResources();
                int rscId = res.getIdentifier("metrics.promocode", "string",
                        appContext.getPackageName());
                // getIdentifier returns 0 when the resource does not exist.
                if (rscId != 0) {
                    promoCode = res.getString(rscId);
                }
                if (promoCode == null) {
                    promoCode = "market";
                }
                // update shared preferences
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("PROMOCODE", promoCode);
                editor.commit();
            }
        }
        return promoCode;
    }

    private static long getSessionStartTs() {
        if (sessionStartTs == 0 && appContext != null) {
            SharedPreferences prefs = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE);
            sessionStartTs = prefs.getLong("SESSIONSTARTTS", 0);
        }
        return sessionStartTs;
    }

    private static boolean isFirstLaunch() {
        if (appContext != null) {
            SharedPreferences prefs = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE);
            // Absent on a fresh install, so the first start reports firstLaunch until the flag is
            // cleared.
            return prefs.getBoolean(AOLMetrics.FIRST_LAUNCH_KEY, true);
        }
        return false;
    }

    private static Hashtable<String, HttpCookie> loadCookies() {
        // Cached cookies take priority. Preferences are read only for a cookie that is not yet in
        // memory.
        HttpCookie unc = unauthCookies.get("UNAUTHID");
        HttpCookie cunc = unauthCookies.get("CUNAUTHID");

        if ((unc == null) || (cunc == null)) {
            // appContext is used without a null check, so this requires start2 to have run first.
            SharedPreferences prefs = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE);
            if (unc == null) {
                String uncStr = prefs.getString("UNAUTHID", null);
                if (!MetricsUtil.isEmpty(uncStr)) {
                    unc = HttpCookie.parseCookie(uncStr);
                    if (unc != null) {
                        unauthCookies.put("UNAUTHID", unc);
                    }
                }
            }

            if (cunc == null) {
                String cuncStr = prefs.getString("CUNAUTHID", null);
                if (!MetricsUtil.isEmpty(cuncStr)) {
                    cunc = HttpCookie.parseCookie(cuncStr);
                    if (cunc != null) {
                        unauthCookies.put("CUNAUTHID", cunc);
                    }
                }
            }
        }
        // check for expired
        if (((unc != null && unc.isExpired()) || (cunc != null && cunc.isExpired()))) {
            SharedPreferences prefs = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            if (unc != null && unc.isExpired()) {
                unauthCookies.remove("UNAUTHID");
                edit.remove("UNAUTHID");
            }
            if (cunc != null && cunc.isExpired()) {
                unauthCookies.remove("CUNAUTHID");
                edit.remove("CUNAUTHID");
            }
            edit.commit();
        }

        return unauthCookies;
    }

    private static void saveCookies(HttpHeaders respHeaders) {
        HttpCookie unc = respHeaders.getCookie("UNAUTHID");
        HttpCookie cunc = respHeaders.getCookie("CUNAUTHID");

        if ((unc != null || cunc != null)) {
            SharedPreferences prefs = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor eprefs = prefs.edit();
            if (unc != null) {
                unauthCookies.put("UNAUTHID", unc);
                eprefs.putString("UNAUTHID", unc.toHeaderString());
            }
            if (cunc != null) {
                unauthCookies.put("CUNAUTHID", cunc);
                eprefs.putString("CUNAUTHID", cunc.toHeaderString());
            }
            eprefs.commit();
        }
    }

    private static void setPrevSessionLength(long len) {
        // The value is neither stored nor cached until a context exists.
        if (appContext != null) {
            SharedPreferences.Editor editor = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE).edit();
            editor.putLong("PREVSESSIONLEN", len).commit();
            prevSessionLength = len;
        }
    }

    private static void setSessionStartTs(long ts) {
        if (appContext != null) {
            SharedPreferences.Editor editor = appContext.getSharedPreferences(
                    "MetricsPrefs", Context.MODE_PRIVATE).edit();
            editor.putLong("SESSIONSTARTTS", ts).commit();
            sessionStartTs = ts;
        }
    }

    /**
     * Start the Metrics Session without a listener.
     * 
     * @param ctx
     * @see #start2(Context, ResponseListener)
     */
    public static void start3(Context ctx) {
        start2(ctx, null);
    }

    /**
     * Start the Metrics Session. To stop the session 'stop' Api should be
     * called. Nested calls are counted; only the first one sends the "start"
     * request.
     * 
     * @param ctx
     * @param listener
     * @see #stop(ResponseListener)
     */
    public static void start2(Context ctx, ResponseListener listener) {
        // Only the outermost start initializes the context and session state and sends the start
        // ping. Nested calls just raise the count, and each one needs a matching stop.
        if (startCount == 0) {
            // The application context is kept so that the static reference does not hold a
            // caller's Activity.
            appContext = ctx.getApplicationContext();
            // init session parameters
            setSessionStartTs(System.currentTimeMillis());

            // Initialize override unauth id. (nop if not set)
            MetricsUtil.initUnauthIdOverride(appContext);

            // init channel
            if (channel == null) {
                channel = MetricsUtil.getChannel();
            }
            // init app version
            if (appVersion == null) {
                appVersion = MetricsUtil.getAppVersion();
            }

            // send "start" and set startCount flag.
            sendRequest(buildUrl(Type.PING, "start", null, "start"), defaultHeaders(), listener);
            // Incremented only after the start ping is sent, so the trackEvent("firstLaunch") call
            // below sees a non-zero count and is not rejected as "start call is missing".
            startCount++;

            // Check if this is the very first app's launch and send
            // firstLaunch
            // event.
            if (isFirstLaunch()) {
                // The flag is cleared only after the event has been queued, so it is sent once per
                // install unless the flag is set again.
                trackEvent("firstLaunch");
                clearFirstLaunchFlag();
            }
        } else {
            startCount++;
        }
    }

    /**
     * Stop the Metrics Session. To start the session 'start' Api should be
     * called. The "stop" request is sent only when the last started session
     * is stopped.
     * 
     * @param listener
     * @see #start2(Context, ResponseListener)
     */
    public static void stop(ResponseListener listener) {
        // Extra stop calls beyond the start count are ignored and never push the count negative.
        if (startCount > 0) {
            startCount--;
            if (startCount == 0) {
                // Session length in whole seconds from the stored start timestamp, e.g. a start at
                // 1,000,000 ms and a stop at 1,065,500 ms gives 65. The value is persisted and
                // reported as ap_ln by the stop request built on the next line.
                setPrevSessionLength((System.currentTimeMillis() - getSessionStartTs()) / 1000);
                sendRequest(buildUrl(Type.PING, "stop", null, "stop"), defaultHeaders(), listener);
                // set session start Timestamp back to 0;
                setSessionStartTs(0);
            }
        }
    }

    /**
     * Stop the Metrics Session without a listener.
     * 
     * @see #stop(ResponseListener)
     */
    public static void stop() {
        stop(null);
    }
}
