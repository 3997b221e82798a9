package com.solviren.android.ace.categories;

/**
 * Interface to holding the {@link LayersCategoriesConfiguration}.
 */
public interface LayersCategoriesConfigHolder {

    /**
     * @return the configuration currently being used
     */
    LayersCategoriesConfiguration getLayersCategoriesConfig();
    /**
     * Listeners are told only that the config changed; they must fetch it again with
     * getLayersCategoriesConfig.
     */
    void registerChangeListener(ConfigurationChangeListener listener);
    void unregisterChangeListener(ConfigurationChangeListener listener);

    interface ConfigurationChangeListener {
        void onLayerConfigurationChanged();
    }
}
