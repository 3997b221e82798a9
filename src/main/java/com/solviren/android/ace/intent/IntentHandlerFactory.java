/*
 * Picks the IntentHandler for an incoming intent and classifies its deep-link type.
 * createIntentHandler tests, in order, for a recognized URI scheme, a non-empty saved_key extra
 * and a non-empty layer_key extra, returning null when none applies; isSupported makes the same
 * three tests. Scheme intents go through getDeepLinkTypeFromIntent, whose result also labels
 * tracking events. Scheme maps raw scheme strings to enum values.
 */
package com.solviren.android.ace.intent;

import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.tracking.AceEventData.DeepLinkType;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Arrays;
import java.util.List;

import com.solviren.android.common.util.StringUtils;

public class IntentHandlerFactory {

    public static final String INTENT_EXTRA_LAYER_KEY = "layer_key";
    public static final String INTENT_EXTRA_SAVED_KEY = "saved_key";

    public static IntentHandler createIntentHandler(Intent intent) {
        // A scheme match wins even when no handler exists for it: a content: intent yields null
        // here without its extras being checked.
        if (isSchemeIntent(intent)) {
            return handleSchemeIntent(intent);
        } else if (isSavedIntent(intent)) {
            return handleSavedIntent();
        } else if (isLayerIntent(intent)) {
            return handleLayerIntent();
        }
        return null;
    }

    public static DeepLinkType getDeepLinkTypeFromIntent(Intent intent) {
        IntentHandlerFactory.Scheme scheme =
                IntentHandlerFactory.Scheme.translate(intent.getScheme());
        // A null or unlisted scheme gives UNKNOWN, as does CONTENT through the default branch.
        if (scheme == null) {
            return DeepLinkType.UNKNOWN;
        }
        switch (scheme) {
            case GEO:
                return DeepLinkType.GEO;
            case HTTP:
                // Every http or https link whose scheme-specific part contains neither of the two
                // host strings is typed GOOGLE_MAPS, and the substring test also matches those
                // strings inside paths or queries. For a link that does contain one, the tiny-URL
                // test runs before the place-page test, and anything else is MQ_LINK.
                String specific = intent.getData().getSchemeSpecificPart();
                boolean mapquestUrl = specific != null &&
                        (specific.contains("m.solviren.com") || specific.contains("mapq.st"));
                if (!mapquestUrl) {
                    return DeepLinkType.GOOGLE_MAPS;
                }
                if (IntentHandlerFactory.isTinyUrlIntent(intent)) {
                    return DeepLinkType.MQ_TINYURL;
                }
                if (IntentHandlerFactory.isPlacesPageUrl(intent)) {
                    return DeepLinkType.MQ_PLACEPAGE_URL;
                }
                return DeepLinkType.MQ_LINK;
            case MAPQUEST:
                return DeepLinkType.MAPQUEST;
            default:
                return DeepLinkType.UNKNOWN;
        }
    }

    private static IntentHandler handleLayerIntent() {
        return new LayerIntentHandler();
    }

    private static IntentHandler handleSavedIntent() {
        return new SavedIntentHandler();
    }

    private static IntentHandler handleSchemeIntent(Intent intent) {
        IntentHandler intentHandler = null;
        DeepLinkType deepLinkType = getDeepLinkTypeFromIntent(intent);
        // Types without a case, UNKNOWN among them, leave the handler null.
        switch (deepLinkType) {
            case GEO:
                intentHandler = new GeoIntentHandler();
                break;
            case GOOGLE_MAPS:
                intentHandler = new GoogleMapsIntentHandler();
                break;
            case MAPQUEST:
                intentHandler = new MapQuestIntentHandler();
                break;
            case MQ_PLACEPAGE_URL:
                intentHandler = new PlacePageUrlIntentHandler();
                break;
            case MQ_LINK:
                intentHandler = new MapQuestLinkingIntentHandler();
                break;
            case MQ_TINYURL:
                intentHandler = new TinyUrlIntentHandler();
                break;
        }
        return intentHandler;
    }

    public static boolean isLayerIntent(Intent intent) {
        ParamUtil.validateParamNotNull(intent);
        // An empty extra counts as absent; LayerIntentHandler repeats the same test before acting.
        return StringUtils.isNotEmpty(intent.getStringExtra(INTENT_EXTRA_LAYER_KEY));
    }

    private static boolean isMapQuestSchemeIntent(Intent intent) {
        Scheme scheme = Scheme.translate(intent.getScheme());
        return (scheme == Scheme.MAPQUEST);
    }

    public static boolean isMapquestIntentWithAccountAction(Intent intent) {
        // Only the hosts "login" and "create_account" count, and only under the MAPQUEST scheme.
        return isMapQuestSchemeIntent(intent) &&
                ("login".equals(intent.getData().getHost()) ||
                        "create_account".equals(intent.getData().getHost()));
    }

    private static boolean isPlacesPageUrl(Intent intent) {
        Scheme scheme = Scheme.translate(intent.getScheme());
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String specific = data.getSchemeSpecificPart();
        // Matches only the exact host "m.solviren.com" with a path under "/places/".
        return scheme == Scheme.HTTP && specific != null && data.getHost().equals("m.solviren.com") && !StringUtils.isEmpty(data.getPath()) && data.getPath().startsWith("/places/");
    }

    public static boolean isSavedIntent(Intent intent) {
        ParamUtil.validateParamNotNull(intent);
        return StringUtils.isNotEmpty(intent.getStringExtra(INTENT_EXTRA_SAVED_KEY));
    }

    private static boolean isSchemeIntent(Intent intent) {
        ParamUtil.validateParamNotNull(intent);
        return Scheme.contains(intent.getScheme());
    }

    public static boolean isSupported(Intent intent) {
        ParamUtil.validateParamNotNull(intent);
        // Makes the same three tests as createIntentHandler, so a supported intent can still get a
        // null handler when its scheme type is UNKNOWN.
        return isSchemeIntent(intent) || isSavedIntent(intent) || isLayerIntent(intent);
    }

    public static boolean isTinyUrlIntent(Intent intent) {
        Scheme scheme = Scheme.translate(intent.getScheme());
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        // The host must equal the short-link string exactly, so subdomains and letter-case
        // variants do not match.
        return scheme == Scheme.HTTP && data.getSchemeSpecificPart() != null && !StringUtils.isEmpty(data.getHost()) && data.getHost().equals("mapq.st");
    }

    /**
     * Schemes supported by intent handling code.
     */
    public enum Scheme {

        GEO("geo"),
        /**
         * One constant can cover several scheme strings; HTTP covers both http and https.
         */
        HTTP("http","https"),
        CONTENT("content"),
        MAPQUEST("mapquest");

        private final List<String> mValues;

        private Scheme(String... values) {
            // Arrays.asList fixes the list size, and contains on it returns false for a null
            // scheme rather than throwing.
            mValues = Arrays.asList(values);
        }

        public static boolean contains(String scheme) {
            for (Scheme candidate : Scheme.values()) {
                if (candidate.matches(scheme)) {
                    return true;
                }
            }
            return false;
        }

        private boolean matches(String scheme) {
            return mValues.contains(scheme);
        }

        /**
         * Returns the first constant that lists the exact string, matched case-sensitively, or
         * null. The lists do not overlap, so the order of the constants does not matter.
         */
        public static Scheme translate(String scheme) {
            for (Scheme candidate : Scheme.values()) {
                if (candidate.matches(scheme)) {
                    return candidate;
                }
            }
            return null;
        }
    }
}
