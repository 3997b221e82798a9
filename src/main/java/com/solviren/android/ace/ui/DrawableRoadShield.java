package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Renders a {@code RelativeLayout} holding an {@code ImageView} that shows a road shield drawable.
 */
public class DrawableRoadShield extends RelativeLayout {

    public DrawableRoadShield(Context context, int shieldResId) {
        super(context);

        // Resolves the drawable from the given id right away, in the constructor, and shows it in
        // a single child ImageView using default layout params.
        Drawable background = context.getResources().getDrawable(shieldResId);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(background);

        addView(imageView);
    }
}
