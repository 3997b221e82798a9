/*
 * Shows an ad view full screen in a fragment: onCreateView inflates the layout and binds
 * mAdContainer and mCancelButton, then display places a view into the container. A tap on the
 * background or on the cancel button pops the fragment.
 */
package com.solviren.android.ace.ui.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AbstractBaseFragment;
import com.solviren.android.ace.ui.button.AceSymbolButton;

/**
 * This class represents the main view for interstitial ads.
 *
 */
public class AceGarvevoNoisyBannerAdFragment extends AbstractBaseFragment {

    /**
     * Package-private so the generated binder in this package can assign it; null until
     * onCreateView has run, so display must come after that.
     */
    RelativeLayout mAdContainer;

    AceSymbolButton mCancelButton;

    public static AceGarvevoNoisyBannerAdFragment newInstance(){
        return new AceGarvevoNoisyBannerAdFragment();
    }

    public void display(View adView){
        mAdContainer.addView(adView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ace_garvevo_interstitial_ad, container, false);
        // Must run before the listeners below, since it fills mCancelButton.
        ButterKnife.bind(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AceGarvevoNoisyBannerAdFragment.this.pop();
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AceGarvevoNoisyBannerAdFragment.this.pop();
            }
        });
        return view;
    }
}
