/*
 * Binds the two views the ad fragment needs from its inflated layout and clears them again;
 * ButterKnife.bind reaches this class for that fragment.
 */
package com.solviren.android.ace.ui.ads;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.button.AceSymbolButton;

public class AceGarvevoNoisyBannerAdFragment$$ViewBinder<T extends AceGarvevoNoisyBannerAdFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field gets the view with its id, and findRequiredView fails with the quoted field name
     * when the layout lacks that id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mAdContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ad_container, "field 'mAdContainer'"), R.id.ad_container, "field 'mAdContainer'");
        target.mCancelButton = (AceSymbolButton) finder.castView((View) finder.findRequiredView(source, R.id.ad_cancel_btn, "field 'mCancelButton'"), R.id.ad_cancel_btn, "field 'mCancelButton'");
    }

    @Override public void unbind(T target) {
        target.mAdContainer = null;
        target.mCancelButton = null;
    }
}
