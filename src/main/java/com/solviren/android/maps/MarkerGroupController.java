package com.solviren.android.maps;

import com.solviren.android.common.model.MarkerData;
import com.solviren.android.commoncore.util.MultiMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerGroupController {

	private MapManager mMapManager;
	/**
	 * Markers grouped by group key; it must stay in step with the markers actually added to the
	 * map manager.
	 */
	private MarkerMultimap mMarkersByGroupName = new MarkerMultimap();
	/**
	 * The group key each managed marker was filed under, which may differ from its own group key.
	 */
	private Map<MapMarker, String> mGroupKeyByMarker = new HashMap<MapMarker, String>();

	public MarkerGroupController(MapManager mapManager) {
		this.mMapManager = mapManager;
		// Markers removed directly through the map manager are also dropped from the grouping, so
		// no group keeps stale markers.
		mapManager.addOnMarkerRemovedListener(new MapManager.OnMarkerRemovedListener() {
			@Override
			public void onMarkersRemoved(Collection<MapMarker> markers) {
				removeMarkers(markers);
			}
		});
	}


	/**
	 * Files each marker under its own group key; used when no explicit group key is given.
	 */
	private void addToManagedMarkers(List<MapMarker> markers) {
		for (MapMarker marker : markers) {
			mMarkersByGroupName.put(marker.getGroupKey(), marker);
			mGroupKeyByMarker.put(marker, marker.getGroupKey());
		}
	}

	private synchronized void removeMarkers(Collection<MapMarker> markers) {
		for (MapMarker marker : markers) {
			String groupKey = mGroupKeyByMarker.remove(marker);
			mMarkersByGroupName.removeFromGroup(groupKey != null ? groupKey : marker.getGroupKey(), marker);
		}
	}

	public synchronized void addMarker(MapMarker marker) {
		mMapManager.addMarker(marker);
		mMarkersByGroupName.put(marker.getGroupKey(), marker);
		mGroupKeyByMarker.put(marker, marker.getGroupKey());
	}

	public synchronized void addMarkers(List<MapMarker> markers) {
		addMarkers(null, markers);
	}

	public synchronized List<MapMarker> getMarkersByGroup(String markerGroupKey) {
		return mMarkersByGroupName.get(markerGroupKey);
	}

	public synchronized void removeMarkersByGroup(String markerGroupKey) {
		// The group list is copied before removal because the remove callback changes the same
		// multimap while it runs.
		mMapManager.removeMarkers(new ArrayList<MapMarker>(mMarkersByGroupName.get(markerGroupKey)));
		mMarkersByGroupName.remove(markerGroupKey);
	}

	public synchronized void replaceMarkers(String markerGroupKey, List<MapMarker> markers) {
		removeMarkersByGroup(markerGroupKey);
		addMarkers(markerGroupKey, markers);
	}

	public synchronized void replaceUnselectedMarkers(String markerGroupKey, List<MapMarker> markers) {
        // The selection is read before the group is removed, because removal may clear it.
        MarkerData selectedMarker = mMapManager.getSelectedMarker();
        removeMarkersByGroup(markerGroupKey);
        // re-add the selected marker of this group and keep it selected; it is added before selecting it
        if (selectedMarker != null && selectedMarker instanceof MapMarker &&
                selectedMarker.getGroupKey().equals(markerGroupKey)) {
            MapMarker marker = (MapMarker) selectedMarker;
            addMarker(marker);
            mMapManager.selectMarker(marker);
        }
        // Here the selected marker is already in the group, so the new markers are added next to
        // it rather than replacing it.
        addMarkers(markerGroupKey, markers);
    }


	/**
	 * Adds the markers to the given markerGroupKey. If the markerGroupKey is null, the markers will be added to the
	 * list of all currently managed markers.
	 *
	 * @param markerGroupKey
	 * @param markers
	 */
    public synchronized void addMarkers(String markerGroupKey, List<MapMarker> markers) {
        // for markers to render, they have to actually be added to the map manager
        mMapManager.addMarkers(markers);
        // A null key means each marker keeps the group key it already carries; otherwise all
        // markers go under the given key.
        if (markerGroupKey == null) {
            addToManagedMarkers(markers);
        } else {
            mMarkersByGroupName.putAll(markerGroupKey, markers);
            for (MapMarker marker : markers) {
                mGroupKeyByMarker.put(marker, markerGroupKey);
            }
        }
    }

	private static class MarkerMultimap extends MultiMap<String, MapMarker> {

		/**
		 * Removes one marker and drops its group entry once the group is empty, so
		 * getMarkersByGroup does not return empty groups.
		 */
		public void remove(MapMarker marker) {
			removeFromGroup(marker.getGroupKey(), marker);
		}

		private void removeFromGroup(String groupKey, MapMarker marker) {
			List<MapMarker> markers = get(groupKey);
			markers.remove(marker);
			if (markers.isEmpty()) {
				remove(groupKey);
			}
		}
	}
}
