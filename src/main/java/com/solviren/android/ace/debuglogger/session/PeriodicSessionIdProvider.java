/*
 * Supplies the debug logger's session ID, reusing one recorded within the last
 * SESSION_LENGTH_HOURS or else creating and recording a new one. init first asks
 * SessionDbHelper.getSessionId, and only when that returns null does it hash the persistent
 * install ID plus the current time with SHA-256. It renders the hash as hex and stores it through
 * recordSession. The ID is fixed for the life of the returned instance.
 */
package com.solviren.android.ace.debuglogger.session;

import android.content.Context;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Generates and manages a session ID that changes periodically.
 */
public class PeriodicSessionIdProvider {

    private static final String HASHING_ALG = "SHA-256";

    private String mSessionId;

    private PeriodicSessionIdProvider(String sessionId) {
        mSessionId = sessionId;
    }

    public static PeriodicSessionIdProvider init(Context context, IAceConfiguration aceConfiguration) {
        ParamUtil.validateParamsNotNull(context);
        String sessionId = SessionDbHelper.getSessionId(context);
        if (sessionId == null) {
            // Joining the install ID with the current millisecond time gives different material
            // for each new session on one install, e.g. "id:12345".
            String sessionIdMaterial = aceConfiguration.getPersistentInstallId() + ":" + Long.toString(System.currentTimeMillis());
            try {
                MessageDigest md = MessageDigest.getInstance(HASHING_ALG);
                md.update(sessionIdMaterial.getBytes());
                byte byteData[] = md.digest();  // byteData is SHA-256. ONLY 256 bits!
                StringBuilder hashCodeBuffer = new StringBuilder();
                // Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded pair:
                // byte 0x0A gives 0x10A, "10a", then "0a"; the 32 digest bytes yield a
                // 64-character string.
                for (byte aByteData : byteData) {
                    // Convert each byte to two hex digits
                    hashCodeBuffer.append(Integer.toString((aByteData & 0xff) + 0x100, 16).substring(1));
                }
                sessionId = hashCodeBuffer.toString();
            } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                ErrorConditionLogger.logException(new ErrorLoggingException("Error creating session ID", noSuchAlgorithmException));
                // The fallback ID is the bare millisecond time, which is still recorded and
                // returned so the session always has an ID.
                sessionId = Long.toString(System.currentTimeMillis());
            }
            // Only newly created IDs are recorded; recordSession also deletes entries older than
            // RETAIN_SESSION_ID_DAYS before inserting.
            SessionDbHelper.recordSession(sessionId, context);
        }
        return new PeriodicSessionIdProvider(sessionId);
    }

    public String getSessionId() {
        return mSessionId;
    }

}
