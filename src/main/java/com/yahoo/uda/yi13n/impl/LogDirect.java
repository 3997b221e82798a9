/*
 * Sends single events straight to a collection server as an HTTPS GET, outside the batched file
 * path. Every entry point submits a runnable to this actor, so fields are set and read on its
 * queue and the constructor's setup task runs before any later task. forceRefresh runs
 * initializeOnce, which fixes the user agent, server host and sampling value. sendLogDirect then
 * builds the URL from custom, page and common parameters, and sendToGeo tries it up to three
 * times. A failed or unreachable send can be rerouted through YI13NFactory's logEvent.
 */
package com.yahoo.uda.yi13n.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.BCookieProvider;
import com.yahoo.data.bcookieprovider.BCookieProviderFactory;
import com.yahoo.data.bcookieprovider.CookieData;
import com.yahoo.uda.yi13n.PageParams;
import com.yahoo.uda.yi13n.YI13NFactory;
import com.yahoo.uda.yi13n.internal.AppData;
import com.yahoo.uda.yi13n.internal.Callback;
import com.yahoo.uda.yi13n.internal.DeviceData;
import com.yahoo.uda.yi13n.internal.ReachabilityData;
import com.yahoo.uda.yi13n.internal.Utils;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class LogDirect extends Actor {
    private Properties config;
    private Context context;
    private String userAgent;

    /**
     * Fixed id sent as the s parameter when nonzero; the caller's spid then travels as _appsid.
     */
    private final long eventId = 1197767039L;
    private long appSpid;
    /**
     * Per-instance counter sent as _gsqno; it starts at 1, is not persisted, and grows by one for
     * each event that reaches URL building.
     */
    private long sequenceNumber = 1;

    /**
     * Set once by initializeOnce; until then samplingValue stays 0, and userAgent and geoServer
     * stay null.
     */
    private boolean samplingInitialized = false;
    private int samplingValue = 0;

    private String geoServer;

    /**
     * This class never puts entries in it; any entry is added to the cached cookie store on every
     * send.
     */
    private Map<String, String> cookies = new HashMap<String, String>();

    private ReachabilityDataProvider reachabilityProvider;
    private BCookieProvider cookieProvider;
    private AppDataProvider appDataProvider;
    private DeviceDataProvider deviceDataProvider;
    private VNodeDataProvider vNodeDataProvider;

    public LogDirect(QueueBase impl,
            final ReachabilityDataProvider reachabilityDataProvider,
            final BCookieProvider bCookieProvider,
            final AppDataProvider appDataProvider,
            final DeviceDataProvider deviceDataProvider,
            final VNodeDataProvider vNodeDataProvider,
            final Properties config, final Context context) {
        super("LogDirect", impl);

        // Assigned on the actor so later submitted tasks see the providers. appspid must be
        // present and numeric, or parseLong throws inside this task and appSpid stays 0.
        submit(new Runnable() {
            @Override
            public void run() {
                reachabilityProvider = reachabilityDataProvider;
                cookieProvider = bCookieProvider;
                LogDirect.this.appDataProvider = appDataProvider;
                LogDirect.this.deviceDataProvider = deviceDataProvider;
                LogDirect.this.vNodeDataProvider = vNodeDataProvider;
                LogDirect.this.config = config;
                LogDirect.this.context = context;

                appSpid = Long.parseLong(LogDirect.this.config.getProperty("appspid"));
            }
        });
    }

    /**
     * Completes the lazy setup on the actor and then reports 0; calls after the first do no extra
     * setup work.
     */
    protected void forceRefresh(final Callback.ForceRefreshCallback cb) {
        submit(new Runnable() {

                @Override
            public void run() {
                initializeOnce();

                if (cb != null) {
                    cb.onForceRefreshed(0);
                }
            }
        });
    }

    /**
     * The samplingInitialized guard means the user agent, server and sampling rate are read once,
     * so later config changes are not picked up.
     */
    private void initializeOnce() {
        if (samplingInitialized == false) {
            buildUserAgent();
            loadGeoServer();
            samplingValue = vNodeDataProvider.getSamplingRate();
            Logger.debug("LogDirect", "SamplingValue has been set to " + samplingValue);

            samplingInitialized = true;
        }
    }

    /**
     * A missing appname becomes "not set", and a missing appvers falls back to the installed app's
     * version name.
     */
    private void buildUserAgent() {
        String appName = config.getProperty("appname");
        if (Utils.isEmpty(appName)) {
            appName = "not set";
        }

        String appVers = config.getProperty("appvers");
        if (Utils.isEmpty(appVers)) {
            appVers = Utils.getAppVersionName(this.context);
        }

        final String sdkVers = Utils.getSdkVersionName();

        // UA format - AppClient/1.0 (<app_name>; <app_version>);
        // (Linux; U; Android <osversion>; <product> Build/<sdk_version>);

        userAgent = "AppClient/1.0" + " (" + appName + "; "
                + appVers + ");" +
                " (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                + Build.PRODUCT + " Build/" + sdkVers + ");";
    }

    /**
     * A non-empty __overridable_geo_server property replaces the default host; the value is later
     * used as an already-encoded URL authority.
     */
    private void loadGeoServer() {
        String server = config.getProperty("__overridable_geo_server");
        if (Utils.isEmpty(server)) {
            server = "collector.example";
        }

        geoServer = server;
    }

    /**
     * Puts errorString into pp as _err_rs, so pp must be non-null whenever errorString is
     * non-empty. sendToSecond is true, so a failed exception report is dropped rather than
     * rerouted.
     */
    protected void logException(final String errorString, final PageParams pp,
            final JSONObject custom, final int samplingLevel, final int ts, final int ms) {
        submit(new Runnable() {

                @Override
            public void run() {
                if (!Utils.isEmpty(errorString)) {
                    pp.put("_err_rs", errorString);
                }

                sendLogDirect(eventId, appSpid, "YI13NException", pp, custom, ts,
                            ms, samplingLevel, null, true);
            }
        });
    }

    protected void logEvent(final String spaceid, final PageParams pp, final JSONObject custom,
            final int samplingLevel, final int ts, final int ms) {
        submit(new Runnable() {

                @Override
            public void run() {
                sendLogDirect(eventId, appSpid, spaceid, pp, custom, ts, ms, samplingLevel, null,
                            false);
            }
        });
    }

    /**
     * Does anything only when sendToSecond is false. It mirrors the URL layout: with a nonzero
     * eventId, the original spid goes into _appsid and eventId becomes the spid passed on, e.g.
     * eventId 7 and spid 42 log under 7 with _appsid 42. Errors from the fallback call are caught
     * and only logged.
     */
    private void fallbackLogEvent(long eventId, long spid, String spaceId, PageParams pp, int ts,
            int ms, String serverDomain, boolean sendToSecond) {
        if (!sendToSecond) {
            PageParams fallbackParams = new PageParams();

            if (!Utils.isEmpty(serverDomain)) {
                fallbackParams.put("logDirectHostName", serverDomain);
            }

            if (eventId != 0) {
                fallbackParams.put("_appsid", new Long(spid));
                spid = eventId;
            }

            fallbackParams.put("_err_rs", "LogDirect network unreachable");

            Utils.copyParams(fallbackParams, pp);

            Logger.debug("LogDirect",
                    "LogDirect fails due to network reason. Fallback to use normal logEvent");

            try {
                YI13NFactory.getInstance().logEvent(spid, spaceId, fallbackParams);
            } catch (Exception e) {
                Logger.error("LogDirect", "Fallback log event failed");
            }
        }
    }

    private void sendLogDirect(long eventId, long spid, String spaceId, PageParams pp,
            JSONObject custom, int ts, int ms, int samplingLevel, String serverDomain,
            boolean sendToSecond) {
        // An event is kept only when the sampling value is below its samplingLevel. With
        // samplingValue 20, level 50 is sent and level 10 is dropped with a debug message.
        if (samplingValue < samplingLevel) {
            // With no network, no request is attempted; the event goes straight to the fallback
            // path.
            if (!((ReachabilityData) reachabilityProvider.getData()).networkReachable) {
                // fall back to the normal logEvent
                fallbackLogEvent(eventId, spid, spaceId, pp, ts, samplingLevel, serverDomain,
                        sendToSecond);
                return;
            }

            Uri.Builder finalURL = new Uri.Builder();

            // A caller-given serverDomain wins over geoServer; both are used as pre-encoded
            // authorities, and the path is always /p.
            if (!Utils.isEmpty(serverDomain)) {
                finalURL.scheme("https").encodedAuthority(serverDomain).appendPath("p");
            } else {
                finalURL.scheme("https").encodedAuthority(geoServer).appendPath("p");
            }

            // eventId 0 sends spid as s; otherwise s carries eventId and _appsid carries spid.
            if (eventId == 0) {
                finalURL.appendQueryParameter("s", Long.toString(spid));
            } else {
                finalURL.appendQueryParameter("s", Long.toString(eventId));
                finalURL.appendQueryParameter("_appsid", Long.toString(spid));
            }

            finalURL.appendQueryParameter("t", Integer.toString(ts));
            finalURL.appendQueryParameter("_ts", Integer.toString(ts));
            finalURL.appendQueryParameter("_ms", Integer.toString(ms));

            // Custom keys are appended first, and custom must be non-null here. A pair failing
            // Utils.isValidKey or isValidValue is skipped silently; optString turns non-string
            // values into text.
            Iterator<String> customParams = custom.keys();
            while (customParams.hasNext()) {
                String customParamKey = customParams.next();

                // outcm is reserved because the page-parameter loop below writes it from _E.
                if (customParamKey != null && customParamKey.equals("outcm")) {
                    Logger.error("LogDirect",
                            "YI13N ERROR: Invalid page parameter key: outcm. User should never use the key outcm");
                } else {
                    String customParamValue = custom.optString(customParamKey);

                    if (Utils.isValidKey(customParamKey)
                            && Utils.isValidValue(customParamValue)) {
                        finalURL.appendQueryParameter(customParamKey, customParamValue);
                    }
                }
            }

            if (pp != null) {
                JSONObject sysParams = pp.getParams();
                Iterator<String> sysParamsKeys = sysParams.keys();

                while (sysParamsKeys.hasNext()) {
                    String sysParamKey = sysParamsKeys.next();
                    String sysParamValue = sysParams.optString(sysParamKey);

                    if (Utils.isValidKey(sysParamKey) && Utils.isValidValue(sysParamValue)) {
                        // _E is sent twice, e.g. _E=click yields outcm=click and then _E=click.
                        if ("_E".equals(sysParamKey)) {
                            finalURL.appendQueryParameter("outcm", sysParamValue);
                        }

                        finalURL.appendQueryParameter(sysParamKey, sysParamValue);
                    }
                }
            }

            // Transfer params (batch number -1) and the common reachability, device and app params
            // are appended after the caller's params. appendQueryParameter never replaces, so a
            // key set in both places appears twice in the URL.
            CookieData cd = cookieProvider.getCachedCookieData();

            PageParams tempParams = new PageParams();
            Utils.putJsonParams(tempParams, Utils.createTransferParams(cd, -1));
            Utils.addCommonParams(tempParams, ((ReachabilityData) reachabilityProvider.getData()),
                ((DeviceData) deviceDataProvider.getData()), ((AppData) appDataProvider.getData()), config, -1);

            // Only events that get this far use up a sequence number.
            tempParams.put("_gsqno", sequenceNumber);
            sequenceNumber++;

            // An empty spaceId leaves _E out of these params.
            if (!Utils.isEmpty(spaceId)) {
                tempParams.put("_E", spaceId);
            }

            tempParams.normalize();

            JSONObject params = tempParams.getParams();

            for (Iterator<String> iterator = params.keys(); iterator.hasNext();) {
                String nextKey = iterator.next();
                finalURL.appendQueryParameter(nextKey, params.optString(nextKey));
            }

            Logger.debug("LogDirect", "URL Preparation done for logDirect");

            // The store comes from a second getCachedCookieData call, not from cd, and the Cookie
            // header is built from it after the cookies entries are added.
            CookieStore cookieStore = cookieProvider.getCachedCookieData().cookieStore;
            for (String cookieName : cookies.keySet()) {
                HttpCookie newCookie = new HttpCookie(cookieName, cookies.get(cookieName));
                cookieStore.add(null, newCookie);
            }

            String cookieHeader = BCookieProviderFactory.getCookieHeader(cookieStore, null);

            String X_YDI = cd.hashedAdvertiserId;

            Logger.debug("LogDirect", "Cookies Preparation done for logDirect");

            String finalURLStr = finalURL.build().toString();

            Logger.debug("LogDirect", "LogDirect URL : " + finalURLStr);

            // sendToGeo ends with 200 or 0; anything but 200 sends the event down the fallback
            // path.
            int ret = sendToGeo(finalURLStr, cookieHeader, X_YDI, 3);
            if (ret != 200) {
                fallbackLogEvent(eventId, spid, spaceId, pp, ts, samplingLevel, serverDomain,
                        sendToSecond);
            }
        } else {
            Logger.debug("LogDirect", "Not sampled! Event will not be sent!");
        }
    }

    /**
     * Recursive retry: each non-200 answer calls again with one try fewer, and a call with 0 tries
     * returns 0 without a request. With 3 tries, the attempts run 3, 2, 1, so a third failure
     * yields 0 rather than the server's own code. Tries follow each other with no delay.
     */
    private int sendToGeo(String finalURL, String cookieHeader, String X_YDI, int remainingTries) {
        int responseCode = 0;

        if ((remainingTries == 0)) {
            return 0;
        }

        Logger.debug("LogDirect", "Try " + remainingTries
                + " times to send data to geo");

        HttpsURLConnection connection = null;
        OutputStream os = null;
        BufferedWriter writer = null;
        Scanner inStream = null;

        String responseMsgBody = "";

        // A GET with a 10 second read timeout, carrying the buildUserAgent string and an X-GUC of
        // 1 on every try.
        try {
            URL url = new URL(finalURL);
            connection = (HttpsURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("X-GUC", "1");

            if (!Utils.isEmpty(X_YDI)) {
                connection.setRequestProperty("X-YDI", X_YDI);

                Logger.debug("LogDirect", "X_YDI is set to " + X_YDI);
            }

            if (!Utils.isEmpty(cookieHeader)) {
                connection.setRequestProperty("Cookie", cookieHeader);

                Logger.debug("LogDirect", "Cookie header is set");
            }

            connection.connect();

            responseCode = connection.getResponseCode();

            StringBuilder content = new StringBuilder();

            // A 200 body is read from the input stream and any other body from the error stream.
            // Lines are joined without separators and only logged.
            if (responseCode == 200) {
                inStream = new Scanner(connection.getInputStream());
            } else {
                inStream = new Scanner(connection.getErrorStream());
            }

            while (inStream.hasNextLine()) {
                content.append(inStream.nextLine());
            }

            responseMsgBody = content.toString();
        } catch (Exception e) {
            Logger.error("LogDirect",
                    "Error happened when uploading to GEO", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }

            if (connection != null) {
                connection.disconnect();
            }

            if (inStream != null) {
                inStream.close();
            }
        }

        Logger.debug("LogDirect", "Status code : " + responseCode
                + " Response : " + responseMsgBody);

        if (responseCode != 200) {
            responseCode = sendToGeo(finalURL, cookieHeader, X_YDI, remainingTries - 1);
        }

        return responseCode;
    }
}
