package com.garrobex.mobile.core.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Message signing for the open auth requests.
 */
public final class Crypto {

    private Crypto() {}

    /**
     * @return the Base64 text (no line breaks) of the HMAC-SHA256 of the UTF-8 data under the
     * UTF-8 key
     */
    public static String hmacSHA256Encode(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] signature = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature, Base64.NO_WRAP);
    }
}
