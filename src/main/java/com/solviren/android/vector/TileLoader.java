package com.solviren.android.vector;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.util.Cacheable;
import com.solviren.android.vector.util.CachedDownloader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Utility to issue tile requests, manage the queue, cancel requests, and deliver responses. Each instance
 * has its own threads for processing queue event and requests.
 *
 */
public class TileLoader {

    /**
     * The maximum number of download threads.
     */
    private static final int MAX_DOWNLOAD_THREADS = 4;

    /**
     * The TileManager delegate for this object.
     */
    VectorTileManager mTileManager;

    /**
     * Cache used for storing tiles.
     */
    TileCache mTileCache;

    /**
     * List of download threads.
     */
    private List<DownloadThread> mDownloaders;

    /**
     * Queue that all tile request are placed on. The downloader threads will remove requests for
     * processing as threads become available.
     */
    BlockingQueue<TileInfo> mTileInfos;

    /**
     * Set that tracks all tiles currently owned by a downloader.
     */
    Set<String> mRunningRequests;

    /**
     * Tiles whose download failed and that were offered to the queue again. Access that spans both
     * this set and the queue is synchronized on this set.
     */
    Set<String> mTilesThatAreRetries;

    /**
     * Tracking all cancellation requests until the requests have finished.
     */
    Set<String> mCanceledRequests;

    /**
     * Constructor.
     *
     * @param tileManager the tile manager that this loader belongs to.
     * @param tileCache   the tile cache to be used for storing tiles.
     */
    public TileLoader(VectorTileManager tileManager, TileCache tileCache) {

        mTileManager = tileManager;
        mTileCache = tileCache;

        // The downloader list is copy-on-write so destroy can iterate it while other threads read
        // it; the 4 only sizes the initial array.
        mDownloaders = new CopyOnWriteArrayList<DownloadThread>(new ArrayList<DownloadThread>(MAX_DOWNLOAD_THREADS));
        // Capacity is 50 pending requests; offer fails once the queue is full, so both new
        // requests and retries are dropped past that point.
        mTileInfos = new ArrayBlockingQueue<TileInfo>(50);
        mRunningRequests = Collections.synchronizedSet(new HashSet<String>());
        mCanceledRequests = Collections.synchronizedSet(new HashSet<String>());
        mTilesThatAreRetries = Collections.synchronizedSet(new HashSet<String>());
    }

    /**
     * After calling this all queued requests are discarded and any tiles that were being downloaded
     * will be marked as canceled.
     */
    public void clearQueue() {

        // Lock order is the retry set, then the queue, so no retry can be offered between the
        // retry marks being cleared and the queue being emptied.
        synchronized (mTilesThatAreRetries) {

            // Only queued tiles lose their retry mark; a retry that a downloader has already taken
            // keeps it until its download finishes.
            if (!mTilesThatAreRetries.isEmpty()) {
                synchronized (mTileInfos) {
                    for (TileInfo info : mTileInfos) {
                        mTilesThatAreRetries.remove(info.toString());
                    }
                }
            }

            mTileInfos.clear();
        }

        // Running requests become canceled rather than stopped, and download() then skips delivery
        // and ends them through finished().
        synchronized (mCanceledRequests) {
            // Add all currently running requests, so when they have finished we can remove them from the
            // cancellation queue.
            synchronized (mRunningRequests) {
                mCanceledRequests.addAll(mRunningRequests);
            }
        }
    }

    /**
     * Clears all running data structures and worker threads. It is no longer valid to start this object or issue
     * requests once this method is called.
     */
    public void destroy() {
        // Setting the flag first and then interrupting ensures a thread blocked in take() wakes
        // and leaves its loop instead of waiting for another request.
        for (DownloadThread thread : mDownloaders) {
            thread.shutdown();
            thread.interrupt();
        }
        mDownloaders.clear();
        mRunningRequests.clear();
        mTileInfos.clear();
        mTilesThatAreRetries.clear();
    }

    /**
     * Notifies the loader that the request has been processed either successfully or not.
     *
     * @param request the request string of the tile.
     */
    public void finished(String request) {
        // Both removals happen under the cancel lock so download() never sees a request that is
        // canceled but already removed from the running set.
        synchronized (mCanceledRequests) {
            mRunningRequests.remove(request);
            mCanceledRequests.remove(request);
        }
    }

    /**
     * Returns if a particular request is running.
     *
     * @param request the request object.
     * @return true if the request is running, otherwise false.
     */
    public boolean isRunning(String request) {
        return mRunningRequests.contains(request);
    }

    /**
     * Issues a request for the given tile. If the internal queue is full the request is dropped.
     *
     * @param tileInfo the tile to request.
     */
    public void loadTile(TileInfo tileInfo) {
        // offer does not block; when all 50 slots are taken the request is only logged and not
        // retried later.
        if (!mTileInfos.offer(tileInfo)) {
            L.w("Request could not be enqueued: " + tileInfo);
        } else {
            L.d("Request has been enqueued: " + tileInfo);
        }
    }

