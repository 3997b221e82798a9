/*
 * Builds round numeric badge drawables from dimension resources and the semibold font. The Context
 * overload just forwards its Resources to the main builder.
 */
package com.solviren.android.ace.ui.util;

import android.content.Context;
import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.common.text.FontProvider;

import com.amulyakhare.textdrawable.TextDrawable;

/**
 * Utility class for creating a standard badge drawable.
 */
public class BadgeDrawableUtil {

    /**
     * Largest count shown as digits; anything larger shows a resource string instead.
     */
    private static final int MAX_SINGLE_DIGIT = 9;

    public static TextDrawable create(Context context, int fillColor, int strokeColor, int textColor, int number) {
        return create(context.getResources(), fillColor, strokeColor, textColor, number);
    }

    public static TextDrawable create(Resources resources, int fillColor, int strokeColor, int textColor, int number) {
        // The diameter is twice badge_radius. Numbers above 9 show the double-digit string, while
        // 9 and below, including negatives, show String.valueOf(number).
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(resources.getDimensionPixelSize(R.dimen.badge_radius) * 2)
                .height(resources.getDimensionPixelSize(R.dimen.badge_radius) * 2)
                .useFont(FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD))
                .fontSize(resources.getDimensionPixelSize(R.dimen.badge_text_size))
                .textColor(textColor)
                .withBorder(resources.getDimensionPixelSize(R.dimen.badge_stroke_thickness))
                .borderColor(strokeColor)
                .endConfig()
                .buildRound(number > MAX_SINGLE_DIGIT ? resources.getString(R.string.double_digit_layer_quantity_character) : String.valueOf(number),
                        fillColor);
        return drawable;
    }

    private BadgeDrawableUtil(){
        // Private instantiation disallowed.
    }
}
