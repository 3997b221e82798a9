package com.solviren.android.ace.util;

import android.content.Intent;

/**
 * Builds the intents that hand an e-mail to the user's mail app.
 */
public final class SendEmailUtil {

    private SendEmailUtil() {
    }

    public static Intent createSendEmailIntent(String subject, String body, String mimeType) {
        return new Intent(Intent.ACTION_SEND)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body);
    }

}
