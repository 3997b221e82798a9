package com.solviren.android.navigation.here;

import android.content.Context;

import com.here.sdk.core.CountryCode;
import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.UnitSystem;
import com.here.sdk.routing.RoadFeatures;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.distance.DistanceUnits;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Utility methods for converting between navigation library RouteOptions objects and their
 * Here equivalents.
 */
public class RouteOptionsConversionUtil {
    private static final String ISO3_SPANISH = "spa";
    private static final String ISO3_ENGLISH = "eng";

    /**
     * Returns the subset of all Here country codes that should be avoided for the given
     * source country code.
     */
    public static List<CountryCode> countriesToAvoidForCrossing(CountryCode sourceCountry) {
        ParamUtil.validateParamsNotNull(sourceCountry);

        // Every Here country code except the source country, so a route is kept inside the source
        // country. The list is a fresh copy and can be changed.
        final List<CountryCode> countries = new ArrayList<>(Arrays.asList(CountryCode.values()));
        countries.remove(sourceCountry);
        return countries;
    }

    /**
     * Returns Here UnitSystem representing the units defined by the provided route options.
     */
    public static UnitSystem getHereUnitSystem(RouteOptions options) {
        // Any unit other than miles gives metric.
        return options.getUnits() == DistanceUnits.MILES
                ? UnitSystem.IMPERIAL_US
                : UnitSystem.METRIC;

    }

    /**
     * Returns the Here LanguageCode corresponding to the provided context's current language
     */
    public static LanguageCode getLanguageCode(Context context) {
        ParamUtil.validateParamsNotNull(context);

        final Locale primaryLocale = DeprecationUtil.getPrimaryLocale(context.getResources());
        final String language = primaryLocale.getLanguage();
        final String country = primaryLocale.getCountry();
        final String script = primaryLocale.getScript();

        // Here codes are tried from most to least specific. For example, the locale zh-Hant-TW
        // tries ZH_TW_HANT, then ZH_TW, then the bare language.
        String code = language.toUpperCase();

        if (StringUtils.hasText(country)) {
            code += "_" + country.toUpperCase();
        }

        final String codeWithScript;
        if (StringUtils.hasText(script)) {
            codeWithScript = code + "_" + script.toUpperCase();
        } else {
            codeWithScript = code;
        }

        try {
            // A valueOf miss is logged and falls through to the next, less specific candidate.
            return LanguageCode.valueOf(codeWithScript);
        } catch (IllegalArgumentException e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("unsupported local encountered"), codeWithScript);
        }

        if (!code.equals(codeWithScript)) {
            try {

                return LanguageCode.valueOf(code);
            } catch (IllegalArgumentException e) {
                ErrorConditionLogger.logException(new ErrorLoggingException("unsupported local encountered"), code);
            }
        }

        // The language part is still lowercase here, so this is usually a different string from
        // code even when there is no country, and valueOf gets tried with lowercase text.
        if (!language.equals(code)) {

            try {

                return LanguageCode.valueOf(language);

            } catch (IllegalArgumentException e) {

                ErrorConditionLogger.logException(new ErrorLoggingException("unsupported local encountered"), language);

            }
        }

        // English and Spanish (two- or three-letter forms) get regional defaults: GB maps to EN_GB
        // and ES maps to ES_ES, and any other country maps to EN_US or ES_MX.
        if (ISO3_ENGLISH.equals(language) || "en".equals(language)) {

            if ("GB".equals(country)) {
                return LanguageCode.EN_GB;
            }

            return LanguageCode.EN_US;
        }

        if (ISO3_SPANISH.equals(language) || "es".equals(language)) {

            if ("ES".equals(country)) {
                return LanguageCode.ES_ES;
            }

            return LanguageCode.ES_MX;
        }

        // Any language without a match falls back to US English.
        return LanguageCode.EN_US;

    }

    /**
     * Returns a list of roads features that should be avoided as identified by the user-provided
     * route options object.
     */
    public static List<RoadFeatures> getRoadFeatureAvoids(RouteOptions options) {
        final List<RoadFeatures> avoids = new ArrayList<>();
        // Avoid values with no case here add nothing, and repeated values add duplicate entries.
        for (RouteOptions.Avoid avoid : options.getAvoids()) {
            switch (avoid) {
                case HIGHWAYS:
                    avoids.add(RoadFeatures.CONTROLLED_ACCESS_HIGHWAY);
                    break;
                case TOLL_ROAD:
                    avoids.add(RoadFeatures.TOLL_ROAD);
                    break;
                case FERRY:
                    avoids.add(RoadFeatures.FERRY);
                    break;
                case UNPAVED:
                    avoids.add(RoadFeatures.DIRT_ROAD);
                    break;
                case SEASONALLY_CLOSED_ROAD:
                    avoids.add(RoadFeatures.SEASONAL_CLOSURE);
                    break;
            }
        }

        return avoids;
    }

    /**
     * Takes a two-letter country code and converts it to ISO 3 to match Here's three-letter
     * country names. A null code, or one with no match, returns null.
     */
    public static CountryCode hereLanguageCodeForAddress(String countryCode) {
        CountryCode result = null;

        if (countryCode != null) {

            // getISO3Country throws MissingResourceException for an unknown code, which yields null.
            try {

                final String iso3Country = new Locale("", countryCode).getISO3Country();

                result = CountryCode.valueOf(iso3Country.toUpperCase());

            } catch (IllegalArgumentException | MissingResourceException e) {

                // an unsupported country yields null.

            }
        }

        return result;
    }
}
