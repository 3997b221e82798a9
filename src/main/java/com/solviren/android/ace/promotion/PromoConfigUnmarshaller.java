/*
 * Turns the promotion config JSON into PromoConfigData by looking up each promotion under its
 * config key. An entry's "active" boolean takes precedence over its "percent_active" integer.
 * Errors are handled per promotion: a bad entry is logged and set inactive without affecting the
 * others.
 */
package com.solviren.android.ace.promotion;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

enum PromoConfigUnmarshaller implements JsonObjectUnmarshaller<PromoConfigData> {
    /**
     * Single stateless instance shared by all callers.
     */
    INSTANCE;

    private static final String PROMO_ACTIVE_ENTRY = "active";
    private static final String PROMO_ACTIVE_PERCENT_ENTRY = "percent_active";


    @Override
    public PromoConfigData unmarshal(JSONObject json) {
        PromoConfigData.Builder builder = new PromoConfigData.Builder();
        for (PromotionService.Promotion promotion : PromotionService.Promotion.values()) {
            addPromoInfo(promotion, json, builder);
        }
        return builder.build();
    }


    private void addPromoInfo(PromotionService.Promotion promo,
                              JSONObject json,
                              PromoConfigData.Builder builder) {
        try {
            // Example: {"urgently": {"percent_active": 25}} records 25 for URGENTLY, while adding
            // "active": true to that entry records 100 instead.
            if (json.has(promo.configKey())) {
                JSONObject promoJson = json.getJSONObject(promo.configKey());
                // An entry with neither field records nothing here and keeps the builder's default
                // of 0.
                if (promoJson.has(PROMO_ACTIVE_ENTRY)) {
                    boolean promoActive = promoJson.getBoolean(PROMO_ACTIVE_ENTRY);
                    builder.recordStatus(promo, promoActive);
                } else if (promoJson.has(PROMO_ACTIVE_PERCENT_ENTRY)) {
                    int promoPercent = promoJson.getInt(PROMO_ACTIVE_PERCENT_ENTRY);
                    // Out-of-range percents are rejected here, so the failure takes the logged,
                    // inactive path below rather than reaching the builder's own validation.
                    if (promoPercent < 0 || promoPercent > 100) {
                        throw new UnmarshallingException("invalid promotion percent: " + promoPercent);
                    }
                    builder.recordPercent(promo, promoPercent);
                }
            } else {
                builder.recordInactive(promo);
            }
        } catch (JSONException | UnmarshallingException e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing promotion data for promo ", e), promo.toString());
            builder.recordInactive(promo);
        }
    }
}
