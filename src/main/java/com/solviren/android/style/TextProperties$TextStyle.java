/*
 * Holds the text style constants, each paired with the string that style data uses for it.
 */
package com.solviren.android.style;

public enum TextProperties$TextStyle {
    REGULAR("regular"),
    ITALIC("italic");

    private String style;

    public final void setStyle(String style) {
        this.style = style;
    }

    private TextProperties$TextStyle(String v) {
        setStyle(v);
    }

    /**
     * Unlike the alignment lookups, this match ignores case, so "Italic" gives ITALIC; no match,
     * including null, returns null.
     */
    public static TextProperties$TextStyle fromString(String v) {
        for (TextProperties$TextStyle style : TextProperties$TextStyle.values()) {
            if (style.style.equalsIgnoreCase(v)) {
                return style;
            }
        }
        return null;
    }
}
