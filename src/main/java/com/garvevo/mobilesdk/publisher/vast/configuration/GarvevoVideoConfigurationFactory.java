/*
 * Builds a video ad configuration from the meta-data entries in the app's Android manifest. The
 * app name comes from meta-data, with the application label as the fallback, and is passed to the
 * constructor. When the meta-data bundle exists, the code also sets the global SDK log level, the
 * domain, the network and subnetwork ids, and the landing-page browser flag. A missing value only
 * logs a warning and leaves that field unset. Failing to read the package info throws
 * IllegalStateException.
 */
package com.garvevo.mobilesdk.publisher.vast.configuration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garvevo.mobilesdk.commons.log.SDKLogLevel;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.publisher.vast.GarvevoVideoConfiguration;

/**
 * Provides {@link GarvevoVideoConfiguration} instances by reading the
 * required values from androidManifest.xml.
 */
public class GarvevoVideoConfigurationFactory {

    private static final SDKLogger LOGGER = SDKLogger.getInstance(GarvevoVideoConfigurationFactory.class);

    /**
     * Meta-data key names looked up in the manifest's application bundle.
     */
    private static final String GARVEVO_LOGGING = "garvevo-logging";
    private static final String GARVEVO_DOMAIN = "garvevo-domain";
    private static final String GARVEVO_NETWORK_ID = "garvevo-network-id";
    private static final String GARVEVO_SUBNETWORK_ID = "garvevo-subnetwork-id";
    private static final String GARVEVO_APPNAME = "garvevo-appname";
    private static final String GARVEVO_OPEN_LANDING_PAGES_THROUGH_BROWSER = "garvevo-open-landing-pages-through-browser";

    public static GarvevoVideoConfiguration createConfiguration(Context context) {

        final ApplicationInfo ai;
        try {
            ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (final PackageManager.NameNotFoundException e) {
            // Converts the checked lookup failure into an unchecked exception, so the caller gets
            // no configuration rather than a partial one.
            throw new IllegalStateException("Cannot read the application metadata from the Android Manifest file.");
        }

        // metaData is null when the application declares no meta-data entries, so every later
        // bundle read is guarded.
        Bundle bundle = ai.metaData;

        String appName = bundle != null ? bundle.getString(GARVEVO_APPNAME) : null;
        if (appName == null) {
            // getApplicationLabel returns a CharSequence; the label becomes the app name whenever
            // the garvevo-appname key is absent.
            appName = context.getPackageManager().getApplicationLabel(ai).toString();
            if (appName != null) {
                LOGGER.w("Using the label of the application for the " + GARVEVO_APPNAME + ". To override this, please provide a value in the Android Manifest file.");
            }
        }

        GarvevoVideoConfiguration adConfig = new GarvevoVideoConfiguration(appName);

        if (bundle != null) {
            String logLevelString = bundle.getString(GARVEVO_LOGGING);
            // With no value given, the code only warns and does not call setLogLevel, so the
            // logger keeps its current level.
            if (logLevelString == null) {
                LOGGER.w("No Log Level was defined in the Android Manifest file. Logs will be turned off.");
            } else {
                try {
                    // will throw IllegalArgumentException if the value is incorrect
                    SDKLogLevel configLogLevel = SDKLogLevel.valueOf(logLevelString.toUpperCase());
                    // The level is set through a static call, so it applies to the SDK logger
                    // rather than to this configuration object.
                    SDKLogger.setLogLevel(configLogLevel);
                } catch (Exception e) {
                    LOGGER.w("Incorrect Log Level (" + logLevelString
                            + ") was defined in the Android Manifest file. Logging will be turned off. ");
                    SDKLogger.setLogLevel(SDKLogLevel.OFF);
                }
            }

            String domain = bundle.getString(GARVEVO_DOMAIN);
            if (domain == null) {
                LOGGER.w("Please provide a value for " + GARVEVO_DOMAIN
                    + " in the Android Manifest file.");
            } else {
                adConfig.setDomain(domain);
            }

            // -1 serves as the "missing" marker, so a manifest value of -1 is treated as absent. A
            // numeric meta-data value such as 12 is read as that int.
            final int networkId = bundle.getInt(GARVEVO_NETWORK_ID, -1);
            if (networkId == -1) {
                LOGGER.w("Please provide a value for " +  GARVEVO_NETWORK_ID
                    + " in the Android Manifest file.");
            } else {
                adConfig.setNetworkId(networkId);
            }

            final int subnetworkId = bundle.getInt(GARVEVO_SUBNETWORK_ID, -1);
            if (subnetworkId == -1) {
                LOGGER.w("Please provide a value for " + GARVEVO_SUBNETWORK_ID
                        + " in the Android Manifest file.");
            } else {
                adConfig.setSubnetworkId(subnetworkId);
            }

            /* Optional - Defaults to true (Always open landing pages through browser application) */
            boolean openLandingPagesThroughBrowser = bundle.getBoolean(GARVEVO_OPEN_LANDING_PAGES_THROUGH_BROWSER, true);
            // The flag is set whenever the bundle exists, falling back to true when the key is
            // absent.
            adConfig.setOpenLandingPagesThroughBrowser(openLandingPagesThroughBrowser);
        }

        // With no meta-data bundle, the returned configuration carries only the app name.
        return adConfig;
    }

}
