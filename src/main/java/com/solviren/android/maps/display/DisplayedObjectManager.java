package com.solviren.android.maps.display;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks the objects displayed on a {@link MapboxMap} together with the annotations
 * that were added to the map for them.
 */

public class DisplayedObjectManager {

    private Map<Object, List<? extends com.mapbox.mapboxsdk.annotations.Annotation>> mDisplayedObjectsWithAnnotations;

    public DisplayedObjectManager() {
        mDisplayedObjectsWithAnnotations = new HashMap<Object, List<? extends com.mapbox.mapboxsdk.annotations.Annotation>>();
    }


    /**
     * Objects already tracked are skipped, so the same key is never added to the map twice and its
     * first annotations stay recorded.
     */
    private void addObjectIfNotDisplayed(MapboxMap mapboxMap, AddAction addAction) {
        // Lookup uses the key's equals and hashCode, so an equal but distinct object counts as
        // already displayed.
        if (mDisplayedObjectsWithAnnotations.containsKey(addAction.itemToAdd())) {
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("already displayed, not re-adding ").append(addAction.itemToAdd());
            return;
        }
        // The map is changed before the entry is recorded; if adding throws, nothing is tracked
        // for this object.
        List<? extends com.mapbox.mapboxsdk.annotations.Annotation> annotations = addAction.addToMap(mapboxMap);
        mDisplayedObjectsWithAnnotations.put(addAction.itemToAdd(), annotations);
    }

    private void removeDisplayedObject(MapboxMap mapboxMap, Object itemToRemove) {
        // Removing an object that was never displayed, or was already removed, does nothing.
        if (!mDisplayedObjectsWithAnnotations.containsKey(itemToRemove)) {
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("could not remove because not displayed: ").append(itemToRemove);
            return;
        }

        // Only the annotations recorded when the object was added are removed, even if the object
        // was changed since.
        List<? extends com.mapbox.mapboxsdk.annotations.Annotation> annotationsToRemove = mDisplayedObjectsWithAnnotations.get(itemToRemove);
        mapboxMap.removeAnnotations(annotationsToRemove);
        // The entry is dropped after the annotations leave the map, so the object can be displayed
        // again later.
        mDisplayedObjectsWithAnnotations.remove(itemToRemove);
    }


    /**
     * Display an icon overlay on the map.
     * 
     * @param mapboxMap the map to display the overlay on
     * @param iconOverlay the overlay to display
     */
    public void displayIconOverlay(MapboxMap mapboxMap, final IconOverlay iconOverlay) {
        // The object itself is the key, so it must be passed unchanged to the matching remove
        // call.
        addObjectIfNotDisplayed(mapboxMap, new AddAction() {
            @Override
            public List<? extends com.mapbox.mapboxsdk.annotations.Annotation> addToMap(MapboxMap mapboxMap) {
                // A marker overlay yields one annotation, wrapped so both object kinds share one
                // list type.
                return Collections.singletonList(
                        mapboxMap.addMarker(iconOverlay.getMapboxMarkerOptions()));
            }

            @Override
            public Object itemToAdd() {
                return iconOverlay;
            }
        });
    }

    /**
     * Display a polyline collection on the map.
     * 
     * @param mapboxMap the map to display the polylines on
     * @param polylineCollection the polylines to display
     */
    public void displayPolylineCollection(MapboxMap mapboxMap, 
            final PolylineCollection polylineCollection) {
        addObjectIfNotDisplayed(mapboxMap, new AddAction() {

            @Override
            public List<? extends com.mapbox.mapboxsdk.annotations.Annotation> addToMap(MapboxMap mapboxMap) {
                return mapboxMap.addPolylines(
                        polylineCollection.getPolylineOptions());
            }

            @Override
            public Object itemToAdd() {
                return polylineCollection;
            }
        });
    }

    /**
     * Remove an icon overlay from the map.
     * 
     * @param mapboxMap the map the overlay is displayed on
     * @param iconOverlay the overlay to remove
     */
    public void removeIconOverlay(MapboxMap mapboxMap, IconOverlay iconOverlay) {
        removeDisplayedObject(mapboxMap, iconOverlay);
    }

    /**
     * Remove a polyline collection from the map.
     * 
     * @param mapboxMap the map the polylines are displayed on
     * @param polylineCollection the polylines to remove
     */
    public void removePolylineCollection(MapboxMap mapboxMap, PolylineCollection polylineCollection) {
        removeDisplayedObject(mapboxMap, polylineCollection);
    }

    /**
     * Pairs the map call that creates annotations with the key they are stored under.
     */
    private static interface AddAction {

        List<? extends com.mapbox.mapboxsdk.annotations.Annotation> addToMap(MapboxMap mapboxMap);

        Object itemToAdd();
    }
}
