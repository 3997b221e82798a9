package com.solviren.android.speech;

import java.util.Locale;

/**
 * Base formatter for text to be spoken. Returns its input unchanged; language-specific
 * subclasses spell out abbreviations to reflect idiomatic pronunciations (e.g., E for East).
 */
public class SpeechFormatter {

    protected Locale locale;

    /**
     * New SpeechFormatter with default locale.
     */
    public SpeechFormatter() {
        // The default locale is captured once, so later changes to it do not affect this instance.
        locale = Locale.getDefault();
    }

    /**
     * New SpeechFormatter with specified locale
     * @param locale the locale to use
     */
    public SpeechFormatter(Locale locale) {
        this.locale = locale;
    }
    
    /**
     * Formats street numbers for a more natural presentation. 
     * 
     * @param input the street number
     * @return the formatted street number
     */
    public String formatStreetNumber(String input) {
        // Identity by default so callers can always format without checking the language.
        return input;
    }

    /**
     * Formats street names for a more natural presentation.
     * 
     * @param input the street name
     * @return the formatted street name
     */
    public String formatStreetName(String input) {
        return input;
    }
    
    /**
     * Gets the locale
     * @return the locale
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Normalize the input string so it provides more predictable results
     * when matched against the formatted street names.
     *
     * @param input the text to normalize
     * @return the normalized text
     */
    public String normalize(String input) {
        // Both the spoken text and the text it is matched against should pass through this so the
        // results stay comparable.
        return input;
    }
}
