package com.solviren.android.common.util;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * This class is a collection of string utility methods.
 */
public class StringUtils {

    private static final String PUNCTUATION_REGEX = "\\p{Punct}+";
    private static final String WHITESPACE_REGEX = "\\s+";
    private static final String PUNCTUATION_AND_WHITESPACE_REGEX = "[\\p{Punct}\\s]+";
    /**
     * UNICODE and PLAIN_ASCII are parallel tables, so each character's index must line up with its
     * replacement. Keep both strings the same length when editing.
     */
    private static final String UNICODE =
            "ÀàÈèÌìÒòÙùÁáÉéÍíÓóÚúÝýÂâÊêÎîÔôÛûŶŷÃãÕõÑñÄäËëÏïÖöÜüŸÿÅåÇçŐőŰű";
    private static final String PLAIN_ASCII =
            "AaEeIiOoUuAaEeIiOoUuYyAaEeIiOoUuYyAaOoNnAaEeIiOoUuYyAaCcOoUu";

    // this avoids accidental instantiation
    private StringUtils() {
        // Intentionally do nothing.
    }

    /**
     * Append text to this string builder if the text isn't null and has some non-space characters.
     *
     * @param builder   the string builder to append to
     * @param textToAdd the text to append to this string builder
     */
    public static void appendIfNotBlank(StringBuilder builder, String textToAdd) {
        if (isNotBlank(textToAdd)) {
            builder.append(textToAdd);
        }
    }

    /**
     * Checks if the strings are all null or have zero length or whitespace.
     * <p/>
     * <pre>
     * StringUtils.areAllBlank(null, null)            = true
     * StringUtils.areAllBlank(null, "foo")           = false
     * StringUtils.areAllBlank("", "bar")             = false
     * StringUtils.areAllBlank("bob", "")             = false
     * StringUtils.areAllBlank("  bob  ", null)       = false
     * StringUtils.areAllBlank(" ", "bar")            = false
     * StringUtils.areAllBlank("foo", "bar")          = false
     * </pre>
     *
     * @param strings   the strings to check, each may be null
     */
    public static boolean areAllBlank(String... strings) {
        // An empty argument list counts as all blank and returns true.
        return !areNotAllBlank(strings);
    }