    /**
     * Starts the threads for this loader.
     */
    public void start() {

        // On a repeated call the loop below starts at the current count, so no more than four
        // threads are ever added.
        if (mDownloaders.size() != 0) {
            L.e("start called multiple times!");
        }

        // Start worker threads
        for (int i = mDownloaders.size(); i < MAX_DOWNLOAD_THREADS; i++) {
            DownloadThread thread = new DownloadThread(this);
            thread.setName("DOWNLOAD-" + i);
            mDownloaders.add(thread);
            thread.start();
        }
    }

    /**
     * Removes a request from a cancellation set. This effectively allows another thread to express interest in a
     * particular request and prevent cancellation.
     *
     * @param tileInfoString the tile info string to uncancel.
     */
    public void uncancelRequest(String tileInfoString) {
        // This has no effect once download() has read the cancel set for the tile.
        mCanceledRequests.remove(tileInfoString);
    }

    /**
     * Implements the actual downloading of the tile data. An internal loop takes requests
     * off the queue in the parent object and processes them.
     */
    class DownloadThread extends Thread implements Cacheable {

        /**
         * The tile info to be processed.
         */
        private TileInfo tile;

        private final TileLoader loader;

        /**
         * Whether the thread is running.
         */
        private boolean running = true;

        /**
         * Constructor.
         *
         * @param tileLoader the parent tile loader.
         */
        DownloadThread(TileLoader tileLoader) {
            loader = tileLoader;
        }

        @Override
        public boolean download() {

            // Called by CachedDownloader through Cacheable while tile holds the request taken in
            // run(). It returns true only when a VectorTile was produced.
            String url = loader.mTileManager.getTileUrl(tile);
            Object o = CachedDownloader.download(loader.mTileCache, tile, url, this);

            // If the download was unsuccessful then make sure it is removed from the cache.
            boolean success = o instanceof VectorTile;
            if (!success) {
                loader.mTileCache.removeTile(tile);
            }

            // Finish the request here if it was canceled or has failed.
            boolean canceled = false;
            // The cancel check and the finish call share one lock so clearQueue cannot mark the
            // tile canceled between them.
            synchronized (loader.mCanceledRequests) {
                canceled = loader.mCanceledRequests.contains(tile.toString());
                // A successful, uncanceled request is not finished here and stays in the running
                // set.
                if (canceled || !success) {
                    loader.finished(tile.toString());
                }
            }

            if (success) {
                if (!canceled) {
                    loader.mTileManager.tileLoaded((VectorTile) o);
                }
            }

            // Determine if the result is an error or a request that was already retried.
            boolean error = o instanceof Exception;
            // remove returns true only when this attempt was the single retry, so a tile gets at
            // most one retry.
            boolean retry = loader.mTilesThatAreRetries.remove(tile.toString());
            // Setting tile to null tells run() not to retry.
            if (canceled || error || retry) {
                // Drop the tile reference so that the request is not sent again.
                tile = null;
            }

            return success;
        }

        @Override
        public void run() {
            L.d("Starting thread");

            // running is not volatile; shutdown relies on the interrupt to make this loop wake and
            // read it again.
            while (running) {
                try {
                    // The requests are pulled off of the shared queue.
                    tile = loader.mTileInfos.take();

                    if (tile != null) {
                        loader.mRunningRequests.add(tile.toString());
                        boolean success = download();

                        // On failure the request is added to the queue again, unless the tile
                        // reference was dropped.
                        if (!success) {
                            if (tile != null) {
                                // This shares clearQueue's lock so a retry cannot be re-queued
                                // while the queue is being cleared.
                                synchronized (loader.mTilesThatAreRetries) {
                                    // Retry here.
                                    if (loader.mTileInfos.offer(tile)) {
                                        loader.mTilesThatAreRetries.add(tile.toString());
                                        L.d("Resending the request: " + tile);
                                    } else {
                                        L.w("Resending the request failed: " + tile);
                                    }
                                }
                            } else {
                                // This branch covers any dropped tile, including canceled and
                                // already retried ones, not only parse errors.
                                L.e("Invalid protobuf for: " + tile);
                            }
                        } else {
                            L.d("Request successful: " + tile);
                        }
                    }
                } catch (InterruptedException e) {
                    L.w("Thread interrupted.", e);
                }
            }
        }

        public void shutdown() {
            L.d("Stopping thread");
            running = false;
        }

        @Override
        public Object validate(InputStream stream) {
            VectorTile mapTile = new VectorTile(tile);
            Object result = mapTile;
            try {
                mapTile.parse(stream);
            } catch (Exception e) {
                L.e(e);
                result = null;// Normalize return result.
            }

            return result;
        }
    }
}
