package com.solviren.android.common.util;


public class ExtendedStringUtils {

    private static final String PUNCTUATION_AND_WHITESPACE_REGEX = "[\\p{Punct}\\s]+";
    private static final String PUNCTUATION_REGEX = "\\p{Punct}+";
    private static final String WHITESPACE_REGEX = "\\s+";

    /**
     * UNICODE and PLAIN_ASCII are parallel: the character at index i maps to the one at the same
     * index, so both strings must keep equal lengths and order.
     */
    private static final String UNICODE = "ÀàÈèÌìÒòÙùÁáÉéÍíÓóÚúÝýÂâÊêÎîÔôÛûŶŷ" +
            "ÃãÕõÑñÄäËëÏïÖöÜüŸÿÅåÇç" +
            "ŐőŰű";
    private static final String PLAIN_ASCII = "AaEeIiOoUuAaEeIiOoUuYy" +
            "AaEeIiOoUuYyAaOoNnAaEeIiOoUuYy" +
            "AaCcOoUu";

    private ExtendedStringUtils() {
    }

    /**
     * Appends value to the StringBuilder if value is not blank
     */
    public static void appendIfNotBlank(StringBuilder stringBuilder, String value) {
        if (StringUtils.isNotBlank(value)) {
            stringBuilder.append(value);
        }
    }

    public static boolean areAllBlank(String... strings) {
        for (String s : strings) {
            if (StringUtils.isNotBlank(s)) {
                return false;
            }
        }
        return true;
    }

    public static boolean areNotAllBlank(String... strings) {
        return !areAllBlank(strings);
    }

    public static String emptyIfBlank(String value) {
        return StringUtils.isBlank(value) ? "" : value;
    }

    public static String emptyIfNull(String string) {
        return string == null ? "" : string;
    }

    public static boolean equals(String a, String b) {
        return (a == null && b == null) || (a != null && a.equals(b));
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return (a == null && b == null) || (a != null && a.equalsIgnoreCase(b));
    }

    public static String getShortTag(Class<?> clazz) {
        // getCanonicalName is null for anonymous and local classes, so the binary name is used
        // instead.
        String tag = clazz.getCanonicalName();
        if (tag == null) {
            tag = clazz.getName();
        }
        // Example: com.solviren.android.common.util.LocationUtil becomes
        // mq.common.util.LocationUtil.
        return tag.replace("com.solviren.android", "mq");
    }

    /**
     * Determines whether the sequence contains any visible (graphic) characters, i.e. any character that is not a separator,
     * unassigned, control, format or surrogate character. Returns false for null sequences.
     */
    public static boolean isGraphic(CharSequence s) {
        if (s == null) {
            return false;
        }
        int len = s.length();
        for (int i = 0; i < len; ++i) {
            // Characters of the listed types do not count as visible; the first character of any
            // other type returns true.
            switch (Character.getType(s.charAt(i))) {
                case Character.SPACE_SEPARATOR:
                case Character.LINE_SEPARATOR:
                case Character.PARAGRAPH_SEPARATOR:
                case Character.UNASSIGNED:
                case Character.FORMAT:
                case Character.SURROGATE:
                case Character.CONTROL:
                    continue;
                default:
                    return true;
            }
        }
        return false;
    }

    /**
     * Replaces accented latin characters in the string with their plain ascii equivalent.
     *
     * @param s the string you want to remove accent from
     */
    public static String removeAccents(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int n = s.length();
        for (int i = 0; i < n; i++) {
            char c = s.charAt(i);
            int pos = UNICODE.indexOf(c);
            if (pos > -1) {
                sb.append(PLAIN_ASCII.charAt(pos));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String removePunctuation(String string) {
        // Null input yields "" rather than null, unlike removeAccents.
        return string != null ? string.replaceAll(PUNCTUATION_REGEX, "") : "";
    }

    public static String removeWhitespaceAndPunctuation(String string) {
        return string != null ? string.replaceAll(PUNCTUATION_AND_WHITESPACE_REGEX, "") : "";
    }

    /**
     * Splits the given string on all whitespace. NULL safe.
     */
    public static String[] splitOnWhitespace(String string) {
        if (string != null) {
            // Trimming first avoids a leading empty token; "" still yields one empty element.
            return string.trim().split(WHITESPACE_REGEX);
        }
        return new String[0];
    }

    public static String titleCase(String val) {
        if (val == null) {
            return val;
        }
        // Upper-casing first keeps the first letter of each part upper case while the rest is
        // lowered.
        val = val.toUpperCase();
        String[] words = val.split(" ");
        StringBuilder sbOut = new StringBuilder();
        StringBuilder sbOutWord = new StringBuilder();
        for (int i = 0; i < words.length; ++i) {
            String word = words[i];
            if (i > 0) {
                sbOut.append(" ");
            }
            // Letters after each hyphen are capitalised too, e.g. "JEAN-LUC" becomes "Jean-Luc".
            String[] parts = word.split("-");
            sbOutWord.setLength(0);
            for (int j = 0; j < parts.length; ++j) {
                String part = parts[j];
                if (j > 0) {
                    sbOutWord.append("-");
                }
                if (part.length() > 0) {
                    sbOutWord.append(part.charAt(0));
                    sbOutWord.append(part.substring(1).toLowerCase());
                }
            }
            // split drops trailing empty strings, so trailing hyphens are added back to keep the
            // word length: "A--" splits to ["A"] and gets "--" appended.
            for (int j = word.length() - sbOutWord.length(); j > 0; --j) {
                sbOutWord.append("-");
            }
            sbOut.append(sbOutWord);
        }
        // Same for trailing spaces dropped by split(" "), so the output is as long as the input.
        for (int i = val.length() - sbOut.length(); i > 0; --i) {
            sbOut.append(" ");
        }
        return sbOut.toString();
    }

    /**
     * Trims leading and trailing white space from a char sequence.
     *
     * @param cs String to trim
     * @return trimmed String
     */
    public static CharSequence trimCharSequence(CharSequence cs) {
        if (cs == null) {
            return null;
        }
        int lastIndex = cs.length() - 1;
        int head = 0;
        while (head <= lastIndex && Character.isWhitespace(cs.charAt(head))) {
            head++;
        }

        int tail = lastIndex;
        // Stops at head, so an all-whitespace sequence gives an empty result (head = length, tail
        // = length - 1).
        while (tail > head && Character.isWhitespace(cs.charAt(tail))) {
            tail--;
        }

        return cs.subSequence(head, tail + 1);
    }

    /**
     * Returns the input string if not blank and an empty string if it is blank.
     */
    public static CharSequence emptyIfBlank(CharSequence string) {
        return StringUtils.isBlank(string) ? "" : string;
    }

    /**
     * Appends value to the StringBuilder if value is not blank, preceded by the delimiter if the string builder already
     * has content
     */
    public static void appendIfNotBlank(StringBuilder stringBuilder, String delimiter, String value) {
        if (StringUtils.isNotBlank(value)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(delimiter);
            }
            stringBuilder.append(value);
        }
    }

}
