/*
 * Reports app session starts, stops and page views to a stats server as HTTP GET requests whose
 * query strings carry device and app details. start and stop share a static reference counter, so
 * only the first start and the matching last stop send ping requests, and pageview sends only
 * while a session start timestamp is set. Each request takes its URL from buildUrl and its headers
 * from buildHeaders, which merges an auth id cookie with unauthorized cookies that loadCookies
 * reads from an in-memory table or shared preferences and prunes when expired. Responses are
 * handled on an AsyncTask, where saveCookies writes any returned cookies back into both the table
 * and the preferences. start must run before stop or pageview, because it sets the context that
 * the cookie and URL helpers read.
 */
package com.garrobex.mobile.core.metrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.garrobex.mobile.core.http.HttpCookie;
import com.garrobex.mobile.core.http.HttpHeaders;
import com.garrobex.mobile.core.http.HttpRequest;
import com.garrobex.mobile.core.http.HttpResponse;
import com.garrobex.mobile.core.logging.Logger;
import com.garrobex.mobile.core.uri.URIEncoder;
import com.garrobex.mobile.core.util.BrowserUtil;
import com.garrobex.mobile.core.util.StringUtil;

import java.util.Hashtable;
import java.util.Set;

public final class Metrics {

	private static final String TAG = "Metrics";
	private static final String START = "start";
	private static final String STOP = "stop";
	private static final String UNAUTH_DOMAIN = ".vendor.example";
	private static final String MUNAUTH_DOMAIN = "stats.vendor.example";
	private static final String UNAUTHID = "UNAUTHID";
	private static final String CUNAUTHID = "CUNAUTHID";
	private static final String MUNAUTHID = "MUNAUTHID";
	private static final String BASE_URL = "http://stats.vendor.example";
	private static final String URL_CMD_PING = "/ping";
	private static final String URL_CMD_VANITY = "/vanity/";
	
	public static final String METRICS_PREFS_NAME = "MetricsPrefs";
	
	/**
	 * Length in whole seconds of the last closed session; it is added to later URLs as ap_ln only
	 * once it is positive, so it stays zero until the first stop.
	 */
	private static long mPrevSessionLen = 0;
	/**
	 * Nonzero only between the first start and the stop that brings the counter back to zero, and
	 * pageview uses it as its open-session test.
	 */
	private static long mSessionStartTS = 0;
	/**
	 * Counts unmatched start calls, so nested start/stop pairs share one server session.
	 */
	private static int mSessionCounter = 0;
	private static String mUserAgent;
	private static String mAppVersion;
	private static String mAppPackage;
	private static Context mAppContext;
	
	/**
	 * Unauthorized cookies cache
	 */
	public static Hashtable<String, HttpCookie> sCookiesCache = new Hashtable<String, HttpCookie>();
	
	/**
	 * Private constructor to avoid class instantiation 
	 */
	private Metrics() {}

    /**
     * Starts the new session if none is open and increments counter
     *
     * @param context - application context
     */
    public static void start(Context context) {

        if (Logger.D)
            Logger.d(TAG, "start: session counter="+mSessionCounter);

        // Only the call that finds the counter at zero sets up state and sends the start ping;
        // later calls only raise the counter.
        if (mSessionCounter == 0) {

            if (Logger.D)
                Logger.d(TAG, "start: initialize new session");

            // Resolves the user agent first, so that buildHeaders can add it to this first
            // request.
            initUserAgent(context);

            // Keeps the application context, which loadCookies and saveCookies later use to reach
            // shared preferences.
            mAppContext = context.getApplicationContext();
            mSessionStartTS = System.currentTimeMillis();

            MetricsUtil.init(mAppContext);
            // Package and version are looked up once per process and reused across later sessions.
            if (mAppPackage == null)
                mAppPackage = MetricsUtil.getApplicationPackage();
            if (mAppVersion == null)
                mAppVersion = MetricsUtil.getApplicationVersion();

            // Built after mAppPackage and mAppVersion are set, since buildUrl writes both of them
            // into the query string.
            String url = buildUrl(true, START);
            executeHttpRequest(url, buildHeaders());

        }

        // Raised after the zero check so that the first caller is the one that opens the session.
        mSessionCounter++;
    }
	
