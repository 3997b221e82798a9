/*
 * Holds the text case transform constants, each paired with the lowercase string that style data
 * uses for it.
 */
package com.solviren.android.style;

public enum TextProperties$TextTransform {
    NONE("none"),
    UPPERCASE("uppercase"),
    LOWERCASE("lowercase");

    private String transform;

    public final void setTransform(String transform) {
        this.transform = transform;
    }

    private TextProperties$TextTransform(String t) {
        setTransform(t);
    }

    /**
     * The match is exact and case-sensitive; an unknown value or null returns null rather than
     * NONE.
     */
    public static TextProperties$TextTransform fromString(String v) {
        for (TextProperties$TextTransform t : TextProperties$TextTransform.values()) {
            if (t.transform.equals(v)) {
                return t;
            }
        }
        return null;
    }
}