    /**
     * Checks if at least one of the strings has some non-space characters.
     * <p/>
     * <pre>
     * StringUtils.areNotAllBlank(null, null)            = false
     * StringUtils.areNotAllBlank(null, "foo")           = true
     * StringUtils.areNotAllBlank("", "bar")             = true
     * StringUtils.areNotAllBlank("bob", "")             = true
     * StringUtils.areNotAllBlank("  bob  ", null)       = true
     * StringUtils.areNotAllBlank(" ", "bar")            = true
     * StringUtils.areNotAllBlank("foo", "bar")          = true
     * </pre>
     *
     * @param strings   the strings to check, each may be null
     */
    public static boolean areNotAllBlank(String... strings) {
        for (String testString : strings) {
            if (isNotBlank(testString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the string contains any punctuation characters.  Returns true if any punctuation character in the string.
     *
     * @param str to check
     * @return true if the string contains a punctuation character
     */
    public static boolean containsPunctuation(String str) {
        if (str == null) {
            return false;
        }
        // The pattern is compiled on every call. The \p{Punct} class covers only ASCII
        // punctuation.
        return Pattern.compile(PUNCTUATION_REGEX).matcher(str).find();
    }

    /**
     * Returns an empty string if the supplied string is blank (null or all whitespace).
     *
     * @param str the string to check for blankness
     * @return either the supplied string or an empty string if the input string is blank
     */
    public static String emptyIfBlank(String str) {
        return isBlank(str) ? "" : str;
    }

    /**
     * Returns true if the supplied strings are equal to one another, and false
     * otherwise.  This is helpful when dealing with string values that could be null.
     *
     * @param a the first string to compare
     * @param b the second string to compare
     * @return true if the given strings are equal
     */
    public static boolean equals(String a, String b) {
        // Unlike String.equals, two nulls compare as equal here.
        return (a == null && b == null) || (a != null && a.equals(b));
    }

    /**
     * Returns true if the supplied strings are equal to one another ignoring case, and false
     * otherwise.  This is helpful when dealing with string values that could be null.
     *
     * @param a the first string to compare
     * @param b the second string to compare
     * @return true if the given strings are equal ignoring case
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        return (a == null && b == null) || (a != null && a.equalsIgnoreCase(b));
    }

    /**
     * Retrieves a short tag name for the specified class that can be used as
     * a logging tag. For example, com.solviren.android.fragment.MapFragment
     * would return as mq.fragment.MapFragment
     *
     * @return The short tag name for the logging tag.
     */
    public static String getShortTag(Class<?> clazz) {
        String tag = clazz.getCanonicalName();
        if (tag == null) {
            // getCanonicalName is null for anonymous and local classes, so the binary name is used
            // instead.
            tag = clazz.getName();
        }
        // Shorten the long package prefix
        tag = tag.replace("com.solviren.android", "mq");
        return tag;
    }

    /**
     * Checks whether the provided character sequence contains at least one "graphic" character,
     * meaning a character which is not a control, format, surrogate, unassigned, space,
     * line or paragraph separator character.
     *
     * @param cs the character sequence to be checked
     * @return true if the provided sequence is non-null, has length > 0, and contains at least one
     * graphic character
     */
    public static boolean isGraphic(CharSequence cs) {
        if (cs == null) {
            return false;
        }
        int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            // The check runs on UTF-16 units, so a character outside the BMP is two SURROGATE
            // units and is never counted as graphic.
            int typeVal = Character.getType(cs.charAt(i));
            if (typeVal != Character.CONTROL &&
                    typeVal != Character.FORMAT &&
                    typeVal != Character.SURROGATE &&
                    typeVal != Character.UNASSIGNED &&
                    typeVal != Character.LINE_SEPARATOR &&
                    typeVal != Character.PARAGRAPH_SEPARATOR &&
                    typeVal != Character.SPACE_SEPARATOR
                    ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the supplied string has some non-space characters.
     *
     * @param str the target string
     * @return true if the supplied string is not null or blank (all whitespace)
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Returns a string with accents removed.  For instance, converting an åçé string returns an ace string.
     *
     * @param str The string to remove accents from.
     * @return A string with accents removed from it.
     */
    public static String removeAccents(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int n = str.length();
        for (int i = 0; i < n; i++) {
            char c = str.charAt(i);
            int pos = UNICODE.indexOf(c);
            // Characters that are not in the table pass through unchanged. Decomposed accents that
            // use combining marks are not affected.
            if (pos > -1) {
                sb.append(PLAIN_ASCII.charAt(pos));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Removes the punctuation from a string
     *
     * @param str the string to remove punctuation from
     * @return a copy of the str without punctuation
     */
    public static String removePunctuation(String str) {
        // Unlike removeAccents, null becomes "" here, not null.
        return str != null ? str.replaceAll(PUNCTUATION_REGEX, "") : "";
    }

    /**
     * Removes punctuation and whitespace from a string
     *
     * @param str the string to remove punctuation and whitespace from
     * @return a copy of the str without punctuation and whitespace
     */
    public static String removeWhitespaceAndPunctuation(String str) {
        return str != null ? str.replaceAll(PUNCTUATION_AND_WHITESPACE_REGEX, "") : "";
    }

    /**
     * Utility method that converts and splits a String on one or more whitespace characters.
     * If null as passed, returns an empty String array.
     *
     * @param stringValue the String value to split
     * @return a String array split on whitespace
     */
    public static String[] splitOnWhitespace(String stringValue) {
        // Trimming first prevents a leading empty element. A blank input still gives the array
        // {""}.
        return stringValue != null ? stringValue.trim().split(WHITESPACE_REGEX) : new String[0];
    }

    /**
     * Converts all of the characters in this string to title case and returns a title cased string,
     * preserving hyphens in the string.
     *
     * @param str String
     * @return title cased string
     */
    public static String titleCase(String str) {
        if (str == null) {
            return str;
        }

        StringBuilder builder = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        // Uppercasing first means the first letter of each part stays upper and the rest are
        // lowered.
        String upper = str.toUpperCase();
        // String.split drops trailing empty strings, so trailing spaces and hyphens disappear
        // here. The padding loops below add them back.
        String[] tokens = upper.split(" ");

        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];
            if (i > 0) {
                builder.append(" ");
            }

            // Look for a hyphen
            String[] subtokens = token.split("-");
            sb.setLength(0);

            for (int j = 0; j < subtokens.length; j++) {
                String subtoken = subtokens[j];
                if (j > 0) {
                    sb.append("-");
                }

                if (subtoken.length() > 0) {
                    sb.append(subtoken.charAt(0));
                    sb.append(subtoken.substring(1).toLowerCase());
                }
            }

            // We need to append the hyphens to the string if they exist

            int len = token.length() - sb.length();
            while (len > 0) {
                sb.append("-");
                len--;
            }
            builder.append(sb);
        }

        // We need to append the spaces to the string if they exist

        int len = upper.length() - builder.length();
        while (len > 0) {
            builder.append(" ");
            len--;
        }

        return builder.toString();
    }

    /**
     * Method to trim white space and line feeds from the front and back of a CharSequence.  Use this
     * method as opposed to the String.trim() method to avoid creating another string unnecessarily.
     *
     * @param cs the character sequence to trim, may be null
     * @return the trimmed character sequence, or null if the input is null
     */
    public static CharSequence trimCharSequence(CharSequence cs) {
        if (cs == null) {
            return null;
        }
        int startPos = 0;
        // For an empty sequence endPos is -1, and subSequence(0, 0) returns an empty result.
        int endPos = cs.length() - 1;

        // The start <= end guard lets startPos pass endPos, so all-whitespace input returns an
        // empty sequence.
        while ((startPos <= endPos) && (Character.isWhitespace(cs.charAt(startPos)))) {
            startPos++;
        }

        while ((endPos > startPos) && (Character.isWhitespace(cs.charAt(endPos)))) {
            endPos--;
        }
        return cs.subSequence(startPos, endPos + 1);
    }

    /**
     * Returns an empty string if the supplied character sequence is blank (null or all
     * whitespace), otherwise returns the receiving character sequence.
     *
     * @param cs The character sequence to check for blankness, may be null
     * @return The supplied character sequence or an empty character sequence if the input is blank
     */
    public static CharSequence emptyIfBlank(CharSequence cs) {
        return isBlank(cs) ? "" : cs;
    }

    /**
     * Returns an empty string if the supplied character sequence is null, otherwise returns the receiving character sequence.
     *
     * @param cs The character sequence to check for null
     * @return The character sequence or an empty character sequence
     */
    public static CharSequence emptyIfNull(CharSequence cs) {
        return (cs == null) ? "" : cs;
    }

    /**
     * Returns an empty string if the supplied string is null, otherwise returns the receiving string.
     *
     * @param str The string to check for null
     * @return The string or an empty string
     */
    public static String emptyIfNull(String str) {
        return (str == null) ? "" : str;
    }

    /**
     * Returns true if the supplied character sequence is blank (null or all whitespace).
     *
     * @param str the character sequence to check for blankness
     * @return true if the supplied string is null or blank (all whitespace)
     */
    public static boolean isBlank(CharSequence str) {
        // This delegates to commons-lang, whose blank test counts null, empty and all-whitespace
        // as blank.
        return org.apache.commons.lang3.StringUtils.isBlank(str);
    }

    /**
     * Returns true if the supplied string is blank (null or all whitespace).
     *
     * @param str the string to check for blankness
     * @return true if the supplied string is null or blank (all whitespace)
     */
    public static boolean isBlank(String str) {
        return org.apache.commons.lang3.StringUtils.isBlank((CharSequence) str);
    }

    /**
     * Appends to the string builder if text is not blank
     *
     * @param builder   the string builder
     * @param delimiter the delimiter to append to the string if text is not already in the string builder
     * @param textToAdd the text to add if not blank
     */
    public static void appendIfNotBlank(StringBuilder builder, String delimiter, String textToAdd) {
        if (isNotBlank(textToAdd)) {
            // The delimiter is written only between entries, never before the first one.
            if (builder.length() > 0) {
                builder.append(delimiter);
            }
            builder.append(textToAdd);
        }
    }

    // Shared string checks: the names the callers use, each as commons-lang3 gives it.

    public static boolean hasText(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(cs);
    }

    public static boolean isEmpty(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isEmpty(cs);
    }

    public static boolean isNullOrEmpty(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isEmpty(cs);
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isNotEmpty(cs);
    }

    public static boolean isNonEmpty(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isNotEmpty(cs);
    }

    public static boolean isNotBlank(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(cs);
    }

    public static boolean isAnyBlank(CharSequence... css) {
        return org.apache.commons.lang3.StringUtils.isAnyBlank(css);
    }

    public static boolean anyNotEmpty(CharSequence... css) {
        return !org.apache.commons.lang3.StringUtils.isAllEmpty(css);
    }

    public static boolean areEqual(CharSequence a, CharSequence b) {
        return org.apache.commons.lang3.StringUtils.equals(a, b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return org.apache.commons.lang3.StringUtils.equals(a, b);
    }

    public static boolean isSameValue(CharSequence a, CharSequence b) {
        return org.apache.commons.lang3.StringUtils.equals(a, b);
    }

    public static String join(Iterable<?> iterable, String separator) {
        return org.apache.commons.lang3.StringUtils.join(iterable, separator);
    }

    public static String join(Object[] array, String separator) {
        return org.apache.commons.lang3.StringUtils.join(array, separator);
    }

    public static String join(Object... elements) {
        return org.apache.commons.lang3.StringUtils.join(elements);
    }

    public static <T extends CharSequence> T defaultIfEmpty(T str, T defaultStr) {
        return org.apache.commons.lang3.StringUtils.defaultIfEmpty(str, defaultStr);
    }

    public static String substringBefore(String str, String separator) {
        return org.apache.commons.lang3.StringUtils.substringBefore(str, separator);
    }

    public static String lowerCase(String str) {
        return org.apache.commons.lang3.StringUtils.lowerCase(str);
    }

    public static String capitalize(String str) {
        return org.apache.commons.lang3.StringUtils.capitalize(str);
    }

    public static String nullToEmpty(String str) {
        return org.apache.commons.lang3.StringUtils.defaultString(str);
    }

    public static String normalize(String str) {
        return org.apache.commons.lang3.StringUtils.defaultString(str);
    }

    /**
     * Combines two comma separated radio lists (the Global and the older System
     * AIRPLANE_MODE_RADIOS tables): a radio named in either list is in the result, once, in the
     * order first seen.
     */
    public static String mergeRadios(String globalRadios, String systemRadios) {
        Set<String> radios = new LinkedHashSet<>();
        for (String list : new String[] {globalRadios, systemRadios}) {
            if (isBlank(list)) {
                continue;
            }
            for (String radio : list.split(",")) {
                if (isNotBlank(radio)) {
                    radios.add(radio.trim());
                }
            }
        }
        return join(radios, ",");
    }

    /**
     * Prepares HTML text for {@code Html.fromHtml}: null becomes empty text and surrounding
     * whitespace is dropped.
     */
    public static String normalizeHtml(String html) {
        return org.apache.commons.lang3.StringUtils.trimToEmpty(html);
    }

    /**
     * The English ordinal of a number: 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th ... 21st.
     */
    public static String getOrdinal(int number) {
        int lastTwo = Math.abs(number) % 100;
        int last = lastTwo % 10;
        String suffix;
        if (lastTwo >= 11 && lastTwo <= 13) {
            suffix = "th";
        } else if (last == 1) {
            suffix = "st";
        } else if (last == 2) {
            suffix = "nd";
        } else if (last == 3) {
            suffix = "rd";
        } else {
            suffix = "th";
        }
        return number + suffix;
    }

}
