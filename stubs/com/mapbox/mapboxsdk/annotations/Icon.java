// Stand-in for Mapbox Maps SDK for Android (not served): a marker bitmap with its anchor scale.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {
    private final String id;
    private final Bitmap bitmap;
    private float scalarX = 1f;
    private float scalarY = 1f;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() { return id; }
    public Bitmap getBitmap() { return bitmap; }
    public float getScalarX() { return scalarX; }
    public void setScalarX(float scalarX) { this.scalarX = scalarX; }
    public float getScalarY() { return scalarY; }
    public void setScalarY(float scalarY) { this.scalarY = scalarY; }
}
