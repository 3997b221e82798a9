package com.solviren.android.vectorsdk.mapprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.mapquest3d.TileCache;
import com.solviren.android.standin.server.StandInServer;
import com.solviren.android.util.CachedDownloader;
import com.solviren.android.util.FileInfo;
import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.VectorTileType;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map provider config as the downloader gets it through CachedDownloader's shared cache.
 * The endpoint base points at a closed local port, so no download succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class MapProviderConfigDownloaderTest {

    private static final String CONFIG =
            "{\"mapconfig\":{\"4\":{"
            + "\"guidance\":{\"url\":\"http://guidance.test/\"},"
            + "\"directions\":{\"url\":\"http://directions.test/\"},"
            + "\"reverse\":{\"url\":\"http://reverse.test/\"},"
            + "\"searchahead\":{\"url\":\"http://searchahead.test/\"},"
            + "\"maplayer\":{\"vmap\":{\"description\":\"vector\",\"ext\":[\"pbf\"],"
            + "\"urlpattern\":\"http://t{$hostrange}.tiles.test/{$z}/{$x}/{$y}.{$ext}\","
            + "\"hostrange\":{\"lo\":\"1\",\"hi\":\"4\"}}},"
            + "\"geofence\":{\"url\":\"http://geofence.test/\"},"
            + "\"traffic\":{\"url\":\"http://traffic.test/\"},"
            + "\"style\":{\"stylename\":{\"map\":\"day\"},\"urlpattern\":\"http://styles.test/\","
            + "\"hostrange\":{\"lo\":\"1\",\"hi\":\"1\"}},"
            + "\"search\":{\"url\":\"http://search.test/\"}}}}";

    private final FileInfo mInfo = new FileInfo("mapconfig.json");
    private String mOldBaseUrl;

    @Before
    public void setUp() {
        mOldBaseUrl = System.getProperty(ServiceUris.BASE_URL_PROPERTY);
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://localhost:1");
    }

    @After
    public void tearDown() {
        CachedDownloader.getCache().removeFile(mInfo);
        if (mOldBaseUrl == null) {
            System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
        } else {
            System.setProperty(ServiceUris.BASE_URL_PROPERTY, mOldBaseUrl);
        }
    }

    private void cache(String contents, long maxAge) {
        TileCache cache = CachedDownloader.getCache();
        FileInfo temp = cache.writeToTempFile(new ByteArrayInputStream(contents.getBytes(StandardCharsets.UTF_8)));
        cache.moveFile(temp, mInfo);
        FileInfo stored = new FileInfo("mapconfig.json");
        stored.accessed = System.currentTimeMillis();
        stored.maxAge = maxAge;
        cache.writeToFile(stored);
    }

    @Test
    public void freshCachedConfigGivesTheProviderConfig() {
        cache(CONFIG, 60000);
        MapProviderConfigDownloader downloader = new MapProviderConfigDownloader(DefaultMapProvider.OSM);

        assertTrue(downloader.download());
        assertEquals("http://t1.tiles.test/2/0/1.pbf", downloader.getResult().getTileUrl(VectorTileType.VMAP, 0, 1, 2));
    }

    @Test
    public void configIsFetchedFromTheMapConfigServiceWhenNoneIsCached() {
        String base = StandInServer.start(0);
        try {
            MapProviderConfigDownloader downloader = new MapProviderConfigDownloader(DefaultMapProvider.OSM);

            assertTrue(downloader.download());
            assertEquals(base + "/tiles/4/2/0/1.pbf", downloader.getResult().getTileUrl(VectorTileType.VMAP, 0, 1, 2));
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void providerMissingFromTheConfigGivesNoResult() {
        cache(CONFIG, 60000);
        MapProviderConfigDownloader downloader = new MapProviderConfigDownloader(DefaultMapProvider.TOM_TOM);

        assertFalse(downloader.download());
        assertNull(downloader.getResult());
    }

    @Test
    public void cachedJunkIsDroppedWhenTheServerIsUnreachable() {
        cache("not json", 60000);
        MapProviderConfigDownloader downloader = new MapProviderConfigDownloader(DefaultMapProvider.OSM);

        assertFalse(downloader.download());
        assertNull(CachedDownloader.getCache().readFromFile(new FileInfo("mapconfig.json")));
    }
}
