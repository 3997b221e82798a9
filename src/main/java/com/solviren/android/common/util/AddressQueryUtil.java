package com.solviren.android.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognizes and builds the search queries that name a place instead of describing it: an id
 * query ({@code id:<mq id>}) for one place by its numeric mq id, and a SIC query
 * ({@code sic:<code>}) for a category by its SIC code.
 */
public final class AddressQueryUtil {

    private static final String ID_QUERY_PREFIX = "id:";
    private static final Pattern ID_QUERY = Pattern.compile("^id:(\\d+)$");
    private static final Pattern SIC_QUERY = Pattern.compile("^sic:\\d+$");
    private static final Pattern MQ_ID = Pattern.compile("^\\d+$");
    private static final Pattern LETTER_OR_DIGIT = Pattern.compile("[\\p{L}\\p{N}]");

    private AddressQueryUtil() {
    }

    /** True for an id query, e.g. {@code id:12345}. */
    public static boolean isIdQuery(String query) {
        return query != null && ID_QUERY.matcher(query.trim()).matches();
    }

    /** True for a SIC query, e.g. {@code sic:581208}. */
    public static boolean isSicQuery(String query) {
        return query != null && SIC_QUERY.matcher(query.trim()).matches();
    }

    /** True when the text is a bare number that can be an mq id. */
    public static boolean isPotentialMqId(String id) {
        return id != null && MQ_ID.matcher(id.trim()).matches();
    }

    /** The id query for an mq id. */
    public static String makeIdQuery(String mqId) {
        return ID_QUERY_PREFIX + mqId.trim();
    }

    /** The mq id of an id query, or "" when the text is no id query. */
    public static String extractNumberPortionFromIdQuery(String query) {
        if (query == null) {
            return "";
        }
        Matcher matcher = ID_QUERY.matcher(query.trim());
        return matcher.matches() ? matcher.group(1) : "";
    }

    /** True when there is any text to search for. */
    public static boolean isValidQuery(String query) {
        return StringUtils.isNotBlank(query);
    }

    /** True when the query holds at least one letter or digit, so it can find something. */
    public static boolean isValidNonTrivialQuery(String query) {
        return isValidQuery(query) && LETTER_OR_DIGIT.matcher(query).find();
    }
}
