package com.solviren.platformservices.marshalling;

import com.solviren.android.common.model.LatLng;
import com.solviren.platformservices.Shape;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Unmarchaller implementation used to convert a JSON Route response from the MapQuest Platform Services directions service to
 * a {@link Shape} instance.
 * 
 */
public class ShapeUnmarshaller extends JsonObjectUnmarshaller<Shape> {

    private Strategy strategy;

    /**
     * Construct an <code>ShapeUnmarshaller</code> with the specified <code>strategy</code> to use while parsing shape
     * objects.
     * 
     * @param strategy
     */
    public ShapeUnmarshaller(Strategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Get a new {@link ShapeUnmarshaller} for use to unmarshal shape objects.
     * 
     * @param shapeFormat the shape format; "raw" selects raw shape points, anything else the compressed format.
     * @return A new {@link ShapeUnmarshaller}.
     */
    public static ShapeUnmarshaller get(String shapeFormat) {
        Strategy strategy;
        // The comparison ignores case, so "RAW" also selects raw points; a null format throws
        // NullPointerException.
        if (shapeFormat.equalsIgnoreCase("raw")) {
            strategy = new RawStrategy();
        }
        else { // Cmp6
            // Every format other than raw falls here, and this strategy throws
            // UnsupportedOperationException when shape points are requested.
            strategy = new Cmp6Strategy();
        }
        return new ShapeUnmarshaller(strategy);
    }

    private List<Integer> parseIntegerArray(JSONArray array) throws JSONException {
        int length = array.length();
        List<Integer> ints = new ArrayList<Integer>(length);
        for (int i = 0; i < length; i++) {
            ints.add(array.getInt(i));
        }
        return ints;
    }

    @Override
    public Shape doUnmarshal(JSONObject object) {
        try {
            // Shape points, leg indexes and maneuver indexes are all required; a missing one
            // throws and is wrapped unchecked.
            List<LatLng> shapePoints = strategy.getShapePoints(object.get("shapePoints"));
            List<Integer> legIndexes = parseIntegerArray(object.getJSONArray("legIndexes"));
            List<Integer> maneuverIndexes = parseIntegerArray(object.getJSONArray("maneuverIndexes"));

            // Argument order is maneuver indexes, points, then leg indexes, which differs from the
            // parse order above.
            return new Shape(maneuverIndexes, shapePoints, legIndexes);
        }
        catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Interface providing a strategy mechanism for parsing JSON shape values into a {@link List} of
     * {@link LatLng} instances.
     * 
     */
    public interface Strategy {

        /**
         * Convert the specified <code>probablyShapePoints</code> JSON object into a {@link List} of {@link LatLng} shape
         * points.
         * 
         * @param probablyShapePoints The JSON object to convert.
         * @return A {@link List} of {@link LatLng} shape points.
         */
        List<LatLng> getShapePoints(Object probablyShapePoints);

    }

    /**
     * {@link Strategy} implementation for parsing CMP shape points.
     * 
     */
    public static class Cmp6Strategy implements Strategy {

        @Override
        public List<LatLng> getShapePoints(Object object) {
            throw new UnsupportedOperationException("Not yet implemented.");
        }
    }

    /**
     * {@link Strategy} implementation for parsing RAW shape points.
     * 
     */
    public static class RawStrategy implements Strategy {

        @Override
        public List<LatLng> getShapePoints(Object object) {
            if (!(object instanceof JSONArray)) {
                throw new IllegalArgumentException("Expecting a JSON Array");
            }
            JSONArray shapeArray = (JSONArray) object;
            int length = shapeArray.length();
            // Points are stored as flat lat,lng pairs, so capacity is half the array length; e.g.
            // 6 numbers give 3 points.
            List<LatLng> shapePoints = new ArrayList<LatLng>(length / 2);
            for (int i = 0; i < length; i++) {
                try {
                    // The post-increment here plus the loop's increment advances two elements per
                    // point. With an odd length the final getDouble reads past the end and throws,
                    // wrapped as a RuntimeException.
                    float x = (float) shapeArray.getDouble(i++);
                    float y = (float) shapeArray.getDouble(i);
                    shapePoints.add(new LatLng(x, y));
                }
                catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            return shapePoints;
        }
    }
}
