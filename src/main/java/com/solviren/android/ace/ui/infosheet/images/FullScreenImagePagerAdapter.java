/*
 * Supplies the gallery pages, one zoomable network image view per URL. instantiateItem takes a
 * view from a stack of discarded ones or builds a new one, loads the URL into it and tags it with
 * its position; destroyItem removes the view from the pager and pushes it onto the stack for later
 * reuse.
 */
package com.solviren.android.ace.ui.infosheet.images;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;
import java.util.Stack;


/**
 * Image pager adapter that lazy-loads the full screen caching list of views managed by this adapter.  Views are lazily
 * created and added to a recycling list once they are "destroyed".
 */
public class FullScreenImagePagerAdapter extends PagerAdapter {

    /**
     * Prefix of each page view's tag; the fragment looks up a page by this prefix plus its
     * position.
     */
    public static final String VIEW_TAG = "full_screen_view";
    private final List<String> mImageUrlList;
    private final ImageLoader mImageLoader;
    private final Stack<ZoomableNetworkImageView> mRecyclableViews;
    private final View.OnClickListener mListener;

    public FullScreenImagePagerAdapter(final List<String> imageUrlList, final ImageLoader imageLoader, final View.OnClickListener listener) {
        mImageUrlList = imageUrlList;
        mImageLoader = imageLoader;
        mRecyclableViews = new Stack<ZoomableNetworkImageView>();
        mListener = listener;
    }

    /**
     * Reuses the most recently discarded view when the stack has one, and only otherwise creates a
     * view.
     */
    private ZoomableNetworkImageView getNewOrRecycledView(final Context context) {
        return mRecyclableViews.isEmpty() ? createNewView(context) : getRecycledView();
    }

    /**
     * The click listener is set only here; recycled views keep it because every page shares the
     * same listener.
     */
    private ZoomableNetworkImageView createNewView(final Context context) {
        final ZoomableNetworkImageView fullScreenImageView = new ZoomableNetworkImageView(context);
        fullScreenImageView.setOnClickListener(mListener);
        return fullScreenImageView;
    }

    private ZoomableNetworkImageView getRecycledView() {
        final ZoomableNetworkImageView recycledView = mRecyclableViews.pop();
        recycledView.setStartingScale(-1);
        return recycledView;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        final ZoomableNetworkImageView view = (ZoomableNetworkImageView) object;
        container.removeView(view);
        mRecyclableViews.push(view);
    }

    @Override
    public int getCount() {
        return mImageUrlList.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ZoomableNetworkImageView recycledView = getNewOrRecycledView(container.getContext());
        recycledView.setImageUrl(mImageUrlList.get(position), mImageLoader);
        // The tag is overwritten on each reuse, so a lookup by tag only finds the view now showing
        // that position.
        recycledView.setTag(VIEW_TAG + position);
        container.addView(recycledView);
        return recycledView;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Each page's key object is the view itself, so identity comparison is enough.
        return view == object;
    }
}
