package com.solviren.android.vector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.ByteString;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.geometry.OBB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.model.Geo;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Decoding of a vector tile: the layers' extensions read into line, area, label and image
 * primitives, with points rebuilt from their deltas.
 */
@RunWith(RobolectricTestRunner.class)
public class VectorTileTest {

    private static Geo.linestring line(int... xy) {
        Geo.linestring.Builder b = Geo.linestring.newBuilder();
        for (int i = 0; i < xy.length; i += 2) {
            b.addDeltaX(xy[i]).addDeltaY(xy[i + 1]);
        }
        return b.build();
    }

    private static byte[] tile() {
        Geo.feature road = Geo.feature.newBuilder()
                .setLinearProperties(Geo.linear_properties.newBuilder().setLinearClass(Geo.linear_class.PRIMARY).setOneway(true))
                .setGeometry(Geo.geometry.newBuilder().addLinestrings(line(2, 3, 1, -1, 4, 0)).addLinestrings(line(0, 0, 5, 5)))
                .build();
        Geo.feature lake = Geo.feature.newBuilder()
                .setAreaProperties(Geo.area_properties.newBuilder().setAreaClass(Geo.area_class.WATER))
                .setGeometry(Geo.geometry.newBuilder().addPolygons(Geo.polygon.newBuilder()
                        .setPoints(line(0, 0, 10, 0, 0, 10)).addDeltaI(0).addDeltaI(2).addDeltaI(-1)))
                .build();
        Geo.feature town = Geo.feature.newBuilder()
                .setPointLabelProperties(Geo.point_label_properties.newBuilder().addLabels(Geo.label_properties.newBuilder()
                        .setLabelClass(Geo.label_class.TOWN)
                        .addTextElements(Geo.text_element.newBuilder().setText("Elm"))
                        .addTextElements(Geo.text_element.newBuilder().setText("Grove"))))
                .setGeometry(Geo.geometry.newBuilder().addLinestrings(line(7, 7)))
                .build();
        Geo.feature roadName = Geo.feature.newBuilder()
                .setLinearLabelProperties(Geo.linear_label_properties.newBuilder()
                        .addLabels(Geo.text_element.newBuilder().setText("Main St")))
                .setGeometry(Geo.geometry.newBuilder()
                        .addLinestrings(line(0, 0, 6, 0))
                        .addLinestrings(line(0, 0, 1, 1, 1, 0))
                        .addBoxes(Geo.bounding_box.newBuilder().addCentreAndAxis(1).addCentreAndAxis(2)
                                .addCentreAndAxis(3).addCentreAndAxis(4).setWidthRatio(0.5f)))
                .build();
        Geo.layer features = Geo.layer.newBuilder().setName("roads").setType(Geo.layer.layer_type.FEATURES)
                .setExtension(Geo.feature_collection.featureCollectionExt, Geo.feature_collection.newBuilder()
                        .setScaleCode(3).addFeatures(road).addFeatures(lake).addFeatures(town).addFeatures(roadName).build())
                .build();
        Geo.layer image = Geo.layer.newBuilder().setName("hillshade").setType(Geo.layer.layer_type.IMAGE)
                .setExtension(Geo.image.imageExt, Geo.image.newBuilder().setData(ByteString.copyFrom(new byte[] {1, 2, 3})).build())
                .build();
        return Geo.layer_collection.newBuilder().addLayers(features).addLayers(image).build().toByteArray();
    }

    @Test
    public void decodesLayersIntoPrimitives() {
        VectorTile tile = new VectorTile(new TileInfo(12, 1, 2));
        tile.parse(new ByteArrayInputStream(tile()));

        assertEquals(8f, tile.getScale(), 0f);

        assertEquals(2, tile.getLineCount());
        VectorLinePrimitive road = tile.getLinearPrimitives().get(0);
        assertEquals(Geo.linear_class.PRIMARY, road.getProperties().getLinearClass());
        Point2[] points = {new Point2(), new Point2(), new Point2()};
        assertEquals(3, road.getVertexList(points));
        assertEquals(new Point2(2, 3), points[0]);
        assertEquals(new Point2(3, 2), points[1]);
        assertEquals(new Point2(7, 2), points[2]);
        assertEquals(5, tile.mLineVertexCount);

        assertEquals(1, tile.getAreaPrimitives().size());
        assertArrayEquals(new int[] {0, 2, 1}, tile.getAreaPrimitives().get(0).getIndexList());
        assertEquals(3, tile.mIndexCount);

        assertEquals(1, tile.getPointLabelCount());
        assertEquals("Grove", tile.getPointLabelPrimitives().get(0).getProperties().getLabels(0).getTextElements(1).getText());

        // Two linear labels: a straight one (two points) with the tile's one box, a curved one without.
        assertEquals(2, tile.getLinearLabelPrimitives().size());
        assertEquals(1, tile.mlineLabelCount);
        assertEquals(1, tile.mCurveLabelCount);
        OBB2 box = tile.getLinearLabelPrimitives().get(0).getBoundingBox();
        assertEquals(8f + (float) tile.mTranslateX, box.mCenter.x, 1e-3f);
        assertEquals(40f, box.mExtent0, 1e-3f);
        assertEquals(20f, box.mExtent1, 1e-3f);
        assertNull(tile.getLinearLabelPrimitives().get(1).getBoundingBox());

        assertEquals(1, tile.getImagePrimitives().size());
        assertEquals("hillshade", tile.getImagePrimitives().get(0).getName());
        assertArrayEquals(new byte[] {1, 2, 3}, tile.getImagePrimitives().get(0).get());
    }
}
