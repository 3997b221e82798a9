package com.solviren.android.maps;

import android.util.Log;

import com.solviren.android.network.NetworkRequest;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.common.util.HttpUtil;

/**
 * 
 * A tile download task is created by a {@link TileDownloader} and then queued
 * for execution. It stores its associated {@link Tile} and reports back to its
 * TileDownloader once the download has succeeded.
 * 
 * 
 */
public class TileDownloadTask extends NetworkRequest {

    /**
     * Tile to fetch; also returned as the request result.
     */
    private Tile tile;

    private TileDownloader tileDownloader;
    
    /** Any task that controls preloading map tiles is background. */
    protected NetworkRequestType type = NetworkRequestType.BACKGROUND;

    private static final String TAG = "mq.android.maps.tiledownloadtask";

    /**
     * Constructor that sets vital instance vars.
     * 
     * @param tileDownloader
     *            A {@link TileDownloader} instance.
     * @param tile
     *            The {@link Tile} instance corresponding to a tile image to be
     *            downloaded.
     */
    public TileDownloadTask(TileDownloader tileDownloader, Tile tile) {
        this.tile = tile;
        this.tileDownloader = tileDownloader;
    }

    /**
     * Execute a download request for the URL of this task's {@link Tile}
     * instance.
     *
     * @return The {@link Tile} of this task.
     */
    protected Object networkCall() {
        Log.d(TAG, "downloading tile:" + tile.getUrl());
        
       // The returned stream is ignored; success only means no exception was thrown.
       HttpUtil.executeAsStream(tile.getUrl());
       return tile;
    }

    /**
     * This method reports a network error.
     */
    public void onNetworkError() {
        Log.e(TAG, "network error downloading tile:" + tile.getUrl());
    }

    
    /**
     * Calls the associated TileDownloader when this task has successfully completed
     * executing.
     *
     * @param result An {@link Object} instance that is the result of the network download
     * performed by this instance.
     */
    public void onSuccess(Object result) {
        // A null result does not notify the downloader, so the tile stays in its queue.
        if (result != null) {
            tileDownloader.finishedDownload((Tile)result);
        }
    }

    /**
     * Creates a new task with the same downloader and tile, keeping no per-request state.
     */
    public TileDownloadTask clone() {
    	TileDownloadTask task = new TileDownloadTask(tileDownloader, tile);
    	return task;
    }
}
