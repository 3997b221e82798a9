/*
 * Decodes one protobuf-encoded vector tile into lists of drawable primitives and totals the vertex
 * and index counts a renderer needs to size its buffers. A VectorTile is built from a TileInfo,
 * which fixes the translation, and parse then reads the stream once through a shared extension
 * registry. Image layers become image primitives. Feature-collection layers set the scale and
 * split each feature by its properties into line, area, point-label or linear-label primitives.
 * The getters return the internal lists themselves and the counters are public fields, so callers
 * read both after parse returns.
 */
package com.solviren.android.vector;

import com.google.protobuf.ExtensionRegistryLite;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.model.Geo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VectorTile {
    /**
     * Built once and shared by all tiles; without these three extensions registered, getExtension
     * in parse would not see the decoded image, feature-collection or tile-name data.
     */
    private static final ExtensionRegistryLite pbfRegistry = buildPbfRegistry();

    public TileInfo mTile;
    public float mScale;

    private List<VectorLinePrimitive> mLinearPrimitives;
    private List<VectorAreaPrimitive> mAreaPrimitives;
    private List<VectorImagePrimitive> mImagePrimitives;
    private List<VectorPointLabelPrimitive> mPointLabelPrimitives;
    private List<VectorLinearLabelPrimitive> mLinearLabelPrimitives;

    // initialised from the tile's base position and passed on to the label bounding boxes
    public double mTranslateX;
    public double mTranslateY;
    /**
     * Totals filled by parse: vertex sums for lines and areas, and the summed index counts that
     * each area primitive's setIndexList reports.
     */
    public int mAreaVertexCount;
    public int mLineVertexCount;
    /**
     * Largest vertex count of any single line or area primitive; point and linear labels do not
     * change it.
     */
    public int mMaxVertexCount;
    public int mIndexCount;
    public boolean mHasStyles;
    /**
     * Straight and curved linear labels counted by parse; together they equal the number of
     * linear-label primitives added in that call.
     */
    public int mCurveLabelCount;
    public int mlineLabelCount;

    public int mLinearLabelVertexCount;
    public int mPointLabelVertexCount;

    private static ExtensionRegistryLite buildPbfRegistry() {
        ExtensionRegistryLite rv = ExtensionRegistryLite.newInstance();
        rv.add(Geo.feature_collection.featureCollectionExt);
        rv.add(Geo.image.imageExt);
        rv.add(Geo.tile_name.tileNameExt);
        return rv;
    }

    public VectorTile(TileInfo tile) {
        mTile = tile;
        mLinearPrimitives = new ArrayList<VectorLinePrimitive>();
        mAreaPrimitives = new ArrayList<VectorAreaPrimitive>();
        mImagePrimitives = new ArrayList<VectorImagePrimitive>();
        mPointLabelPrimitives = new ArrayList<VectorPointLabelPrimitive>();
        mLinearLabelPrimitives = new ArrayList<VectorLinearLabelPrimitive>();
        mTranslateX = tile.mBaseX;
        mTranslateY = tile.mBaseY;
    }

    public List<VectorAreaPrimitive> getAreaPrimitives() {return mAreaPrimitives; }

    public List<VectorImagePrimitive> getImagePrimitives() {
        return mImagePrimitives;
    }

    /**
     * Sizes come from the live lists, so they are zero until parse has added primitives.
     */
    public int getLineCount() {return mLinearPrimitives.size();}

    public List<VectorLinearLabelPrimitive> getLinearLabelPrimitives() {return mLinearLabelPrimitives;}

    public List<VectorLinePrimitive> getLinearPrimitives() {return mLinearPrimitives;}

    public int getPointLabelCount() {return mPointLabelPrimitives.size();}

    public List<VectorPointLabelPrimitive> getPointLabelPrimitives() {return mPointLabelPrimitives;}

    public float getScale() {return mScale;}

    public TileInfo getTileInfo() {
        return mTile;
    }

    /**
     * Empty when every primitive list is, linear labels included.
     */
    public boolean isEmpty() {
        return (mLinearPrimitives.size() == 0
                && mPointLabelPrimitives.size() == 0
                && mImagePrimitives.size() == 0
                && mAreaPrimitives.size() == 0
                && mLinearLabelPrimitives.size() == 0);
    }

    public void parse(InputStream inputStream) {

        Geo.layer_collection collection = null;
        try {
            collection = Geo.layer_collection.parseFrom(inputStream, pbfRegistry);
        } catch (IOException e) {
            throw new RuntimeException("Failed to read vector tile", e);
        } finally {
            // The stream is closed whether or not parsing succeeds, and a failure to close is
            // ignored so it cannot replace the parse result or the rethrown read error.
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }

        // Only the counters are reset; the primitive lists keep any entries from an earlier parse
        // on the same tile.
        mMaxVertexCount = 0;
        mlineLabelCount = 0;
        mCurveLabelCount = 0;
        mIndexCount = 0;
        mLineVertexCount = 0;
        mAreaVertexCount = 0;
        mLinearLabelVertexCount = 0;
        mPointLabelVertexCount = 0;
        Geo.feature_collection feature_collection;

        // A read failure is rethrown above, so collection is set here; an empty stream cannot
        // come back as an empty tile.
        for (Geo.layer layer : collection.getLayersList()) {
            int count;

            // Layers whose type number is neither 0 nor 1 match no case and are skipped.
            switch (layer.getType().getNumber()) {

                case 1:

                    Geo.image image = layer.getExtension(Geo.image.imageExt);
                    VectorImagePrimitive imagePrimitive = new VectorImagePrimitive(layer.getName());
                    imagePrimitive.set(image.getData());
                    mImagePrimitives.add(imagePrimitive);
                    break;

                case 0:
                    int scaleCode = (feature_collection = layer.getExtension(Geo.feature_collection.featureCollectionExt)).getScaleCode();
                    // Scale code 0 gives 0.1, any other code a power of two, so code 3 gives 8.
                    // With several feature-collection layers, each one overwrites the value.
                    mScale = (scaleCode == 0) ? .1f : 1<<scaleCode;

                    for (Geo.feature feature : feature_collection.getFeaturesList()) {

                        int vertexCount;
                        // The checks are exclusive and run in this order, so a feature with linear
                        // properties is never also read as an area or a label.
                        if (feature.hasLinearProperties()) {

                            Geo.linear_properties linproperties = feature.getLinearProperties();
                            for (Geo.linestring linestring : feature.getGeometry().getLinestringsList()) {

                                VectorLinePrimitive linePrimitive = new VectorLinePrimitive(linproperties);
                                // Each linestring becomes its own primitive sharing the feature's
                                // properties; linestrings of 4 and 7 vertices add 11 to
                                // mLineVertexCount and raise the maximum to at least 7.
                                vertexCount = linePrimitive.setLineString(linestring);
                                mLineVertexCount += vertexCount;
                                mMaxVertexCount = (vertexCount > mMaxVertexCount) ? vertexCount : mMaxVertexCount;
                                mLinearPrimitives.add(linePrimitive);
                            }

                        } else if (feature.hasAreaProperties()){

                            Geo.area_properties areaProperties = feature.getAreaProperties();

                            for (Geo.polygon polygon : feature.getGeometry().getPolygonsList()) {

                                VectorAreaPrimitive areaPrimitive = new VectorAreaPrimitive(areaProperties);
                                vertexCount = areaPrimitive.setLineString(polygon.getPoints());
                                mAreaVertexCount += vertexCount;
                                mMaxVertexCount = (vertexCount > mMaxVertexCount) ? vertexCount : mMaxVertexCount;
                                // Index counts accumulate per polygon, alongside the vertex count
                                // taken from its points.
                                mIndexCount += areaPrimitive.setIndexList(polygon);
                                mAreaPrimitives.add(areaPrimitive);
                            }

                        } else if (feature.hasPointLabelProperties()
                                && feature.getGeometry().getLinestringsCount() > 0) {

                            // Reached only when the geometry has at least one linestring. All of
                            // them go into one point-label primitive, whose vertex count feeds
                            // mPointLabelVertexCount only.
                            Geo.point_label_properties pointlabelProperties = feature.getPointLabelProperties();
                            VectorPointLabelPrimitive pointLabelPrimitive = new VectorPointLabelPrimitive(pointlabelProperties);
                            vertexCount = pointLabelPrimitive.setVertexList(feature.getGeometry().getLinestringsList());

                            mPointLabelVertexCount += vertexCount;

                            mPointLabelPrimitives.add(pointLabelPrimitive);
                        } else if (feature.hasLinearLabelProperties()) {

                            Geo.linear_label_properties linearlabelProperties = feature.getLinearLabelProperties();
                            // Pairs the n-th linestring with the n-th bounding box; with 3
                            // linestrings and 2 boxes, the third primitive gets no box.
                            count = 0;
                            for (Geo.linestring linestring : feature.getGeometry().getLinestringsList()) {

                                VectorLinearLabelPrimitive linearLabelPrimitive = new VectorLinearLabelPrimitive(linearlabelProperties);

                                mLinearLabelVertexCount += linearLabelPrimitive.setVertexList(linestring);

                                if (feature.getGeometry().getBoxesCount() > count) {

                                    // Uses the scale of the current layer and the tile translation
                                    // narrowed to float, so the boxes are placed in the same space
                                    // as that layer's geometry.
                                    linearLabelPrimitive.parseBoundingBoxes(feature.getGeometry().getBoxes(count++),
                                            mScale,
                                            (float) mTranslateX,
                                            (float) mTranslateY);
                                }

                                mLinearLabelPrimitives.add(linearLabelPrimitive);

                                // two points make a straight label, anything more is curved
                                if (linestring.getDeltaXCount() == 2) {
                                    mlineLabelCount++;
                                } else {
                                    mCurveLabelCount++;
                                }
                            }

                        }

                    }

                    break;
            }

        }

    }

}
