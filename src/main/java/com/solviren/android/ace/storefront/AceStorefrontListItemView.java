/*
 * Single storefront list row that shows a caption and an icon loaded from a URL. The adapter
 * creates one per row and reuses it for recycled positions.
 */
package com.solviren.android.ace.storefront;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.commoncore.util.ParamUtil;

public class AceStorefrontListItemView extends RelativeLayout {

    protected NetworkImageView mIconView;
    protected AceTextView mCaptionView;

    private final ImageLoader mImageLoader;

    public AceStorefrontListItemView(Context context, ImageLoader imageLoader) {
        super(context);
        // The loader is checked first because every setIcon call depends on it.
        ParamUtil.validateParamNotNull(imageLoader);
        mImageLoader = imageLoader;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_ace_storefront_list_item, this, true);
        // Binding runs after inflating with attachToRoot true, so the icon and caption views are
        // already children of this view when the binder looks them up.
        ButterKnife.bind(this);
    }

    public void setIcon(String url) {
        // NetworkImageView fetches the URL through the shared loader and cache instead of
        // downloading it directly.
        mIconView.setImageUrl(url, mImageLoader);
    }

    public void setCaption(CharSequence captionText) {
        mCaptionView.setText(captionText);
    }
}
