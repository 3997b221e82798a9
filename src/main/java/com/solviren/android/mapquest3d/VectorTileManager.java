package com.solviren.android.mapquest3d;

import android.content.Context;
import android.os.Handler;

import com.solviren.android.fonts.FreeType;
import com.solviren.android.geo.TileInfo;
import com.solviren.android.labels.IconAtlas;
import com.solviren.android.scene.ByteBufferPool;
import com.solviren.android.scene.CurveTextPrimitives;
import com.solviren.android.scene.GeometryPrimitives;
import com.solviren.android.scene.IndexBufferPool;
import com.solviren.android.scene.LineTextPrimitives;
import com.solviren.android.scene.PointTextPrimitives;
import com.solviren.android.scene.TempVertexBufferPool;
import com.solviren.android.style.MapStyler;
import com.solviren.android.style.StyleParser;
import com.solviren.android.util.CachedDownloader;
import com.solviren.android.vectorsdk.VectorSdk;
import com.solviren.android.vectorsdk.mapprovider.MapProviderConfigDownloader;
import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig;
import com.solviren.android.vectorsdk.model.mapprovider.StyleType;
import com.solviren.android.vectorsdk.model.mapprovider.VectorTileType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Handles creation of tile data and tasks. Can create and manage various types
 * of tiles.
 * </p>
 * 
 * <p>
 * TileListener can be added by listeners to listen for tile load completion
 * events.
 * </p>
 */
public class VectorTileManager
{
    private static final String LOG_TAG = "mq.mapquest3d.vectortilemanager";

    public enum TileStatus
    {
        UNAVAILABLE, PROCESSING, FILE_CACHE, SCENE_CACHE
    }

    /**
     * Loads map provider configuration data.
     */
    static class MapProviderConfigLoadThread extends Thread
    {

        private final Context mContext;
        private final MapProvider mMapProvider;

        private MapProviderConfig mResult;

        public MapProviderConfigLoadThread(final String name, final Context context, final MapProvider mapProvider)
        {
            super(name);
            mContext = context;
            mMapProvider = mapProvider;
        }

        public MapProviderConfig getResult()
        {
            return mResult;
        }

        public boolean isResultAvailable()
        {
            return mResult != null;
        }

        @Override
        public void run()
        {
            MapProviderConfigDownloader downloader = new MapProviderConfigDownloader(mMapProvider);
            // A failed download falls back to the bundled default config, so the result is
            // normally non-null unless the fallback also yields nothing.
            boolean downloadSuccess = downloader.download();

            if (!downloadSuccess)
            {
                // Download failed; fall back to the default map provider config.
                downloader.loadDefaultMapProviderConfig(mContext);
            }

            mResult = downloader.getResult();
        }
    }

    private final Context m_context;
    private TileCache m_tileCache;
    private TileLoader m_tileLoader;
    private TempVertexBufferPool m_vertexBufferPool;
    private ByteBufferPool m_byteBufferPool;
    private IndexBufferPool m_indexBufferPool;
    private DefaultMapProvider mMapProvider;

    private List<TileListener> m_listeners;
    private Handler m_tileHandler;

    private final FreeType m_freetype = new FreeType();
    private MapStyler m_mapStyler;
    private StyleParser m_styleParser;
    private IconAtlas m_iconAtlas;
    private float m_pixelDensity;

    private MapQuest3DSurfaceView m_surfaceView;
    private boolean m_cacheScenePrimitives = true;

    private StyleType mStyle = StyleType.MAP;

    /**
     * Creates a manager without a surface view; scene primitives are not
     * cached.
     * 
     * @param context
     *            Application context.
     */
    VectorTileManager(final Context context)
    {
        // This constructor leaves m_surfaceView and m_tileHandler null and turns off scene
        // caching, so createScenePrimitives must not run for it.
        m_tileCache = new TileCache();
        m_tileLoader = new TileLoader(this, m_tileCache);
        mMapProvider = VectorSdk.getInstance().getDefaultMapProvider();
        m_context = context;
        // loadStyle needs mMapProvider and m_context, so both are assigned first.
        loadStyle();

        m_cacheScenePrimitives = false;
        m_vertexBufferPool = new TempVertexBufferPool();
        m_byteBufferPool = new ByteBufferPool();
        m_indexBufferPool = new IndexBufferPool();
    }

