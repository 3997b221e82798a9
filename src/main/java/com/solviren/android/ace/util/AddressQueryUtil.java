package com.solviren.android.ace.util;

/**
 * Search queries that name one place by id instead of by text: an id query ("mqid:" followed by
 * the place's numeric id) and a SIC query ("sic:" followed by a numeric business category code).
 */
public final class AddressQueryUtil {

    private static final String ID_QUERY_PREFIX = "mqid:";
    private static final String SIC_QUERY_PREFIX = "sic:";

    private AddressQueryUtil() {
    }

    /**
     * A bare id: one or more digits and nothing else.
     */
    public static boolean isPotentialMqId(String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            if (!Character.isDigit(id.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String makeIdQuery(String mqId) {
        return ID_QUERY_PREFIX + mqId;
    }

    public static boolean isIdQuery(String query) {
        return query != null && query.startsWith(ID_QUERY_PREFIX)
                && isPotentialMqId(query.substring(ID_QUERY_PREFIX.length()));
    }

    /**
     * The id of an id query, or "" for anything else.
     */
    public static String extractNumberPortionFromIdQuery(String query) {
        return isIdQuery(query) ? query.substring(ID_QUERY_PREFIX.length()) : "";
    }

    public static boolean isSicQuery(String query) {
        return query != null && query.startsWith(SIC_QUERY_PREFIX)
                && isPotentialMqId(query.substring(SIC_QUERY_PREFIX.length()));
    }

    /**
     * An id or SIC query.
     */
    public static boolean isValidQuery(String query) {
        return isIdQuery(query) || isSicQuery(query);
    }

    /**
     * A valid query whose number is not all zeros.
     */
    public static boolean isValidNonTrivialQuery(String query) {
        if (!isValidQuery(query)) {
            return false;
        }
        String number = query.substring(query.indexOf(':') + 1);
        for (int i = 0; i < number.length(); i++) {
            if (number.charAt(i) != '0') {
                return true;
            }
        }
        return false;
    }

}
