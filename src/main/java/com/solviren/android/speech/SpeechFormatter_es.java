/*
 * Spanish formatter whose street number and name methods return their input unchanged;
 * SpeechFormatterFactory picks it for the "es" language code.
 */
package com.solviren.android.speech;

import java.util.Locale;

/**
 * SpeechFormatter for Spanish text.
 * 
 */
public class SpeechFormatter_es extends SpeechFormatter {

    protected SpeechFormatter_es() {
        super();
    }

    protected SpeechFormatter_es(Locale locale) {
        super(locale);
    }

    @Override
    public String formatStreetNumber(String input) {
        return input;
    }

    public String formatStreetName(String input) {
        return input;
    }
}
