package com.solviren.android.vector;

import android.content.Context;
import android.os.Handler;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.util.ParamUtil;
import com.solviren.android.vector.fonts.FreeType;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.labels.IconAtlas;
import com.solviren.android.vector.mapprovider.MapProviderConfigDownloader;
import com.solviren.android.vector.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vector.model.mapprovider.MapProvider;
import com.solviren.android.vector.model.mapprovider.MapProviderConfig;
import com.solviren.android.vector.model.mapprovider.StyleType;
import com.solviren.android.vector.model.mapprovider.VectorTileType;
import com.solviren.android.vector.scene.ByteBufferPool;
import com.solviren.android.vector.scene.CurveTextPrimitives;
import com.solviren.android.vector.scene.GeometryPrimitives;
import com.solviren.android.vector.scene.IndexBufferPool;
import com.solviren.android.vector.scene.LineTextPrimitives;
import com.solviren.android.vector.scene.PointTextPrimitives;
import com.solviren.android.vector.scene.TempVertexBufferPool;
import com.solviren.android.vector.style.MapStyler;
import com.solviren.android.vector.style.StyleParser;
import com.solviren.android.vector.util.CachedDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * MapQuest vector tile manager.  This is the main entry point for the vector tile renderer and is used to obtain
 * tiles by {@link com.solviren.android.vector.geo.TileInfo}.
 */
public class VectorTileManager {

    private final TileCache mTileCache;
    private final Context mContext;
    private final TempVertexBufferPool mVertexBufferPool;
    private final ByteBufferPool mByteBufferPool;
    private final IndexBufferPool mIndexBufferPool;
    private final TileLoader mTileLoader;

    private final FreeType mFreetype = new FreeType();
    private List<TileListener> mListeners;
    private IconAtlas mIconAtlas;
    private Handler mTileHandler;
    private DefaultMapProvider mMapProvider;
    private boolean mCacheScenePrimitives = true;
    private StyleParser mStyleParser;
    private float mPixelDensity;
    private MapStyler mMapStyler;
    private MapQuest3DSurfaceView mSurfaceView;
    StyleType mStyle = StyleType.MAP;
    StyleLoadRunnable mInProgressStyleLoader;

    /**
     * Create a VectorTileManager that is not bound to a MapQuest3DSurfaceView.
     *
     * @param context
     */
    VectorTileManager(Context context) {
        L.d("VectorTileManager()");
        mTileCache = new TileCache();
        mTileLoader = new TileLoader(this, mTileCache);
        // When not tied to a surface view just initialize with the sdk level default.
        mMapProvider = VectorSdk.get().getDefaultMapProvider();
        mContext = context;

        // Runs after mContext and mMapProvider are set because the style parser is built from
        // both; no handler is created, so tileLoaded marks tiles finished directly instead of
        // posting notifications.
        loadStyle();

        // Scene primitives are built only by a manager tied to a surface view; this one leaves
        // mSurfaceView null, which createScenePrimitives dereferences, so the flag must stay false
        // here.
        mCacheScenePrimitives = false;
        mVertexBufferPool = new TempVertexBufferPool();
        mByteBufferPool = new ByteBufferPool();
        mIndexBufferPool = new IndexBufferPool();
    }

    /**
     * Create a tile manager that is tied to a surface view.  This is the most common use case for
     * creating vector tile managers.
     *
     * @param view          MapQuest3DSurfaceView that this tile manager is associated with
     * @param configuration
     * @param context
     * @param mapProvider   MapQuest map providersetup this tile manager with
     */
    public VectorTileManager(MapQuest3DSurfaceView view, TileConfiguration configuration, Context context, DefaultMapProvider mapProvider) {
        L.d("VectorTileManager(cacheDirectory)");
        mSurfaceView = view;
        // This constructor does not load a style; mStyleParser and mMapStyler stay null until
        // resume loads a style or a style loader runs.
        mTileCache = new TileCache(configuration.mSceneTileCacheSize, configuration.mFileCacheSize);
        mTileCache.setupPersistentCache(configuration.mFileCacheDirectory);
        mTileLoader = new TileLoader(this, mTileCache);
        mContext = context;
        mTileHandler = new Handler();
        mMapProvider = mapProvider;
        mVertexBufferPool = new TempVertexBufferPool();
        mByteBufferPool = new ByteBufferPool();
        mIndexBufferPool = new IndexBufferPool();
    }

    private StyleParser createBuiltInStyleParser() {
        return new StyleParser("",
            mContext.getResources().getResourceEntryName(R.raw.style),
            mContext);
    }

