/*
 * Builds map-marker icons and markers from the selected or unselected waypoint layer drawable.
 * getPoiDrawableWithColor loads and mutates that drawable and tints its overlay layer.
 * createLetteredPoiIcon adds a Paint sized by selection and end-flag state and hands both to
 * UiUtil.addStringToMarker to draw a letter or symbol. The route start, route end and transit
 * helpers choose the colors, text and state, then wrap the icon in a MapMarker placed at an
 * address's point.
 */
package com.solviren.android.ace.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.maps.MapMarker;

public final class MarkerUtil {

    /**
     * Index of the layer in the waypoint LayerDrawable that receives the color tint; no other
     * layer is tinted here.
     */
    public static final int ICON_OVERLAY_INDEX = 1;

    public static final int UNSELECTED_ICON_DRAWABLE_ID = R.drawable.poi_waypoint_unselected;
    public static final int SELECTED_ICON_DRAWABLE_ID = R.drawable.poi_waypoint_selected;

    private static final int POI_MARKER_LETTER_SIZE = R.dimen.poi_marker_letter_size;
    private static final int POI_MARKER_SYMBOL_SIZE = R.dimen.poi_marker_symbol_size;
    private static final int POI_MARKER_END_FLAG_SYMBOL_SIZE = R.dimen.poi_marker_end_flag_symbol_size;
    private static final int POI_SELECTED_MARKER_LETTER_SIZE = R.dimen.poi_selected_marker_letter_size;
    private static final int POI_SELECTED_MARKER_SYMBOL_SIZE = R.dimen.poi_selected_marker_symbol_size;
    private static final int POI_SELECTED_MARKER_END_FLAG_SYMBOL_SIZE = R.dimen.poi_selected_marker_end_flag_symbol_size;

    private MarkerUtil() {}

    /**
     * Anti-aliased and center-aligned, so the text is centered on whatever x position it is drawn
     * at.
     */
    private static Paint buildPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        return paint;
    }

    public static Drawable createLetteredPoiIcon(Context context, boolean selected, String letter, boolean symbol) {
        // Passes -1 as the tint color, which is nonzero and so tints the overlay layer. Because
        // end is false, the text size comes from the plain letter or symbol dimensions.
        return createLetteredPoiIcon(
                -1,
                context,
                selected,
                letter,
                symbol,
                context.getResources().getColor(R.color.readable_on_light_background),
                false);
    }

    public static Drawable createRouteEndDrawable(Context context) {
        // Selected state with end true selects POI_SELECTED_MARKER_END_FLAG_SYMBOL_SIZE. The
        // finish-flag string is drawn in black in the symbol font over an overlay tinted with -1.
        return createLetteredPoiIcon(
                -1,
                context,
                true,
                context.getResources().getString(com.solviren.android.common.R.string.sym_finish_flag),
                true,
                Color.BLACK,
                true);
    }

    public static Drawable createRouteStartDrawable(Context context) {
        // The selected waypoint drawable is tinted green with no text on top.
        return getPoiDrawableWithColor(context.getResources().getColor(R.color.mq_green), context, true);
    }

    public static MapMarker createRouteStartMarker(Context context, Address address) {
        return createAddressMarker(address, createRouteStartDrawable(context));
    }

    public static MapMarker createRouteEndMarker(Context context, Address address) {
        return createAddressMarker(address, createRouteEndDrawable(context));
    }

    /**
     * An unselected marker showing the vehicle's symbol, where a transit leg begins.
     */
    public static MapMarker createTransitSymbolLocationMarker(Context context, Address address, Common.VehicleType vehicleType) {
        // The vehicle type maps to a string resource id. Its text is drawn in the symbol font at
        // the unselected symbol size.
        return createAddressMarker(address, createLetteredPoiIcon(context, false,
                context.getString(AceUiUtil.getMarkerSymbolId(vehicleType)), true));
    }

    /**
     * A marker at the address's point, carrying the address.
     */
    private static MapMarker createAddressMarker(Address address, Drawable icon) {
        MapMarker marker = new MapMarker(address.getGeoPoint(), null, null);
        marker.setAddress(address);
        marker.setIcon(icon);
        return marker;
    }

    /**
     * Maps an index to a capital letter by adding it to 'A': index 0 gives "A" and index 2 gives
     * "C".
     */
    public static String getLetterString(int index) {
        char letter = (char) (index + 'A');
        return String.valueOf(letter);
    }

    public static Drawable getPoiDrawableWithColor(int color,
                                                   Context context,
                                                   boolean isSelectedMarker) {
        // mutate() gives this drawable its own state, so the color filter below does not carry
        // over to other drawables loaded from the same resource.
        LayerDrawable layerDrawable = (LayerDrawable) context.getResources().getDrawable((isSelectedMarker) ?
                SELECTED_ICON_DRAWABLE_ID
                : UNSELECTED_ICON_DRAWABLE_ID).mutate();
        // a color of 0 leaves the overlay layer untinted
        if (color != 0) {
            // SRC_IN keeps the overlay's shape (its alpha) and replaces its pixels with the given
            // color.
            layerDrawable.getDrawable(ICON_OVERLAY_INDEX)
                    .setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        return layerDrawable;
    }

    public static Drawable createLetteredPoiIcon(int color,
                                                 Context context,
                                                 boolean isSelectedMarker,
                                                 String toRender,
                                                 boolean useSymbolFont,
                                                 int textColor,
                                                 boolean end) {
        Resources resources = context.getResources();
        // A textColor of 0 falls back to the vail color resource, just as a tint color of 0 means
        // no tint.
        Paint paint = buildPaint((textColor == 0)
                ? resources.getColor(R.color.vail)
                : textColor);
        // Size selection works in three cases. When unselected and not end, it uses the symbol or
        // letter size. When selected and not end, it uses the selected symbol or letter size. When
        // end is true, useSymbolFont is ignored and the end-flag size for the current selection
        // state is used. Example: createRouteEndDrawable passes selected true and end true, which
        // gives the selected end-flag size.
        paint.setTextSize(resources.getDimension((!isSelectedMarker && !end)
                ? (useSymbolFont
                ? POI_MARKER_SYMBOL_SIZE
                : POI_MARKER_LETTER_SIZE)
                : (isSelectedMarker && !end)
                ? (useSymbolFont
                ? POI_SELECTED_MARKER_SYMBOL_SIZE
                : POI_SELECTED_MARKER_LETTER_SIZE)
                : (isSelectedMarker
                ? POI_SELECTED_MARKER_END_FLAG_SYMBOL_SIZE
                : POI_MARKER_END_FLAG_SYMBOL_SIZE)));
        paint.setTypeface(FontProvider.get().getFont(
                useSymbolFont ? FontProvider.FontType.SYMBOL : FontProvider.FontType.REGULAR));
        // The background uses the same selection state as the text, so the text size and the icon
        // variant always match.
        Drawable poiDrawableWithColor = getPoiDrawableWithColor(color, context, isSelectedMarker);
        // Selected icons pass a zero x offset and the negated poi_selected_marker_letter_offset as
        // the y offset. Unselected icons use the default placement of addStringToMarker.
        return isSelectedMarker ? UiUtil.addStringToMarker(context, poiDrawableWithColor, toRender, paint, 0.0F, -resources.getDimension(R.dimen.poi_selected_marker_letter_offset)) : UiUtil.addStringToMarker(context, poiDrawableWithColor, toRender, paint);
    }
}
