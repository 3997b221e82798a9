/*
 * Decides whether each promotion is active by combining remote rollout percentages, stored in
 * FeatureStatusStorage, with local per-device overrides. It posts a PromotionStatusChangedEvent on
 * the default EventBus when a promotion's result flips. Remote data arrives through
 * requestAsyncIsPromotionActive, which fetches config, writes every promotion's percent and then
 * diffs; a change to local overrides triggers the same diff. The diff compares a fresh snapshot of
 * every promotion with mStateLastNotified, the snapshot from the previous notification or from
 * construction, so listeners hear only changes and never the starting state.
 */
package com.solviren.android.ace.promotion;

import android.content.Context;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.promotion.localoverrides.LocalFeatureOverridesHolder;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import de.greenrobot.event.EventBus;

public class PromotionService {
    private final PromotionConfigRetriever mConfigRetriever;
    private final FeatureStatusStorage mFeatureStatusStorage;
    private final LocalFeatureOverridesHolder mLocalOverrides;
    /**
     * Snapshot of isPromotionActive for every promotion as last reported; it always has an entry
     * per promotion, which the unboxing in notifyListenersOfAnyStateChanges relies on.
     */
    private Map<Promotion, Boolean> mStateLastNotified;

    public PromotionService(Context context,
                            String persistenceKey,
                            EndpointProvider endpointProvider) {
        this(new PromotionConfigRetriever(endpointProvider.get(ServiceUris.Property.PROMO_CONFIG_URI)),
             new FeatureStatusStorage(context, persistenceKey, new Random()),
             new LocalFeatureOverridesHolder(context));
    }


    private void firePromotionChangedEvent(Promotion promo, boolean promoIsActive) {
        EventBus.getDefault().post(new PromotionStatusChangedEvent(promo, promoIsActive));
    }


    private void handleLocalOverridesChanged() {
        notifyListenersOfAnyStateChanges();
    }


    private void handlePromoConfigurationChanged(PromoConfigData newConfigData) {
        for (Promotion promo : Promotion.values()) {
            // Every promotion is written, so one missing from the new config is stored as 0 and
            // becomes inactive.
            mFeatureStatusStorage.recordPromotionPercent(promo, newConfigData.getPromoPercent(promo));
        }
        notifyListenersOfAnyStateChanges();
    }

    private void notifyListenersOfAnyStateChanges() {
        Map<Promotion, Boolean> currentAggregateState = takeSnapshotCurrentState();
        for (Promotion promotion : Promotion.values()) {
            // Example: URGENTLY was false and now reads true, so one event with active true is
            // posted; unchanged promotions post nothing.
            boolean priorState = mStateLastNotified.get(promotion);
            boolean currState = currentAggregateState.get(promotion);
            if (priorState != currState) {
                firePromotionChangedEvent(promotion, currState);
            }
        }
        // The baseline is replaced only after the loop, so each flip is reported exactly once.
        mStateLastNotified = currentAggregateState;
    }

    public static void registerForPromotionEvents(PromotionStatusChangedEventListener listener) {
        ParamUtil.validateParamNotNull(listener);
        // Greenrobot EventBus delivers the posted events to the listener's onEvent method.
        EventBus.getDefault().register(listener);
    }


    private Map<Promotion, Boolean> takeSnapshotCurrentState() {
        Map<Promotion, Boolean> state = new EnumMap<Promotion, Boolean>(Promotion.class);
        for (Promotion promotion : Promotion.values()) {
            state.put(promotion, isPromotionActive(promotion));
        }
        return state;
    }

    public static void unregisterForPromotionEvents(PromotionStatusChangedEventListener listener) {
        ParamUtil.validateParamNotNull(listener);
        EventBus.getDefault().unregister(listener);
    }

    public boolean isPromotionActive(Promotion promotion) {
        // When DISABLE_LOCAL_FEATURE_OVERRIDES is active in stored remote data, every promotion
        // uses the stored result alone; this check reads storage directly, so a local override
        // cannot switch it off.
        if (mFeatureStatusStorage.isPromotionActive(Promotion.DISABLE_LOCAL_FEATURE_OVERRIDES)) {
            return mFeatureStatusStorage.isPromotionActive(promotion);
        }
        Boolean localOverrideValue = mLocalOverrides.getLocalOverrideValue(promotion);
        // Otherwise a non-null local override wins, and a null override falls back to the stored
        // result.
        return (localOverrideValue != null) ? localOverrideValue : mFeatureStatusStorage.isPromotionActive(promotion);
    }

