package com.solviren.android.speech;

import java.util.Locale;

/**
 * SpeechFormatter for Italian text.
 * 
 * TODO -- Write preprocessing rules for Italian text.
 * 
 */
public class SpeechFormatter_it extends SpeechFormatter {

    protected SpeechFormatter_it() {
        super();
    }

    /**
     * Protected so instances come from SpeechFormatterFactory with the caller's locale.
     */
    protected SpeechFormatter_it(Locale locale) {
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
