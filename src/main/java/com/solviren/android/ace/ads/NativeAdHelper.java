package com.solviren.android.ace.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Static null checks over a native ad's optional assets. Each method rejects a null ad through
 * ParamUtil before reading any field, so callers need not check first.
 */
public class NativeAdHelper {

    /**
     * @return true if the native ad has an icon
     */
    public static boolean hasIcon(NativeAd nativeInfoSheet) {
        ParamUtil.validateParamNotNull(nativeInfoSheet);
        return nativeInfoSheet.getIcon() != null;
    }

    /**
     * @return true if the native ad has price info
     */
    public static boolean hasPrice(NativeAd nativeInfoSheet) {
        ParamUtil.validateParamNotNull(nativeInfoSheet);
        return nativeInfoSheet.getPrice() != null;
    }

    /**
     * Its a utility function to check if the native ad has either price or rating info.
     * @return true if it either has price or rating info.
     */
    public static boolean hasPriceOrStar(NativeAd nativeInfoSheet) {
        ParamUtil.validateParamNotNull(nativeInfoSheet);
        // Price is checked before star rating, and the star check is skipped when a price exists;
        // each inner call repeats the null validation.
        return hasPrice(nativeInfoSheet) || hasStar(nativeInfoSheet);
    }

    /**
     * @return true if the native ad has a star rating.
     */
    public static boolean hasStar(NativeAd nativeInfoSheet) {
        ParamUtil.validateParamNotNull(nativeInfoSheet);
        return nativeInfoSheet.getStarRating() != null;
    }

    /**
     * @return true if the native ad has store info
     */
    public static boolean hasStore(NativeAd nativeInfoSheet) {
        ParamUtil.validateParamNotNull(nativeInfoSheet);
        return nativeInfoSheet.getStore() != null;
    }
}