    final StyleParser createConfigStyleParser(StyleType style) {
        return new StyleParser(getMapProviderConfig().getStyleUrl(),
            getMapProviderConfig().getStyleResourceName(style),
            mContext);
    }

    /**
     * Without a provider config the style comes from the packaged raw resource and the style type
     * is ignored.
     */
    final StyleParser createStyleParser(StyleType style) {
        return VectorSdk.get().isMapProviderConfigAvailable(mMapProvider)
            ? createConfigStyleParser(style)
            : createBuiltInStyleParser();
    }

    private boolean isMapProviderConfigAvailable() {
        return VectorSdk.get().isMapProviderConfigAvailable(mMapProvider);
    }

    private MapProviderConfig getMapProviderConfig() {
        return VectorSdk.get().getMapProviderConfig(mMapProvider);
    }

    private boolean loadMapConfig(DefaultMapProvider mapProvider) {
        // The downloader cache must point at the tile cache root before the load thread starts,
        // since the config download may read or write cached files.
        CachedDownloader.setCacheDir(mTileCache.getCacheRootDirectory());
        MapProviderConfigLoadThread loadThread
            = new MapProviderConfigLoadThread("MAPCONFIG_LOADER", mContext, mapProvider);
        try {
            loadThread.start();
            // The load runs on its own thread but the caller blocks on join, so this method is
            // synchronous and should not be called where blocking is not allowed.
            loadThread.join();
        } catch (InterruptedException e) {
            // On interrupt the thread may still be running; the result check below then usually
            // reports no result and the previous provider is kept.
            L.e("Failed to wait for map provider download thread.");
        }

        // The active provider is switched only when a config arrived, so on failure mMapProvider
        // and its config stay as they were.
        if (loadThread.isResultAvailable()) {
            mMapProvider = mapProvider;
            VectorSdk.get().setMapProviderConfig(mMapProvider, loadThread.getResult());
            // Reloads the style because the style URL and resource name come from the newly stored
            // provider config.
            loadStyle();
        }
        return loadThread.isResultAvailable();
    }

    private void loadStyle() {
        // The cached copy is applied now for a quick start, while a fresh download runs in the
        // background for later loads.
        StyleParser parser = createStyleParser(mStyle);
        parser.pullFromCache();
        requestUpdateCachedStyleAsync();
        setStyleParser(parser);
    }

    private MapStyler mapStylerFromStyleParser(StyleParser parser) {
        MapStyler styler = new MapStyler(
            parser.parseRulesFromJSON("linear"),
            parser.parseRulesFromJSON("area"),
            parser.parseRulesFromJSON("label")
        );
        styler.setBackgroundColors(parser.parseBackgroundColors());
        styler.setupTextureList(parser.getTextureList());
        styler.setContrastOverride(parser.parseContrastOverride());
        return styler;
    }

    final void notifyListeners() {
        if (mListeners != null && mListeners.size() != 0) {
            for (TileListener l : mListeners) {
                l.tilesUpdated();
            }
        }
    }

    final void requestUpdateCachedStyleAsync() {
        if (VectorSdk.get().isMapProviderConfigAvailable(mMapProvider)) {
            // The download only refreshes the cached style file; the running style is not replaced
            // until a later load pulls from the cache.
            Thread updateStyleThread = new Thread() {
                @Override
                public void run() {
                    StyleParser styleParser = createConfigStyleParser(mStyle);
                    styleParser.download();
                }
            };
            updateStyleThread.start();
        }
    }

    private void startNewStyleLoader(final StyleType newStyle, final OnStyleAppliedListener listener) {
        mInProgressStyleLoader
            = new StyleLoadRunnable(newStyle, new OnStyleAppliedListener() {
            @Override
            public void onNewStyleApplied() {
                // Clearing the in-progress loader before calling back lets a later setStyleType
                // start a fresh loader even for the same style.
                mInProgressStyleLoader = null;
                if (listener != null) {
                    listener.onNewStyleApplied();
                }
            }
        });
        new Thread(mInProgressStyleLoader).start();
    }

