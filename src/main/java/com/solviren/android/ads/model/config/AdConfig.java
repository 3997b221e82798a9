package com.solviren.android.ads.model.config;

import java.net.URL;

/**
 * Configuration for one ad; MapQuestAdConfig validates every value at build time and
 * GarvevoAdConfig delegates most values to it.
 */
public interface AdConfig {

    AdProvider getProvider();

    AdConfigType getType();

    AdDisplayEvent getDisplayEvent();

    String getName();

    String getService();

    URL getBaseUrl();

    String getMpId();

    float getDurationSeconds();

    float getFrequency();

    int getWindowSeconds();

    int getDelaySeconds();
}
