/*
 * Carries a tracking action, its creation time, a map of typed parameters and a map of extra
 * objects, built through the nested Builder. The Builder constructor stamps the time and appends
 * each component of the current application state to the multi-valued APP_STATE parameter, so
 * every event, including one made from just an action, carries it. build hands the Builder's own
 * maps to the event without copying, and data() and extraData() return those same maps. Objects
 * stored under ExtraData keys are read back by typed accessors that cast them.
 */
package com.solviren.android.ace.tracking;

import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ApplicationState;
import com.solviren.android.ace.config.ApplicationState.Component;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.common.tracking.EventData.MultiValuedParamValue;
import com.solviren.android.common.tracking.EventData.ParamValue;
import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.common.model.MarkerData;
import com.solviren.android.maps.MapMarker;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners and trackers read these events through the AceEvent interface and the accessors below.
 */
public class AceTrackingEvent implements AceEvent {

    /**
     * An activity that tells tracking which screen of the app it is.
     */
    public interface TrackingAppStateProvider {
        /**
         * Returns the screen state that the providing activity reports for tracking.
         */
        AceEventData.TrackingAppState getTrackingAppState();
    }

    /**
     * Keys for specially-defined extra data attached to an event.
     */
    public enum ExtraData implements com.solviren.android.common.tracking.TrackingEvent.ExtraData {
        /**
         * Keys for objects that do not fit the AceEventParam/ParamValue model; read back by the typed
         * accessors of the event.
         */
        LAYER_ITEMS_SHOWN, LAYER_ITEM, RESULTS_LIST, ADDRESS, ADDRESS_DATA, ROUTE_STOPS_LIST,
        MARKER, RESULTS_LIST_INFO, RESULTS_LIST_PREVIOUSLY_DISPLAYED_INFO, RESULTS_LIST_ALL_INFO,
        RESULTS_LIST_ALL_PREVIOUSLY_DISPLAYED_INFO, SEARCH_QUERY_LOCATION, TRAVEL_GROUP, BIZLOC_URLS
    }

    public static class Builder {
        private final AceEventAction mEventAction;
        /**
         * Holds at most one value per parameter; repeated values for one key must go through
         * multivaluedData.
         */
        private final Map<AceEventParam, ParamValue> mDataMap = new HashMap<AceEventParam, ParamValue>();
        /**
         * Each ExtraData key holds one object, and a later put under the same key replaces the
         * earlier one.
         */
        private final Map<ExtraData, Object> mArbitraryObjects = new HashMap<ExtraData, Object>();
        private final Date mCreateTime;

        public Builder(AceEventAction eventAction) {
            mEventAction = eventAction;
            // The time is taken when the builder is created, not when build is called.
            mCreateTime = new Date();
            // add app state to all tracking events
            ApplicationState applicationState = AppStatusKeeper.get().getAppState();
            // With components A and B, the first call wraps A and the second extends it with B;
            // with no components, APP_STATE is never set.
            for (Component component : applicationState.getComponents()) {
                multivaluedData(AceEventParam.APP_STATE, component);
            }
        }

        public AceTrackingEvent build() {
            // Each build shares this builder's maps, so later builder calls also change events
            // already built from it.
            return new AceTrackingEvent(this);
        }

        /**
         * The branded (bizloc) tracking URLs of a layer category: the item's category-select URLs.
         */
        public Builder bizlocUrls(com.solviren.android.ace.layers.CategoryItem item) {
            // Stores whatever the item returns for its category-select URLs under BIZLOC_URLS.
            return extraData(ExtraData.BIZLOC_URLS, item.getTrackLayerCategorySelect());
        }

        public Builder citySearchAddress(AddressData data) {
            return extraData(ExtraData.ADDRESS_DATA, data);
        }

        public Builder data(Map<AceEventParam, ParamValue> data) {
            // Keys already present, APP_STATE included, are overwritten by the incoming map.
            mDataMap.putAll(data);
            return this;
        }

        public Builder extraData(ExtraData key, Object value) {
            mArbitraryObjects.put(key, value);
            return this;
        }

        public Builder layerItem(CategoryItem item) {
            return extraData(ExtraData.LAYER_ITEM, item);
        }

