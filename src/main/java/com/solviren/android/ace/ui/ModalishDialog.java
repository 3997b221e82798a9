/*
 * RelativeLayout that paints its own backdrop under its children: a half-transparent black fill
 * and a translucent white 6-pixel border. The backdrop is a plain or a rounded rectangle with
 * corner radius 20. Either layer can be replaced, or switched off with a null paint, through the
 * setters.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ModalishDialog extends RelativeLayout {

    private Paint fillPaint;
    private boolean rounded = false;
    /**
     * No setter changes this; it is used for both corner radii when rounded is true.
     */
    private int radius = 20;
    private Paint borderPaint;

    public ModalishDialog(Context context) {
        super(context);
        init();
    }
    public ModalishDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public ModalishDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        fillPaint = new Paint();
        fillPaint.setARGB(128, 0, 0, 0);
        fillPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setARGB(150, 255, 255 , 255);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6);

    }

    /**
     * Fill and border are drawn before super, so child views appear on top of the backdrop. A null
     * paint skips its layer.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        RectF drawRect = new RectF();
        drawRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        if(this.rounded) {
            if(this.fillPaint != null) {
                canvas.drawRoundRect(drawRect, this.radius, this.radius, this.fillPaint);
            }

            if(this.borderPaint != null) {
                // The stroke is centred on its path, so the border rectangle is pulled in by half
                // the width less one pixel. With width 6, adj is 3 and the rectangle runs from 2
                // to the size minus 2.
                int adj = Math.round(this.borderPaint.getStrokeWidth()/2.0f);
                drawRect = new RectF(0 + adj - 1, 0 + adj - 1, getMeasuredWidth() - adj + 1, getMeasuredHeight() - adj + 1);
                canvas.drawRoundRect(drawRect, this.radius, this.radius, this.borderPaint);
            }
        } else {
            if(this.fillPaint != null) {
                canvas.drawRect(drawRect, this.fillPaint);
            }

            if(this.borderPaint != null) {
                canvas.drawRect(drawRect, this.borderPaint);
            }
        }

        super.dispatchDraw(canvas);
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public void setFillPaint(Paint innerPaint) {
        this.fillPaint = innerPaint;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    public boolean isRounded() {
        return rounded;
    }

    /**
     * Only stores the flag; nothing here invalidates the view, so the new shape appears on the
     * next draw.
     */
    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }




}