    /**
     * @param surfaceView
     *            Current surface view.
     * @param config
     *            Tile configuration.
     * @param context
     *            Application context.
     * @param mapProvider
     *            Map provider to use.
     */
    public VectorTileManager(final MapQuest3DSurfaceView surfaceView,
            final TileConfiguration config, final Context context, DefaultMapProvider mapProvider)
    {
        m_surfaceView = surfaceView;
        // The public constructor does not load a style; m_mapStyler stays null until resume,
        // changeMapProvider or setStyleType triggers loadStyle.
        m_tileCache = new TileCache(config.sceneTileCacheSize, config.fileCacheSize);
        m_tileCache.setupPersistentCache(config.fileCacheDirectory);
        m_tileLoader = new TileLoader(this, m_tileCache);
        m_context = context;
        m_tileHandler = new Handler();
        mMapProvider = mapProvider;
        m_vertexBufferPool = new TempVertexBufferPool();
        m_byteBufferPool = new ByteBufferPool();
        m_indexBufferPool = new IndexBufferPool();
    }

    private StyleParser createBuiltInStyleParser()
    {
        return new StyleParser("", m_context.getResources().getResourceEntryName(R.raw.style),
                m_context);
    }

    final StyleParser createConfigStyleParser()
    {
        return new StyleParser(getMapProviderConfig().getStyleUrl(),
                getMapProviderConfig().getStyleResourceName(mStyle), m_context);
    }

    /**
     * Returns the MapProviderConfig for the current map provider or null if not
     * available.
     * 
     * @return MapProviderConfig
     */
    private MapProviderConfig getMapProviderConfig()
    {
        return VectorSdk.getInstance().getMapProviderConfig(mMapProvider);
    }

    /**
     * Checks if Map Provider config is available for the current map provider.
     * 
     * @return True if a config is available. Otherwise, false.
     */
    private boolean isMapProviderConfigAvailable()
    {
        return VectorSdk.getInstance().isMapProviderConfigAvailable(mMapProvider);
    }

    /**
     * Synchronous load of the map provider configuration for the provided map
     * providers.
     * 
     * Returns the success or failure of map provider configuration loading.
     * 
     * @param mapProvider
     *            Map Provider
     * @return True if the map provider configuration loaded. Otherwise, false.
     */
    private boolean loadMapConfig(DefaultMapProvider mapProvider)
    {
        final MapProviderConfig config;
        // The downloader's cache directory is set before the thread starts so the config download
        // can use the tile cache root.
        CachedDownloader.setCacheDir(m_tileCache.getCacheRootDirectory());

        MapProviderConfigLoadThread mThread = new MapProviderConfigLoadThread("MAPCONFIG_LOADER",
                m_context, mapProvider);

        try
        {
            mThread.start();
            // join blocks the caller until the load thread ends, which makes this load
            // synchronous; if interrupted, the thread may still be running and the result is
            // checked as is.
            mThread.join();
        }
        catch (InterruptedException ex)
        {
            // Interrupted while loading map provider config. No action
            // necessary.
        }

        if (mThread.isResultAvailable())
        {
            config = mThread.getResult();
            // The provider changes only when a config was obtained; on failure the previous
            // provider is kept.
            mMapProvider = mapProvider;
            VectorSdk.getInstance().setMapProviderConfig(mMapProvider, config);

            // Now that we've got the new provider config, load the style data.
            loadStyle();
        }

        return mThread.isResultAvailable();
    }

