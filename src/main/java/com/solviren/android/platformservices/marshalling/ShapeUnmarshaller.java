/*
 * Parses a shape object into a Shape, combining decoded points with lists of leg and maneuver
 * indexes. Decoding the "shapePoints" value is delegated to a Strategy fixed at construction; get
 * chooses RawStrategy when the format is "raw" in any case and Cmp6Strategy otherwise.
 * Cmp6Strategy always throws UnsupportedOperationException, so only raw shapes can be read.
 * "legIndexes" and "maneuverIndexes" are read directly as integer arrays, and any JSONException is
 * wrapped in RuntimeException.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.platformservices.Shape;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShapeUnmarshaller implements JsonObjectUnmarshaller<Shape> {


    private final Strategy mStrategy;

    public ShapeUnmarshaller(Strategy strategy) {
        mStrategy = strategy;
    }

    /**
     * A null shapeFormat throws NullPointerException; "RAW" or "Raw" selects RawStrategy, as does
     * "raw".
     */
    public static ShapeUnmarshaller get(String shapeFormat) {
        Strategy strategy;
        if(shapeFormat.equalsIgnoreCase("raw")){
            strategy = new RawStrategy();
        } else {
            strategy = new Cmp6Strategy();
        }
        return new ShapeUnmarshaller(strategy);
    }

    /**
     * Pre-sizes the list and keeps array order; throws if any element cannot be read as an int.
     */
    private List<Integer> parseIntegerArray(JSONArray legIndexesJson) throws JSONException {
        int size = legIndexesJson.length();
        List<Integer> legIndexes = new ArrayList<Integer>(size);
        for (int i = 0; i < size; i++) {
            legIndexes.add(legIndexesJson.getInt(i));
        }
        return legIndexes;
    }

    @Override
    public Shape unmarshal(JSONObject json){
        try {
            // Read as an untyped value so each strategy can check the representation it expects.
            Object shapePoints = json.get("shapePoints");
            List<LatLng> latLngs = mStrategy.getShapePoints(shapePoints);

            List<Integer> legIndexes = parseIntegerArray(json.getJSONArray("legIndexes"));
            List<Integer> maneuverIndexes = parseIntegerArray(json.getJSONArray("maneuverIndexes"));
            // The constructor takes maneuverIndexes first, then points, then legIndexes, which is
            // not the order they are read in.
            return  new Shape(maneuverIndexes, latLngs, legIndexes);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public interface Strategy {
        List<LatLng> getShapePoints(Object shape);
    }

    public static class Cmp6Strategy implements Strategy {
        @Override
        public List<LatLng> getShapePoints(Object cmp6Shape) {
            throw new UnsupportedOperationException("Not yet implemented.");
        }
    }

    /**
     * Converts a flat array of alternating lat and lng values into an ordered list of latlngs
     */
    public static class RawStrategy implements Strategy {
        @Override
        public List<LatLng> getShapePoints(Object rawShape) {
            if(!(rawShape instanceof JSONArray)){
                throw new IllegalArgumentException("Expecting a JSON Array");
            }
            JSONArray npShape = (JSONArray) rawShape;
            int size = npShape.length();
            // Capacity is half the array length because each point consumes two entries.
            List<LatLng> points = new ArrayList<LatLng>(size / 2);

            // Steps by two, reading latitude then longitude. For [40.1, -75.2, 40.3, -75.4], size
            // is 4, so i takes 0 and 2 and the result is (40.1,-75.2), (40.3,-75.4). With an odd
            // length the last pass reads index size, which throws a JSONException that is rethrown
            // as RuntimeException.
            for(int i = 0; i < size; i += 2){
                try {

                    float lat = (float) npShape.getDouble(i);
                    float lng = (float) npShape.getDouble(i + 1);
                    // Values are narrowed to float and passed through LatLng.toValidClamp, the
                    // same treatment LegUnmarshaller gives maneuver start points.
                    points.add(LatLng.toValidClamp(lat, lng));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            return points;
        }
    }

}
