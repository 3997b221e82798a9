/*
 * Encrypts and decrypts strings with one AES key, which is kept in shared preferences encrypted
 * with an RSA key pair held in the Android keystore. getInstance builds a single lazily created
 * instance. Its constructor loads the keystore. If the key pair or the stored encrypted key is
 * missing, it generates a new pair and drops the stored key, then decrypts the AES key into
 * aesKey. encrypt and decrypt share that key and the layout "random 16-byte IV, then CBC
 * ciphertext", Base64-encoded. A keystore or crypto failure during construction clears the stored
 * key and is rethrown as ObLocalEncryptorException.
 */
package com.solviren.observer.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class ObLocalEncryptor {

    /**
     * Wraps the many checked exceptions thrown while setting up keys, so the constructor and
     * getInstance declare a single type.
     */
    public class ObLocalEncryptorException extends Exception {
        public ObLocalEncryptorException(Exception e) {
            super(e);
        }
    }

    private static final String SHARED_PREFERENCE_NAME = "ObLocalEncryptor";
    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";
    /**
     * Used both as the IV length and as the byte size of the AES key made in getSecretKey, so the
     * key is 128 bits.
     */
    private static final int AES_IV_LENGTH = 16;
    /**
     * Preference entry holding the Base64 of the RSA-encrypted AES key; needsReset, getSecretKey
     * and clearEncryptedKey all go through it.
     */
    private static final String ENCRYPTED_KEY = "ENC_KEY";
    private static final String KEY_ALIAS = "UNICORN";
    private static final String AndroidKeyStore = "AndroidKeyStore";
    private static final String AES_MODE = "AES/CBC/PKCS5Padding";

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ObLocalEncryptor INSTANCE;
    private KeyStore mKeyStore;
    private Key aesKey;

    public ObLocalEncryptor() {}

    public static ObLocalEncryptor getInstance(Context context) throws ObLocalEncryptorException {
        if (INSTANCE == null) {
            synchronized (ObLocalEncryptor.class) {
                // Checked again under the lock so two threads racing past the first check build
                // only one instance; later callers' contexts are ignored.
                if (INSTANCE == null) {
                    INSTANCE = new ObLocalEncryptor(context);
                }
            }
        }

        return INSTANCE;
    }

    private ObLocalEncryptor(Context context) throws ObLocalEncryptorException {
        ParamUtil.validateParamNotNull(context);
        try {
            mKeyStore = KeyStore.getInstance(AndroidKeyStore);
            // The Android keystore must be loaded, with a null parameter, before containsAlias or
            // getEntry can be called on it.
            mKeyStore.load(null);


            // A stored key without its key pair, or a key pair without a stored key, can't yield
            // the AES key. Either gap triggers reset, after which getSecretKey creates and stores
            // a fresh AES key.
            if (needsReset(context)) {
                reset(context);
            }

            aesKey = getSecretKey(context);

        } catch (UnrecoverableEntryException | IOException
                | NoSuchAlgorithmException | CertificateException
                | InvalidKeyException | InvalidAlgorithmParameterException
                | KeyStoreException | NoSuchProviderException e) {
            // With the stored key removed, the next construction sees needsReset true and starts
            // over with new keys; strings encrypted under the old AES key then can't be decrypted.
            clearEncryptedKey(context);
            throw new ObLocalEncryptorException(e);
        }
    }

    private void reset(Context context)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Clearing first makes getSecretKey create a new AES key encrypted with the new public
        // key, instead of decrypting a stale value with the new private key.
        clearEncryptedKey(context);
        generateRSAKeyPair(context);
    }

    private void clearEncryptedKey(Context context) {
        // apply writes to disk later, but the in-memory preferences change at once, so a following
        // getString already returns null.
        context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().remove(ENCRYPTED_KEY)
                .apply();
    }

    private boolean needsReset(Context context) throws KeyStoreException {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String encryptedKeyB64 = pref.getString(ENCRYPTED_KEY, null);
        return !mKeyStore.containsAlias(KEY_ALIAS) || encryptedKeyB64 == null;
    }

    public String encrypt(String unencrypted) throws Exception {
        // A new Cipher per call, so concurrent calls share no cipher state.
        Cipher c = Cipher.getInstance(AES_MODE, "BC");
        // A fresh random IV per call makes two encryptions of the same string differ.
        byte[] iV = new byte[AES_IV_LENGTH];
        (new SecureRandom()).nextBytes(iV);
        c.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iV));
        byte[] encryptedVal = c.doFinal(unencrypted.getBytes());
        // IV first, then ciphertext. For example, a 5-byte string pads to one 16-byte block,
        // giving 16 + 16 = 32 bytes before Base64.
        byte[] encryptedIVAndText = Arrays.copyOf(iV, iV.length + encryptedVal.length);
        System.arraycopy(encryptedVal, 0, encryptedIVAndText, iV.length, encryptedVal.length);

        return Base64.encodeToString(encryptedIVAndText, Base64.DEFAULT);
    }

    /**
     * Reverses encrypt: the first 16 decoded bytes are the IV and the rest is the ciphertext.
     * Decoded input shorter than 16 bytes makes copyOfRange throw.
     */
    public String decrypt(String encypted) throws Exception {
        Cipher c = Cipher.getInstance(AES_MODE, "BC");
        byte[] encryptedIvTextBytes = Base64.decode(encypted, Base64.DEFAULT);
        byte[] iV = Arrays.copyOf(encryptedIvTextBytes, AES_IV_LENGTH);
        byte[] encryptedValue =
                Arrays.copyOfRange(encryptedIvTextBytes, AES_IV_LENGTH, encryptedIvTextBytes.length);

        c.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iV));

        // Both getBytes in encrypt and this constructor use the platform default charset, so text
        // only round-trips when that default is the same at both ends.
        return new String(c.doFinal(encryptedValue));
    }

    @SuppressLint("TrulyRandom")
    private void generateRSAKeyPair(Context context) throws NoSuchProviderException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Create a start and end time, for the validity range of the key pair
        // that's about to be generated.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The generated key pair's certificate is valid from now until 30 years ahead.
        end.add(Calendar.YEAR, 30);

        // The KeyPairGeneratorSpec object is how parameters for your key pair are passed
        // to the KeyPairGenerator.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(KEY_ALIAS)
                .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        // Generating through the keystore provider stores the pair under KEY_ALIAS, where
        // rsaEncrypt and rsaDecrypt fetch it, so the returned pair is not kept.
        KeyPairGenerator kpGenerator =
                KeyPairGenerator.getInstance("RSA", AndroidKeyStore);
        kpGenerator.initialize(spec);
        kpGenerator.generateKeyPair();
    }

    @SuppressLint({"TrulyRandom", "ApplySharedPref"})
    private Key getSecretKey(Context context)
            throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException,
            InvalidKeyException, IOException {
        byte[] secret;
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        String encryptedKeyB64 = pref.getString(ENCRYPTED_KEY, null);
        // On first use, a random 16-byte key is encrypted with the public key and committed
        // synchronously, so it is saved before any data is encrypted with it.
        if (encryptedKeyB64 == null) {
            byte[] key = new byte[AES_IV_LENGTH];
            (new SecureRandom()).nextBytes(key);
            secret = rsaEncrypt(key);
            encryptedKeyB64 = Base64.encodeToString(secret, Base64.DEFAULT);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(ENCRYPTED_KEY, encryptedKeyB64);
            edit.commit();
        }
        // A just-created key is also read back through rsaDecrypt, so both branches yield the key
        // as recovered by the private key.
        byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
        byte[] key = rsaDecrypt(encryptedKey);
        return new SecretKeySpec(key, "AES");
    }

    private byte[] rsaEncrypt(byte[] secret) throws UnrecoverableEntryException,
            NoSuchAlgorithmException, KeyStoreException, InvalidKeyException, IOException {
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) mKeyStore
                .getEntry(KEY_ALIAS, null);
        Cipher rsaCipher = getRSACipher();
        // Encryption needs only the public key, taken from the certificate of the keystore entry.
        rsaCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, rsaCipher);
        cipherOutputStream.write(secret);
        // close runs the cipher's final step; without it the output stream would not hold the
        // complete RSA block.
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }

    private byte[] rsaDecrypt(byte[] encrypted) throws InvalidKeyException,
            IOException, UnrecoverableEntryException, NoSuchAlgorithmException,
            KeyStoreException {
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) mKeyStore
                .getEntry(KEY_ALIAS, null);
        Cipher rsaCipher = getRSACipher();
        rsaCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(
                encrypted), rsaCipher);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        // Reads one byte at a time until the stream signals end with -1, then copies the boxed
        // bytes into a plain array.
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }

        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i);
        }

        return bytes;
    }

    private Cipher getRSACipher() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23
                return Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
            } else {
                // API 23 and up
                return Cipher.getInstance(RSA_MODE, "AndroidKeyStoreBCWorkaround");
            }
        } catch (Exception exception) {
            // Provider lookup failures become unchecked, so callers' throws clauses stay
            // unchanged.
            throw new RuntimeException("getRSACipher: Failed to get an instance of Cipher", exception);
        }
    }
}
