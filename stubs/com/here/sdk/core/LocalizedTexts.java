// Stand-in for HERE SDK core (not served): the same text in several locales.
package com.here.sdk.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocalizedTexts {
    public List<LocalizedText> items = new ArrayList<>();

    public LocalizedTexts() {
    }

    public LocalizedTexts(List<LocalizedText> items) {
        this.items = items;
    }

    /** The text of the first given locale that has one (same language counts), else any text, else null. */
    public String getPreferredValueForLocales(List<Locale> locales) {
        for (Locale wanted : locales) {
            for (LocalizedText item : items) {
                if (wanted.equals(item.locale)) {
                    return item.text;
                }
            }
            for (LocalizedText item : items) {
                if (item.locale != null && wanted.getLanguage().equals(item.locale.getLanguage())) {
                    return item.text;
                }
            }
        }
        return items.isEmpty() ? null : items.get(0).text;
    }
}
