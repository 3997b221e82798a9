/*
 * logException hands any exception to logError under the fixed PrivacyUtils tag.
 */
package com.quatador.mobile.privacy;

class PrivacyUtils {
    public static void logError(String tag, Exception e) {
    }

    public static void logException(Exception e) {
        logError("PrivacyUtils", e);
    }


}
