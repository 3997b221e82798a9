package com.solviren.observer.scanners.bluetooth.util;

/**
 * Byte array helpers for the Bluetooth models.
 */
public final class ByteArrayUtil {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private ByteArrayUtil() {}

    /**
     * Upper-case hex text of the bytes, two digits a byte; null gives null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hex[i * 2] = HEX_DIGITS[v >>> 4];
            hex[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hex);
    }
}