    /**
     * Add a tile listener
     *
     * @param listener Listener to callback when updates to the cache have occurred.
     */
    public void addListener(TileListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<TileListener>();
        }
        mListeners.add(listener);
        mTileCache.addTileListener(listener);
    }

    /**
     * Change the background provider used to fetch the vector data.
     *
     * @param mapProvider
     * @return Whether or not the change was successful.  If unsuccessful, tile server and stylesheet
     * are reverted to the last successfully set map provider.
     */
    public boolean changeMapProvider(DefaultMapProvider mapProvider) {
        L.d("Setting map provider to " + mapProvider.name());
        boolean result = loadMapConfig(mapProvider);
        if (!result) {
            L.e("Failed to get a valid map provider for " + mapProvider.name());
        }
        // The queue and scene cache are emptied even when the change failed, so tiles built for
        // either provider are dropped.
        mTileLoader.clearQueue();
        mTileCache.clear();
        return result;
    }

    /**
     * Check the status of a tile.
     *
     * @param tileInfo
     * @return
     */
    public TileStatus checkTileStatus(TileInfo tileInfo) {
        TileStatus status = TileStatus.UNAVAILABLE;
        // A tile being processed reports PROCESSING even if an older copy is still in the scene
        // cache; FILE_CACHE is never returned here.
        if (mTileLoader.isRunning(tileInfo.toString())) {
            status = TileStatus.PROCESSING;
        } else if (mTileCache.getTile(tileInfo) != null) {
            status = TileStatus.SCENE_CACHE;
        }
        return status;
    }

    /**
     * Clears the queue of pending tile requests
     */
    public void clearRequestQueue() {
        L.d("VectorTileManager.clearRequestQueue()");
        mTileLoader.clearQueue();
    }

    void createScenePrimitives(VectorTile tile) {
        TilePrimitives primitives = new TilePrimitives();
        // Requires a surface view with a renderer; geometry is always built, while text primitives
        // are built only for tiles that have that kind of label.
        primitives.mGeometry = new GeometryPrimitives(tile, mMapStyler, mVertexBufferPool,
            mIndexBufferPool, mSurfaceView.getRenderer().mSceneState);
        if (tile.mlineLabelCount > 0) {
            primitives.mLineText = new LineTextPrimitives(
                tile,
                mMapStyler,
                mFreetype,
                mPixelDensity,
                mByteBufferPool,
                mIndexBufferPool);
        }
        if (tile.mCurveLabelCount > 0) {
            primitives.mCurveText = new CurveTextPrimitives(
                tile,
                mMapStyler,
                mFreetype,
                mPixelDensity,
                mByteBufferPool,
                mIndexBufferPool);
        }
        // A failure in point labels is logged and the tile is still cached without point text,
        // unlike line and curve text whose errors propagate.
        try {
            if (tile.getPointLabelCount() > 0) {
                primitives.mPointText = new PointTextPrimitives(
                    tile,
                    mMapStyler,
                    mFreetype,
                    mIconAtlas,
                    mPixelDensity);
            }
        } catch (Exception e) {
            L.e("Error creating PointTextPrimitives", e);
        }
        // The primitives are cached before their VBOs are loaded.
        mTileCache.addTile(tile.getTileInfo(), primitives);
        mSurfaceView.loadVBOs(primitives);
    }

    /**
     * Destroy the tile manager
     */
    public void destroy() {
        L.d("VectorTileManager.destroy()");
        mTileLoader.destroy();
        mTileCache.clear();
    }

    /**
     * Empty the file cache.
     */
    public void emptyFileCache() {
        mTileCache.clear();
        mTileCache.emptyFileCache();
    }

    /**
     * Fetch a set of tiles.
     *
     * @param tiles        List of tiles to fetch
     * @param notifyOnload True if listeners should be notified of tiles loaded
     */
    public void fetchTiles(List<TileInfo> tiles, boolean notifyOnload) {
        for (TileInfo tile : tiles) {
            // The flag is stored on the caller's TileInfo object, so the same instance passed
            // again later carries the last value set.
            tile.mNotifyOnLoad = notifyOnload;
            requestTile(tile);
        }
    }

    /**
     * Return the vector tile cache size
     *
     * @return Size of the vector tile cache
     */
    public int getCacheSize() {
        return mTileCache.getSceneCacheSize();
    }

    /**
     * Get the active map provider
     *
     * @return
     */
    public DefaultMapProvider getMapProvider() {
        return mMapProvider;
    }

    /**
     * Get the active Map Styler
     *
     * @return
     */
    public MapStyler getMapStyler() {
        return mMapStyler;
    }

    /**
     * Get the active style parser.
     *
     * @return
     */
    public StyleParser getStyleParser() {
        return mStyleParser;
    }

    /**
     * Get the internal tile cache
     *
     * @return
     */
    public TileCache getTileCache() {
        return mTileCache;
    }

    /**
     * Get the tile primitives for a tile from the scene cache.
     *
     * @param tileInfo
     * @return Tile primitives or null if the tile is not in the cache
     */
    public TilePrimitives getTilePrimitives(TileInfo tileInfo) {
        return mTileCache.getTile(tileInfo);
    }

    VectorTileType getTileType() {
        VectorTileType type;
        switch (mStyle) {
            // Any style other than HYB falls back to plain map tiles.
            default:
            case MAP:
                type = VectorTileType.VMAP;
                break;
            case HYB:
                type = VectorTileType.VSATHYB;
                break;
        }
        return type;
    }

    /**
     * Return the url to pull a tile from the tile server
     *
     * @param tileInfo
     * @return
     */
    public String getTileUrl(TileInfo tileInfo) {
        // Returns null while no provider config is loaded; requestTile does not queue loads in
        // that state either.
        return isMapProviderConfigAvailable()
            ? getMapProviderConfig().getTileUrl(tileInfo.mTileType, tileInfo.mCol, tileInfo.mRow, tileInfo.mZoomLevel)
            : null;
    }

    public TempVertexBufferPool getVertexBufferPool() {
        return mVertexBufferPool;
    }

    /**
     * Reload the FreeType fonts for the active style parser.
     */
    public void glReloadFreeType() {
        mFreetype.setup(mStyleParser, mTileCache.getCacheRootDirectory());
    }

    /**
     * Check whether or not a tile is in the tile cache
     *
     * @param tileInfo
     * @return True if in the cache, otherwise false
     */
    public boolean isTileInSceneCache(TileInfo tileInfo) {
        boolean result = mTileCache.getTile(tileInfo) != null;
        return result;
    }

    /**
     * Pause the tile manager.  This destroys the tile loader.
     */
    public void pause() {
        mTileLoader.destroy();
    }

    /**
     * Remove a tile listener
     *
     * @param listener
     */
    public void removeListener(TileListener listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
            // The list is set back to null when empty, matching the null check in notifyListeners
            // and addListener.
            if (mListeners.size() == 0) {
                mListeners = null;
            }
        }
    }

    /**
     * Request a tile to be loaded into the tile cache.  If a valid tile is already available, this
     * is returned and the tile will not be placed on the queue for loading in the tile cache.
     *
     * @param tileInfo
     * @return Tile primitives or null if it is not available
     */
    public TilePrimitives requestTile(TileInfo tileInfo) {
        TilePrimitives result;
        // A tile still in flight is not queued again; a prior cancel of that request is undone and
        // null is returned until it finishes.
        if (mTileLoader.isRunning(tileInfo.toString())) {
            mTileLoader.uncancelRequest(tileInfo.toString()); // check if we cancelled this.
            result = null;
        } else {
            result = mTileCache.getTile(tileInfo);
            if (result == null) {
                // Without a provider config the request is dropped silently and the caller gets
                // null.
                if (VectorSdk.get().isMapProviderConfigAvailable(mMapProvider)) {
                    mTileLoader.loadTile(tileInfo);
                }
            }
        }
        return result;
    }

    /**
     * Resume the tile manager.  Loads the map provider config if needed and starts the tile loader.
     */
    public void resume() {
        // Blocks the caller while a missing config is downloaded, then starts the loader whether
        // or not that load succeeded.
        if (!VectorSdk.get().isMapProviderConfigAvailable(mMapProvider)) {
            loadMapConfig(mMapProvider);
        } else if (mStyleParser == null) {
            loadStyle();
        }
        mTileLoader.start();
    }

    /**
     * Set the tile type and tileprovider on a tile.
     *
     * @param tile
     */
    public void sanitizeTile(TileInfo tile) {
        tile.mTileType = getTileType();
        tile.mMapProvider = mMapProvider;
    }

    /**
     * Set the icon atlas
     *
     * @param iconAtlas
     */
    public void setIconAtlas(IconAtlas iconAtlas) {
        mIconAtlas = iconAtlas;
    }

    /**
     * Set the pixel density
     *
     * @param pixelDensity
     */
    public void setPixelDensity(float pixelDensity) {
        mPixelDensity = pixelDensity;
    }

    /**
     * Set the style parser
     *
     * @param parser
     */
    synchronized void setStyleParser(StyleParser parser) {
        mStyleParser = parser;
        // Synchronized so the parser and its styler are replaced together; the styler is always
        // derived from the parser just set.
        mMapStyler = mapStylerFromStyleParser(mStyleParser);
    }

    /**
     * Set the style type to render the vector tiles
     *
     * @param style
     */
    public void setStyleType(StyleType style, OnStyleAppliedListener callback) {
        ParamUtil.validateParamNotNull(style);
        if (mInProgressStyleLoader != null) {
            // A request for the style already being loaded keeps that loader running, and the new
            // callback is not registered.
            if (mInProgressStyleLoader.getStyleType() != style) {
                mInProgressStyleLoader.cancel();
                mInProgressStyleLoader = null;
                startNewStyleLoader(style, callback);
            }
        } else {
            startNewStyleLoader(style, callback);
        }
    }

    void tileLoaded(final VectorTile tile) {
        L.d("VectorTileManager.tileLoaded(): " + tile.getTileInfo().toString());
        try {
            // The tile is marked finished whether or not primitive building throws.
            if (mCacheScenePrimitives) {
                createScenePrimitives(tile);
            }
            mTileLoader.finished(tile.getTileInfo().toString());
        } catch (Exception e) {
            L.e("Error creating primitives", e);
            mTileLoader.finished(tile.getTileInfo().toString());
        }
        // With a handler, listener notification is posted to the handler's thread; without one,
        // the tile is marked finished again here.
        if (mTileHandler != null) {
            mTileHandler.post(new Runnable() {
                public void run() {
                    if (tile.getTileInfo().mNotifyOnLoad) {
                        notifyListeners();
                    } else {
                        L.d("Skipping notification for tile: " + tile.getTileInfo().toString());
                    }
                }
            });
        } else {
            mTileLoader.finished(tile.getTileInfo().toString());
        }
    }

    /**
     * This thread loads a {@link MapProviderConfig} for the given {@link MapProvider}.
     */
    static class MapProviderConfigLoadThread extends Thread {

        private final Context mContext;
        private final MapProvider mMapProvider;

        private MapProviderConfig mResult;

        /**
         * Construct a new load thread.
         *
         * @param name        thread name to use
         * @param context     {@link Context} to use
         * @param mapProvider {@link MapProvider} to load the config for
         */
        public MapProviderConfigLoadThread(String name, Context context,
                                    MapProvider mapProvider) {
            super(name);
            mContext = context;
            mMapProvider = mapProvider;
        }

        /**
         * Get the downloaded result.
         *
         * @return {@link MapProviderConfig} or null if not yet available
         */
        public MapProviderConfig getResult() {
            return mResult;
        }

        /**
         * Get whether or not a result is available.
         *
         * @return True if a result is available, otherwise false
         */
        public boolean isResultAvailable() {
            return (mResult != null);
        }

        @Override
        public void run() {
            MapProviderConfigDownloader downloader
                = new MapProviderConfigDownloader(
                    mContext,
                    mMapProvider);
            if (!downloader.download()) {
                L.e("MapConfig failed to download and no cache was available");
                // Falls back to the packaged default config, so a result is normally available
                // even offline.
                downloader.loadDefaultMapProviderConfig(mContext);
            }
            mResult = downloader.getResult();
        }
    }

    /**
     * Callback when a style file has been applied.
     */
    public interface OnStyleAppliedListener {

        /**
         * Callback when a new style has been applied to the renderer.
         */
        public void onNewStyleApplied();
    }

    class StyleLoadRunnable implements Runnable {

        private boolean mCanceled;
        private OnStyleAppliedListener mCallback;
        private StyleType mNewStyle;

        public StyleLoadRunnable(StyleType newStyle,
                                 OnStyleAppliedListener callback) {
            mNewStyle = newStyle;
            mCallback = callback;
            mCanceled = false;
        }

        public void cancel() {
            mCanceled = true;
        }

        public StyleType getStyleType() {
            return mNewStyle;
        }

        @Override
        public void run() {
            StyleParser parser = createStyleParser(mNewStyle);
            parser.pullFromCache();
            // The cache pull runs before the cancel check, so a canceled loader still does the
            // work but never applies it; a style equal to the current one is not reapplied and the
            // callback is skipped.
            if (!mCanceled && mStyle != mNewStyle) {
                mStyle = mNewStyle;
                setStyleParser(parser);
                if (mCallback != null) {
                    mCallback.onNewStyleApplied();
                }
                // Refreshes the cached file for the newly active style after the callback has run.
                requestUpdateCachedStyleAsync();
            }
        }
    }

    /**
     * Status enum for the vector tiles.
     */
    public enum TileStatus {
        /** Tile is not available, typically because it hasn't been requested.  */
        UNAVAILABLE,
        /** Tile is in the process of having primitives compiled.  */
        PROCESSING,
        /** Tile is in the file cache but needs to have primitives attached.  */
        FILE_CACHE,
        /** Tile is in the scene cache and ready to use.  */
        SCENE_CACHE
    }
}
