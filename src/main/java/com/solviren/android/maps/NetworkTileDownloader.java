package com.solviren.android.maps;

import com.solviren.android.config.PlatformApplication;
import com.solviren.android.maps.cache.TileCacher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Performs all downloading, refreshing, of the network images to be drawn
 * 
 *
 */

public class NetworkTileDownloader implements TileDownloader {
	
	/**
	 * A queue used to keep track of Tiles that are currently downloading.
	 */
	private Map<String, Tile> queue;
		
	/**
	 * The MapView this TileDownloader is currently associated with.
	 */
	private MapView mapView;
	
	/**
	 * A Tile cacher responsible for caching downloaded Tiles.
	 */
	private TileCacher tileCacher;
	
	/**
	 * Simple constructor.
	 * @param mapView the associated MapView for this TileDownloader.
	 * @param tileCacher the associated TileCacher
	 */
	public NetworkTileDownloader(MapView mapView, TileCacher tileCacher) {
		this.mapView = mapView;
		this.tileCacher = tileCacher;
		// Insertion-ordered map with initial capacity 20, keyed by the tile cache key.
		queue = new LinkedHashMap<String, Tile>(20);
	}
	/**
	 * Clear this downloader's Tile download queue.
	 */
	public void clearQueue() {
		synchronized (queue) {
			queue.clear();
		}
	}

	
	/**
	 * Queue a Tile for download.
	 * @param tile the Tile to queue.
	 */
	public void queueTile(Tile tile) {
		// The containsKey check runs outside the lock, so two threads could both queue the same
		// tile.
		String key = tile.buildCacheKey();
		// don't queue a tile that is already downloading
		if (!queue.containsKey(key)) {
			// create the download task and hand it to the network service
			TileDownloadTask tdt = new TileDownloadTask(this, tile);
			PlatformApplication app = (PlatformApplication )mapView.getContext().getApplicationContext();
			// The task starts before the key is put in the queue, so a very fast finish could
			// remove the key before it is added.
			app.getNetworkService().executeTask(tdt);

			synchronized (queue) {
				queue.put(key, tile);
			}
		}
	}

	public void destroy() {
		
	}

	/* (non-Javadoc)
	 * @see com.solviren.android.maps.TileDownloader#finishedDownload(com.solviren.android.maps.Tile)
	 */
	public void finishedDownload(Tile tile) {
		synchronized (queue) {
			queue.remove(tile.buildCacheKey());
		}

		// add the tile to the map view
		if (tile.getZoomLevel() == mapView.getZoomLevel()) {			
			mapView.addTile(tile);
		}

	}

}
