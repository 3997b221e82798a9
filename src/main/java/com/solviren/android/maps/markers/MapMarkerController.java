package com.solviren.android.maps.markers;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.apache.commons.collections4.Predicate;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.MapView;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.GeojsonSourceBuilder;
import com.solviren.android.maps.styles.GeojsonSourceRenderer;

import org.apache.commons.lang3.ArrayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.commons.collections4.set.ListOrderedSet;

/**
 * Main controller for resting map markers.
 */
public class MapMarkerController implements MapView.OnDidFinishLoadingStyleListener {
    public static final String TYPE_PROP = "marker_type";
    private static final String FEATURE_TYPE_PROP = "type";
    private static final String FEATURE_TYPE_VALUE_MARKER = "map_marker";
    private static final String SUBTYPE_PROP = "marker_subtype";
    private static final String INDEX_PROP = "index";
    private static final String SELECTED_PROP = "selected";
    private static final String PLATFORM_PROP = "platform";
    private static final String PLATFORM_MOBILE = "mobile";
    @NonNull
    private final Map<Group, ListOrderedSet<MarkerInfo>> mMarkersByGroup = new HashMap<>();
    @NonNull
    private final Map<String, String> mGroupTypeToSourceMap;
    @NonNull
    private final GeojsonSourceRenderer mRenderer;
    @Nullable
    private Pair<Group, Integer> mSelectedMarker;
    @NonNull
    private Collection<MarkerSelectionListener> mListeners = new CopyOnWriteArraySet<>();
    @NonNull
    private final Object mDataChangingLock = new Object();

    /**
     * Construct the controller.
     *
     * @param groupTypeToSourceMap map from marker group type to the source name that should be
     *                             used to render it on the consuming map; marker types not in
     *                             this map are rendered in the "other" source.
     * @param renderer             renderer to update the map with resting marker source info
     */
    public MapMarkerController(@NonNull Map<String, String> groupTypeToSourceMap,
                               @NonNull GeojsonSourceRenderer renderer) {
        ParamUtil.validateParamsNotNull(groupTypeToSourceMap, renderer);
        mGroupTypeToSourceMap = groupTypeToSourceMap;
        mRenderer = renderer;
    }

    /**
     * @param group   group to add to
     * @param toAddAndUpdate markers to add without updating or notifying, since being used internally
     */
    private void addMarkersToGroupWithoutUpdating(@NonNull Group group, @NonNull List<MarkerInfo> toAddAndUpdate) {
        if (!mMarkersByGroup.containsKey(group)) {
            mMarkersByGroup.put(group, new ListOrderedSet<MarkerInfo>());
        }
        // addAll onto a ListOrderedSet skips entries equal to ones already present, so duplicates
        // do not shift indices.
        mMarkersByGroup.get(group).addAll(toAddAndUpdate);
    }

    @NonNull
    private MarkerInfo getMarkerInfo(@NonNull Group group, int index) {
        ParamUtil.validateParamsNotNull(group);
        return mMarkersByGroup.get(group).get(index);
    }

    @Nullable
    private MarkerInfo getMarkerInfoTentatively(@NonNull Group group, int index) {
        final ListOrderedSet<MarkerInfo> markers = mMarkersByGroup.get(group);
        // Index and absent group are checked first; the catch still covers a set that shrinks
        // between the check and the get.
        if (markers == null || index >= markers.size()) {
            return null;
        }

        try {
            return markers.get(index);
        } catch (IndexOutOfBoundsException ignored) {
            // best effort with available plugin functionality to gate against use-after-notify bugs
            return null;
        }
    }

    private void notifyListenersOfMarkerSelected(@NonNull Marker selectedMarker,
                                                 boolean userInitiated) {
        for (MarkerSelectionListener listener : mListeners) {
            listener.onMarkerSelected(selectedMarker, userInitiated);
        }
    }

    private void notifyListenersOfMarkerUnselected(@NonNull Marker unselectedMarker,
                                                   boolean userInitiated) {
        for (MarkerSelectionListener listener : mListeners) {
            listener.onMarkerDeselected(unselectedMarker, userInitiated);
        }
    }

