/*
 * Shows one drawable resource in an ImageView inside a RelativeLayout. Before the image is added,
 * the view sets its own layout parameters to full width, content height and horizontal centering.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A view that centers itself horizontally in its container and displays a drawable.
 */
public class SimpleRoadShield extends RelativeLayout {


    public SimpleRoadShield(Context context, int drawableId) {
        super(context);

        configureLayout();

        Resources resources = context.getResources();
        Drawable image = resources.getDrawable(drawableId);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(image);
        addView(imageView);
    }

    private void configureLayout() {
        // CENTER_HORIZONTAL takes effect only when this view's parent is a RelativeLayout that
        // keeps these parameters.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        setLayoutParams(layoutParams);
    }
}
