/*
 * Turns a route shape JSON object into a Shape. A pluggable Strategy decodes the shapePoints value
 * into LatLng points, and the legIndexes and maneuverIndexes arrays are read as integer lists. The
 * static get factory picks the Strategy from a format name. JSON errors in these required keys
 * surface as a RuntimeException wrapping the JSONException.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.ace.platformservices.Shape;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls shape JSON object self.
 */
public class ShapeUnmarshaller implements JsonObjectUnmarshaller<Shape> {

    private final Strategy mStrategy;

    public ShapeUnmarshaller(Strategy strategy) {
        mStrategy = strategy;
    }

    /**
     * The format name must be non-null. The comparison ignores case, so both "RAW" and "raw" pick
     * RawStrategy, and every other name selects Cmp6Strategy.
     */
    public static ShapeUnmarshaller get(String shapeFormat) {
        Strategy strategy;
        if (shapeFormat.equalsIgnoreCase("raw")) {
            strategy = new RawStrategy();
        } else {
            strategy = new Cmp6Strategy();
        }

        return new ShapeUnmarshaller(strategy);
    }

    @Override
    public Shape unmarshal(JSONObject json) {

        try {

            // The shapePoints value is passed untyped because its JSON form is up to the strategy;
            // RawStrategy checks for itself that it is an array.
            List<LatLng> shapePoints = mStrategy.getShapePoints(json.get("shapePoints"));

            List<Integer> legIndexes = parseIntegerArray(json.getJSONArray("legIndexes"));
            List<Integer> maneuverIndexes = parseIntegerArray(json.getJSONArray("maneuverIndexes"));

            // The Shape constructor takes maneuver indexes first, then points, then leg indexes,
            // which differs from the parse order above.
            return new Shape(maneuverIndexes, shapePoints, legIndexes);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies each element in order via getInt. An empty array gives an empty list, and a
     * non-numeric element throws JSONException.
     */
    private List<Integer> parseIntegerArray(JSONArray jsonArray) throws JSONException {
        List<Integer> integers = new ArrayList<Integer>(jsonArray.length());
        for (int j = 0; j < jsonArray.length(); j++) {
            integers.add(jsonArray.getInt(j));
        }
        return integers;
    }

    public interface Strategy {
        List<LatLng> getShapePoints(Object jsonObject);
    }

    public static class RawStrategy implements Strategy {

        @Override
        public List<LatLng> getShapePoints(Object jsonObject) {

            if (!(jsonObject instanceof JSONArray)) {
                throw new IllegalArgumentException("Expecting a JSON Array");
            }

            JSONArray rawShape = (JSONArray)jsonObject;

            int len = rawShape.length();
            List<LatLng> shapePoints = new ArrayList<LatLng>(len/2);
            // Reads the flat array as consecutive pairs, with the even-index value first: [40.1,
            // -75.2, 40.3, -75.4] yields two points. Both values are narrowed to float before
            // toValidClamp.
            for (int i = 0; i < len; i += 2) {

                try {
                    LatLng latLng = LatLng.toValidClamp((float)rawShape.getDouble(i),
                                                 (float)rawShape.getDouble(i+1));
                    shapePoints.add(latLng);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            return shapePoints;
        }
    }

    public static class Cmp6Strategy implements Strategy {

        @Override
        public List<LatLng> getShapePoints(Object jsonObject) {
            throw new UnsupportedOperationException("Not yet implemented.");
        }
    }
}
