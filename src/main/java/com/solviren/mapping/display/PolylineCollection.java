package com.solviren.mapping.display;

import android.graphics.Color;

import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.mapping.utils.MapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * An object that captures all the data that is necessary to display a single polyline on the map.
 * Used because some polylines must be drawn with multiple widths and colors.
 */
public class PolylineCollection {

    /**
     * Ordered widest first, so later, narrower lines are drawn inside earlier ones.
     */
    private final Collection<PolylineOptions> mPolylineOptions;

    /**
     * Gives every line the same width, which removes the layered border look.
     */
    public void changeWidth(int width) {
        for (PolylineOptions line : mPolylineOptions) {
            line.width(width);
        }
    }

    protected List<PolylineOptions> getPolylineOptions() {
        // A copy, so callers cannot change the stored collection.
        return new ArrayList<>(mPolylineOptions);
    }

    private PolylineCollection(Builder builder) {
        mPolylineOptions = Collections.unmodifiableCollection(builder.mPolylineOptions);
    }

    public static class Builder {
        private Collection<PolylineOptions> mPolylineOptions = new ArrayList<>();

        /**
         * Outputs a merged list of color width pair objects, one per color.
         * This list maintains the element order of both lists.
         * If there are fewer widths than colors, the widths repeat from the start.
         * Extra widths are ignored.
         *
         * Example 1:
         * rgbColors:      [ red, white, blue, green, yellow ]
         * width:          [ 1, w ]
         * returned list = [[ red, 1 ], [ white, w ], [ blue, 1 ], [ green, w ], [ yellow, 1 ]]
         *
         * Example 2:
         * rgbColors:      [ red, white, blue, green, yellow ]
         * width:          [ w ]
         * returned list = [[ red, w ], [ white, w ], [ blue, w ], [ green, w ], [ yellow, w ]]
         *
         * Example 3:
         * rgbColors:      [ green, white ]
         * width:          [ 1, 2, 3, 4, w ]
         * returned list = [[ green, 1 ], [ white, 2 ]]
         *
         * @param rgbColors
         * @param widths
         * @return Merged list of color and width pairs in a list
         */
        public static List<Pair<Integer, Integer>> createColorWidthPairList(int[] rgbColors, int[] widths) {
            List<Pair<Integer, Integer>> colorWidthPairs = new ArrayList<>();
            for (int i = 0; i < rgbColors.length; i++) {
                Pair<Integer, Integer> colorWidth =
                        ImmutablePair.of(rgbColors[i], widths[i % widths.length]);
                colorWidthPairs.add(colorWidth);
            }
            return colorWidthPairs;
        }

        public Builder addMultiColorLine(List<Pair<Integer, Integer>> colorAndWidths, List<LatLng> geoPoints) {
            com.mapbox.mapboxsdk.geometry.LatLng[] latLngs = MapUtils.toMapBoxLatLngsArray(geoPoints);
            // Total width counts each border on both sides except the innermost line. E.g. widths
            // [2, 3]: 2*2 + 3 = 7, so lines are 7 and 3 wide.
            int length = 0;

            for (int i = 0; i < colorAndWidths.size(); i++) {
                int borderWidth = colorAndWidths.get(i).getRight();
                // if not the last element, we just multiply by 2 to add the border length to the length
                // if last, no border needed so we just want the length.
                length += (i == colorAndWidths.size() - 1) ? borderWidth : borderWidth * 2;
            }

            for (int i = 0; i < colorAndWidths.size(); i++) {
                int rgb = colorAndWidths.get(i).getLeft();
                // Alpha comes from the color's own alpha channel, scaled to 0-1.
                float alpha = Color.alpha(rgb) / 255.0f;
                PolylineOptions polyline = new PolylineOptions();
                polyline.color(rgb);
                polyline.alpha(alpha);
                polyline.width(length);
                polyline.add(latLngs);
                mPolylineOptions.add(polyline);

                // each following line is drawn narrower, inside the previous one
                length -= (colorAndWidths.get(i).getRight() * 2);
            }
            return this;
        }

        public Builder addSingleColorLine(int color, float alpha, int width, List<LatLng> geoPoints){
            // Folds the separate alpha (0-1) into the color, e.g. 0.5 becomes 128.
            int rgbaColorValue = Color.argb(Math.round(alpha * 255.0f),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));
            return addMultiColorLine(createColorWidthPairList(new int[]{rgbaColorValue}, new int[]{width}), geoPoints);
        }

        public PolylineCollection build() {
            return new PolylineCollection(this);
        }
    }

}
