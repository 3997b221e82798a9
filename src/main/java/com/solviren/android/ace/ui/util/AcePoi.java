/*
 * Renders text glyphs into bitmaps for use as POI icons and inline symbols. Each createDrawable
 * overload funnels into the five-argument version, which takes a main Paint and an optional
 * substring Paint. The Typeface variants first build a 100-pixel blue paint. createSymBmp draws
 * one symbol in the symbol font into a tightly sized bitmap, and drawSymInStr places that bitmap
 * as an ImageSpan over a marker in the text.
 */
package com.solviren.android.ace.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.common.text.FontProvider;

/**
 * Class with helper methods for creating custom drawables for POIs.
 */
public class AcePoi
{
    public static Drawable createDrawable(Context context, Typeface typeface, String s)
    {
        return createDrawable(context, typeface, s, null, null);
    }

    public static Bitmap createSymBmp(Context context, String symbol, int color,
                                      float textSize, Point offset) {
        // A null offset means no shift and no extra padding.
        if(offset == null) {
            offset = new Point();
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeFace = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        textPaint.setTypeface(typeFace);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // textSize is given in sp and converted to pixels.
        textPaint.setTextSize(UiUtil.sp2px(context, textSize));
        textPaint.setColor(color);

        Rect bounds = new Rect();
        textPaint.getTextBounds(symbol, 0, symbol.length(), bounds);

        // The bitmap is the glyph's ink bounds plus the absolute offset on each axis, so an offset
        // of either sign grows it.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + Math.abs(offset.x),
                bounds.height() + Math.abs(offset.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Subtracting bounds.left and bounds.top moves the ink to the origin, and only a positive
        // offset shifts it. For example, offset.x = -4 with an ink width of 20 gives a 24-pixel
        // bitmap with the glyph at 0 and four empty columns after it.
        float x = -bounds.left + (offset.x > 0 ? offset.x : 0);
        float y = -bounds.top + (offset.y > 0 ? offset.y : 0);

        canvas.drawText(symbol, x, y, textPaint);

        return bitmap;
    }

    public static SpannableString drawSymInStr(Context context,
                                               String symbol,
                                               String marker,
                                               String text,
                                               int color,
                                               float textSize,
                                               Point offset) {
        Bitmap symBmp = createSymBmp(context, symbol, color, textSize, offset);
        ImageSpan imageSpan = new ImageSpan(context, symBmp);

        SpannableString string = new SpannableString(text);
        // The marker must occur in text, and the image covers one character at its first
        // occurrence.
        int index = text.indexOf(marker);
        string.setSpan(imageSpan, index, index + 1, 0);

        return string;
    }

    public static Drawable createDrawable(Context context,
                                          Typeface typeface,
                                          String s,
                                          String subStr,
                                          Paint subStrPaint) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);

        // Fixed 100-pixel size, not scaled for density.
        paint.setTextSize(100);
        paint.setColor(context.getResources().getColor(R.color.highlight_blue));

        return createDrawable(context, s, subStr, paint, subStrPaint);
    }

    public static Drawable createDrawable(Context context, String s, Paint paint)
    {
        return createDrawable(context, s, null, paint, null);
    }

    public static Drawable createDrawable(Context context,
                                          String str,
                                          String subStr,
                                          Paint paint,
                                          Paint subStrPaint)
    {
        Rect bounds = new Rect();
        // Only the first character of str is measured, so the bitmap is sized to that glyph.
        paint.getTextBounds(str, 0, 1, bounds);

        StringBuilder builder = new StringBuilder();
        builder.append("Text bounds: ").
                append(bounds.width()).append(", ").append(bounds.height());

        int width = bounds.width();
        int height = bounds.height();

        // Two extra columns of width. The text is drawn at x = -2 with its baseline 2 pixels above
        // the bottom.
        Bitmap bitmap = Bitmap.createBitmap(width + 2, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(str, -2, height - 2, paint);

        if (subStr != null) {
            Rect subStrBounds = new Rect();
            subStrPaint.getTextBounds(subStr, 0, subStr.length(), subStrBounds);

            // Centres the substring, rounding an odd leftover up and then shifting left by one.
            // For example, width 60 and a substring width of 25 give 17 + 1 - 1 = 17. The baseline
            // sits 2 pixels below the middle.
            canvas.drawText(subStr,
                    (width - subStrBounds.width()) / 2 + (width - subStrBounds.width()) % 2 - 1,
                    height / 2 + 2,
                    subStrPaint);
        }

        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
