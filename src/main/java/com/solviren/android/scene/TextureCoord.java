/*
 * Holds one s,t texture coordinate pair, (0, 0) by default.
 */
package com.solviren.android.scene;

public class TextureCoord {
    public float s;
    public float t;

    public TextureCoord() {
        s = t = 0;
    }

    public TextureCoord(float s, float t) {
        this.s = s;
        this.t = t;
    }
}
