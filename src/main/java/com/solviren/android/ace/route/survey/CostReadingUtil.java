/*
 * Reads the optional fields of a survey Cost proto into Java types, with a fallback when a field
 * is absent: one amount as a BigDecimal, a java.util.Currency, and a surge multiplier. All methods
 * are static and keep no state.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.guidance.model.SurveyProtos;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Provides convenient methods for reading the costs from a {@code SurveyEndpointResponse.Cost}
 */
public class CostReadingUtil {

    /**
     * Takes the first field that is present, in the order approximate, average, high, low, and
     * returns null when none is set, so callers must handle a missing amount.
     */
    public static BigDecimal getApproximateCost(SurveyProtos.SurveyEndpointResponse.Cost cost) {
        BigDecimal result;
        if (cost.hasApproximate()) {
            result = bigDecimal(cost.getApproximate());
        } else if (cost.hasAverage()) {
            result = bigDecimal(cost.getAverage());
        } else if (cost.hasHigh()) {
            result = bigDecimal(cost.getHigh());
        } else if (cost.hasLow()) {
            result = bigDecimal(cost.getLow());
        } else {
            result = null;
        }
        return result;
    }

    private static BigDecimal bigDecimal(double v) {
        // valueOf goes through Double.toString, so 2.5 becomes exactly 2.5 rather than the
        // double's full binary expansion.
        return BigDecimal.valueOf(v);
    }

    public static Currency getCurrency(SurveyProtos.SurveyEndpointResponse.Cost cost) {
        if (cost.hasCurrency()) {
            // Returns null when the proto has no currency or its number has no CostCurrency
            // mapping.
            CostCurrency costCurrency = CostCurrency.parseFromProto(cost.getCurrency().getNumber());
            if (costCurrency != null) {
                return Currency.getInstance(costCurrency.value());
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static double getSurgeMultiplier(SurveyProtos.SurveyEndpointResponse.Cost cost) {
        // An absent multiplier yields 1, which leaves a cost unchanged when the cost is multiplied
        // by it.
        return cost.hasSurgeMultiplier() ? cost.getSurgeMultiplier() : 1d;
    }

    private enum CostCurrency {
        USD("USD");

        private final String mValue;

        private CostCurrency(String value) {
            mValue = value;
        }

        public String value() {
            return mValue;
        }

        public static CostCurrency parseFromProto(int valueFromProto) {
            switch(valueFromProto) {
                // Only proto number 0 maps to a currency (USD); any other number yields null.
                case 0 :
                    return USD;
                default:
                    return null;
            }
        }
    }
}
