package com.solviren.android.speech;

import java.util.Locale;

/**
 * SpeechFormatter for French text.
 * 
 * TODO -- Write preprocessing rules for French text.
 * 
 */
public class SpeechFormatter_fr extends SpeechFormatter {

    protected SpeechFormatter_fr() {
        super();
    }

    /**
     * Protected so instances come from SpeechFormatterFactory with the caller's locale.
     */
    protected SpeechFormatter_fr(Locale locale) {
        super(locale);
    }

    @Override
    public String formatStreetNumber(String input) {
        return input;
    }

    @Override
    public String formatStreetName(String input) {
        return input;
    }
}
