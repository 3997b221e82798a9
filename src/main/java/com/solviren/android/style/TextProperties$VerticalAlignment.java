/*
 * Holds the vertical alignment constants, each paired with the lowercase string that style data
 * uses for it.
 */
package com.solviren.android.style;

public enum TextProperties$VerticalAlignment {
    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center");

    private String alignment;

    public final void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    TextProperties$VerticalAlignment(String v) {
        setAlignment(v);
    }

    /**
     * The match is case-sensitive, so "Top" or null returns null; CENTER uses the same "center"
     * string as the horizontal enum's CENTER.
     */
    public static TextProperties$VerticalAlignment fromString(String v) {
        for (TextProperties$VerticalAlignment value : TextProperties$VerticalAlignment.values()) {
            if (value.alignment.equals(v)) {
                return value;
            }
        }
        return null;
    }
}
