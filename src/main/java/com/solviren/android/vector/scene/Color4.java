package com.solviren.android.vector.scene;

/**
 * RGBA colour with float components in 0..1, as passed to GLES20.
 */
public class Color4 {
    public float r;
    public float g;
    public float b;
    public float a;

    /**
     * Opaque black.
     */
    public Color4() {
        this(0.0f, 0.0f, 0.0f, 1.0f);
    }

    public Color4(final float r, final float g, final float b, final float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public Color4(final Color4 color) {
        this(color.r, color.g, color.b, color.a);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Color4)) {
            return false;
        }
        Color4 other = (Color4) o;
        return Float.compare(r, other.r) == 0 && Float.compare(g, other.g) == 0
                && Float.compare(b, other.b) == 0 && Float.compare(a, other.a) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(r);
        result = 31 * result + Float.floatToIntBits(g);
        result = 31 * result + Float.floatToIntBits(b);
        result = 31 * result + Float.floatToIntBits(a);
        return result;
    }

    @Override
    public String toString() {
        return "Color4(r:" + r + ", g:" + g + ", b:" + b + ", a:" + a + ")";
    }
}
