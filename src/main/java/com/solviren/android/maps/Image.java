/*
 * Holds an image of any type together with its width and height, plus an optional caller-defined
 * tag that starts as null.
 */
package com.solviren.android.maps;

public class Image {
    private Object image;
    private int width;
    private int height;
    private Object tag;

    public Image(Object image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    public Object getImage() { return image; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }
}
