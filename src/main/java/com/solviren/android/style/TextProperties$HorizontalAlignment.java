/*
 * Holds the horizontal alignment constants, each paired with the lowercase string that style data
 * uses for it.
 */
package com.solviren.android.style;

public enum TextProperties$HorizontalAlignment {
    LEFT("left"),
    RIGHT("right"),
    CENTER("center");

    private String alignment;

    public final void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    TextProperties$HorizontalAlignment(String v) {
        setAlignment(v);
    }

    /**
     * Each constant's stored string is matched case-sensitively, so "Left" or a null argument
     * finds nothing and null is returned.
     */
    public static TextProperties$HorizontalAlignment fromString(String v) {
        for (TextProperties$HorizontalAlignment value : TextProperties$HorizontalAlignment.values()) {
            if (value.alignment.equals(v)) {
                return value;
            }
        }
        return null;
    }
}
