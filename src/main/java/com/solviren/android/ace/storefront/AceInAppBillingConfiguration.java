/*
 * Builds the in-app billing configuration from three parts: the application's package name, a
 * public key assembled at run time, and the PURCHASE product type only.
 */
package com.solviren.android.ace.storefront;

import android.content.Context;

import com.solviren.android.inappbilling.InAppBillingConfiguration;
import com.solviren.android.inappbilling.model.ProductType;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public class AceInAppBillingConfiguration {
    /**
     * The public key to be used for recognizing in-app purchases.
     *
     * @return A valid in-app public key
     */
    private static String getPublicKey() {
        // Each part is encoded to bytes, every byte is XORed with one fixed mask, the bytes are
        // decoded back with the same charset, and the results are appended in list order. An
        // encoding failure is wrapped in a RuntimeException.
        String key = "";
        List<String> keyList = Arrays.asList(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "");
        for (String keyPart : keyList) {
            try {
                byte[] intermediate = keyPart.getBytes("");
                for (int idx = 0; idx < intermediate.length; idx++) {
                    int xor = 0x71;
                    intermediate[idx] = (byte) (intermediate[idx] ^ xor);
                }
                key += new String(intermediate, "");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("", e);
            }
        }
        return key;
    }

    public static InAppBillingConfiguration getConfiguration(Context context) {
        // A new configuration is built on every call, so the key is assembled again each time. The
        // package name comes from the application context.
        return new InAppBillingConfiguration(context.getApplicationContext().getPackageName(),
                getPublicKey(),
                Arrays.asList(ProductType.PURCHASE));
    }
}
