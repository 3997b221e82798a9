/*
 * Turns a layer category on or off in the LayersManager and reports each change as a tracking
 * event. Both methods change the manager first, then build the same four event parameters: the
 * category's layers label, the selection source fixed at construction, whether the category is
 * branded, and the new enabled state. Only the action and the enabled flag differ between the
 * selected and deselected events. The category itself is also passed to the builder's bizlocUrls
 * step.
 */
package com.solviren.android.ace.layers;

import static com.solviren.android.ace.tracking.AceEventAction.LAYER_CATEGORY_DESELECTED;
import static com.solviren.android.ace.tracking.AceEventAction.LAYER_CATEGORY_SELECTED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.LAYER_CATEGORY;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.LAYER_CATEGORY_SELECTED_FROM;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.LAYER_ENABLED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.LAYER_SPONSORED;

import com.solviren.android.common.tracking.EventData.BooleanValue;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.tracking.AceEventData.LayerSelectedFrom;
import com.solviren.android.common.tracking.EventData.ParamValue;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;

import java.util.HashMap;
import java.util.Map;

public class LayerActivatingListener {

    private LayersManager mLayersManager;
    /**
     * Fixed value attached to every event this listener publishes, so each instance reports a
     * single selection source.
     */
    private LayerSelectedFrom mSelectionSource;

    public LayerActivatingListener(LayersManager layersManager,
                                   LayerSelectedFrom selectionSource) {
        mLayersManager = layersManager;
        mSelectionSource = selectionSource;
    }

    public void enableLayer(CategoryItem category) {
        // Activation comes before publishing, so the event is sent only if activation returns
        // without throwing.
        mLayersManager.activateCategoryItem(category);
        Map<AceEventParam, ParamValue> eventData = new HashMap<AceEventParam, ParamValue>();
        eventData.put(LAYER_CATEGORY, CustomValue.fromString(category.getLayersLabel()));
        eventData.put(LAYER_CATEGORY_SELECTED_FROM, mSelectionSource);
        eventData.put(LAYER_SPONSORED, BooleanValue.from(category.isBranded()));
        eventData.put(LAYER_ENABLED, BooleanValue.from(true));

        EventPublicationService.publish(new AceTrackingEvent.Builder(LAYER_CATEGORY_SELECTED)
                .bizlocUrls(category)
                .data(eventData));
    }

    public void disableLayer(CategoryItem category) {
        mLayersManager.deactivateCategoryItem(category);

        Map<AceEventParam, ParamValue> eventData = new HashMap<AceEventParam, ParamValue>();
        eventData.put(LAYER_CATEGORY, CustomValue.fromString(category.getLayersLabel()));
        eventData.put(LAYER_CATEGORY_SELECTED_FROM, mSelectionSource);
        eventData.put(LAYER_SPONSORED, BooleanValue.from(category.isBranded()));
        // Mirrors enableLayer except for LAYER_ENABLED false and the deselected action, so any
        // change to the parameter set must be made in both methods.
        eventData.put(LAYER_ENABLED, BooleanValue.from(false));

        EventPublicationService.publish(
                new AceTrackingEvent.Builder(LAYER_CATEGORY_DESELECTED)
                        .bizlocUrls(category)
                        .data(eventData)
        );
    }

}
