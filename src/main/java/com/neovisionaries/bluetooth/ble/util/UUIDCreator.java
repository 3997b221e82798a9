/*
 * Builds java.util.UUID values from 2-byte, 4-byte or 16-byte fields of a byte array. a reads two
 * bytes and b reads four. Both hand the bytes to the private a(int, int, int, int), which places
 * them in the first group of a fixed UUID text. c formats all sixteen bytes itself. The one- and
 * two-argument overloads default the offset to 0 and bigEndianResult to true. Every three-argument
 * form returns null when data is null, the offset is negative, too few bytes follow the offset, or
 * the offset is close enough to Integer.MAX_VALUE to overflow.
 */
package com.neovisionaries.bluetooth.ble.util;

import java.util.UUID;

/**
 * Creator of {@link UUID} from a byte array.
 */
public class UUIDCreator
{

    public static UUID a(final byte [] data)
    {
        return a(data, 0);
    }

    public static UUID a(final byte [] data, final int offset)
    {
        return a(data, offset, true);
    }

    /**
     * With bigEndianResult true, data {0x0D, 0x18} at offset 0 gives firstByte 0x18 and secondByte
     * 0x0D, so the result is 0000180d-0000-1000-8000-00805f9b34fb. With false the same bytes give
     * 00000d18-0000-1000-8000-00805f9b34fb.
     */
    public static UUID a(final byte [] data, final int offset, final boolean bigEndianResult)
    {
        UUID ret = null;

        // At least offset + 2 bytes are needed. The Integer.MAX_VALUE test is required because
        // offset + 1 wraps to a negative number there, which would make the length comparison
        // false and let a read at a negative index through.
        if (!(data == null || offset < 0 || data.length <= offset + 1 || Integer.MAX_VALUE == offset))
        {
            int firstByte;
            int secondByte;

            // If big endian, data is processed in reverse order
            if (bigEndianResult)
            {
                firstByte = data[offset + 1] & 0xFF;
                secondByte = data[offset + 0] & 0xFF;
            }
            else
            {
                firstByte = data[offset + 0] &0xFF;
                secondByte = data[offset + 1] & 0xFF;
            }

            // The two bytes fill only the low half of the first group, and the two leading bytes
            // of that group are always zero.
            ret =
                    a(0x0,
                      0x0,
                      firstByte,
                      secondByte);
        }
        return ret;
    }

    public static UUID b(final byte [] data)
    {
        return b(data, 0);
    }

    public static UUID b(final byte [] data, final int offset)
    {
        return b(data, offset, true);
    }

    /**
     * Works like the two-byte form, but the four bytes fill the whole first group. For example,
     * {0x01, 0x02, 0x03, 0x04} with bigEndianResult true gives
     * 04030201-0000-1000-8000-00805f9b34fb.
     */
    public static UUID b(final byte [] data, final int offset, final boolean bigEndianResult)
    {
        UUID ret = null;

        // At least offset + 4 bytes are needed. The Integer.MAX_VALUE - 3 bound keeps offset + 3
        // from overflowing.
        if (!(data == null || offset < 0 || data.length <= offset + 3 || Integer.MAX_VALUE - 3 < offset))
        {
            int firstByte;
            int secondByte;
            int thirdByte;
            int fourthByte;

            // If big endian, data is processed in reverse order.
            if (bigEndianResult)
            {
                firstByte = data[offset + 3] & 0xFF;
                secondByte = data[offset + 2] & 0xFF;
                thirdByte = data[offset + 1] & 0xFF;
                fourthByte = data[offset + 0] & 0xFF;
            }
            else
            {
                firstByte = data[offset + 0] &0xFF;
                secondByte = data[offset + 1] & 0xFF;
                thirdByte = data[offset + 2] & 0xFF;
                fourthByte = data[offset + 3] & 0xFF;
            }
            ret =
                a(firstByte,
                  secondByte,
                  thirdByte,
                  fourthByte);
        }
        return ret;
    }

    // Builds a UUID on the Bluetooth base UUID from its first four bytes.
    private static UUID a(int firstByte, int secondByte, int thirdByte, int fourthByte)
    {
        // Callers mask each byte with 0xFF, so every argument is in the range 0 to 255. %02x pads
        // each one to two lowercase hex digits, so 0x0D prints as 0d and the first group is always
        // eight characters long.
        final String uuidStr = String.format("%02x%02x%02x%02x-0000-1000-8000-00805f9b34fb", firstByte, secondByte, thirdByte, fourthByte);
        final UUID uuid = UUID.fromString(uuidStr);
        return uuid;
    }

    public static UUID c(final byte [] data)
    {
        return c(data, 0);
    }

    public static UUID c(final byte [] data, final int offset)
    {
        return c(data, offset, true);
    }

    public static UUID c(final byte [] data, final int offset, final boolean bigEndianResult)
    {
        UUID ret = null;

        // At least offset + 16 bytes are needed. The Integer.MAX_VALUE - 15 bound keeps offset +
        // 15 from overflowing.
        if (!(data == null || offset < 0 || data.length <= offset + 15 || Integer.MAX_VALUE - 15 < offset))
        {
            final String s;
            if (bigEndianResult)
            {
                // All sixteen bytes are reversed, so data[offset + 15] becomes the first two hex
                // digits and data[offset] the last two. Unlike the shorter forms, no fixed
                // template text is used.
                s =
                        String.format("%02x%02x%02x%02x-%02x%02x-%02x%02x-%02x%02x-%02x%02x%02x%02x%02x%02x",

                                      data[offset + 15] & 0xFF , data[offset + 14] & 0xFF, data[offset + 13] & 0xFF, data[offset + 12] & 0xFF,
                                      data[offset + 11] & 0xFF , data[offset + 10] & 0xFF,
                                      data[offset + 9] & 0xFF , data[offset + 8] & 0xFF, data[offset + 7] & 0xFF, data[offset + 6] & 0xFF,
                                      data[offset + 5] & 0xFF , data[offset + 4] & 0xFF, data[offset + 3] & 0xFF, data[offset + 2] & 0xFF,
                                      data[offset + 1] & 0xFF , data[offset + 0] & 0xFF);
            }
            else
            {
                s =
                        String.format("%02x%02x%02x%02x-%02x%02x-%02x%02x-%02x%02x-%02x%02x%02x%02x%02x%02x",

                                      data[offset + 0] & 0xFF , data[offset + 1] & 0xFF, data[offset + 2] & 0xFF, data[offset + 3] & 0xFF,
                                      data[offset + 4] & 0xFF , data[offset + 5] & 0xFF,
                                      data[offset + 6] & 0xFF , data[offset + 7] & 0xFF, data[offset + 8] & 0xFF, data[offset + 9] & 0xFF,
                                      data[offset + 10] & 0xFF , data[offset + 11] & 0xFF, data[offset + 12] & 0xFF, data[offset + 13] & 0xFF,
                                      data[offset + 14] & 0xFF , data[offset + 15] & 0xFF);
            }

            ret = UUID.fromString(s);
        }

        return ret;
    }
}
