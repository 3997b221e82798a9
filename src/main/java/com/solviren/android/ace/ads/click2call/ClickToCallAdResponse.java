package com.solviren.android.ace.ads.click2call;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents the response returned from the
 * {@link com.solviren.android.ace.ads.click2call.ClickToCallAdClient}, containing all the required information
 * for displaying the ad data in a view.
 *
 */
public class ClickToCallAdResponse extends AbstractModel {

    private final List<ClickToCallAd> mAds;
    private final int mAdsValidLengthSeconds;

    /**
     * @param adsValidLengthSeconds the number seconds of time the ad result is valid for.
     * @param ads a collection of {@link com.solviren.android.ace.ads.click2call.ClickToCallAd} instances.
     */
    public ClickToCallAdResponse(int adsValidLengthSeconds, List<ClickToCallAd> ads) {
        // The list is validated, then copied into an unmodifiable list so later changes to the
        // caller's list do not affect this response.
        ParamUtil.validateParamsNotNull(ads);
        // A zero or negative validity period is rejected.
        ParamUtil.validateParamTrue(adsValidLengthSeconds > 0);
        mAdsValidLengthSeconds = adsValidLengthSeconds;
        mAds = Collections.unmodifiableList(new ArrayList<ClickToCallAd>(ads));
        // The null check runs on the copy, so it covers exactly the entries this response keeps.
        ParamUtil.validateParamFalse("ads list must not contain null ad", mAds.contains(null));
    }

    /**
     * Get the collection of {@link com.solviren.android.ace.ads.click2call.ClickToCallAd} instances retrieved
     * from the data client that can be used to render in a view's adapter.
     *
     * @return possibly empty, but never <code>null</code> List of ClickToCallAd instances.
     */
    public List<ClickToCallAd> getAds() {
        return mAds;
    }

    /**
     * Get the number of seconds this object is valid for.
     *
     * @return an int value greater than 0.
     */
    public int getAdsValidLengthSeconds() {
        return mAdsValidLengthSeconds;
    }

}