    public void requestAsyncIsPromotionActive() {
        // Returns at once; the new percents and any resulting events come later through
        // handlePromoConfigurationChanged.
        mConfigRetriever.fetchPromoConfig(
                newConfig -> handlePromoConfigurationChanged(newConfig));
    }


    public PromotionService(PromotionConfigRetriever configRetriever,
                     FeatureStatusStorage featureStatusStorage,
                     LocalFeatureOverridesHolder featureOverridesHolder) {
        ParamUtil.validateParamsNotNull(configRetriever, featureStatusStorage, featureOverridesHolder);
        mConfigRetriever = configRetriever;
        mFeatureStatusStorage = featureStatusStorage;
        mLocalOverrides = featureOverridesHolder;
        // Legacy data is converted before the first snapshot so the baseline reflects the
        // converted percents.
        featureStatusStorage.convertAnyLegacyDataToNewFormat();
        mStateLastNotified = takeSnapshotCurrentState();
        // The listener is registered last, once mStateLastNotified exists, so an override change
        // can always be diffed against a baseline.
        mLocalOverrides.registerListener(() -> handleLocalOverridesChanged());
    }


    public static class PromotionStatusChangedEvent {
        private final boolean mIsActive;
        private final Promotion mPromotion;


        public PromotionStatusChangedEvent(Promotion promo, boolean active) {
            mPromotion = promo;
            mIsActive = active;
        }


        public boolean isActive() {
            return mIsActive;
        }


        public Promotion promotion() {
            return mPromotion;
        }
    }




    /**
     * Each promotion has a config key, looked up in the remote JSON, and a storage key, used as
     * the prefix of its preference entries. With one name both match: URGENTLY reads "urgently"
     * from config and stores "urgently_bucket" and "urgently_current_setting".
     */
    public static enum Promotion {
        URGENTLY("urgently"),
        PRIVACY_POLICY_SHOW_UPDATED_TEXT("privacy_policy_updated_text"),
        TERMS_SHOW_UPDATED_TEXT("terms_updated_text"),
        PRIVATE_MODE_AVAILABLE_IN_SETTINGS("private_mode_available"),
        PRIVATE_MODE_DESCRIPTION_IN_SETTINGS("private_mode_settings_description"),
        PRIVATE_MODE_ON_LAUNCH_PROMPT("private_mode_launch_prompt"),
        CLICK_TO_CALL_EXTRA_REPORTING("extra_reporting_for_click_to_call_ad"),
        LAYERS_PAGE_CLICK_TO_CALL_AD("layers_page_click_to_call_ad"),
        LAYERS_PAGE_GOOGLE_DISPLAY_AD("layers_page_google_display_ad"),
        SEARCH_PAGE_CLICK_TO_CALL_AD("search_page_click_to_call_ad"),
        FULL_SCREEN_LAUNCH_AD("full_screen_ad"),
        LAYERS_ON_LAUNCH_AUTO_HIDE("layers_on_launch_hide_automatically"),
        DISABLE_LOCAL_FEATURE_OVERRIDES("disable_local_feature_overrides"),
        GOOGLE_NATIVE_DIRECTIONS_AD("google_native_directions_ad_v2"),
        GOOGLE_NATIVE_MAP_BOTTOM_AD("google_native_map_bottom_ad_v2"),
        GOOGLE_BANNER_MAP_BOTTOM_AD("google_banner_map_bottom_ad"),
        GOOGLE_REWARDED_ROUTE_OVERVIEW_AD("google_rewarded_route_overview_ad"),
        GOOGLE_APP_OPEN_AD("google_app_open_ad"),
        GOOGLE_INTERSTITIAL_ROUTE_END_AD("google_interstitial_route_end_ad"),
        ADS_FREE_BANNER_ON_LAUNCH("adsfree_subscription_banner_on_launch");


        private final String mConfigKey;
        private final String mPreferencesStorageKey;


        Promotion(String name) {
            this(name, name);
        }


        Promotion(String configName, String storageKey) {
            mConfigKey = configName;
            mPreferencesStorageKey = storageKey;
        }


        public String configKey() {
            return mConfigKey;
        }


        /* package */String storageKey() {
            return mPreferencesStorageKey;
        }
    }
}
