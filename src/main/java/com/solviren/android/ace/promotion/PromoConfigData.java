/*
 * Holds an immutable map from each promotion to its active percentage, from 0 to 100, assembled
 * through a builder. The builder starts every promotion at 0, so a built instance has an entry for
 * each one and getPromoPercent never unboxes a missing key.
 */
package com.solviren.android.ace.promotion;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.EnumMap;
import java.util.Map;

public class PromoConfigData {
    private final Map<PromotionService.Promotion, Integer> mPromoPercents;


    public int getPromoPercent(PromotionService.Promotion promo) {
        ParamUtil.validateParamNotNull(promo);
        return mPromoPercents.get(promo);
    }


    private PromoConfigData(Builder builder) {
        // Copies the builder's map, so later builder calls do not change an instance that was
        // already built.
        mPromoPercents = new EnumMap<PromotionService.Promotion, Integer>(builder.mPromoPercents);
    }


    public static class Builder {
        private Map<PromotionService.Promotion, Integer> mPromoPercents;


        public Builder() {
            mPromoPercents = new EnumMap<PromotionService.Promotion, Integer>(PromotionService.Promotion.class);
            for (PromotionService.Promotion promotion : PromotionService.Promotion.values()) {
                // Seeding every promotion as inactive means any promotion never recorded ends up
                // at 0.
                recordInactive(promotion);
            }
        }


        public PromoConfigData build() {
            return new PromoConfigData(this);
        }


        public Builder recordActive(PromotionService.Promotion promo) {
            return recordStatus(promo, true);
        }


        public Builder recordInactive(PromotionService.Promotion promo) {
            return recordStatus(promo, false);
        }


        public Builder recordPercent(PromotionService.Promotion promo, int percent) {
            ParamUtil.validateParamNotNull(promo);
            ParamUtil.validateParamTrue("percent must be >= 0", percent >= 0);
            ParamUtil.validateParamTrue("percent must be <= 100", percent <= 100);
            mPromoPercents.put(promo, percent);
            return this;
        }

        public Builder recordStatus(PromotionService.Promotion promo, boolean active) {
            // true records 100 and false records 0, so a status is an all-or-nothing percent.
            return recordPercent(promo, active ? 100 : 0);
        }
    }
}