    private void replaceMarkers(@NonNull Map<Group, List<MarkerInfo>> toAddAndUpdate,
                                boolean preserveSelected) {
        ParamUtil.validateParamsNotNull(toAddAndUpdate);
        Group oldSelectedGroup = null;
        MarkerInfo oldSelectedInfo = null;
        synchronized (mDataChangingLock) {
            // The old selection is only captured when its group is being replaced; selections in
            // other groups stay untouched.
            if (this.mSelectedMarker != null && toAddAndUpdate.containsKey(this.mSelectedMarker.first)) {
                oldSelectedGroup = this.mSelectedMarker.first;
                oldSelectedInfo = mMarkersByGroup.get(oldSelectedGroup).get(this.mSelectedMarker.second);
                this.mSelectedMarker = null;
            }
            for (Map.Entry<Group, List<MarkerInfo>> groupedListOfMarkerInfo : toAddAndUpdate.entrySet()) {
                ListOrderedSet<MarkerInfo> listToAdd = new ListOrderedSet<>();
                listToAdd.addAll(groupedListOfMarkerInfo.getValue());
                // The kept selected marker is appended after the new markers; if it is equal to
                // one of them, the set keeps the earlier position.
                if(preserveSelected && groupedListOfMarkerInfo.getKey().equals(oldSelectedGroup)) {
                    listToAdd.add(oldSelectedInfo);
                }
                mMarkersByGroup.put(groupedListOfMarkerInfo.getKey(), listToAdd);
            }
            if (preserveSelected && oldSelectedGroup != null) {
                // This should not require equals, but the MarkerInfo object passed here and the
                // marker info object extracted from a source feature from a deselect or select event
                // are two different objects with the same values. If there were ever two with the
                // same data it could grab the first one here.
                this.mSelectedMarker = Pair.create(oldSelectedGroup, mMarkersByGroup.get(oldSelectedGroup).indexOf(oldSelectedInfo));
            }
        }
        // Rendering and notification happen outside the lock, after the state is final.
        updateMarkerSourceDataWithCurrentState();
        // Listeners hear of the deselect only when the selection was dropped, not when it was
        // preserved.
        if(!preserveSelected && oldSelectedGroup != null) {
            notifyListenersOfMarkerUnselected(new Marker(oldSelectedGroup, oldSelectedInfo), false);
        }
    }

    private void selectMarker(@NonNull Group group, int index, boolean userInitiated) {
        ParamUtil.validateParamNotNull(group);
        ParamUtil.validateParamTrue(index >= 0);
        // best effort with available plugin functionality to gate against use-after-notify bugs
        MarkerInfo target = getMarkerInfoTentatively(group, index);
        if (target == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("marker selection aborted, data has already changed"));
            return;
        }

        Marker entryToDeselect = null;
        Marker selectedMarker;
        synchronized (mDataChangingLock) {
            // The index came from a rendered feature, so the marker is relocated by equality under
            // the lock in case data changed since.
            if (!mMarkersByGroup.containsKey(group) || !mMarkersByGroup.get(group).contains(target)) {
                ErrorConditionLogger.logException(new ErrorLoggingException("marker selection aborted, selected marker is no longer displayed"));
                return;
            }
            int newIndex = mMarkersByGroup.get(group).indexOf(target);
            if (newIndex != index) {
                ErrorConditionLogger.logException(new ErrorLoggingException("marker selection adjusted index"), ("old index: " + index + " new index: " + newIndex));
            }
            Pair<Group, Integer> newSelection = Pair.create(group, newIndex);
            // Reselecting the same marker returns without rendering or notifying.
            if(newSelection.equals(mSelectedMarker)) {
                // already selected -- no changes
                return;
            }
            if(mSelectedMarker != null) {
                entryToDeselect = getForInfo(mSelectedMarker);
            }
            mSelectedMarker = newSelection;
            selectedMarker = getSelectedMarker();
        }

