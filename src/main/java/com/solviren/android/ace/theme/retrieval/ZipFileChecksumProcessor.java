/*
 * Handles one downloaded theme archive by first storing an MD5 checksum of its whole byte content
 * under the theme name, then unpacking it through ZipFileExtractor. The checksum is computed
 * before extraction, so it is stored even if extraction then throws. If no MD5 digest is
 * available, only extraction happens.
 */
package com.solviren.android.ace.theme.retrieval;

import com.solviren.android.ace.theme.storage.ChecksumStorage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ConcurrentModificationException;

public class ZipFileChecksumProcessor implements FileProcessor {

    private static final String CHECKSUM_TYPE = "MD5";

    /**
     * An MD5 digest is 16 bytes, which is 32 hex digits; the hex string is padded to this length.
     */
    private static final int EXPECTED_CHECKSUM_LENGTH = 32;

    protected ChecksumStorage mChecksumStorage;

    protected ZipFileExtractor mZipFileExtractor;

    public ZipFileChecksumProcessor(ChecksumStorage checksumStorage, ZipFileExtractor zipFileExtractor) {
        super();
        mChecksumStorage = checksumStorage;
        mZipFileExtractor = zipFileExtractor;
    }

    private void computeAndStoreChecksumIfPossible(String themeName, byte[] fileContent) {
        // A new MessageDigest is obtained on each call, so concurrent calls share no digest state.
        MessageDigest md = getMessageDigest();
        if (md != null) {
            md.update(fileContent);
            byte[] digest = md.digest();
            String checksumString = getChecksumString(digest);
            mChecksumStorage.storeChecksum(themeName, checksumString);
        } else {
            new StringBuilder()
                    .append("Could not compute checksum for ").append(themeName);
        }
    }

    private String getChecksumString(byte[] digest) {
        // Signum 1 reads the digest as a positive number, and toString(16) yields lowercase hex
        // without leading zeros; e.g. a digest starting 00 0f gives 29 digits, so three zeros are
        // prepended.
        BigInteger bi = new BigInteger(1, digest);
        StringBuilder checksumBuilder = new StringBuilder(bi.toString(16));
        // pad the leading zeros if necessary
        while (checksumBuilder.length() < EXPECTED_CHECKSUM_LENGTH) {
            checksumBuilder.insert(0, "0");
        }
        String checksumString = checksumBuilder.toString();
        return checksumString;
    }

    private MessageDigest getMessageDigest() {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(CHECKSUM_TYPE);
        } catch (NoSuchAlgorithmException e) {
            // no digest available, null is returned
        } catch (ConcurrentModificationException e) {
        }
        return md;
    }

    @Override
    public void processFile(String themeName, byte[] fileContent) throws IOException {
        computeAndStoreChecksumIfPossible(themeName, fileContent);
        ByteArrayInputStream bis = new ByteArrayInputStream(fileContent);
        mZipFileExtractor.extractZipFile(bis);
    }

}
