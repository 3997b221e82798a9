package com.yahoo.data.bcookieprovider.util;

import com.yahoo.data.bcookieprovider.internal.Constants;

import java.net.HttpCookie;
import java.security.MessageDigest;

/**
 * Small static helpers. They check for null-or-empty strings and for zero, build HttpCookies with
 * path "/" and a max age on a fixed or a given domain, compare cookies, and produce SHA-1 hex
 * digests.
 */
public class Utils {
    public static boolean isEmpty(String str) {
        // Only null and "" count as empty; a string of spaces counts as non-empty.
        if(str == null || str.equals("")) {
            return true;
        }
        return false;
    }

    public static boolean isZero(int i) {
        if(i == 0) {
            return true;
        }
        return false;
    }

    public static HttpCookie createCookie(String cookieName, String cookieValue, long maxAge) {
        HttpCookie cookie = new HttpCookie(cookieName, cookieValue);
        // The domain is fixed to .yahoo.com; use createCookieWithDomain for any other domain.
        cookie.setDomain(".yahoo.com");
        cookie.setPath("/");
        cookie.setMaxAge(maxAge);
        return cookie;
    }

    public static HttpCookie createCookieWithDomain(String cookieName, String cookieValue, String domain, long maxAge) {
        HttpCookie cookie = new HttpCookie(cookieName, cookieValue);
        cookie.setDomain(domain);
        cookie.setPath("/");
        cookie.setMaxAge(maxAge);
        return cookie;
    }

    /*
        does not compare the max age
     */
    public static boolean cookiesEqual(HttpCookie cookie1, HttpCookie cookie2){
        // Compares only name and value. Two nulls are equal, and exactly one null is unequal.
        // Domain, path and max age are ignored.
        boolean equal = true;
        if(cookie1 != null || cookie2 != null) {
            if(cookie1 != null && cookie2 != null) {
                if(!cookie1.getName().equals(cookie2.getName()) ||
                        !cookie1.getValue().equals(cookie2.getValue())) {
                    equal = false;
                }
            }
            else {
                equal = false;
            }
        }
        return equal;
    }

    //SHA-1 digest as a hex string, empty on failure
    public static String sha1Hex(String value) {
        String hexString = "";
        try{
            MessageDigest md;
            md = MessageDigest.getInstance("SHA-1");

            // A null value throws here and is caught below, so null input gives "".
            md.update(value.getBytes("UTF-8"));
            byte[] sha1hash = md.digest();

            StringBuilder hexValue = new StringBuilder();
            for (byte b : sha1hash) {
                // Each byte gives two hex indexes. The mask after the shift removes sign
                // extension: byte 0xA3 is -93, shifting by 4 gives -6, and masking with 0xf gives
                // 10. A 20-byte SHA-1 digest therefore yields 40 characters.
                hexValue.append(Constants.HEX_DIGITS[(b >> 4) & 0xf]);
                hexValue.append(Constants.HEX_DIGITS[b & 0xf]);
            }

            hexString = hexValue.toString();
        }
        catch(Exception e) {
        }
        return hexString;
    }
}