	/**
	 * Decreases session counter and closes the session when it reaches zero
	 */
	public static void stop() {
		
		if (Logger.D)
			Logger.d(TAG, "stop: session counter="+mSessionCounter);

		// Lowered before the check; for example, two starts and then two stops take the counter
		// from 2 to 1 with no request, then from 1 to 0, which sends the stop ping.
		mSessionCounter--;

        if (mSessionCounter == 0) {
			
			if (Logger.D)
				Logger.d(TAG, "stop: close session");

            // The URL is built before mPrevSessionLen is updated, so the stop ping carries the
            // length of the previous session, not of the one being closed.
            String url = buildUrl(true, STOP);
            executeHttpRequest(url, buildHeaders());

            // For example, a start at 1,000,000 ms and a stop at 1,095,500 ms give 95 seconds,
            // because integer division drops the 500 ms.
            mPrevSessionLen = (System.currentTimeMillis() - mSessionStartTS) / 1000;
            mSessionStartTS = 0;
        }

	}
	
	/**
	 * Sends page view ping
	 * 
	 * @param referer - referer
	 */
	public static void pageview(String referer) {
		
		if (Logger.D)
			Logger.d(TAG, "pageview: " + referer);
		
        // Page views that arrive with no open session are dropped without sending anything.
        if (mSessionStartTS != 0) {
			// A null command gives the vanity path with no ap_ev parameter.
			String url = buildUrl(false, null);
			executeHttpRequest(url, buildHeaders(referer));
        }

	}
	
	/**
	 * Initializes user agent 
	 * 
	 * @param context
	 */
	private static void initUserAgent(Context context) {

		try {
			// Resolved once per process; if an exception leaves it null, the next session start
			// tries again.
			if (mUserAgent == null) {
				mUserAgent = HttpRequest.getUserAgent();
                // Falls back to the browser user agent when the HTTP client reports none.
                if (StringUtil.isNullOrEmpty(mUserAgent))
                    mUserAgent = BrowserUtil.getBrowserUserAgent(context);
			}
		} catch (Exception ex) {
			if (Logger.E)
				Logger.e(TAG, "initUserAgent: "+ex.getMessage());
		}
		
	}
	
	/**
	 * Runs HTTP request on the separate thread
	 * 
	 * @param url - URL
	 * @param headers - HTTP headers
	 */
	private static void executeHttpRequest(final String url, final HttpHeaders headers) {
		
		// The task uses the url and headers captured as finals, and those headers, including the
		// cookie lookup, are built on the calling thread.
		AsyncTask<Void, Void, Void> t = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {

                HttpResponse response = HttpRequest.get(url, headers);
                // Cookies are stored only from a 200 response; other statuses are only logged.
                if (response.status == 200) {
                    HttpHeaders responseHeaders = response.headers;
                    if (responseHeaders != null)
                        saveCookies(responseHeaders);
                }

                if (Logger.D)
                    Logger.d(TAG, "HTTP "+response.status+" "+ url);

                return null;
			}
			
		};
		
