/*
 * Draws a symbol button that, when given a nonzero count, adds a top-left badge: a square in the
 * active theme's primary color with the count in white. Each constructor runs init, which
 * registers the button for theme changes and sets the badge color; destroy unregisters it.
 * showActiveLayerCount stores the count and requests a redraw.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeChangePublicationService.ThemeChangeListener;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.common.view.button.AceSymbolButton;

@SuppressWarnings("unused, unchecked")
public class LayersButton extends AceSymbolButton implements ThemeChangeListener {

    private int number = 0;

    private Paint mBackgroundPaint;

    private Paint mNumberPaint;

    public LayersButton(Context context) {
        super(context);
        init();
    }

    public LayersButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LayersButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mBackgroundPaint = new Paint();
        mNumberPaint = new Paint();
        mNumberPaint.setTextAlign(Paint.Align.CENTER);
        mNumberPaint.setColor(Color.WHITE);
        // The button stays registered until destroy is called, so owners must call destroy when
        // discarding it.
        ThemeChangePublicationService.register((ThemeChangeListener) this);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        mBackgroundPaint.setColor(ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR));

    }

    public void destroy() {
        ThemeChangePublicationService.unregister((ThemeChangeListener) this);
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // A count of zero draws only the base button with no badge.
        if (number != 0) {
            // The badge side is a third of the width; a 90-pixel-wide button gets a 30 by 30
            // square at the origin.
            Rect rect = new Rect(0, 0, (this.getWidth() / 3), (this.getWidth() / 3));
            canvas.drawRect(rect, mBackgroundPaint);
            String number = Integer.toString(this.number);
            mNumberPaint.getTextBounds(number, 0, number.length(), rect);
            // With a 90-pixel canvas, the text size is 18, centered at x 13 with its baseline at
            // 23% of the height.
            mNumberPaint.setTextSize(canvas.getWidth() / 5);
            canvas.drawText(number, (int) ((canvas.getWidth() * 0.15)), (int) (canvas.getHeight() * 0.23),
                            mNumberPaint);
        }
    }

    public void showActiveLayerCount(int count) {
        number = count;
        applyTheme();
        // invalidate schedules onDraw so the new count appears.
        invalidate();
    }
}
