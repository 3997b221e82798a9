package com.solviren.android.vectorsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vectorsdk.marshalling.mapprovider.MapProviderConfigsUnmarshaller;
import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfigs;
import com.solviren.android.vectorsdk.model.mapprovider.StyleType;
import com.solviren.android.vectorsdk.model.mapprovider.VectorTileType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map provider configuration of vectorsdk: the "mapconfig" document read into per-provider
 * configs, and the tile and style URLs built from their patterns.
 */
@RunWith(RobolectricTestRunner.class)
public class MapProviderConfigsUnmarshallerTest {

    private static JSONObject url(String name) throws Exception {
        return new JSONObject().put("url", "http://" + name + ".test/").put("sslurl", "https://" + name + ".test/");
    }

    private static JSONObject providerConfig(String description, JSONObject hostRange) throws Exception {
        JSONObject layer = new JSONObject()
                .put("description", description)
                .put("ext", new org.json.JSONArray().put("pbf"))
                .put("urlpattern", "http://t{$hostrange}.tiles.test/{$z}/{$x}/{$y}.{$ext}");
        if (hostRange != null) {
            layer.put("hostrange", hostRange);
        }
        JSONObject style = new JSONObject()
                .put("stylename", new JSONObject().put("map", "day.json").put("night", "night.json"))
                .put("urlpattern", "http://s{$hostrange}.styles.test/")
                .put("hostrange", new JSONObject().put("lo", "2").put("hi", "3"));
        return new JSONObject()
                .put("guidance", url("guidance"))
                .put("directions", url("directions"))
                .put("reverse", url("reverse"))
                .put("searchahead", url("searchahead"))
                .put("maplayer", new JSONObject().put("vmap", layer))
                .put("geofence", url("geofence"))
                .put("traffic", url("traffic"))
                .put("style", style)
                .put("search", url("search"));
    }

    private static JSONObject document(JSONObject osmConfig) throws Exception {
        return new JSONObject().put("mapconfig", new JSONObject()
                .put(DefaultMapProvider.OSM.getName(), osmConfig)
                .put("99", new JSONObject()));
    }

    @Test
    public void readsProviderConfigAndBuildsTileAndStyleUrls() throws Exception {
        JSONObject hostRange = new JSONObject().put("lo", "1").put("hi", "4");
        MapProviderConfigs configs = MapProviderConfigsUnmarshaller.getInstance()
                .unmarshal(document(providerConfig("vector map", hostRange)));

        // The unknown provider "99" is dropped; TomTom was not in the document.
        assertTrue(configs.contains(DefaultMapProvider.OSM));
        assertFalse(configs.contains(DefaultMapProvider.TOM_TOM));

        MapProviderConfig osm = configs.get(DefaultMapProvider.OSM);
        assertEquals(DefaultMapProvider.OSM, osm.getMapProvider());
        assertEquals("http://t1.tiles.test/7/3/5.pbf", osm.getTileUrl(VectorTileType.VMAP, 3, 5, 7));
        assertNull(osm.getTileUrl(VectorTileType.VSATHYB, 3, 5, 7));
        assertEquals("http://s2.styles.test/", osm.getStyleUrl());
        assertEquals("night.json", osm.getStyleResourceName(StyleType.NIGHT));
        assertNull(osm.getStyleResourceName(StyleType.HYB));
    }

    @Test
    public void missingHostRangeFailsTheParse() throws Exception {
        try {
            MapProviderConfigsUnmarshaller.getInstance().unmarshal(document(providerConfig("vector map", null)));
            fail("a layer without host range must not parse");
        } catch (UnmarshallingException expected) {
            // the JSON error is the cause
            assertTrue(expected.getCause() instanceof org.json.JSONException);
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void blankLayerDescriptionIsRejected() throws Exception {
        JSONObject hostRange = new JSONObject().put("lo", "1").put("hi", "4");
        MapProviderConfigsUnmarshaller.getInstance().unmarshal(document(providerConfig("  ", hostRange)));
    }
}