    private void loadStyle()
    {
        StyleParser styleParser;

        // Falls back to the bundled style resource when no provider config exists.
        if (isMapProviderConfigAvailable())
        {
            styleParser = createConfigStyleParser();
        }
        else
        {
            styleParser = createBuiltInStyleParser();
        }

        // The cached style is applied now; a fresh copy is downloaded in the background but not
        // applied by this method.
        styleParser.pullFromCache();
        if (isMapProviderConfigAvailable())
        {
            requestUpdateCachedStyleAsync();
        }
        applySavedStyleUpdate(styleParser);
    }

    private MapStyler mapStylerFromStyleParser(final StyleParser styleParser)
    {
        MapStyler mapStyler = new MapStyler(styleParser.parseRulesFromJSON("linear"), //$NON-NLS-1$
                styleParser.parseRulesFromJSON("area"), //$NON-NLS-1$
                styleParser.parseRulesFromJSON("label")); //$NON-NLS-1$

        mapStyler.setBackgroundColors(styleParser.parseBackgroundColors());
        mapStyler.setupTextureList(styleParser.getTextureList());

        mapStyler.setContrastOverride(styleParser.parseContrastOverride());

        return mapStyler;
    }

    final void notifyListeners()
    {
        // m_listeners is null when no listener is registered, since removeListener drops the list
        // once it empties.
        if ((m_listeners != null) && (m_listeners.size() != 0))
        {
            for (TileListener listener : m_listeners)
            {
                listener.tilesUpdated();
            }
        }
    }

    private void requestUpdateCachedStyleAsync()
    {
        new Thread()
        {
            @Override
            public void run()
            {
                // The download result is not applied here; it only refreshes the cache for a later
                // loadStyle.
                StyleParser sp = createConfigStyleParser();
                sp.download();
            }
        }.start();
    }

    public void addListener(final TileListener listener)
    {
        if (m_listeners == null)
        {
            m_listeners = new ArrayList<TileListener>();
        }

        m_listeners.add(listener);

        // Listeners are also given to the tile cache, but removeListener does not remove them from
        // it.
        m_tileCache.addTileListener(listener);
    }

    /**
     * Synchronized so the parser and styler are swapped as a pair.
     */
    public synchronized void applySavedStyleUpdate(final StyleParser styleParser)
    {
        m_styleParser = styleParser;
        m_mapStyler = mapStylerFromStyleParser(m_styleParser);
    }

    /**
     * Attempt to change to the specified DefaultMapProvider. Performing this
     * operation will clear the cached map data.
     * 
     * @param defaultMapProvider
     *            Map Provider
     * @return True if map provider was changed, otherwise false.
     */
    public boolean changeMapProvider(DefaultMapProvider defaultMapProvider)
    {
        new StringBuilder("Setting map provider to ").append(defaultMapProvider.name());

        boolean mapProviderConfigLoadSuccess = loadMapConfig(defaultMapProvider);

        if (!mapProviderConfigLoadSuccess)
        {
            new StringBuilder("Failed to get a valid map provider for ").append(defaultMapProvider.name());
        }

        // The queue and cache are cleared even when loading failed, so map data is dropped either
        // way.
        m_tileLoader.clearQueue();
        m_tileCache.clear();
        return mapProviderConfigLoadSuccess;
    }

    public TileStatus checkTileStatus(final TileInfo tileInfo)
    {
        TileStatus tileStatus = TileStatus.UNAVAILABLE;

        // A tile being loaded reports PROCESSING even when an older copy is cached; FILE_CACHE is
        // never returned here.
        if (m_tileLoader.isRunning(tileInfo.toString()))
        {
            tileStatus = TileStatus.PROCESSING;
        }
        else if (m_tileCache.getTile(tileInfo) != null)
        {
            tileStatus = TileStatus.SCENE_CACHE;
        }

        return tileStatus;
    }

    /**
     * Clears the tile request queue.
     */
    public void clearRequestQueue()
    {
        m_tileLoader.clearQueue();
    }