        updateMarkerSourceDataWithCurrentState();
        // The deselect is reported before the select, and always as user initiated.
        if(entryToDeselect != null) {
            notifyListenersOfMarkerUnselected(entryToDeselect, true);
        }
        notifyListenersOfMarkerSelected(selectedMarker, userInitiated);

    }

    private void updateMarkerSourceDataWithCurrentState() {
        // The selection and markers are read once under the lock so the whole render uses one
        // consistent state.
        final Pair<Group, Integer> selectedMarker;
        final Map<Group, List<MarkerInfo>> markersByGroup = new HashMap<>();
        synchronized (mDataChangingLock) {
            selectedMarker = this.mSelectedMarker;
            for (Map.Entry<Group, ListOrderedSet<MarkerInfo>> groupEntry : mMarkersByGroup.entrySet()) {
                markersByGroup.put(groupEntry.getKey(), new ArrayList<MarkerInfo>(groupEntry.getValue()));
            }
        }
        // maps each source name to its builder
        Map<String, GeojsonSourceBuilder> sources = new HashMap<>();
        // Every known source plus the selected and "other" sources is built each time, so a source
        // whose markers were removed is rendered empty rather than left stale.
        for (Map.Entry<String, String> groupTypeToSourceEntry : mGroupTypeToSourceMap.entrySet()) {
            sources.put(groupTypeToSourceEntry.getValue(), new GeojsonSourceBuilder());
        }
        sources.put("map_marker_selected", new GeojsonSourceBuilder());
        sources.put("map_marker_rest_other", new GeojsonSourceBuilder());

        for (Map.Entry<Group, List<MarkerInfo>> groupedListOfMarkers : markersByGroup.entrySet()) {
            Group typeOfCurrentChunkOfMarkers = groupedListOfMarkers.getKey();
            for (int markerIndex = 0; markerIndex < groupedListOfMarkers.getValue().size(); markerIndex++) {
                MarkerInfo markerInfo = groupedListOfMarkers.getValue().get(markerIndex);
                String sourceToUse = mGroupTypeToSourceMap.containsKey(typeOfCurrentChunkOfMarkers.getType()) ?
                        mGroupTypeToSourceMap.get(typeOfCurrentChunkOfMarkers.getType()) :
                        "map_marker_rest_other";
                // Custom props are copied first so the fixed keys below override any of the same
                // name; getCustomProps must not be null here or the copy fails.
                Map<String, Object> props = new HashMap<>(markerInfo.getCustomProps());

                props.put(FEATURE_TYPE_PROP, FEATURE_TYPE_VALUE_MARKER);
                props.put(PLATFORM_PROP, PLATFORM_MOBILE);
                props.put(TYPE_PROP, typeOfCurrentChunkOfMarkers.getType());
                props.put(SUBTYPE_PROP, typeOfCurrentChunkOfMarkers.getSubtype());
                // The index written here is what getMarkerIdIfAppropriate reads back to identify a
                // clicked marker.
                props.put(INDEX_PROP, markerIndex);
                if (selectedMarker != null && typeOfCurrentChunkOfMarkers.equals(selectedMarker.first) &&
                        markerIndex == selectedMarker.second) {
                    props.put(SELECTED_PROP, true);
                    // The selected marker goes only to the selected source, not its group's
                    // source.
                    sourceToUse = "map_marker_selected";
                }
                sources.get(sourceToUse).addPoint(markerInfo.getDisplayLatLng(), props);
            }
        }
        for (Map.Entry<String, GeojsonSourceBuilder> sourceNameToBuilder : sources.entrySet()) {
            mRenderer.renderData(sourceNameToBuilder.getKey(), sourceNameToBuilder.getValue().build().trim());
        }
    }

    // region OnDidFinishLoadingStyleListener Implementation

    @Override
    public void onDidFinishLoadingStyle() {
        updateMarkerSourceDataWithCurrentState();
    }
    // endregion

    // region Public API
    public void addMarkers(@NonNull Group group, @NonNull List<MarkerInfo> toAdd) {
        ParamUtil.validateParamsNotNull(group, toAdd);
        addMarkers(Collections.singletonMap(group, toAdd));
    }

    /**
     * @param clicksOfInterest the features for the map click event
     * @return whether this map click resulted in a marker being selected.
     */
    public boolean checkForMarkerSelectedEvent(@NonNull List<Feature> clicksOfInterest) {
        ParamUtil.validateParamsNotNull(clicksOfInterest);
        for (Feature queryResult : clicksOfInterest) {
            Pair<Group, Integer> id = getMarkerIdIfAppropriate(queryResult);
            if (id != null) {
                selectMarker(id.first, id.second, true);
                // Only the first marker feature in the click list is selected.
                return true;
            }
        }
        return false;
    }

    public void deselectSelectedMarker() {
        deselectSelectedMarker(false);
    }

    @NonNull
    public Collection<Marker> findMarkerByEntry(@NonNull Predicate<Pair<Group, Object>> predicate, String...
            groupTypeToConsider) {
        ParamUtil.validateParamsNotNull(predicate, groupTypeToConsider);
        //TODO this won't scale well, it's a linear search... indexing should be considered
        Collection<Marker> consideredData = new ArrayList<>();
        for (Map.Entry<Group, ListOrderedSet<MarkerInfo>> entryToCategory : mMarkersByGroup.entrySet()) {
            // An empty type list means every group is searched.
            if (groupTypeToConsider.length == 0 || ArrayUtils.contains(groupTypeToConsider, entryToCategory.getKey().getType())) {
                for (MarkerInfo toCheck : entryToCategory.getValue()) {
                    if (predicate.evaluate(Pair.create(entryToCategory.getKey(), toCheck.getData()))) {
                        consideredData.add(new Marker(entryToCategory.getKey(), toCheck));
                    }
                }
            }
        }

        return consideredData;
    }

    @NonNull
    Marker getForInfo(@NonNull Pair<Group, Integer> info) {
        ParamUtil.validateParamsNotNull(info);
        return getForInfo(info.first, info.second);
    }

    /**
     * Some Features are not map markers and are ignored by the controller. Convenience utility for
     * consumers.
     *
     * @param feature to check for validity
     * @return pair with Group being ID/category, and marker being data required to access the marker
     * in other plugin controller. Null when the feature is not a marker.
     */
    @Nullable
    public Pair<Group, Integer> getMarkerIdIfAppropriate(@NonNull Feature feature) {
        // Features qualify when they are points with the marker type property; a missing index
        // property would throw here.
        if (feature.geometry() instanceof Point && FEATURE_TYPE_VALUE_MARKER.equals(feature.getStringProperty(FEATURE_TYPE_PROP))) {
            return Pair.create(new Group(feature.getStringProperty(TYPE_PROP), feature.getStringProperty(SUBTYPE_PROP)),
                    feature.getNumberProperty(INDEX_PROP).intValue());
        }
        return null;
    }

    /**
     * @return the currently selected marker, or null if nothing selected
     */
    @Nullable
    public Marker getSelectedMarker() {
        synchronized (mDataChangingLock) {
            if (!isMarkerSelected()) {
                return null;
            }
            return getForInfo(mSelectedMarker);
        }

    }

    /**
     * Whether a resting marker is currently selected or not.
     *
     * @return whether or not a map item currently selected
     */
    public boolean isMarkerSelected() {
        synchronized (mDataChangingLock) {
            return mSelectedMarker != null;
        }
    }

    /**
     * Selects a marker without user interaction.
     *
     * @param group group to select
     * @param index new index
     */
    public void programmaticallySelectMarker(@NonNull Group group, int index) {
        ParamUtil.validateParamsNotNull(group);
        selectMarker(group, index, /*userInitiated=*/false);
    }

    public void registerListener(@NonNull MarkerSelectionListener toAdd) {
        ParamUtil.validateParamsNotNull(toAdd);
        mListeners.add(toAdd);
    }

    /**
     * Removes all markers, including a selected one, from every group of the given types.
     *
     * @param groupTypes the group types to filter on clearing markers
     */
    public void removeAllMarkers(@NonNull String... groupTypes) {
        ParamUtil.validateParamsNotNull(groupTypes);
        final Map<Group, List<MarkerInfo>> withoutData = new HashMap<>(groupTypes.length);
        synchronized (mDataChangingLock) {
            // Every group whose type matches is cleared, whatever its subtype.
            for (Group group : mMarkersByGroup.keySet()) {
                for (String type : groupTypes) {
                    if (group.getType().equals(type)) {
                        withoutData.put(group, Collections.<MarkerInfo>emptyList());
                    }
                }
            }
        }
        replaceMarkers(withoutData, /*preserveSelected=*/false);
    }

    /**
     * Removes all markers of the group except the selected one, if any.
     *
     * @param group the group to retain selected markers in
     */
    public void removeUnselectedMarkers(@NonNull Group group) {
        ParamUtil.validateParamsNotNull(group);
        replaceMarkers(Collections.singletonMap(group, Collections.<MarkerInfo>emptyList()), /*preserveSelected=*/true);
    }

    /**
     * Replaces all markers of the group, including a selected one.
     *
     * @param group          the group to replace all markers in
     * @param replacementSet the new markers to replace the current markers with
     */
    public void replaceAllMarkers(@NonNull Group group, @NonNull List<MarkerInfo> replacementSet) {
        ParamUtil.validateParamsNotNull(group, replacementSet);
        replaceMarkers(Collections.singletonMap(group, replacementSet), /*preserveSelected=*/false);
    }

    /**
     * Replaces the group with a single marker and selects it.
     *
     * @param group     the group to turn into a group with only 1 marker
     * @param forMarker the marker to turn it into, which will also be selected
     */
    public void replaceMarkersMakingSelected(@NonNull Group group, @NonNull MarkerInfo forMarker) {
        ParamUtil.validateParamsNotNull(group, forMarker);
        Marker toDeselect = null;
        Marker selected;
        synchronized (mDataChangingLock) {
            if(mSelectedMarker != null) {
                toDeselect = getForInfo(mSelectedMarker);
            }
            ListOrderedSet<MarkerInfo> replacementSet = new ListOrderedSet<>();
            replacementSet.add(forMarker);
            mMarkersByGroup.put(group, replacementSet);
            // The new group holds exactly one marker, so the selection index is always 0.
            mSelectedMarker = Pair.create(group, 0);
            selected = getSelectedMarker();
        }
        updateMarkerSourceDataWithCurrentState();
        if(toDeselect != null) {
            notifyListenersOfMarkerUnselected(toDeselect, true);
        }
        // Deselect of the previous marker is reported as user initiated, while the new selection
        // is reported as not.
        notifyListenersOfMarkerSelected(selected, false);
    }

    /**
     * Replaces the markers of the group while keeping the selected marker, if any.
     *
     * @param group          the group to replace markers in
     * @param replacementSet the new markers to replace the current markers with
     */
    public void replaceUnselectedMarkers(@NonNull Group group, @NonNull List<MarkerInfo> replacementSet) {
        ParamUtil.validateParamsNotNull(group, replacementSet);
        replaceMarkers(Collections.singletonMap(group, replacementSet), /*preserveSelected=*/true);
    }

    /**
     * Idempotent method to unregister some listener.
     *
     * @param toRemove the listener to unregister
     */
    public void unregisterListener(@NonNull MarkerSelectionListener toRemove) {
        ParamUtil.validateParamsNotNull(toRemove);
        mListeners.remove(toRemove);
    }

    // endregion

    /**
     * Deselects the currently selected marker, if any.
     *
     * @param userInitiated whether this deselection has come from a user or a controller
     */
    public void deselectSelectedMarker(boolean userInitiated) {
        // Unlike other paths, rendering and notification run while holding the lock, so listeners
        // here are called under it.
        synchronized (mDataChangingLock) {
            if (mSelectedMarker != null) {
                Marker toDeselect = getForInfo(mSelectedMarker);
                mSelectedMarker = null;
                updateMarkerSourceDataWithCurrentState();
                notifyListenersOfMarkerUnselected(toDeselect, userInitiated);
            }
        }
    }

    @NonNull
    private Marker getForInfo(@NonNull Group group, int index) {
        ParamUtil.validateParamsNotNull(group);
        return new Marker(group, getMarkerInfo(group, index));
    }

    public void addMarkers(Map<Group, List<MarkerInfo>> toAdd) {
        ParamUtil.validateParamsNotNull(toAdd);
        synchronized (mDataChangingLock) {
            for (Map.Entry<Group, List<MarkerInfo>> toAddToCurrentType : toAdd.entrySet()) {
                addMarkersToGroupWithoutUpdating(toAddToCurrentType.getKey(), toAddToCurrentType.getValue());
            }
        }
        updateMarkerSourceDataWithCurrentState();
    }

    /**
     * Replaces all markers of the given groups, including a selected one.
     *
     * @param toAdd new markers for the group
     */
    public void replaceAllMarkers(@NonNull Map<Group, List<MarkerInfo>> toAdd) {
        ParamUtil.validateParamsNotNull(toAdd);
        replaceMarkers(toAdd, false);
    }

    /**
     * Replaces the markers of the given groups while keeping the selected marker, if any.
     *
     * @param toAdd new markers to replace the current set with
     */
    public void replaceUnselectedMarkers(@NonNull Map<Group, List<MarkerInfo>> toAdd) {
        ParamUtil.validateParamsNotNull(toAdd);
        replaceMarkers(toAdd, true);
    }

    /**
     * Removes all markers, including a selected one, from the given groups.
     *
     * @param groupsToClear any group with data to clear
     */
    public void removeAllMarkers(@NonNull Group... groupsToClear) {
        ParamUtil.validateParamsNotNull(groupsToClear);
        final Map<Group, List<MarkerInfo>> withoutData = new HashMap<>(groupsToClear.length);
        for (Group group : groupsToClear) {
            withoutData.put(group, Collections.<MarkerInfo>emptyList());
        }
        replaceMarkers(withoutData, /*preserveSelected=*/false);
    }

    /**
     * Removes all markers, including a selected one, from the group.
     *
     * @param group the group to clear data from
     */
    public void removeAllMarkers(@NonNull Group group) {
        ParamUtil.validateParamsNotNull(group);
        replaceMarkers(Collections.singletonMap(group, Collections.<MarkerInfo>emptyList()), /*preserveSelected=*/false);
    }

    public interface MarkerSelectionListener {

        /**
         * @param userInitiated whether this deselection has come from a user or a controller
         */
        void onMarkerDeselected(@NonNull Marker data, boolean userInitiated);

        /**
         * @param userInitiated whether this selection has come from a user or a controller
         */
        void onMarkerSelected(@NonNull Marker data, boolean userInitiated);
    }
}
