package com.solviren.android.maps.display;

import android.graphics.Color;

import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.maps.MapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * A collection of polylines.
 */

public class PolylineCollection {

    /**
     * Holds options objects that may also be handed to the map, so the change methods alter those
     * same objects.
     */
    private Collection<PolylineOptions> mPolylineOptions;

    /**
     * Sets the alpha value of the poyline; range {0, 1}
     *
     * @param alpha the amount to set as the alpha value.
     */
    public void changeAlpha(float alpha) {
        for (PolylineOptions options : mPolylineOptions) {
            options.alpha(alpha);
        }
    }

    /**
     * Sets the width of the polyline.
     *
     * @param width the amount to set as the width value of a polyline.
     */
    public void changeWidth(int width) {
        for (PolylineOptions options : mPolylineOptions) {
            options.width(width);
        }
    }

    /**
     * Returns the {@link PolylineOptions} for this PolylineCollection.
     *
     * @return A List which contains the {@link PolylineOptions} of each polyline that
     * composes this PolylineCollection.
     */
    protected List<PolylineOptions> getPolylineOptions() {
        // A fresh list is returned so callers cannot add or drop entries, though the option
        // objects themselves are shared.
        List<PolylineOptions> polylineOptions = new ArrayList<PolylineOptions>(mPolylineOptions.size());
        polylineOptions.addAll(mPolylineOptions);
        return polylineOptions;
    }

    private PolylineCollection(Builder builder) {
        mPolylineOptions = new ArrayList<PolylineOptions>();
        // Copies the builder's entries so lines added to the builder after build do not reach this
        // collection.
        mPolylineOptions.addAll(builder.mPolylineOptions);
    }

    /**
     * A builder class for creating a  new {@link PolylineCollection}.
     */
    public static class Builder {

        private Collection<PolylineOptions> mPolylineOptions = new ArrayList<PolylineOptions>();

        /**
         * Create a list of pairs of colors and their associated widths.
         *
         * @param colors the various color values to assign each path to. Must not be null or be an
         *               empty list.
         * @param widths the widths to be associated with each corresponding color. This parameter must
         *               not be null or an empty array.
         */
        public static List<Pair<Integer, Integer>> createColorWidthPairList(int[] colors,
                                                                            int[] widths) {

            List<Pair<Integer, Integer>> list = new ArrayList<Pair<Integer, Integer>>();
            // The colors array sets the count; widths repeat cyclically, e.g. three colors with
            // widths {5, 2} pair as 5, 2, 5. An empty widths array makes the modulo throw
            // ArithmeticException.
            for (int i = 0; i < colors.length; i++) {
                list.add(ImmutablePair.of(colors[i], widths[i % widths.length]));
            }

            return list;
        }

        /**
         * Create a multi-color line with varying line widths.
         * <p/>
         * Add a multi-color line by defining a list indicating each path is to be drawn. Each
         * following path is drawn narrower than the one before it, so that all paths stay visible.
         *
         * @param colorWidthPairs a list of pairs representing colors to be set for each corresponding path. The
         *                        left element of the pairs represents each color while the right element represents the associated width of the
         *                        path in pixels. Must not be null or an empty list.
         * @param path            The path to be used as instructions for how to draw the scalable polyline.
         * @return This builder for chaining.
         */
        public Builder addMultiColorLine(List<Pair<Integer, Integer>> colorWidthPairs,
                                         List<com.solviren.android.commoncore.model.LatLng> path) {

            // Converted once and shared by every stacked line, since all draw the same path.
            com.mapbox.mapboxsdk.geometry.LatLng[] mapBoxCompatibleLatLngs = MapUtils.toMapBoxLatLngsArray(path);

            int i = 0;
            // The first line's width is twice each pair's value summed, except the last pair
            // counts once. For values 4, 3 and 2 that is 8 + 6 + 2 = 16.
            int width = 0;
            while (i < colorWidthPairs.size()) {
                width += (i == colorWidthPairs.size() - 1) ? colorWidthPairs.get(i).getRight() : colorWidthPairs.get(i).getRight() * 2;
                i += 1;
            }

            i = 0;
            int currentWidth;
            int currentColor;
            while (i < colorWidthPairs.size()) {
                // Each next line is narrower by twice this pair's value, so the earlier line shows
                // on both sides. With 4, 3, 2 the widths run 16, 8, 2.
                currentWidth = width - (colorWidthPairs.get(i).getRight() * 2);
                currentColor = colorWidthPairs.get(i).getLeft();
                // Opacity is taken from the color's own alpha byte, e.g. alpha 255 gives 1.0.
                float opacity = Color.alpha(currentColor) / 255f;

                mPolylineOptions.add(new PolylineOptions()
                        .color(currentColor)
                        .alpha(opacity)
                        .width(width)
                        .add(mapBoxCompatibleLatLngs));

                // The narrowed width applies to the next line only; the current one was already
                // built with the wider value.
                width = currentWidth;
                i += 1;
            }

            return this;
        }

        /**
         * Add a line of single color and width.
         * <p/>
         * The opacity replaces the alpha value of the given color.
         *
         * @param color   The color of the line. This should be a color from the {@link Color} class.
         * @param opacity the opacity value of the line from 0.0 to 1.0
         * @param width   the width of the line in pixels
         * @param path    the path to be used as instructions for how to draw the scalable polyline
         * @return This builder for chaining.
         */
        public Builder addSingleColorLine(int color, float opacity, int width,
                                          List<com.solviren.android.commoncore.model.LatLng> path) {

            // The color's own alpha is discarded and rebuilt from opacity, e.g. 0.5 rounds to 128.
            int opaqueColor = Color.argb(Math.round(opacity * 255),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));

            int[] colors = new int[]{opaqueColor};
            // A single pair makes the multi-color path add exactly one line of the given width.
            List<Pair<Integer, Integer>> colorWidthPairs = createColorWidthPairList(colors, new int[]{width});
            return addMultiColorLine(colorWidthPairs, path);
        }

        /**
         * Build the {@link PolylineCollection}
         *
         * @return The PolylineCollection that is built from using this builder.
         */
        public PolylineCollection build() {
            return new PolylineCollection(this);
        }
    }
}
