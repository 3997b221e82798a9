package com.solviren.android.inappbilling.google.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static final String PURCHASE = "{\"productId\":\"premium\",\"purchaseToken\":\"tok\"}";

    private KeyPair mKeys;
    private String mPublicKey;

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        mKeys = generator.generateKeyPair();
        mPublicKey = Base64.encodeToString(mKeys.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    private String sign(KeyPair keys, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes());
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }

    @Test
    public void onlyDataSignedWithTheAppsKeyIsAccepted() throws Exception {
        String signature = sign(mKeys, PURCHASE);
        assertTrue(Security.verifyPurchase(mPublicKey, PURCHASE, signature));

        assertFalse(Security.verifyPurchase(mPublicKey, PURCHASE.replace("tok", "forged"), signature));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        assertFalse(Security.verifyPurchase(mPublicKey, PURCHASE, sign(generator.generateKeyPair(), PURCHASE)));
    }

    @Test
    public void missingOrMalformedInputsAreRefused() throws Exception {
        String signature = sign(mKeys, PURCHASE);
        assertFalse(Security.verifyPurchase("", PURCHASE, signature));
        assertFalse(Security.verifyPurchase(mPublicKey, PURCHASE, ""));
        assertFalse(Security.verifyPurchase(mPublicKey, "", signature));
        assertFalse(Security.verifyPurchase("not a key", PURCHASE, signature));
        assertFalse(Security.verifyPurchase(mPublicKey, PURCHASE, "%%%"));
    }
}
