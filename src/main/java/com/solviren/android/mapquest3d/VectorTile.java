/*
 * Decodes one protobuf layer collection into lists of drawable primitives for a tile: lines,
 * areas, point labels, linear labels and images. It also keeps the counters that callers read to
 * size buffers. The constructor takes the tile metadata and seeds the translation from the tile's
 * base coordinates. `parse` then reads the whole stream once and closes it. Layer type 0 (feature
 * collections) sets the scale and sends each feature to one primitive kind. Layer type 1 adds an
 * image primitive. The getters return the live lists; `parse` resets the counters but never clears
 * the lists, so each call appends to them.
 */
package com.solviren.android.mapquest3d;

import com.solviren.android.vector.model.Geo;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solviren.android.geo.TileInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Logical representation of tile data.
 */
public class VectorTile
{
    // protobuf extension registry
    private static final ExtensionRegistryLite pbfRegistry = ExtensionRegistryLite.newInstance();

    /**
     * The three extensions are registered once, before any parse, so `parseFrom` with this
     * registry can decode the feature-collection, image and tile-name payloads that `getExtension`
     * later reads.
     */
    static
    {
        pbfRegistry.add(Geo.feature_collection.featureCollectionExt);
        pbfRegistry.add(Geo.image.imageExt);
        pbfRegistry.add(Geo.tile_name.tileNameExt);
    }

    /**
     * Sum of the counts returned by `VectorAreaPrimitive.setLineString` over every polygon in the
     * last parse.
     */
    public int m_areaVertexCount;

    // label counts
    public int m_curveLabelCount;

    public boolean m_hasStyles;

    /**
     * Running total of the values returned by `setIndexList` over every area polygon.
     */
    public int m_indexCount;

    // line counts
    public int m_lineLabelCount;

    /**
     * These two totals, and the point-label total below, add up the values returned by each
     * primitive's `setLineString` or `setVertexList`.
     */
    public int m_lineVertexCount;
    public int m_linearLabelVertexCount;

    // max vertex count of any line string
    public int m_maxVertexCount;

    public int m_pointLabelVertexCount;

    // scale
    public float m_scale;

    /**
     * Must be non-null, because the constructor reads `baseX` and `baseY` from it straight away.
     */
    public TileInfo m_tile;

    /**
     * Created empty in the constructor and filled only by `parse`. The getters hand out these same
     * list instances.
     */
    private List<VectorAreaPrimitive> m_areaPrimitives;
    private List<VectorImagePrimitive> m_imagePrimitives;
    private List<VectorLinearLabelPrimitive> m_linearLabelPrimitives;
    private List<VectorLinePrimitive> m_linearPrimitives;
    private List<VectorPointLabelPrimitive> m_pointLabelPrimitives;

    // center translation
    public double m_translateX, m_translateY;

    /**
     * @param tile
     *            Tile metadata.
     */
    public VectorTile(final TileInfo tile)
    {
        m_tile = tile;

        m_linearPrimitives = new ArrayList<VectorLinePrimitive>();
        m_areaPrimitives = new ArrayList<VectorAreaPrimitive>();
        m_imagePrimitives = new ArrayList<VectorImagePrimitive>();
        m_pointLabelPrimitives = new ArrayList<VectorPointLabelPrimitive>();
        m_linearLabelPrimitives = new ArrayList<VectorLinearLabelPrimitive>();

        // The translation starts at the tile's base position. `parse` later narrows it to float
        // for label bounding boxes.
        m_translateX = m_tile.baseX;
        m_translateY = m_tile.baseY;
    }

    public List<VectorAreaPrimitive> getAreaPrimitives()
    {
        return m_areaPrimitives;
    }

    public List<VectorImagePrimitive> getImagePrimitives()
    {
        return m_imagePrimitives;
    }

    public int getLineCount()
    {
        // Counts line primitives, and one is created per linestring. A feature with three
        // linestrings therefore adds three.
        return m_linearPrimitives.size();
    }

