package com.solviren.android.common.util;

import android.content.res.Resources;

import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * EU Utilities
 *
 * Helper class for EU specific queries.
 */
public class EuUtil {
    /**
     * Holds EU members, other European countries and overseas territories; isInEu treats every
     * entry alike.
     */
    private static final Collection<String> EU_COUNTRY_CODES;

    static {
        Collection<String> codes = new ArrayList<>();
        codes.add("AUT"); // AUSTRIA
        codes.add("BEL"); // BELGIUM
        codes.add("BGR"); // BULGARIA
        codes.add("HRV"); // CROATIA
        codes.add("CYP"); // CYPRUS
        codes.add("CZE"); // CZECH REPUBLIC
        codes.add("DNK"); // DENMARK
        codes.add("EST"); // ESTONIA
        codes.add("FIN"); // FINLAND
        codes.add("FRA"); // FRANCE
        codes.add("DEU"); // GERMANY
        codes.add("GRC"); // GREECE
        codes.add("HUN"); // HUNGARY
        codes.add("IRL"); // IRELAND
        codes.add("ITA"); // ITALY
        codes.add("LVA"); // LATVIA
        codes.add("LTU"); // LITHUANIA
        codes.add("LUX"); // LUXEMBOURG
        codes.add("MLT"); // MALTA
        codes.add("NLD"); // NETHERLANDS
        codes.add("POL"); // POLAND
        codes.add("PRT"); // PORTUGAL
        codes.add("ROU"); // ROMANIA
        codes.add("SVK"); // SLOVAKIA
        codes.add("SVN"); // SLOVENIA
        codes.add("ESP"); // SPAIN
        codes.add("SWE"); // SWEDEN

        // Other European countries
        codes.add("ISL"); // ICELAND
        codes.add("LIE"); // LIECHTENSTEIN
        codes.add("NOR"); // NORWAY
        codes.add("CHE"); // SWITZERLAND
        codes.add("GBR"); // UNITED KINGDOM

        // Territories of member states
        codes.add("GRL"); // DENMARK (GREENLAND)
        codes.add("FRO"); // DENMARK (FAROE ISLANDS)
        codes.add("ALA"); // FINLAND (ALAND ISLANDS)
        codes.add("GUF"); // FRANCE  (FRENCH GUIANA)
        codes.add("GLP"); // FRANCE  (GUADELOUPE)
        codes.add("MTQ"); // FRANCE  (MARTINIQUE)
        codes.add("REU"); // FRANCE  (REUNION)
        codes.add("MYT"); // FRANCE  (MAYOTTE)
        codes.add("MAF"); // FRANCE  (SAINT MARTIN)
        codes.add("BLM"); // FRANCE  (SAINT BARTHÉLEMY)
        codes.add("SPM"); // FRANCE  (SAINT PIERRE AND MIQUELON)
        codes.add("WLF"); // FRANCE  (WALLIS AND FUTUNA)
        codes.add("PYF"); // FRANCE  (FRENCH POLYNESIA)
        codes.add("NCL"); // FRANCE  (NEW CALEDONIA)
        codes.add("ATF"); // FRANCE  (FRENCH SOUTHERN TERRITORIES)
        codes.add("BES"); // NETHERLANDS (BONAIRE, SINT EUSTATIUS AND SABA)
        codes.add("CUW"); // NETHERLANDS  (CURACAO)
        codes.add("SXM"); // NETHERLANDS  (SINT MAARTEN)
        codes.add("ABW"); // NETHERLANDS  (ARUBA)

        // Other overseas territories
        codes.add("AIA"); // ANGUILLA
        codes.add("BMU"); // BERMUDA
        codes.add("BVT"); // BOUVET ISLAND
        codes.add("IOT"); // BRITISH INDIAN OCEAN TERRITORY
        codes.add("CYM"); // CAYMAN ISLANDS
        codes.add("FLK"); // FALKLAND ISLANDS (MALVINAS)
        // GUF and ATF also appear above; the duplicates make no difference to the membership test.
        codes.add("GUF"); // FRENCH GUIANA
        codes.add("ATF"); // FRENCH SOUTHERN TERRITORIES
        codes.add("GIB"); // GIBRALTAR
        codes.add("GGY"); // GUERNSEY
        codes.add("IMN"); // ISLE OF MAN
        codes.add("JEY"); // JERSEY
        codes.add("MSR"); // MONTSERRAT
        codes.add("PCN"); // PITCAIRN
        codes.add("SHN"); // SAINT HELENA, ASCENSION AND TRISTAN DA CUNHA
        codes.add("SGS"); // SOUTH GEORGIA AND THE SOUTH SANDWICH ISLANDS
        codes.add("SJM"); // SVALBARD AND JAN MAYEN
        codes.add("TCA"); // TURKS AND CAICOS ISLANDS
        codes.add("VGB"); // VIRGIN ISLANDS (BRITISH)

        // Wrapped read-only so the shared static list cannot be changed after class loading.
        EU_COUNTRY_CODES = Collections.unmodifiableCollection(codes);

    }

    private Resources mResources;

    private EuUtil(Resources resources) {
        mResources = resources;
    }

    /**
     * Creates an instance of {@link EuUtil}.
     *
     * @param resources Resources of the app.
     *
     * @return An instance of {@link EuUtil}
     */
    public static EuUtil get(Resources resources) {
        ParamUtil.validateParamNotNull(resources);

        return new EuUtil(resources);
    }

    /**
     * Checks if the user is in EU. By default the method will return true for ISO3Country codes that are not available.
     *
     * @return {@code true} If ISO3Country code is not available for currently selected locale. {@code true} If user is in EU. {@code
     * false} If user is not in EU.
     */
    public boolean isInEu() {
        return isInEu(mResources);
    }

    /**
     * Checks if the user is in EU.
     *
     * @return {@code true} If ISO3Country code is not available for currently selected locale. {@code true} If user is in EU. {@code
     * false} If user is not in EU.
     */
    public static boolean isInEu(Resources resources) {
        ParamUtil.validateParamNotNull(resources);

        // getISO3Country can throw MissingResourceException for a country with no three-letter
        // code; that is not caught here.
        final String iso3Country = DeprecationUtil.getPrimaryLocale(resources).getISO3Country();

        // If the country code is not available, assume the user is in the EU.
        if (StringUtils.isNullOrEmpty(iso3Country)) {
            return true;
        }

        // Linear scan with exact, case-sensitive comparison against upper-case ISO3 codes.
        for (String countryCode : EU_COUNTRY_CODES) {
            if (countryCode.equals(iso3Country)) {
                return true;
            }
        }

        return false;
    }
}
