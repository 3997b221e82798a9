package com.garvevo.mobilesdk.commons.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Helper class responsible to keep the reference of Android.R.id.content frameLayout.
 * You need to initialize it on activity onCreated to access the frameLayout on last established activity.
 * 
 * Usage: call ContentViewProvider.getInstance().init(activityContext, activityView) with the Context to access resources
 * and activity view to access the view hierarchy.
 * 
 */
public class ContentViewProvider {
    
    private FrameLayout contentView;
    
    private static ContentViewProvider INSTANCE;
    
    private ContentViewProvider() {
    }
    
    /**
     * Lazily created on first call with no synchronization, so it is meant to be used from a
     * single thread such as the UI thread.
     */
    public static ContentViewProvider getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new ContentViewProvider();
        }
        
        return INSTANCE;
    }
    
    public FrameLayout getContentView()
    {
        return this.contentView;
    }
    
    /**
     * Only the view argument is used; its root view is searched for the standard content frame,
     * and the last call wins.
     */
    public void init(Context context, View view)
    {
        // The cast assumes the content container is a FrameLayout; the result is null if the view
        // is not attached to a hierarchy containing that id.
        contentView = (FrameLayout)view.getRootView().findViewById(android.R.id.content);
    }
}
