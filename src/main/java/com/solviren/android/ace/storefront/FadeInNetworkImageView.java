/*
 * Network image view that fades each delivered bitmap in instead of showing it at once. Every
 * constructor leads to the three-argument one, so code and XML inflation get the same behavior.
 */
package com.solviren.android.ace.storefront;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

public class FadeInNetworkImageView extends NetworkImageView {

    public FadeInNetworkImageView(Context context) {
        this(context, null);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Two layers: the first is shown at the start and the bitmap layer is blended in over the
        // transition.
        TransitionDrawable td = new TransitionDrawable(new Drawable[]{
                new ColorDrawable(android.R.color.transparent),
                new BitmapDrawable(getContext().getResources(), bitmap)
        });
        setImageDrawable(td);
        // Without startTransition, a TransitionDrawable keeps showing only its first layer. The
        // duration is the platform's short animation time in milliseconds.
        td.startTransition(getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
    }
}
