package com.solviren.android.style;

/**
 * Names the label collision modes and maps each one to the string used for it in style properties.
 */
public enum LabelStyle$CollisionMode {
    SINGLE_BOX("singleBox"), MULTI_BOX("multiBox"),

    MULTI_COLLISION("multiCollision");

    /**
     * Matches the string exactly and case-sensitively; null or an unknown string returns null
     * rather than a default mode.
     */
    public static LabelStyle$CollisionMode fromString(String mode) {
        if (mode != null)
            for (LabelStyle$CollisionMode b : LabelStyle$CollisionMode.values()) {
                if (mode.equals(b.mode)) {
                    return b;
                }
            }
        return null;
    }

    private String mode;

    private LabelStyle$CollisionMode(String mode) {
        this.setMode(mode);
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

}