        public Builder layerItems(List<CategoryItem> items) {
            return extraData(ExtraData.LAYER_ITEMS_SHOWN, items);
        }

        public Builder layerKey(String layerKey) {
            // Read back as a string by layerItemKey.
            return data(AceEventParam.LAYER_KEY, CustomValue.fromString(layerKey));
        }

        /**
         * marker and markerData both write the MARKER key, so the later call wins.
         */
        public Builder marker(MapMarker marker) {
            return extraData(ExtraData.MARKER, marker);
        }

        public Builder markerData(MarkerData markerData) {
            return extraData(ExtraData.MARKER, markerData);
        }

        /**
         * A key stored through data as a single value cannot be extended here: the call throws
         * IllegalStateException instead.
         */
        public Builder multivaluedData(AceEventParam paramKey, ParamValue value) {
            if (mDataMap.containsKey(paramKey)) {
                final ParamValue paramValue = mDataMap.get(paramKey);
                if (paramValue instanceof MultiValuedParamValue) {
                    MultiValuedParamValue multiValued = (MultiValuedParamValue) mDataMap.get(paramKey);
                    // The result of extend is stored back, so the map holds whatever extend
                    // returns.
                    multiValued = multiValued.extend(value);
                    mDataMap.put(paramKey, multiValued);
                } else {
                    throw new IllegalStateException("already added as a single value");
                }
            } else {
                MultiValuedParamValue multiValued = new MultiValuedParamValue(value);
                mDataMap.put(paramKey, multiValued);
            }
            return this;
        }

        public Builder data(final AceEventParam key, final ParamValue value) {
            // Replaces any earlier value silently, including a multi-valued one such as APP_STATE.
            mDataMap.put(key, value);
            return this;
        }

    }
    private final AceEventAction mEventAction;

    private final Map<AceEventParam, ParamValue> mDataMap;
    private final Map<ExtraData, Object> mArbitraryObjects;
    private final Date mCreateTime;

    @Override
    public AceEventAction action() {
        return mEventAction;
    }

    public MapMarker adCampaignMarker() {
        // Returns null when no marker was set.
        return (MapMarker) mArbitraryObjects.get(ExtraData.MARKER);
    }

    public AddressData citySearchAddressData() {
        return (AddressData) mArbitraryObjects.get(ExtraData.ADDRESS_DATA);
    }

    public Date createTime() {
        return mCreateTime;
    }

    public Map<AceEventParam, ParamValue> data() {
        // The live map is returned, so a caller's changes affect this event.
        return mDataMap;
    }

    public Map<ExtraData, Object> extraData() {
        return mArbitraryObjects;
    }

    public CategoryItem layerItem() {
        return (CategoryItem) mArbitraryObjects.get(ExtraData.LAYER_ITEM);
    }

    public String layerItemKey() {
        if (mDataMap.containsKey(AceEventParam.LAYER_KEY)) {
            // Gives the string form of the stored ParamValue; null is returned only when the key
            // is absent.
            return mDataMap.get(AceEventParam.LAYER_KEY).toString();
        }
        return null;
    }

    public List<CategoryItem> layerItems() {
        // Unchecked cast: whatever object was stored under LAYER_ITEMS_SHOWN is returned as this
        // list type.
        return (List<CategoryItem>) mArbitraryObjects.get(ExtraData.LAYER_ITEMS_SHOWN);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ACTION: ").append(mEventAction);
        sb.append(", TIME: ").append(mCreateTime);
        sb.append(", DATA: ").append(mDataMap);
        sb.append(", EXTRA DATA: ").append(mArbitraryObjects);
        return sb.toString();
    }

    private AceTrackingEvent(Builder builder) {
        mEventAction = builder.mEventAction;
        // The maps are shared with the builder rather than copied.
        mDataMap = builder.mDataMap;
        mArbitraryObjects = builder.mArbitraryObjects;
        mCreateTime = builder.mCreateTime;
    }

    public AceTrackingEvent(AceEventAction eventAction) {
        // Going through Builder gives this event the same creation time and APP_STATE values as a
        // built one.
        this(new Builder(eventAction));
    }
}
