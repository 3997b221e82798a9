/*
 * Preference row that appends an image of the configured position icon to the standard row layout;
 * clicking it opens the position gallery activity.
 */
package com.solviren.android.ace.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solviren.android.ace.config.App;

public class PositionIconPreference extends Preference {

    private ImageView iv;

    public PositionIconPreference(Context context) {
        super(context);
    }

    public PositionIconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionIconPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        iv = new ImageView(getContext());
        setImage();

        // Adds a right padding of about 3 dp only on screens denser than baseline, rounded to the
        // nearest pixel; e.g. density 1.5 gives (int)(4.5 + 0.5) = 5 px, while density 1.0 gets
        // none.
        float scale = parent.getResources().getDisplayMetrics().density;
        if (scale > 1.0) {
            int pixels = (int) ((3 * scale) + 0.5f);
            iv.setPadding(0, 0, pixels, 0);
        }

        View v = super.onCreateView(parent);
        // Assumes the default row view is a LinearLayout; the icon is added as its last child.
        LinearLayout ll = (LinearLayout)v;
        ll.addView(iv);

        return v;
    }

    private void setImage() {
        App app = (App)getContext().getApplicationContext();
        // The config supplies a drawable resource id, loaded again each time the row view is
        // created.
        iv.setImageDrawable(getContext().getResources().getDrawable(app.getConfig().getPositionIcon()));
    }

    @Override
    protected void onClick() {
        super.onClick();

        // show gallery
        Intent gallery = new Intent((Activity)getContext(), PositionGalleryActivity.class);
        getContext().startActivity(gallery);

    }
}
