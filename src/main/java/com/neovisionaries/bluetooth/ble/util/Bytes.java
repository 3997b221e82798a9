package com.neovisionaries.bluetooth.ble.util;

public class Bytes
{
    private static final char[] a = "0123456789ABCDEF".toCharArray();
    private static final char[] b = "0123456789abcdef".toCharArray();


    /**
     * Read a big-endian {@code uint16} value.
     *
     * @param data The array containing the {@code uint16} bytes.
     * @param index The index of the first {@code uint16} byte.
     * @return The value of {@code uint16}.
     */
    public static int a(byte [] data, int index)
    {
        // The 0xFF masks stop sign extension, so bytes 0x12, 0x80 give 0x1280 (4736) instead of a
        // negative value.
        return ((data[index + 0] & 0x000000FF) << 8) | ((data[index + 1] & 0x000000FF) << 0);
    }


    // Reads a big-endian uint32 value.
    public static long b(byte [] data, int index)
    {
        // Each byte is widened to long before shifting, so a first byte of 0xFF gives 4278190080
        // rather than a negative int.
        return
            (((long)(data[index + 0] & 0x000000FF)) << 24) |
            (((long)(data[index + 1] & 0x000000FF)) << 16) |
            (((long)(data[index + 2] & 0x000000FF)) <<  8) |
            (((long)(data[index + 3] & 0x000000FF)) <<  0);
    }


    // Reads a signed 8.8 fixed-point value.
    public static float c(byte [] data, int index)
    {
        // The high byte is signed and the low byte is an unsigned fraction added to it, so 0xFF,
        // 0x80 gives -1 + 0.5 = -0.5.
        return (float)data[index] + (float)((data[index + 1] & 0x000000FF) / 256.0);
    }


    /**
     * Convert an array of bytes to a hexadecimal string.
     *
     * @param array
     *         A binary data. If this is {@code null}, {@code null} will
     *         be returned.
     *
     * @param upper
     *         If digits for values 10 to 15 should be upper case or
     *         not.
     *
     * @return
     *         A hexadecimal string.
     */
    public static String a(byte [] array, boolean upper)
    {
        if (array == null) return null;

        char[] d = upper ? a : b;
        // Two characters per byte, high nibble first, so 0xAB gives "AB" or "ab". An empty array
        // gives an empty string.
        char[] c = new char[array.length * 2];

        for (int i = 0; i < array.length; ++i)
        {
            c[i * 2    ] = d[(array[i] & 0xf0) >> 4];
            c[i * 2 + 1] = d[(array[i] & 0x0f)];
        }

        return new String(c);
    }

    /**
     * Copies from startIndex up to but not including endIndex. Returns null for a null array,
     * negative indices, endIndex below startIndex, or endIndex past the end. Equal indices give an
     * empty array.
     */
    public static byte[] a(final byte[] array, final int startIndex, final int endIndex)
    {
        byte[] ret = null;
        if (array == null || startIndex < 0 || endIndex < 0)
        {
            return ret;
        }
        final int length = endIndex - startIndex;
        if (length >= 0 && array.length >= startIndex + length)
        {
            ret = new byte[length];
            System.arraycopy(array, startIndex, ret, 0, length);
        }
        return ret;
    }

}
