/*
 * Builds a consent string from privacy trap data and turns it into OOC cookies for a set of
 * domains. forceRefresh goes onto the actor queue twice. First it asks the DiskCache for stored
 * domains. Then, from that asynchronous callback, it submits again to this same actor, so domains
 * and cookieValue are only written inside actor tasks. buildConsentString maps each consent key
 * through toConsentChar to one character. buildCookies turns the result into one cookie for the
 * default domain plus one cookie for each other stored domain.
 */
package com.yahoo.data.bcookieprovider.com.yahoo.data.bcookieprovider.impl;

import android.content.Context;

import com.quatador.mobile.privacy.PrivacyTrapsManager;
import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.internal.Constants;
import com.yahoo.data.bcookieprovider.internal.InternalCallback;
import com.yahoo.data.bcookieprovider.util.Utils;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PrivacyCookie extends Actor {

    /**
     * Last consent string built by forceRefresh. It stays "" until the first refresh finishes.
     */
    private String cookieValue = "";
    private Context context;
    private DiskCache diskCache;
    /**
     * Domains loaded from the disk cache; each refresh replaces the whole set.
     */
    private HashSet<String> domains = new HashSet<String>();

    PrivacyCookie(QueueBase queue, Context context, DiskCache diskCache) {
        super("Privacy Cookie Actor", queue);
        this.context = context;
        this.diskCache = diskCache;
    }

    protected void forceRefresh(final InternalCallback.PrivacyCookieChangeCallback callback) {
        final PrivacyCookie cookie = this;

        submit(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug("BCookieProvider", "Privacy Cookie force refresh is triggered");

                diskCache.retrieveDomains(new InternalCallback.DomainsCacheRetrivalCallback() {
                    @Override
                    public void onDomainsRetrieved(int statusCode, HashSet<String> retrievedDomains) {
                        // Submitting again puts the field writes and the trap-data read back on
                        // this actor's queue, whatever thread the cache calls back on.
                        cookie.submit(new Runnable() {
                            @Override
                            public void run() {
                                Logger.logDebug("BCookieProvider", "Privacy Cookie force refresh got triggered");
                                // Copies the set into a new HashSet, so later changes to the
                                // cache's set do not reach this field.
                                domains = new HashSet(retrievedDomains);
                                Map<String, String> cookieData = PrivacyTrapsManager.getInstance(context).getTrapData();
                                cookieValue = buildConsentString(cookieData);
                                if(callback != null) {
                                    // Status is always 0 here. The callback gets both the raw
                                    // consent string and the ready-made cookie list.
                                    callback.onPrivacyCookieChanged(0, cookieValue, buildCookies(cookieValue, domains));
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Produces a fixed 12-character string: a leading '1', then one character per key in the order
     * below. Example: with only isGDPRJurisdiction="true" and nonEuConsent="optedOut" present, the
     * result is "110" followed by nine 'N's. A null or empty map gives the single character "0"
     * instead.
     */
    protected static String buildConsentString(Map<String, String> cookieData) {
        String bcookieAllowed = "1";
        char isEuResident = 'N';
        char nonEUConsent = 'N';
        char euConsent = 'N';
        char oathThirdPartyData = 'N';
        char analyticsOfCommunications = 'N';
        char preciseGeolocation = 'N';
        char crossDeviceMapping = 'N';
        char accountMatching = 'N';
        char searchHistory = 'N';
        char firstPartyAds = 'N';
        char contentPersonalization = 'N';

        String consentStr = "";

        if(cookieData != null && cookieData.size() != 0) {
            isEuResident = toConsentChar("isGDPRJurisdiction", cookieData);
            nonEUConsent = toConsentChar("nonEuConsent", cookieData);
            euConsent = toConsentChar("coreEuConsent", cookieData);
            oathThirdPartyData = toConsentChar("oathAsThirdParty", cookieData);
            analyticsOfCommunications = toConsentChar("analysisOfCommunications", cookieData);
            preciseGeolocation = toConsentChar("preciseGeolocation", cookieData);
            crossDeviceMapping = toConsentChar("crossDeviceMapping", cookieData);
            accountMatching = toConsentChar("accountMatching", cookieData);
            searchHistory = toConsentChar("searchHistory", cookieData);
            firstPartyAds = toConsentChar("firstPartyAds", cookieData);
            contentPersonalization = toConsentChar("contentPersonalization", cookieData);

            // The position of each flag is set by the order of this array. Reordering it changes
            // what each character means to anything that reads the cookie.
            consentStr = new String(new char[]{bcookieAllowed.charAt(0), isEuResident, nonEUConsent, euConsent, oathThirdPartyData, analyticsOfCommunications, preciseGeolocation, crossDeviceMapping, accountMatching, searchHistory, firstPartyAds, contentPersonalization});
        }
        else {
            consentStr = "0";
        }
        return consentStr;
    }

    /**
     * Mapping, case-insensitive: a missing or empty value gives 'N', "optedIn" or "true" gives
     * '1', "optedOut" or "false" gives '0'. Any other non-empty value also falls through to '0'.
     */
    private static char toConsentChar(String key, Map<String, String> jsonData) {
        String value = jsonData.get(key);
        if(Utils.isEmpty(value)) {
            return new Character('N');
        }
        else {
            if(value.equalsIgnoreCase("optedIn")) {
                return new Character('1');
            }
            else if(value.equalsIgnoreCase("optedOut")) {
                return new Character('0');
            }
            else if(value.equalsIgnoreCase("true")) {
                return new Character('1');
            }
            else if(value.equalsIgnoreCase("false")) {
                return new Character('0');
            }
        }
        return new Character('0');
    }

    /**
     * Returns null, not an empty list, when cookieValue is null or empty. Otherwise the first
     * element is the OOC cookie for .yahoo.com from createCookie, followed by one cookie per other
     * domain, in HashSet iteration order.
     */
    protected static List<HttpCookie> buildCookies(String cookieValue, HashSet<String> domains) {
        List<HttpCookie> listCookies = null;
        if(!Utils.isEmpty(cookieValue)) {
            listCookies = new ArrayList<HttpCookie>();
            HttpCookie oocCookie = Utils.createCookie("OOC", cookieValue, Constants.COOKIE_MAX_AGE);
            listCookies.add(oocCookie);

            if(domains != null) {
                for(String domain : domains) {
                    // The .yahoo.com cookie is already added above. Skipping that domain here,
                    // case-insensitively, avoids a duplicate entry.
                    if(!".yahoo.com".equalsIgnoreCase(domain)) {
                        oocCookie = Utils.createCookieWithDomain("OOC", cookieValue, domain, Constants.COOKIE_MAX_AGE);
                        listCookies.add(oocCookie);
                    }
                }
            }
        }
        return listCookies;
    }
}
