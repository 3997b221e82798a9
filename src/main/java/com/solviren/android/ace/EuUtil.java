package com.solviren.android.ace;

import android.content.res.Resources;

import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Decides whether the device's primary locale country counts as EU, using ISO 3166 alpha-3 codes.
 */
public class EuUtil {

    /**
     * Some codes appear twice and some entries are not EU members; membership is a linear equals
     * scan, so repeats do not change the result.
     */
    private static final Collection<String> EU_COUNTRY_CODES;

    static {
        Collection<String> allEuCountryCodes = new ArrayList<>();
        allEuCountryCodes.add("AUT");
        allEuCountryCodes.add("BEL");
        allEuCountryCodes.add("BGR");
        allEuCountryCodes.add("HRV");
        allEuCountryCodes.add("CYP");
        allEuCountryCodes.add("CZE");
        allEuCountryCodes.add("DNK");
        allEuCountryCodes.add("EST");
        allEuCountryCodes.add("FIN");
        allEuCountryCodes.add("FRA");
        allEuCountryCodes.add("DEU");
        allEuCountryCodes.add("GRC");
        allEuCountryCodes.add("HUN");
        allEuCountryCodes.add("IRL");
        allEuCountryCodes.add("ITA");
        allEuCountryCodes.add("LVA");
        allEuCountryCodes.add("LTU");
        allEuCountryCodes.add("LUX");
        allEuCountryCodes.add("MLT");
        allEuCountryCodes.add("NLD");
        allEuCountryCodes.add("POL");
        allEuCountryCodes.add("PRT");
        allEuCountryCodes.add("ROU");
        allEuCountryCodes.add("SVK");
        allEuCountryCodes.add("SVN");
        allEuCountryCodes.add("ESP");
        allEuCountryCodes.add("SWE");

        // Entries beyond the EU members are grouped under their own headings and are treated the
        // same way.
        allEuCountryCodes.add("ISL"); // iceland
        allEuCountryCodes.add("LIE"); // liechtenstein
        allEuCountryCodes.add("NOR"); // norway

        allEuCountryCodes.add("CHE"); // switzerland
        allEuCountryCodes.add("GBR"); // uk
        allEuCountryCodes.add("GRL"); // greenland
        allEuCountryCodes.add("FRO"); // faroe islands

        allEuCountryCodes.add("ALA"); // aland islands
        allEuCountryCodes.add("GUF"); // french guiana
        allEuCountryCodes.add("GLP"); // guadeloupe
        allEuCountryCodes.add("MTQ"); // martinique
        allEuCountryCodes.add("REU"); // reunion
        allEuCountryCodes.add("MYT"); // mayotte
        allEuCountryCodes.add("MAF"); // st. martin
        allEuCountryCodes.add("BLM"); // st. barthelemy
        allEuCountryCodes.add("SPM"); // st. pierre and miquelon
        allEuCountryCodes.add("WLF"); // wallis and futuna
        allEuCountryCodes.add("PYF"); // french polynesia
        allEuCountryCodes.add("NCL"); // new caledonia
        allEuCountryCodes.add("ATF"); // french southern territories
        allEuCountryCodes.add("BES"); // bonaire - sint eustatius and saba
        allEuCountryCodes.add("CUW"); // curacao
        allEuCountryCodes.add("SXM"); // sint maarten
        allEuCountryCodes.add("ABW"); // aruba
        allEuCountryCodes.add("AIA"); // anguilla
        allEuCountryCodes.add("BMU"); // bermuda
        allEuCountryCodes.add("BVT"); // bouvet island
        allEuCountryCodes.add("IOT"); // british indian ocean territory
        allEuCountryCodes.add("CYM"); // cayman islands
        allEuCountryCodes.add("FLK"); // falkland islands (malvinas)
        allEuCountryCodes.add("GUF"); // french guiana
        allEuCountryCodes.add("ATF"); // french southern territories
        allEuCountryCodes.add("GIB"); // gibraltar
        allEuCountryCodes.add("GGY"); // guernsey
        allEuCountryCodes.add("IMN"); // isle of man
        allEuCountryCodes.add("JEY"); // jersey
        allEuCountryCodes.add("MSR"); // montserrat
        allEuCountryCodes.add("PCN"); // pitcairn
        allEuCountryCodes.add("SHN"); // st. helena - ascension and tristan da cunha
        allEuCountryCodes.add("SGS"); // south georgia and sandwich islands
        allEuCountryCodes.add("SJM"); // svalbard & jan mayen islands
        allEuCountryCodes.add("TCA"); // turks and caicos islands
        allEuCountryCodes.add("VGB"); // british virgin islands
        // Wrapped read-only after filling, so the set never changes after class initialization.
        EU_COUNTRY_CODES = Collections.unmodifiableCollection(allEuCountryCodes);
    }

    private Resources mResources;

    private EuUtil(Resources resources) {
        mResources = resources;
    }

    /**
     * Each call returns a new instance bound to the given resources; nothing is cached.
     */
    public static EuUtil get(Resources resources) {
        ParamUtil.validateParamNotNull(resources);
        return new EuUtil(resources);
    }

    public boolean isInEu() {
        return isInEu(mResources);
    }

    /**
     * Comparison is exact and case-sensitive against upper-case alpha-3 codes.
     */
    public static boolean isInEu(Resources resources) {
        ParamUtil.validateParamNotNull(resources);
        // getISO3Country may throw MissingResourceException for a country with no three-letter
        // code; that is not caught here.
        String iso3Country = DeprecationUtil.getPrimaryLocale(resources).getISO3Country();
        // A missing country code is treated as being in the EU.
        if (StringUtils.isEmpty(iso3Country)) {
            return true;
        }
        for (String countryCode : EU_COUNTRY_CODES) {
            if (countryCode.equals(iso3Country)) {
                return true;
            }
        }
        return false;
    }
}