		// the blocking HTTP client needs to run on the separate Thread
		t.execute();
		
	}
	
	/**
	 * Caches unauthorized cookies if any in the response headers
	 * 
	 * @param responseHeaders - HTTP response headers
	 */
	private static void saveCookies(HttpHeaders responseHeaders) {

        // Only these two cookie names are read, and any other cookies in the response are ignored.
        HttpCookie unauthid = responseHeaders.getCookie(UNAUTHID);
        HttpCookie cunauthid = responseHeaders.getCookie(CUNAUTHID);
        if ((unauthid != null) || (cunauthid != null)) {

            SharedPreferences settings = mAppContext.getSharedPreferences(METRICS_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            if (unauthid != null) {

                sCookiesCache.put(UNAUTHID, unauthid);
                editor.putString(UNAUTHID, unauthid.serialize());

            }
            if (cunauthid != null) {

                sCookiesCache.put(CUNAUTHID, cunauthid);
                editor.putString(CUNAUTHID, cunauthid.serialize());

            }
            // commit blocks until the preferences are written, and here it runs on the AsyncTask
            // thread.
            editor.commit();

        }

    }
	
	/**
	 * Reads unauthorized cookies from cache or shared preferences
	 * 
	 * @return
	 *          table of the unauthorized cookies
	 */
	private static Hashtable<String, HttpCookie> loadCookies() {
		
		// The memory table is checked first, and preferences are read only for names missing from
		// it.
		HttpCookie unauthid = sCookiesCache.get(UNAUTHID);
		HttpCookie cunauthid = sCookiesCache.get(CUNAUTHID);
		
		if ((unauthid == null) || (cunauthid == null)) {
			
			// try to load cached cookies from shared prefs
			SharedPreferences prefs = mAppContext.getSharedPreferences(METRICS_PREFS_NAME, Context.MODE_PRIVATE);
			
			if (unauthid == null) {
				String unauthidStr = prefs.getString(UNAUTHID, null);
				if (!StringUtil.isNullOrEmpty(unauthidStr)) {
					// Parses the serialized form that saveCookies wrote; a null result leaves that
					// cookie absent.
					unauthid = HttpCookie.parseOneCookie(unauthidStr);
					if (unauthid != null)
						sCookiesCache.put(UNAUTHID, unauthid);
				}
			}
			
			if (cunauthid == null) {
				String cunauthidStr = prefs.getString(CUNAUTHID, null);
				if (!StringUtil.isNullOrEmpty(cunauthidStr)) {
					cunauthid = HttpCookie.parseOneCookie(cunauthidStr);
					if (cunauthid != null) 
						sCookiesCache.put(CUNAUTHID, cunauthid);
				}
			}
			
		}
		
		// check if cookies are expired
		if (((unauthid != null) && unauthid.isExpired()) || 
				((cunauthid != null) && cunauthid.isExpired())) {
			// Expired cookies are removed from both the table and the preferences before the table
			// is returned, so buildHeaders never sends them.
			SharedPreferences prefs = mAppContext.getSharedPreferences(METRICS_PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			
			if ((unauthid != null) && unauthid.isExpired()) {
				sCookiesCache.remove(UNAUTHID);
				editor.remove(UNAUTHID);
			}
			
			if ((cunauthid != null) && cunauthid.isExpired()) {
				sCookiesCache.remove(CUNAUTHID);
				editor.remove(CUNAUTHID);
			}
			
			editor.commit();
		}
		
		// Returns the shared static table itself, so callers iterate the live cache.
		return sCookiesCache;
	}

    /**
     * Creates HttpHeaders object
     */
    private static HttpHeaders buildHeaders() {
        return buildHeaders(null);
    }

	/**
	 * Creates HttpHeaders object
	 * 
	 * @param referer - referer
	 * @return
	 * 			HTTP headers
	 */
	private static HttpHeaders buildHeaders(String referer) {
		
		// Every request carries a MUNAUTHID cookie whose value MetricsUtil derives from the device
		// id for the stats domain; that value is null if the hash cannot be computed.
		return buildHeaders(MUNAUTHID, MetricsUtil.getAuthIdForDomain(MUNAUTH_DOMAIN), referer);
	}

	/**
	 * Creates HttpHeaders object
	 * 
	 * @param cookieName - name of the cookie to inject into the Cookie header
	 * @param cookieValue - value of the cookie to inject into the Cookie header
	 * @param referer - referer
	 * @return
	 * 			HTTP headers
	 */
	private static HttpHeaders buildHeaders(String cookieName, String cookieValue, String referer) {
		
		HttpHeaders res = new HttpHeaders();

        // Only the name is checked, so the cookie value itself may be null.
        if (!StringUtil.isNullOrEmpty(cookieName))
            res.addCookie(cookieName, cookieValue);

        Hashtable<String, HttpCookie> cookies = loadCookies();
		Set<String> names = cookies.keySet();
        // Iterates the live cache returned by loadCookies, after expired entries have been
        // removed.
        for (String key : names) {
            HttpCookie cookie = cookies.get(key);
            if (cookie != null)
                res.addCookie(cookie);
        }

		// set the source URL if available
        if (!StringUtil.isNullOrEmpty(referer))
            res.setHeader("Referer", referer);

		// set the user agent if available
        if (!StringUtil.isNullOrEmpty(mUserAgent))
            res.setHeader("User-Agent", mUserAgent);
		
		return res;
	}
	
	/**
	 * Builds HTTP request URL
	 * 
	 * @param isPing - whether it's a ping or pageview
	 * @param command - start/stop, only applicable to ping
	 * @return
	 * 			URL of the HTTP request
	 */
	private static String buildUrl(boolean isPing, String command){

		String appId = MetricsUtil.getApplicationId(mAppPackage);
		String carrName = MetricsUtil.getCarrierName();
		String lang = MetricsUtil.getLanguage();
		String deviceName = MetricsUtil.getDeviceName();
		String osVersion = MetricsUtil.getOSVersion();
		String tz = MetricsUtil.getTimezone();
		String tzGeo = MetricsUtil.getGeoTimezone();
		String connType = MetricsUtil.getConnectionType();

		// For example, a start ping gives a URL shaped like
		// BASE_URL/ping?ap_av=2.1&ap_ev=start&...&ap_v=1&h=com.app.android.application&ts=<seconds>.
		StringBuffer sbUrl = new StringBuffer(BASE_URL);
        if (isPing)
            sbUrl.append(URL_CMD_PING);
        else
		    sbUrl.append(URL_CMD_VANITY);
		sbUrl.append('?');
        sbUrl.append("ap_av=");
        // Appended on every URL without encoding, as are the OS version and the application id.
        sbUrl.append(mAppVersion);
        if (!StringUtil.isNullOrEmpty(carrName)) {
            sbUrl.append("&ap_cr=");
            sbUrl.append(URIEncoder.encodeURIComponent(carrName));
        }

        if (isPing && !StringUtil.isNullOrEmpty(command)) {
            sbUrl.append("&ap_ev=");  // ping/event
            sbUrl.append(URIEncoder.encodeURIComponent(command));
        }
        if (!StringUtil.isNullOrEmpty(lang)) {
            sbUrl.append("&ap_la=");  // language
            sbUrl.append(URIEncoder.encodeURIComponent(lang));
        }
        // Left out during the first session of the process, while no session length has been
        // recorded yet.
        if (mPrevSessionLen > 0) {
            sbUrl.append("&ap_ln=");  // lifetime
            sbUrl.append(mPrevSessionLen);  // in seconds
        }
        if (!StringUtil.isNullOrEmpty(deviceName)) {
            sbUrl.append("&ap_pl=");  // platform
            sbUrl.append(URIEncoder.encodeURIComponent(deviceName));  // device_name
        }
        if (!StringUtil.isNullOrEmpty(osVersion)) {
            sbUrl.append("&ap_pv=");
            sbUrl.append(osVersion);
        }
        if (!StringUtil.isNullOrEmpty(tz)) {
            sbUrl.append("&ap_tz=");
            sbUrl.append(URIEncoder.encodeURIComponent(tz));
        }
        if (!StringUtil.isNullOrEmpty(tzGeo)) {
            sbUrl.append("&ap_tzg=");
            sbUrl.append(URIEncoder.encodeURIComponent(tzGeo));
        }
        if (!StringUtil.isNullOrEmpty(connType)) {
            sbUrl.append("&ap_cn=");
            sbUrl.append(URIEncoder.encodeURIComponent(connType));
        }
		sbUrl.append("&ap_v=1");
        if (!StringUtil.isNullOrEmpty(appId)) {
            sbUrl.append("&h=");
            sbUrl.append(appId);
        }
        // Whole seconds since the epoch, taken when the URL is built rather than when the request
        // runs.
        sbUrl.append("&ts=");
        sbUrl.append(System.currentTimeMillis() / 1000);
		
		return sbUrl.toString();
	}

}
