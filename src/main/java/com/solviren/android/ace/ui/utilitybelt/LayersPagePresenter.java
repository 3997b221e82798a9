/*
 * Keeps a LayerPageView's layers bar in step with the category list held by LayersListHolder, and
 * turns taps on that bar into layer callbacks and tracking events. onPageShown stores the view,
 * registers this presenter with both the bar and the holder, and fills the bar with a satellite
 * item followed by one item per category. onPageHidden undoes both registrations and drops the
 * view. While a view is held, each list change rebuilds every bar item. Bar selections go to each
 * registered LayersPageCallbacks, and category selections are also published as tracking events.
 */
package com.solviren.android.ace.ui.utilitybelt;

import com.solviren.android.ace.R;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.bar.LayerUiUtil;
import com.solviren.android.ace.layers.bar.LayersBar;
import com.solviren.android.ace.layers.bar.LayersBarItem;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.ui.LayerPageView;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LayersPagePresenter implements LayersListHolder.LayersListChangedListener, LayersBar.LayersBarCallbacks {

    public interface LayersPageCallbacks {

        void onLayerDeselected(CategoryItem item);

        void onLayerSelected(CategoryItem item);

        void onSatelliteModeChanged(boolean enabled);

    }

    /**
     * Payload of the satellite bar item. The selection handlers match it by reference (==), so
     * only this same String instance is recognised as the satellite item.
     */
    private static final String SATELLITE_IDENTIFIER = "SATELLITE_LAYER";

    private final LayersListHolder mLayersListHolder;
    private final IAceConfiguration mConfig;
    private final PromotionService mPromotionService;
    /**
     * Copy-on-write, so a callback may register or unregister during a notification loop without a
     * ConcurrentModificationException. Registering the same object twice makes it receive each
     * event twice, and unregistering removes one of those entries.
     */
    private final Collection<LayersPageCallbacks> mCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Set only between onPageShown and onPageHidden. Null means the page is hidden, and
     * getLayersBar must not be called while it is null.
     */
    private LayerPageView mView;

    public LayersPagePresenter(LayersListHolder layersListHolder,
                               IAceConfiguration config,
                               PromotionService promotionService) {
        ParamUtil.validateParamsNotNull(layersListHolder, config, promotionService);

        mLayersListHolder = layersListHolder;
        mConfig = config;
        mPromotionService = promotionService;
    }

    public void onPageShown(LayerPageView layerView) {
        ParamUtil.validateParamsNotNull(layerView);
        mView = layerView;

        setupAds();
        setupLayers();
    }

    public void onPageHidden() {
        teardownAds();
        teardownLayers();
        // Cleared only after teardown, because teardownLayers still needs the view to reach the
        // bar.
        mView = null;
    }

    public void registerCallbacks(LayersPageCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(callbacks);
        mCallbacks.add(callbacks);
    }

    public void unregisterCallbacks(LayersPageCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(callbacks);
        mCallbacks.remove(callbacks);
    }

    private void setupAds() {
    }

    private void teardownAds() {
    }

    private void setupLayers() {
        // Bar callbacks are registered before the items are set, so selection events for the new
        // items reach this presenter. The holder listener is added last, after the first build.
        getLayersBar().registerCallbacks(this);
        showLayers();
        mLayersListHolder.registerListener(this);
    }

    private void teardownLayers() {
        // getLayersBar dereferences mView, so the bar is unregistered only when a view is held,
        // for example not when onPageHidden runs without an earlier onPageShown. The holder
        // listener is removed either way.
        if (mView != null) {
            getLayersBar().unRegisterCallbacks(this);
        }
        mLayersListHolder.unregisterListener(this);
    }

    private void showLayers() {
        getLayersBar().setBarItems(buildLayersBarItemList());
    }

    /**
     * The satellite item always sits at index 0 and categories follow in the holder's order. An
     * empty category list therefore gives a bar with one item.
     */
    private List<LayersBarItem> buildLayersBarItemList() {
        List<LayersBarItem> layersBarItems = new ArrayList<>();
        layersBarItems.add(buildSatelliteLayersBarItem());
        for (CategoryItem item : mLayersListHolder.getCurrentLayersList()) {
            layersBarItems.add(buildCategoryLayersBarItem(item));
        }
        return layersBarItems;
    }

    private LayersBarItem buildCategoryLayersBarItem(CategoryItem item) {
        // The category itself supplies the item's initial selected state, so a rebuild keeps the
        // current selections.
        return new LayersBarItem(LayerUiUtil.buildCategoryLayersBarItemDisplayInfo(item), item, item.isSelected());
    }

    private LayersBarItem buildSatelliteLayersBarItem() {
        // The satellite item starts selected exactly when the configuration reports the satellite
        // layer as enabled.
        return new LayersBarItem(LayerUiUtil.buildSatelliteLayersBarItemDisplayInfo(), SATELLITE_IDENTIFIER, mConfig.isSatelliteLayerEnabled());
    }

    @Override
    public void onLayersListChanged() {
        if (mView != null) {
            // if the view is null the layers are shown when the page is next shown
            showLayers();
        }
    }

    @Override
    public void onLayerDeselected(Object layerItem) {
        // A category is reported to the callbacks first and then published as a tracking event
        // with enabled false. The satellite item only notifies callbacks, and any other payload is
        // rejected with IllegalStateException.
        if (layerItem instanceof CategoryItem) {
            CategoryItem item = (CategoryItem) layerItem;
            notifyCallbacksOfCategoryDeselected(item);
            generateCategoryClickEvent(item, false);
        } else if (layerItem == SATELLITE_IDENTIFIER) {
            notifyCallbacksOfSatelliteChanged(false);
        } else {
            throw new IllegalStateException("deselected a layer item that we did not add");
        }
    }

    @Override
    public void onLayerSelected(Object layerItem) {
        // Mirrors onLayerDeselected with the selected state true. Satellite selection sends
        // onSatelliteModeChanged(true) and publishes no tracking event.
        if (layerItem instanceof CategoryItem) {
            CategoryItem item = (CategoryItem) layerItem;
            notifyCallbacksOfCategorySelected(item);
            generateCategoryClickEvent(item, true);
        } else if (layerItem == SATELLITE_IDENTIFIER) {
            notifyCallbacksOfSatelliteChanged(true);
        } else {
            throw new IllegalStateException("selected a layer item that we did not add");
        }
    }

    private void generateCategoryClickEvent(CategoryItem item, boolean enabled) {
        // For example, enabled true gives LAYER_CATEGORY_SELECTED with LAYER_ENABLED true, and
        // false gives LAYER_CATEGORY_DESELECTED. The source is always recorded as the layers bar,
        // and the sponsored flag comes from item.isBranded().
        AceEventAction action = enabled ? AceEventAction.LAYER_CATEGORY_SELECTED : AceEventAction.LAYER_CATEGORY_DESELECTED;
        TrackingEvent.Builder builder =
                new TrackingEvent.Builder(action)
                                 .data(AceEventData.AceEventParam.LAYER_CATEGORY, item.getLayersLabel())
                                 .data(AceEventData.AceEventParam.LAYER_CATEGORY_SELECTED_FROM, AceEventData.LayerSelectedFrom.LAYERS_BAR)
                                 .data(AceEventData.AceEventParam.LAYER_SPONSORED, EventData.BooleanValue.from(item.isBranded()))
                                 .data(AceEventData.AceEventParam.LAYER_ENABLED, EventData.BooleanValue.from(enabled));
        // The builder gets the item's own fields before the event is built and published.
        AceTrackingEventBuilderUtils.addLayerItem(builder, item);
        EventPublicationService.publish(builder.build());
    }

    private void notifyCallbacksOfCategorySelected(CategoryItem categoryItem) {
        for (LayersPageCallbacks callbacks : mCallbacks) {
            callbacks.onLayerSelected(categoryItem);
        }
    }

    private void notifyCallbacksOfCategoryDeselected(CategoryItem categoryItem) {
        for (LayersPageCallbacks callbacks : mCallbacks) {
            callbacks.onLayerDeselected(categoryItem);
        }
    }

    private void notifyCallbacksOfSatelliteChanged(boolean isActivated) {
        for (LayersPageCallbacks callbacks : mCallbacks) {
            callbacks.onSatelliteModeChanged(isActivated);
        }
    }

    private LayersBar getLayersBar() {
        // The bar is looked up by id on each call rather than cached, so it always comes from the
        // view held now. mView must be non-null here.
        return (LayersBar) mView.findViewById(R.id.layers_recycler);
    }
}
