/*
 * Enumerates interstitial screens, each holding a layout id, a tracking value and an optional
 * promotion that gates it, and maps each one to an activity request code and back.
 */
package com.solviren.android.ace.promotion;

import com.solviren.android.common.tracking.EventData;

public enum Interstitial {
    ;
    /**
     * Request codes are the ordinal plus this base: ordinal 0 maps to 1001 and ordinal 2 to 1003.
     */
    private static final int INTERSTITIAL_BASE_REQ_CODE = 1001;
    private int mLayoutId;
    private EventData.ParamValue mTrackingType;
    private PromotionService.Promotion mAssociatedPromotion;

    Interstitial(int layoutId,
            EventData.ParamValue trackingParam,
            PromotionService.Promotion promotion) {
        mLayoutId = layoutId;
        mTrackingType = trackingParam;
        mAssociatedPromotion = promotion;
    }

    public static Interstitial fromRequestCode(int requestCode) {
        Interstitial[] values = values();
        // Inverts requestCode(): subtracting the base gives the ordinal, and codes outside 0 to
        // values().length - 1 return null.
        int index = requestCode - INTERSTITIAL_BASE_REQ_CODE;
        if ((index < 0) || (index >= values.length)) {
          new StringBuilder().append("Request code ").append(requestCode).append(" does not correspond to an interstitial");
            return null;
        }
        return values[index];
    }

    public boolean isActive(PromotionService promotionService) {
        // An interstitial without an associated promotion counts as always active.
        return (mAssociatedPromotion == null) ? true : promotionService.isPromotionActive(mAssociatedPromotion);
    }

    public int requestCode() {
        return ordinal() + INTERSTITIAL_BASE_REQ_CODE;
    }

    public PromotionService.Promotion associatedPromotion() {
        return mAssociatedPromotion;
    }

    public int layoutId() {
        return mLayoutId;
    }

    public EventData.ParamValue trackingType() {
        return mTrackingType;
    }

}
