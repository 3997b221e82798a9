/*
 * Immutable result of an ad request: the list of ads and the number of seconds they stay valid.
 */
package com.solviren.android.ace.ads;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClickToCallAdResponse extends AbstractModel {

    private final int mAdsValidLengthSeconds;

    private final List<ClickToCallAd> mAds;

    public ClickToCallAdResponse(final int adsValidLengthSeconds, final List<ClickToCallAd> ads) {
        ParamUtil.validateParamsNotNull(ads);
        // The validity period must be positive, so a value of 0 from the server is rejected here.
        ParamUtil.validateParamTrue(adsValidLengthSeconds > 0);
        mAdsValidLengthSeconds = adsValidLengthSeconds;
        // The list is copied before being wrapped, so later changes to the caller's list never
        // reach mAds and getAds cannot be modified. The null-entry check runs on this copy.
        mAds = Collections.unmodifiableList(new ArrayList<ClickToCallAd>(ads));
        ParamUtil.validateParamFalse("ads list must not contain null ad", mAds.contains(null));
    }

    public List<ClickToCallAd> getAds() {
        return mAds;
    }

    public int getAdsValidLengthSeconds() {
        return mAdsValidLengthSeconds;
    }
}
