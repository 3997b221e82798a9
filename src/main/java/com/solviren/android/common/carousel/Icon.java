package com.solviren.android.common.carousel;

import android.graphics.Bitmap;

/**
 * This class is a POJO that encapsulates data returned from the Carousel service
 * about custom Map Icons
 * This class is part of a tightly coupled group of classes and should be accessed as javabean only
 */
public class Icon {

    public String drawable;
    public String symbolText;
    public Bitmap bitmap;
    /**
     * A value of -1 marks an offset or size that was not supplied.
     */
    public int offsetX = -1;
    public int offsetY = -1;
    public int width = -1;
    public int height = -1;
}
