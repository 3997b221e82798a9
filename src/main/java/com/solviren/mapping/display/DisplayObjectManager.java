/*
 * Tracks which objects are on a map and the annotations each one added, so that an object is added
 * at most once and removed together with all its annotations. displayPolylineCollection wraps the
 * adding step in an AddAction. addObjectIfNotDisplayed runs that action only when the object is
 * not already a key, then records the annotations it returned. removeDisplayedObject takes those
 * recorded annotations off the map and then drops the key. An add or remove that does not apply
 * leaves the map and the records unchanged.
 */
package com.solviren.mapping.display;

import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.util.MultiMap;

import java.util.List;

public class DisplayObjectManager {

    private final MultiMap<Object, Annotation> mAnnotationsByObject = new MultiMap<>();

    private void addObjectIfNotDisplayed(MapboxMap mapboxMap, AddAction addAction) {
        if (mAnnotationsByObject.containsKey(addAction.itemToAdd())) {
            String message = "already displayed, not re-adding " + addAction.itemToAdd();
        } else {
            List<Annotation> annotationList = addAction.addToMap(mapboxMap);
            mAnnotationsByObject.putAll(addAction.itemToAdd(), annotationList);
        }
    }

    private void removeDisplayedObject(MapboxMap mapboxMap, Object object) {
        if (!mAnnotationsByObject.containsKey(object)) {
            String message = "could not remove because not displayed: " + object;
        } else {
            mapboxMap.removeAnnotations(mAnnotationsByObject.get(object));
            // The key is dropped only after its annotations leave the map, so the same collection
            // can be displayed again later.
            mAnnotationsByObject.remove(object);
        }
    }

    public void displayPolylineCollection(final MapboxMap mapboxMap,
            final PolylineCollection polylineCollection) {
        addObjectIfNotDisplayed(mapboxMap, new AddAction() {
            @Override
            public List<Annotation> addToMap(MapboxMap mapboxMap) {
                // The double cast turns the Polyline list into an Annotation list without copying
                // it, so it can be stored in the MultiMap. The cast is unchecked.
                return (List<Annotation>) (List) mapboxMap.addPolylines(polylineCollection.getPolylineOptions());
            }

            @Override
            public Object itemToAdd() {
                return polylineCollection;
            }
        });
    }

    public void removePolylineCollection(MapboxMap mapboxMap,
            PolylineCollection polylineCollection) {
        removeDisplayedObject(mapboxMap, polylineCollection);
    }

    private interface AddAction {

        public List<Annotation> addToMap(MapboxMap mapboxMap);

        public Object itemToAdd();

    }

}