    void createScenePrimitives(final VectorTile tile)
    {
        // geometry params
        TilePrimitives tp = new TilePrimitives();
        // Needs a surface view with a renderer, so this is only valid on the manager built with
        // one.
        tp.geometry = new GeometryPrimitives(tile, m_mapStyler, m_vertexBufferPool,
                m_indexBufferPool, m_surfaceView.getRenderer().m_sceneState);

        // line labels
        if (tile.m_lineLabelCount > 0)
        {
            tp.lineText = new LineTextPrimitives(tile, m_mapStyler, m_freetype,
                    m_pixelDensity, m_byteBufferPool, m_indexBufferPool);
        }

        // curve labels
        if (tile.m_curveLabelCount > 0)
        {
            tp.curveText = new CurveTextPrimitives(tile, m_mapStyler, m_freetype, m_pixelDensity,
                    m_byteBufferPool, m_indexBufferPool);
        }

        // point labels
        try
        {
            // Point label failures are contained so the tile is still cached with its geometry and
            // line labels.
            if (tile.getPointLabelCount() > 0)
            {
                tp.pointText = new PointTextPrimitives(tile, m_mapStyler, m_freetype, m_iconAtlas,
                        m_pixelDensity);
            }
        }
        catch (final Exception ex)
        {
            new StringBuilder("Error creating PointTextPrimitives: ").append(ex.getMessage());
            ex.printStackTrace();
        }

        // store
        m_tileCache.addTile(tile.getTileInfo(), tp);

        // create
        m_surfaceView.loadVBOs(tp);
    }

    /**
     * Stops all workers and clears all tiles.
     */
    public void destroy()
    {
        m_tileLoader.destroy();
        m_tileCache.clear();
    }

    /**
     * Clears all tiles from cache and file.
     */
    public void emptyFileCache()
    {
        m_tileCache.clear();
        m_tileCache.emptyFileCache();
    }

    /**
     * Queues request for set of tiles.
     * 
     * @param tiles
     *            List of tiles.
     */
    public void fetchTiles(final List<TileInfo> tiles, boolean notifyOnLoad)
    {
        for (final TileInfo tile : tiles)
        {
            // The flag is written into each caller's TileInfo, overwriting any earlier value.
            tile.notifyOnLoad = notifyOnLoad;
            requestTile(tile);
        }
    }

    /**
     * @return Number of elements in cache.
     */
    public int getCacheSize()
    {
        return m_tileCache.getSceneCacheSize();
    }

    public DefaultMapProvider getMapProvider()
    {
        return mMapProvider;
    }

    public MapStyler getMapStyler()
    {
        return m_mapStyler;
    }

    public StyleParser getStyleParser()
    {
        return m_styleParser;
    }

    /**
     * @return Tile cache instance.
     */
    public TileCache getTileCache()
    {
        return m_tileCache;
    }

    public TilePrimitives getTilePrimitives(final TileInfo tile)
    {
        return m_tileCache.getTile(tile);
    }

    VectorTileType getTileType()
    {
        // FIXME: map all styles to proper tile strings
        VectorTileType tileType;
        // Only HYB selects the satellite hybrid tile type; every other style falls through to
        // VMAP.
        switch (mStyle)
        {
        case HYB:
            tileType = VectorTileType.VSATHYB;
            break;
        case MAP:
        default:
            tileType = VectorTileType.VMAP;
        }

        return tileType;
    }

    /**
     * Returns the URL for the provided tile or null if not available.
     * 
     * @param tileInfo
     *            Tile info object.
     * @return URL string for tile.
     */
    public String getTileUrl(final TileInfo tileInfo)
    {
        String url = null;
        if (isMapProviderConfigAvailable())
        {
            url = getMapProviderConfig().getTileUrl(tileInfo.tileType, tileInfo.col, tileInfo.row, tileInfo.zoomLevel);
        }
        return url;
    }

    public TempVertexBufferPool getVertexBufferPool()
    {
        return m_vertexBufferPool;
    }

    public void glReloadFreeType()
    {
        m_freetype.setup(m_styleParser, m_tileCache.getCacheRootDirectory());
    }

