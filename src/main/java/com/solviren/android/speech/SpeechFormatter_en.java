/*
 * Rewrites English street numbers and names into text a speech engine reads more naturally,
 * splitting numbers into spoken groups and turning abbreviations into words. formatStreetNumber
 * handles the leading digits and passes any remainder to formatStreetName, which sends route
 * numbers after prefixes such as "us " or a state code back to formatStreetNumber; each call works
 * on a shorter substring, so the recursion ends. Both constructors run init, because
 * formatStreetName needs the compiled patterns and the state table.
 */
package com.solviren.android.speech;

import com.solviren.android.common.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * SpeechFormatter for English text.
 * 
 * <br>
 * <br>
 * <strong>Street Number Processing:</strong><br>
 * Pronunciation for street numbers is confusing. The formatter here isn't thorough. Steps:
 * <ul>
 * <li>If the number is two or fewer digits, it's left alone.</li>
 * <li>If string starts with number (but isn't all numeric) then assume it's a street name.
 * <li>If the string looks like a house number (all digits) then guess at the best splitting.
 * </ul>
 * 
 */
public class SpeechFormatter_en extends SpeechFormatter {

    /**
     * Lowercase two-letter codes of US states, territories and Canadian provinces mapped to spoken
     * names; keys are lowercase because lookups use the lowercased street name.
     */
    private HashMap<String, String> stateList = new HashMap<String, String>();
    private Pattern moStateHwyPattern;
    private Pattern stateHwyPattern;

    protected SpeechFormatter_en() {
        super();
        init();
    }

    /**
     * @param locale the locale used for case conversion.
     */
    protected SpeechFormatter_en(Locale locale) {
        super(locale);
        init();
    }

    private void init() {
        initStates();
        // In Java regex \p{Alpha} means ASCII letters only, and matches() must cover the whole
        // string, so this accepts two letters, a space or hyphen, a digit run and anything after,
        // such as "tx-71 loop".
        stateHwyPattern = Pattern.compile("^\\p{Alpha}{2}[ -]\\d+.*");
        // Accepts "mo " followed by one or two letters, the letter-named routes that the state
        // pattern rejects because it needs digits.
        moStateHwyPattern = Pattern.compile("^mo \\p{Alpha}{1,2}.*");
    }

    @Override
    public String formatStreetNumber(String streetNumber) {
        if (!StringUtils.isBlank(streetNumber)) {
            // Splits at every non-digit, so vals[0] is the leading digit run: "123 main" gives
            // "123" and "n 5th" gives an empty string. Input with no digits at all, such as "abc",
            // splits into only empty strings, which Java drops, leaving an empty array.
            String[] vals = streetNumber.split("[^0-9]");

            // There should always be at least one. If not, there's not much we can do anyway.
            if (vals != null && vals.length != 0) {
                // Hyphens... if there's a hyphen in the original string, we just use the beginning.
                String base = vals[0];

                // An empty base means the input does not start with a digit, so it is treated as a
                // street name and returned untouched.
                if (StringUtils.isBlank(base) || !Character.isDigit(base.charAt(0))) {
                    return streetNumber;
                }

                StringBuilder buf = new StringBuilder();

                // Default spelling: up to two digits stay as one number and longer runs are read
                // digit by digit, so "12345" becomes "1 2 3 4 5"; the switch below replaces this
                // for three and four digits.
                if (base.length() <= 2) {
                    buf.append(base);
                } else {
                    buf.append(base.charAt(0));
                    for (int i = 1; i < base.length(); ++i) {
                        buf.append(" ").append(base.charAt(i));
                    }
                }

                switch (base.length()) {
                    // "123" becomes "1 23"; "500 main" takes the else branch and the whole
                    // original string, street part included, is returned as is.
                    case 3:
                        // Leave xoo numbers alone
                        if (!base.substring(1).equals("00")) {
                            buf.setLength(0);
                            buf.append(base.charAt(0)).append(" ").append(base.charAt(1)).append(
                                    base.charAt(2));
                        } else {
                            return streetNumber;
                        }
                        break;

                    // "1234" becomes "12 34"; when the second digit is zero, as in "1050 main",
                    // the whole input is returned unchanged.
                    case 4:
                        // Leave x0xx numbers alone
                        if (base.charAt(1) != '0') {
                            buf.setLength(0);
                            buf.append(base.charAt(0)).append(base.charAt(1)).append(" ").append(
                                    base.charAt(2)).append(base.charAt(3));
                        } else {
                            return streetNumber;
                        }
                        break;

                    default:
                        // TODO -- pronunciation issues for odd length house numbers --
                        // handle 5s and 6s.
                        break;
                }

                // Append street name, if it exists
                if (base.length() < streetNumber.length()) {
                    buf.append(" ");
                    // Skips exactly one character after the digits as the separator: "123 n main"
                    // yields "1 23" plus formatStreetName("n main"), giving "1 23 North main".
                    buf.append(formatStreetName(streetNumber.substring(base.length() + 1)));
                }

                streetNumber = buf.toString();
            }
        }
        return streetNumber;
    }

    @Override
    public String formatStreetName(String streetName) {
        // Output is lowercase except for the inserted words, and input matching no rule comes back
        // only lowercased, so "Main St" gives "main st".
        String lc = streetName.toLowerCase(locale);

        StringBuilder out = new StringBuilder();

        // Only the first matching rule applies: "mt 200" and "ne 5" become Mount and Northeast,
        // never Montana or Nebraska, because these prefixes are tested before the state pattern,
        // and "n main s" gives "North main s".
        if (lc.startsWith("st ")) {
            out.append("Saint ").append(lc.substring(3));
        } else if (lc.startsWith("mt ")) {
            out.append("Mount ").append(lc.substring(3));
        } else if (lc.startsWith("ft ")) {
            out.append("Fort ").append(lc.substring(3));
        } else if (lc.startsWith("n ")) {
            out.append("North ").append(lc.substring(2));
        } else if (lc.endsWith(" n")) {
            out.append(lc.substring(0, lc.length() - 2)).append(" North");
        } else if (lc.startsWith("ne ")) {
            out.append("Northeast ").append(lc.substring(3));
        } else if (lc.startsWith("e ")) {
            out.append("East ").append(lc.substring(2));
        } else if (lc.endsWith(" e")) {
            out.append(lc.substring(0, lc.length() - 2)).append(" East");

        } else if (lc.startsWith("se ")) {
            out.append("Southeast ").append(lc.substring(3));
        } else if (lc.startsWith("s ")) {
            out.append("South ").append(lc.substring(2));
        } else if (lc.endsWith(" s")) {
            out.append(lc.substring(0, lc.length() - 2)).append(" South");

        } else if (lc.startsWith("sw ")) {
            out.append("Southwest ").append(lc.substring(3));
        } else if (lc.startsWith("w ")) {
            out.append("West ").append(lc.substring(2));
        } else if (lc.endsWith(" w")) {
            out.append(lc.substring(0, lc.length() - 2)).append(" West");

        } else if (lc.startsWith("nw ")) {
            out.append("Northwest ").append(lc.substring(3));
        } else if (lc.startsWith("i ")) {
            // Route numbers go through formatStreetNumber, so "us 101" gives "U.S. 1 01".
            out.append("I ").append(formatStreetNumber(lc.substring(2)));
        } else if (lc.startsWith("u.s. ")) {
            out.append("U.S. ").append(formatStreetNumber(lc.substring(5)));
        } else if (lc.startsWith("us ")) {
            out.append("U.S. ").append(formatStreetNumber(lc.substring(3)));
        } else if (lc.startsWith("sr ")) {
            out.append("State Road ").append(formatStreetNumber(lc.substring(3)));
        } else if (lc.startsWith("cr ")) {
            out.append("County Road ").append(formatStreetNumber(lc.substring(3)));
        } else if (stateHwyPattern.matcher(lc).matches()) {
            // Two-letter state abbreviation followed by a route number
            String state = lc.substring(0, 2);
            String stateName = stateList.get(state);
            if (stateName != null) {
                // "tx 71" gives "Texas 71"; a code missing from stateList, such as "zz 5", is
                // spoken as its upper-cased letters, "ZZ 5".
                out.append(stateName).append(" ").append(formatStreetNumber(lc.substring(3)));
            } else {
                out.append(state.toUpperCase(locale)).append(" ").append(
                        formatStreetNumber(lc.substring(3)));
            }
        } else if (moStateHwyPattern.matcher(lc).matches()) {
            // Missouri is funky -- need to handle "MO X" specially
            out.append("Missouri ").append(streetName.charAt(3));
            // Letters come from the original streetName with their case kept, the second set apart
            // by a space: "MO AB road" gives "Missouri A B road" and "MO A" gives "Missouri A".
            if (streetName.length() > 4) {
                out.append(" ").append(streetName.charAt(4)).append(lc.substring(5));
            }
        }

        // An empty builder means no rule matched, so the lowercased input is returned.
        if (out.length() > 0) {
            lc = out.toString();
        }
        return lc;
    }
    @Override
    public String normalize(String input) {
        // Delegates to StringUtils.removeAccents rather than returning the input unchanged as the
        // base class does.
        return StringUtils.removeAccents(input);
    }

    private void initStates() {
        stateList.put("al", "Alabama");
        stateList.put("ak", "Alaska");
        stateList.put("az", "Arizona");
        stateList.put("ar", "Arkansas");
        stateList.put("ca", "California");
        stateList.put("co", "Colorado");
        stateList.put("ct", "Connecticut");
        stateList.put("de", "Delaware");
        stateList.put("fl", "Florida");
        stateList.put("ga", "Georgia");
        stateList.put("gu", "Guam");
        stateList.put("hi", "Hawaii");
        stateList.put("id", "Idaho");
        stateList.put("il", "Illinois");
        stateList.put("in", "Indiana");
        stateList.put("ia", "Iowa");
        stateList.put("ks", "Kansas");
        stateList.put("ky", "Kentucky");
        stateList.put("la", "Louisiana");
        stateList.put("me", "Maine");
        stateList.put("md", "Maryland");
        stateList.put("ma", "Massachusetts");
        stateList.put("mi", "Michigan");
        stateList.put("mn", "Minnesota");
        stateList.put("ms", "Mississippi");
        stateList.put("mo", "Missouri");
        stateList.put("mt", "Montana");
        stateList.put("ne", "Nebraska");
        stateList.put("nv", "Nevada");
        stateList.put("nh", "New Hampshire");
        stateList.put("nj", "New Jersey");
        stateList.put("nm", "New Mexico");
        stateList.put("ny", "New York");
        stateList.put("nc", "North Carolina");
        stateList.put("nd", "North Dakota");
        stateList.put("oh", "Ohio");
        stateList.put("ok", "Oklahoma");
        stateList.put("or", "Oregon");
        stateList.put("pa", "Pennsylvania");
        stateList.put("pr", "Puerto Rico");
        stateList.put("ri", "Rhode Island");
        stateList.put("sc", "South Carolina");
        stateList.put("sd", "South Dakota");
        stateList.put("tn", "Tennessee");
        stateList.put("tx", "Texas");
        stateList.put("ut", "Utah");
        stateList.put("vt", "Vermont");
        stateList.put("vi", "Virgin Islands");
        stateList.put("va", "Virginia");
        stateList.put("wa", "Washington");
        stateList.put("wv", "West Virginia");
        stateList.put("wi", "Wisconsin");
        stateList.put("wy", "Wyoming");

        // Canadian codes share the map; none of them collides with a US key.
        stateList.put("bc", "British Columbia");
        stateList.put("ab", "Alberta");
        stateList.put("sk", "Saskatchewan");
        stateList.put("mb", "Manitoba");
        stateList.put("on", "Ontario");
        stateList.put("qc", "Quebec");
        stateList.put("nb", "New Brunswick");
        stateList.put("nl", "Newfoundland");
        stateList.put("ns", "Nova Scotia");
        stateList.put("pe", "Prince Edward Island");
        stateList.put("nt", "Northwest Territories");
        stateList.put("nu", "Nunavut");
        stateList.put("yt", "Yukon Territory");
    }
}
