// Stand-in for TextDrawable (com.amulyakhare.textdrawable, the fork with borderColor; not served): a shape drawable with centred text.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {

    private final Builder mBuilder;
    private final String mText;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder, String text, int color) {
        mBuilder = builder;
        mText = text;
        mFillPaint.setColor(color);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(builder.mBorderThickness);
        mBorderPaint.setColor(builder.mBorderColor);
        mTextPaint.setColor(builder.mTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (builder.mFont != null) {
            mTextPaint.setTypeface(builder.mFont);
        }
        if (builder.mFontSize > 0) {
            mTextPaint.setTextSize(builder.mFontSize);
        }
    }

    public static IBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF oval = new RectF(bounds);
        float inset = mBuilder.mBorderThickness / 2f;
        oval.inset(inset, inset);
        canvas.drawOval(oval, mFillPaint);
        if (mBuilder.mBorderThickness > 0) {
            canvas.drawOval(oval, mBorderPaint);
        }
        if (mBuilder.mFontSize <= 0) {
            mTextPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        }
        float baseline = bounds.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(mText, bounds.centerX(), baseline, mTextPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBuilder.mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBuilder.mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mFillPaint.setAlpha(alpha);
        mBorderPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mFillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public interface IConfigBuilder {
        IConfigBuilder width(int width);
        IConfigBuilder height(int height);
        IConfigBuilder useFont(Typeface font);
        IConfigBuilder fontSize(int size);
        IConfigBuilder textColor(int color);
        IConfigBuilder withBorder(int thickness);
        IConfigBuilder borderColor(int color);
        IBuilder endConfig();
    }

    public interface IBuilder {
        IConfigBuilder beginConfig();
        TextDrawable buildRound(String text, int color);
    }

    public static class Builder implements IConfigBuilder, IBuilder {
        private int mWidth = -1;
        private int mHeight = -1;
        private Typeface mFont;
        private int mFontSize = -1;
        private int mTextColor = 0xffffffff;
        private int mBorderThickness;
        private int mBorderColor;

        public IConfigBuilder beginConfig() { return this; }
        public IBuilder endConfig() { return this; }
        public IConfigBuilder width(int width) { mWidth = width; return this; }
        public IConfigBuilder height(int height) { mHeight = height; return this; }
        public IConfigBuilder useFont(Typeface font) { mFont = font; return this; }
        public IConfigBuilder fontSize(int size) { mFontSize = size; return this; }
        public IConfigBuilder textColor(int color) { mTextColor = color; return this; }
        public IConfigBuilder withBorder(int thickness) { mBorderThickness = thickness; return this; }
        public IConfigBuilder borderColor(int color) { mBorderColor = color; return this; }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
