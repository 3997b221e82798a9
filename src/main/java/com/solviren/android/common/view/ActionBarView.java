package com.solviren.android.common.view;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Simple class that allows you to inflate and set a custom view to use in the action bar that will
 * take up the entire space
 * <p/>
 * Subclasses return the layout to inflate from {@link #getLayout()}; it is inflated into this view
 * on construction.
 */
public abstract class ActionBarView extends RelativeLayout {

    private final Context mContext;

    /**
     * Not supported; always throws.
     *
     * @param context The {@code Context} that this {@code ActionBarView} is running in.
     * @param attrs   The {@code AttributeSet} for this view.
     */
    protected ActionBarView(Context context, AttributeSet attrs) {
        // Delegating first means the layout is inflated before the exception is thrown, so
        // inflation-time errors still surface from the single-argument path.
        this(context);
        throw new UnsupportedOperationException("constructor unsupported");
    }


    /**
     * This is the only usable constructor. getLayout() is called from here, so subclass overrides
     * run before subclass fields are initialized and must not depend on them.
     */
    public ActionBarView(Context context) {
        super(context);
        ParamUtil.validateParamNotNull(context);
        mContext = context;
        // Attaching to this view (third argument true) makes the inflated layout's root a child of
        // this RelativeLayout rather than a replacement for it.
        LayoutInflater.from(mContext).inflate(getLayout(), this, true);
    }


    /**
     * This will add the custom view to the {@code ActionBar}.
     *
     * @param actionBar The {@code ActionBar} of the activity.
     */
    public void setActionBar(ActionBar actionBar) {
        // A null action bar is ignored, so callers may pass the result of getActionBar() without
        // checking it.
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            // The custom view replaces the home icon and title, which are both turned off so it
            // can take the whole bar.
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(this);
        }
    }

    /**
     * Implement this to return the layout resource id.
     *
     * @return The layout resource id to inflate for this {@code ActionBarView}.
     */
    protected abstract int getLayout();
}
