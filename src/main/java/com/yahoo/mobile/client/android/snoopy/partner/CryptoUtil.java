/*
 * Encrypts and decrypts strings with AES, using a key derived from the device's Android ID, and
 * carries the ciphertext as lowercase hex text. The constructor builds both ciphers once. encrypt
 * turns UTF-8 bytes into hex, and decrypt reverses that. Any failure is logged and the input
 * string comes back unchanged, also when the ciphers could not be created.
 */
package com.yahoo.mobile.client.android.snoopy.partner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.yahoo.mobile.client.share.logging.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    private static final String TAG = CryptoUtil.class.getSimpleName();

    /**
     * Convert binary byte to string HEX values
     */
    private static final char[] HEX_CHARS =
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    private Cipher encryptCipher;

    private Cipher decryptCipher;

    @SuppressLint("GetInstance")
    public CryptoUtil(Context context) {

        //
        // Cipher key is the Android device identifier pre-pended twice so that have at least 16 bytes
        //

        String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // fromHex turns 2n hex characters into n bytes, so doubling the ID doubles the key length:
        // a 16-character ID becomes 32 characters and a 16-byte key.
        byte[] keyValue = fromHex(androidId + androidId);

        // Generate and init ciphers
        SecretKeySpec key = new SecretKeySpec(keyValue, "AES");

        try {
            encryptCipher = Cipher.getInstance("AES");
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, encryptCipher.getParameters());

            decryptCipher = Cipher.getInstance("AES");
            decryptCipher.init(Cipher.DECRYPT_MODE, key);
        } catch (RuntimeException e) {
            Log.error(TAG, "Can not create the encryption objects");
        } catch (Exception e) {
            Log.error(TAG, "Can not create the encryption objects");
        }
    }

    public String encrypt(String in) {

        String out = in;

        try {
            byte[] utf8Encoded = encryptCipher.doFinal(in.getBytes("UTF-8"));
            out = toHex(utf8Encoded, 0, utf8Encoded.length);
        } catch (Exception e) {
            Log.error(TAG, "Can not encrypt the data");
        }

        return out;
    }

    public String decrypt(String in) {

        String out = in;

        try {
            // The input must be hex as produced by encrypt.
            byte[] utf8Encoded = decryptCipher.doFinal(fromHex(in));
            out = new String(utf8Encoded, "UTF-8");
        } catch (Exception e) {
            Log.error(TAG, "Can not decrypt the data");
        }

        return out;
    }

    /**
     * Converts a buffer of unsigned byte values to a hex string.
     *
     * @param bytes value buffer
     * @param offset value buffer offset
     * @param length value buffer length
     * @return hex string
     */
    private String toHex(byte[] bytes, int offset, int length) {
        // Each byte becomes two characters, high nibble first, so 0xA5 gives "a5". The mask makes
        // a negative byte such as -1 read as 255, giving "ff".
        char[] chars = new char[2 * length];
        int writePos = 0;
        for (int readPos = offset, end = (offset + length); readPos < end; readPos++) {
            int b = bytes[readPos] & 0xff;
            chars[writePos++] = HEX_CHARS[(b >> 4) & 0xf];
            chars[writePos++] = HEX_CHARS[b & 0xf];
        }
        return new String(chars);
    }

    /**
     * Converts a hex string to a buffer of unsigned byte values.
     *
     * @param hexString hex string
     * @return value buffer
     */
    private byte[] fromHex(String hexString) {
        // An odd length drops the last character; "3f" gives (3 << 4) | 15 = 63.
        byte[] bytes = new byte[hexString.length() >> 1];
        int readPos = 0;
        for (int writePos = 0; writePos < bytes.length; writePos++) {
            bytes[writePos] = (byte) ((hexDigitValue(hexString.charAt(readPos++)) << 4)
                    | hexDigitValue(hexString.charAt(readPos++)));
        }
        return bytes;
    }

    /**
     * Compute the value of a hex digit.
     *
     * @param hexDigitChar hex character
     * @return integer value of digit
     */
    private int hexDigitValue(int hexDigitChar) {
        // Accepts both cases, so 'c' and 'C' both give 'c' - 'a' + 10 = 12; any other character
        // gives -1.
        if (hexDigitChar >= '0' && hexDigitChar <= '9') {
            return hexDigitChar - '0';
        } else if (hexDigitChar >= 'a' && hexDigitChar <= 'f') {
            return hexDigitChar - 'a' + 10;
        } else if (hexDigitChar >= 'A' && hexDigitChar <= 'F') {
            return hexDigitChar - 'A' + 10;
        }
        return -1;
    }
}