    public List<VectorLinearLabelPrimitive> getLinearLabelPrimitives()
    {
        return m_linearLabelPrimitives;
    }

    public List<VectorLinePrimitive> getLinearPrimitives()
    {
        return m_linearPrimitives;
    }

    public int getPointLabelCount()
    {
        return m_pointLabelPrimitives.size();
    }

    public List<VectorPointLabelPrimitive> getPointLabelPrimitives()
    {
        return m_pointLabelPrimitives;
    }

    public float getScale()
    {
        return m_scale;
    }

    public TileInfo getTileInfo()
    {
        return m_tile;
    }

    /**
     * Returns true if there are no points/lines/polygons/textured-polys in this
     * tile.
     * 
     * @return True if empty, false otherwise.
     */
    public boolean isEmpty()
    {
        // Every primitive list, linear labels included, must be empty for the tile to report
        // empty.
        return m_linearPrimitives.size() == 0 && m_pointLabelPrimitives.size() == 0
                && m_imagePrimitives.size() == 0 && m_areaPrimitives.size() == 0
                && m_linearLabelPrimitives.size() == 0;
    }

    /**
     * Reads and parses PBF data from stream.
     * 
     * @param stream
     *            Raw PBF input stream.
     * @throws InvalidProtocolBufferException
     */
    public void parse(final InputStream stream) throws InvalidProtocolBufferException
    {
        // decode PBF stream
        Geo.layer_collection layerCollection;

        try
        {
            // Parsing with the registry makes the extension fields on each layer available to
            // `getExtension`.
            layerCollection = Geo.layer_collection.parseFrom(stream, pbfRegistry);
        }
        catch (IOException e)
        {
            // A read failure is reported like a parse failure.
            throw (e instanceof InvalidProtocolBufferException) ? (InvalidProtocolBufferException) e : new InvalidProtocolBufferException(e);
        }
        finally
        {
            // Closing in `finally` releases the stream on both success and failure. A failure to
            // close is ignored, so it never hides the parse result or the parse exception.
            try
            {
                stream.close();
            }
            catch (IOException e)
            {
                // ignore
            }
        }

        // store values for stats
        m_maxVertexCount = 0;
        // The statistics start from zero on every parse, even though the primitive lists keep what
        // earlier parses added.
        m_lineLabelCount = 0;
        m_curveLabelCount = 0;
        m_indexCount = 0;

        m_lineVertexCount = 0;
        m_areaVertexCount = 0;
        m_linearLabelVertexCount = 0;
        m_pointLabelVertexCount = 0;

        // iterate layers
        List<Geo.layer> layers = layerCollection.getLayersList();
        VectorLinePrimitive linearPrimitive;
        VectorAreaPrimitive areaPrimitive;
        VectorPointLabelPrimitive pointLabelPrimitive;
        VectorLinearLabelPrimitive linearLabelPrimitive;
        VectorImagePrimitive imagePrimitive;

        for (Geo.layer layer : layers)
        {
            // Dispatch is on the raw enum number. Type numbers other than 0 and 1 are skipped
            // without error.
            switch (layer.getType().getNumber())
            {
            // feature collection layer
            case 0:

                // get feature collection
                Geo.feature_collection fc = layer.getExtension(Geo.feature_collection.featureCollectionExt);
                int scaleCode = fc.getScaleCode();
                // A scale code of 0 gives 0.1. Any other code gives 2 to that power, for example
                // code 3 gives 8. Java masks int shift counts to 5 bits, so code 32 gives 1. When
                // there are several feature-collection layers, the last one's scale is kept.
                m_scale = (scaleCode == 0) ? 0.1f : (1 << scaleCode);
                List<Geo.feature> features = fc.getFeaturesList();

                // Each feature becomes at most one kind of primitive. The order of the checks
                // decides ties: linear, then area, then point label, then linear label.
                for (Geo.feature feature : features)
                {
                    if (feature.hasLinearProperties())
                    {
                        // add new linear primitive to list
                        Geo.linear_properties p = feature.getLinearProperties();

                        for (Geo.linestring ls : feature.getGeometry().getLinestringsList())
                        {
                            linearPrimitive = new VectorLinePrimitive(p);

                            // pass existing line string instead of copying
                            int vertexCount = linearPrimitive.setLineString(ls);
                            m_lineVertexCount += vertexCount;

                            // The line and area branches share one maximum. A 40-vertex line
                            // followed by a 55-vertex polygon leaves 55.
                            if (vertexCount > m_maxVertexCount)
                            {
                                m_maxVertexCount = vertexCount;
                            }

                            m_linearPrimitives.add(linearPrimitive);
                        }
                    }
                    else if (feature.hasAreaProperties())
                    {
                        Geo.area_properties p = feature.getAreaProperties();

                        // get line strings within polygons
                        for (Geo.polygon polygon : feature.getGeometry().getPolygonsList())
                        {
                            areaPrimitive = new VectorAreaPrimitive(p);
                            // Only the polygon's point list becomes the outline. The index list is
                            // built separately from the whole polygon just below.
                            int vertexCount = areaPrimitive.setLineString(polygon.getPoints());
                            m_areaVertexCount += vertexCount;

                            if (vertexCount > m_maxVertexCount)
                            {
                                m_maxVertexCount = vertexCount;
                            }

                            m_indexCount += areaPrimitive.setIndexList(polygon);
                            m_areaPrimitives.add(areaPrimitive);
                        }
                    }
                    // Delta (relative) point labels
                    else if ((feature.hasPointLabelProperties())
                            && (feature.getGeometry().getLinestringsCount() > 0))
                    {
                        Geo.point_label_properties p = feature.getPointLabelProperties();
                        pointLabelPrimitive = new VectorPointLabelPrimitive(p);
                        // All linestrings of the feature go into a single point-label primitive. A
                        // point-label feature with no linestrings matches no branch and is
                        // dropped.
                        m_pointLabelVertexCount += pointLabelPrimitive.setVertexList(feature
                                .getGeometry().getLinestringsList());
                        m_pointLabelPrimitives.add(pointLabelPrimitive);
                    }
                    else if (feature.hasLinearLabelProperties())
                    {
                        // setup the label primitive
                        Geo.linear_label_properties p = feature.getLinearLabelProperties();
                        // assume one-to-one bounding box to line string
                        // mapping
                        int nextBox = 0;

                        // One label primitive is made per linestring. Bounding boxes are matched
                        // to linestrings by position.
                        for (Geo.linestring ls : feature.getGeometry().getLinestringsList())
                        {
                            linearLabelPrimitive = new VectorLinearLabelPrimitive(p);
                            m_linearLabelVertexCount += linearLabelPrimitive.setVertexList(ls);

                            // When there are fewer boxes than linestrings, the remaining
                            // primitives get no box. With 3 linestrings and 2 boxes, the third
                            // label has no bounding box.
                            if (feature.getGeometry().getBoxesCount() > nextBox)
                            {
                                // Uses the scale already set from this layer's scale code, plus
                                // the tile translation narrowed to float.
                                linearLabelPrimitive.parseBoundingBoxes(feature.getGeometry()
                                        .getBoxes(nextBox), m_scale, (float) m_translateX,
                                        (float) m_translateY);

                                nextBox += 1;
                            }

                            m_linearLabelPrimitives.add(linearLabelPrimitive);

                            // A linestring with exactly two x deltas counts as a straight line
                            // label. Any other count, for example 5, counts as a curve label.
                            if (ls.getDeltaXCount() == 2)
                            {
                                m_lineLabelCount += 1;
                            }
                            else
                            {
                                m_curveLabelCount += 1;
                            }
                        }
                    }
                }
                break;

            // image layer
            case 1:
                Geo.image image = layer.getExtension(Geo.image.imageExt);
                // The image primitive takes the layer's name. Its bytes come from the image
                // extension registered in the static block.
                imagePrimitive = new VectorImagePrimitive(layer.getName());
                imagePrimitive.set(image.getData());
                m_imagePrimitives.add(imagePrimitive);
            }
        }
    }
}
