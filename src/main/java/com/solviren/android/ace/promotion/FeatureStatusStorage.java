/*
 * Persists a rollout percentage and a random bucket from 1 to 100 for each promotion in
 * SharedPreferences, and treats a promotion as active when its bucket is at or below the
 * percentage. The bucket is drawn once and kept, so as the percentage rises, a device that was
 * already active stays active. Legacy boolean entries stored under the bare storage key must be
 * converted before reads, since reads use only the suffixed keys.
 */
package com.solviren.android.ace.promotion;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Random;

class FeatureStatusStorage {
    private final SharedPreferences mPreferences;
    private final Random mRandomNumberGenerator;
    private static final String BUCKET_STORAGE_SUFFIX = "_bucket";
    private static final String VALUE_STORAGE_SUFFIX = "_current_setting";

    public FeatureStatusStorage(Context context, String persistenceKey, Random random) {
        this(context.getSharedPreferences(persistenceKey, Context.MODE_PRIVATE), random);
    }

    private String bucketStorageKey(PromotionService.Promotion promo) {
        return promo.storageKey() + BUCKET_STORAGE_SUFFIX;
    }

    private void chooseAndRecordBucket(PromotionService.Promotion promo) {
        // nextInt(100) gives 0 to 99, so the bucket is 1 to 100; a percent of 0 is then never
        // active and a percent of 100 always is.
        int bucket = mRandomNumberGenerator.nextInt(100) + 1;
        mPreferences.edit().putInt(bucketStorageKey(promo), bucket).apply();
    }

    private int getBucketGeneratingIfNeeded(PromotionService.Promotion promo) {
        if (!mPreferences.contains(bucketStorageKey(promo))) {
            chooseAndRecordBucket(promo);
        }
        // apply() updates the in-memory preferences at once, so the freshly chosen bucket is read
        // back here.
        return mPreferences.getInt(bucketStorageKey(promo), Integer.MAX_VALUE);
    }

    private int getCurrentPromoPercent(PromotionService.Promotion promo) {
        return mPreferences.getInt(valueStorageKey(promo), 0);
    }

    private String valueStorageKey(PromotionService.Promotion promo) {
        return promo.storageKey() + VALUE_STORAGE_SUFFIX;
    }

    public void convertAnyLegacyDataToNewFormat() {
        for (PromotionService.Promotion promotion : PromotionService.Promotion.values()) {
            if (mPreferences.contains(promotion.storageKey())) {
                boolean isActive = mPreferences.getBoolean(promotion.storageKey(), false);
                // An old true becomes 100 and false becomes 0; the old key is then removed so the
                // conversion runs only once per promotion.
                recordPromotionPercent(promotion, isActive ? 100 : 0);
                mPreferences.edit().remove(promotion.storageKey()).apply();
            }
        }
    }

    public boolean isPromotionActive(PromotionService.Promotion promo) {
        // Example: bucket 27 with percent 30 is active, and bucket 31 is not. A promotion with no
        // stored percent reads as 0 and so is inactive.
        return getBucketGeneratingIfNeeded(promo) <= getCurrentPromoPercent(promo);
    }

    public void recordPromotionPercent(PromotionService.Promotion promo, int percentActive) {
        ParamUtil.validateParamTrue("invalid percent", percentActive >= 0 && percentActive <= 100);
        mPreferences.edit().putInt(valueStorageKey(promo), percentActive).apply();
    }

    FeatureStatusStorage(SharedPreferences preferences, Random randomNumberGenerator) {
        mPreferences = preferences;
        mRandomNumberGenerator = randomNumberGenerator;
    }

}
