package com.solviren.android.speech;

import java.util.Locale;

/**
 * Factory for creating language-specific SpeechFormatter objects.
 * 
 */
public class SpeechFormatterFactory {

    private SpeechFormatterFactory() {
    }

    /**
     * Creates a new SpeechFormatter using current Locale.
     * 
     * @return a formatter for the default locale
     */
    public static SpeechFormatter makeFormatter() {
        return makeFormatter(Locale.getDefault());
    }

    /**
     * Creates a new SpeechFormatter for the specified Locale.
     * 
     * @param locale the locale whose language selects the formatter
     * @return a formatter for the locale's language
     */
    public static SpeechFormatter makeFormatter(Locale locale) {
        // Only the language is compared, so en_US and en_GB both get the English formatter.
        SpeechFormatter formatter = null;
        String language = locale.getLanguage();

        if (language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
            formatter = new SpeechFormatter_en(locale);
        } else if (language.equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
            formatter = new SpeechFormatter_fr(locale);
        } else if (language.equalsIgnoreCase(Locale.ITALIAN.getLanguage())) {
            formatter = new SpeechFormatter_it(locale);
        } else if (language.equalsIgnoreCase(Locale.GERMAN.getLanguage())) {
            formatter = new SpeechFormatter_de(locale);
        } else if (language.equalsIgnoreCase("es")) {
            formatter = new SpeechFormatter_es(locale);
        } else {
            // Unsupported languages get the pass-through base formatter rather than null.
            formatter = new SpeechFormatter();
        }

        return formatter;
    }
}
