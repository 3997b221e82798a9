package com.solviren.android.speech;

import java.util.Locale;

/**
 * SpeechFormatter for German text.
 * 
 * TODO -- Write preprocessing rules for German text.
 * 
 */
public class SpeechFormatter_de extends SpeechFormatter {

    protected SpeechFormatter_de() {
        super();
    }

    /**
     * Protected so instances come from SpeechFormatterFactory.
     */
    protected SpeechFormatter_de(Locale locale) {
        super(locale);
    }

    @Override
    public String formatStreetNumber(String input) {
        return input;
    }

    /**
     * Same as the base behaviour; kept so German rules can be added here.
     */
    public String formatStreetName(String input) {
        return input;
    }
}
