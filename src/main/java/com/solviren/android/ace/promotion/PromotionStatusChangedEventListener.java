/*
 * Receives PromotionStatusChangedEvent posts once registered through PromotionService's static
 * register method.
 */
package com.solviren.android.ace.promotion;

public interface PromotionStatusChangedEventListener {
    void onEvent(PromotionService.PromotionStatusChangedEvent event);
}