    /**
     * Returns true if the tile is in a cache of processed tiles.
     * 
     * @param tile
     *            Tile to test.
     * @return True if in cache, false otherwise.
     */
    public boolean isTileInSceneCache(final TileInfo tile)
    {
        // get from cache
        TilePrimitives tp = m_tileCache.getTile(tile);

        // return true if found
        return tp != null;
    }

    /**
     * Stops all worker threads but keeps cached tiles.
     */
    public void pause()
    {
        // Unlike destroy, the cache is kept so tiles are available after resume.
        m_tileLoader.destroy();
    }

    public void removeListener(final TileListener listener)
    {
        if (m_listeners != null)
        {
            m_listeners.remove(listener);

            if (m_listeners.size() == 0)
            {
                m_listeners = null;
            }
        }
    }

    /**
     * Checks to see if tile is in one of the caches, otherwise queues it for
     * loading and returns null.
     * 
     * @param tile
     *            Tile to check for in caches.
     * @return Tile primitives or null if not cached.
     */
    public TilePrimitives requestTile(final TileInfo tile)
    {
        TilePrimitives tilePrimitives = null;

        // A tile already loading returns null and is not queued again.
        if (m_tileLoader.isRunning(tile.toString()))
        {
            tilePrimitives = null;
        }
        else
        {
            // get from cache
            tilePrimitives = m_tileCache.getTile(tile);

            // add to loader if not found
            if ((tilePrimitives == null) && VectorSdk.getInstance().isMapProviderConfigAvailable(mMapProvider))
            {
                m_tileLoader.loadTile(tile);
            }
        }

        return tilePrimitives;
    }

    /**
     * Loads the map provider config if needed and starts the workers.
     */
    public void resume()
    {
        if (!VectorSdk.getInstance().isMapProviderConfigAvailable(mMapProvider))
        {
            loadMapConfig(mMapProvider);
        }
        else if (m_mapStyler == null)
        {
            loadStyle();
        }
        m_tileLoader.start();
    }

    /**
     * Performs minor modifications on given tile to prepare for loading.
     * 
     * @param tile
     *            Tile to adjust.
     */
    public void sanitizeTile(final TileInfo tile)
    {
        // Tile type follows the current style and provider at the time of the call; later style
        // changes do not update already sanitized tiles.
        tile.tileType = getTileType();
        tile.mMapProvider = mMapProvider;
    }

    public void setIconAtlas(final IconAtlas iconAtlas)
    {
        m_iconAtlas = iconAtlas;
    }

    public void setPixelDensity(final float pixelDensity)
    {
        m_pixelDensity = pixelDensity;
    }

    public void setStyleType(StyleType style)
    {
        if (null == style)
        {
            throw new IllegalArgumentException();
        }
        new StringBuilder("Setting style type: ").append(style.name());
        mStyle = style;
        loadStyle();
    }

    /*
     * Creates geometry and text primitives for a loaded tile, then notifies
     * listeners on the handler thread.
     */
    void tileLoaded(final VectorTile tile)
    {
        new StringBuilder("VectorTileManager.tileLoaded(): ").append(tile.getTileInfo().toString());

        try
        {
            if (m_cacheScenePrimitives)
            {
                createScenePrimitives(tile);
            }
        }
        catch (Exception ex)
        {
            new StringBuilder("Error creating primitives: ").append(ex.getMessage());
            ex.printStackTrace();
        }
        finally
        {
            // The loader is told the tile is finished even when scene caching is off or an
            // exception occurs.
            m_tileLoader.finished(tile.getTileInfo().toString());
        }

        if (m_tileHandler != null)
        {
            m_tileHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Skip the notification if the tile is not intended for
                    // "call-back"
                    if (tile.getTileInfo().notifyOnLoad)
                    {
                        notifyListeners();
                    }
                    else
                    {
                        new StringBuilder("Skipping notification for tile: ").append(tile.getTileInfo().toString());
                    }
                }
            });
        }
        else
        {
            // With no handler, finished is called a second time for this tile.
            m_tileLoader.finished(tile.getTileInfo().toString());
        }
    }
}
