/*
 * Builds the URL that submits a Feedback, signed with an MD5 digest of the key followed by the
 * feedback JSON. toString calls getKey to hash, then appends the digest, the URL-encoded JSON and
 * the output mode to baseURL. If hashing fails, toString returns null instead of a URL.
 */
package com.solviren.android.feedback;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FeedbackURLBuilder {

	private static final String LOG_TAG = "mq.android.feedbackurlbuilder";

    private static final String AMP = "&";

    private static final String OUTPUT_MODE = "json";

    String baseURL;

    String key;

    Feedback feedback;

    public FeedbackURLBuilder(String baseURL, String key, Feedback feedback){
        this.baseURL = baseURL;
        this.key = key;
        this.feedback = feedback;
    }

    public String toString(){
        StringBuilder sb = new StringBuilder();

        String feedbackKey = getKey();

        if (feedbackKey != null){
            // The result is baseURL followed by create_mqsupport_case&key=<32 hex
            // digits>&json=<encoded JSON>&output=json.
            sb.append(baseURL).append("create_mqsupport_case").append(AMP)
                    .append("key=").append(feedbackKey).append(AMP)
                    .append("json=").append(encode(feedback.toJSON())).append(AMP)
                    .append("output=").append(OUTPUT_MODE);
            return sb.toString();
        } else {
            return null;
        }
    }

    private String getKey(){
        //key(concatenated with)json
        String keyString = key + feedback.toJSON();

        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");

            //md5 output in bytes
            final byte[] md5Bytes = md.digest(keyString.getBytes("UTF-8"));

            //convert to string
            final StringBuffer md5ReturnString = new StringBuffer();
            int i = 0;
            for (final byte b : md5Bytes) {
                // Masking with 0xff maps the signed byte into 0..255; for example, -1 becomes 255
                // and prints as "ff".
                i = b & 0xff;
                // Values below 16 get a leading zero, so 10 becomes "0a", not "a". This way the
                // 16-byte digest always gives 32 hex digits.
                if (i < 0x10) {
                    md5ReturnString.append('0');
                }
                md5ReturnString.append(Integer.toHexString(i));
            }

            return md5ReturnString.toString();

        } catch (final NoSuchAlgorithmException nsae) {
            Log.w(LOG_TAG, "Could not get a MD5 key for "+
                    feedback.toJSON() +" . Error recieved : "+ nsae.getMessage());
            return null;
        } catch (UnsupportedEncodingException e) {
			// An encoding failure falls through to the final return null, the same result as a
			// missing MD5 algorithm.
			e.printStackTrace();
		}

        return null;
    }

    private String encode(String dataToEncode) {
        String encodedStr = dataToEncode;

        try {
            // Spaces become + and reserved characters become %XX; if encoding throws, the raw JSON
            // is returned unchanged.
            encodedStr = URLEncoder.encode(dataToEncode, "UTF8");
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Error encoding string, "+dataToEncode+": "+ex.getMessage());
        }

        return encodedStr;
    }

}
