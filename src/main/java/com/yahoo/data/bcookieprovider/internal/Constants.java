package com.yahoo.data.bcookieprovider.internal;

/**
 * Values shared by the cookie classes.
 */
public class Constants {

    /** Lifetime of the B, AO and OOC cookies, in seconds (one year). */
    public static final long COOKIE_MAX_AGE = 365L * 24 * 60 * 60;

    /** Digits for writing a byte as two lowercase hex characters. */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /** 32 characters, one for each 5-bit group of the B cookie's binary string. */
    public static final char[] ENCODING_TABLE = "0123456789abcdefghijklmnopqrstuv".toCharArray();
}
