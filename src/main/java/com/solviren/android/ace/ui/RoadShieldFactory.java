package com.solviren.android.ace.ui;

import android.content.Context;
import android.view.View;

import com.solviren.android.ace.R;
import com.solviren.android.ace.platformservices.Maneuver;
import com.solviren.android.ace.platformservices.Sign;
import com.solviren.android.model.TurnType;
import com.solviren.android.guidance.model.Guidance;
import com.solviren.android.guidance.util.ManeuverTypeUtil;
import com.solviren.android.guidance.util.SignTypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Factory class for creating 'street shield' (road symbol or road shield) Views.
 *
 */
public class RoadShieldFactory {
    /**
     * The {@link TurnType} to road symbol string resource mapping.
     */
    private static final Map<TurnType, Integer> sRoadSymbolsMap;

    /**
     * The {@link TurnType} to road shield drawable mapping.
     */
    private static final Map<TurnType, Integer> sRoadImagesMap;

    /**
     * Directional sign {@link com.solviren.android.guidance.model.Guidance.RoadSign.SignDirection} lookup values,
     * indexed by the numeric sign direction of a directions {@link Sign}.
     */
    private static final List<Guidance.RoadSign.SignDirection> sMqSignList;

    static {
        // The direction list is built first, but nothing in these initializers reads another
        // field, so the three blocks could run in any order.
        final List<Guidance.RoadSign.SignDirection> mqSignList = buildMqSignList();
        sMqSignList = Collections.unmodifiableList(mqSignList);

        final Map<TurnType, Integer> roadSymbols = buildRoadSymbolsMap();
        sRoadSymbolsMap = Collections.unmodifiableMap(roadSymbols);

        final Map<TurnType, Integer> roadImages = buildRoadImagesMap();
        sRoadImagesMap = Collections.unmodifiableMap(roadImages);
    }

    /**
     * The list index is the numeric direction of a directions Sign, so each entry must stay at its
     * position: 0 is DIR_NONE, 1 is DIR_N, 2 is DIR_NW and so on. Inserting or reordering an entry
     * shifts every value above it.
     */
    private static List<Guidance.RoadSign.SignDirection> buildMqSignList() {
        List<Guidance.RoadSign.SignDirection> mqSignList = new ArrayList<>();
        mqSignList.add(0, Guidance.RoadSign.SignDirection.DIR_NONE);
        mqSignList.add(1, Guidance.RoadSign.SignDirection.DIR_N);
        mqSignList.add(2, Guidance.RoadSign.SignDirection.DIR_NW);
        mqSignList.add(3, Guidance.RoadSign.SignDirection.DIR_NE);
        mqSignList.add(4, Guidance.RoadSign.SignDirection.DIR_S);
        mqSignList.add(5, Guidance.RoadSign.SignDirection.DIR_SE);
        mqSignList.add(6, Guidance.RoadSign.SignDirection.DIR_SW);
        mqSignList.add(7, Guidance.RoadSign.SignDirection.DIR_W);
        mqSignList.add(8, Guidance.RoadSign.SignDirection.DIR_E);
        return mqSignList;
    }


    /**
     * Turn types with no entry here resolve to the blank road sign drawable in
     * getResourceIdForTurnType.
     */
    private static Map<TurnType, Integer> buildRoadImagesMap() {
        final Map<TurnType, Integer> roadImages = new HashMap<>();
        roadImages.put(TurnType.Straight, R.drawable.turn_type_0);
        roadImages.put(TurnType.Slight_Right, R.drawable.turn_type_1);
        roadImages.put(TurnType.Right, R.drawable.turn_type_2);
        roadImages.put(TurnType.Sharp_Right, R.drawable.turn_type_3);
        roadImages.put(TurnType.Reverse, R.drawable.turn_type_4);
        roadImages.put(TurnType.Sharp_Left, R.drawable.turn_type_5);
        roadImages.put(TurnType.Left, R.drawable.turn_type_6);
        roadImages.put(TurnType.Slight_Left, R.drawable.turn_type_7);
        roadImages.put(TurnType.Right_UTurn, R.drawable.turn_type_8);
        roadImages.put(TurnType.Left_UTurn, R.drawable.turn_type_9);
        roadImages.put(TurnType.Right_Merge, R.drawable.turn_type_10);
        roadImages.put(TurnType.Left_Merge, R.drawable.turn_type_11);
        roadImages.put(TurnType.Right_On_Ramp, R.drawable.turn_type_12);
        roadImages.put(TurnType.Left_On_Ramp, R.drawable.turn_type_13);
        roadImages.put(TurnType.Right_Off_Ramp, R.drawable.turn_type_14);
        roadImages.put(TurnType.Left_Off_Ramp, R.drawable.turn_type_15);
        roadImages.put(TurnType.Right_Fork, R.drawable.turn_type_16);
        roadImages.put(TurnType.Left_Fork, R.drawable.turn_type_17);
        roadImages.put(TurnType.Straight_Fork, R.drawable.turn_type_18);
        roadImages.put(TurnType.Merge, R.drawable.turn_type_19);
        roadImages.put(TurnType.Border, R.drawable.turn_type_20);
        roadImages.put(TurnType.Roundabout, R.drawable.turn_type_21);
        return roadImages;
    }

    /**
     * Reverse, Straight_Fork and Merge have drawables but no symbol, so they resolve to sym_blank
     * in getSymbolIdForTurnType.
     */
    private static Map<TurnType, Integer> buildRoadSymbolsMap() {
        final Map<TurnType, Integer> roadSymbols = new HashMap<>();
        roadSymbols.put(TurnType.Straight, R.string.sym_straight);
        roadSymbols.put(TurnType.Slight_Right, R.string.sym_turn_right_slight);
        roadSymbols.put(TurnType.Right, R.string.sym_turn_right);
        roadSymbols.put(TurnType.Sharp_Right, R.string.sym_turn_right_hard);
        roadSymbols.put(TurnType.Sharp_Left, R.string.sym_turn_left_hard);
        roadSymbols.put(TurnType.Left, R.string.sym_turn_left);
        roadSymbols.put(TurnType.Slight_Left, R.string.sym_turn_left_slight);
        roadSymbols.put(TurnType.Right_UTurn, R.string.sym_u_turn_right);
        roadSymbols.put(TurnType.Left_UTurn, R.string.sym_u_turn_left);
        roadSymbols.put(TurnType.Right_Merge, R.string.sym_merge_right);
        roadSymbols.put(TurnType.Left_Merge, R.string.sym_merge_left);
        roadSymbols.put(TurnType.Right_On_Ramp, R.string.sym_ramp_right);
        roadSymbols.put(TurnType.Left_On_Ramp, R.string.sym_ramp_left);
        roadSymbols.put(TurnType.Right_Off_Ramp, R.string.sym_exit_right);
        roadSymbols.put(TurnType.Left_Off_Ramp, R.string.sym_exit_left);
        roadSymbols.put(TurnType.Right_Fork, R.string.sym_keep_right);
        roadSymbols.put(TurnType.Left_Fork, R.string.sym_keep_left);
        roadSymbols.put(TurnType.Border, R.string.sym_border);
        roadSymbols.put(TurnType.Roundabout, R.string.sym_roundabout);
        return roadSymbols;
    }

    /**
     * @param ctx The context used to create this View.
     * @return {@link SimpleRoadSymbol} Populated with the {@link com.solviren.android.ace.R.string#sym_destination}
     * resource.
     */
    public static View createDestinationRoadShield(Context ctx) {
        View view = new SimpleRoadSymbol(ctx, R.string.sym_destination);
        return view;
    }

    /**
     * Create a road shield using the road shield information available with the given maneuver.
     * If no supported road shield can be created, a {@link SimpleRoadSymbol} for the turn type is created.
     *
     * @param context         The context for this View.
     * @param maneuver        <code>Maneuver</code> being used. Must not be null.
     * @param singleDensityPx The screen density for this context e.g. the DisplayMetrics density. When it equals 1,
     *                        pixels can be assumed to be normal MDPI resolution of 160 dpi.
     * @return The road shield View, or the turn type symbol View as a fallback
     */
    public static View createFromDirectionsManeuver(Context context, Maneuver maneuver, float singleDensityPx) {
        View view = null;
        // Only the first sign of the maneuver is used; any further signs are ignored.
        if (CollectionUtils.isNotEmpty(maneuver.getSigns())) {
            final Sign sign = maneuver.getSigns().get(0);
            final SignTypeUtil.SignType signType = SignTypeUtil.transformToSignType(sign.getType());
            // The Builder rejects unsupported sign types, so the check here lets them drop through
            // to the turn type symbol.
            if (RoadShieldWidget.supportsSignType(signType)) {
                view = new RoadShieldWidget.Builder(context, singleDensityPx, signType).text(sign.getText())
                        .signDirection(RoadShieldFactory.fromMqSign(sign.getDirection())).build();
            }
        }
        // Reached when there are no signs or the first sign's type is unsupported.
        if (view == null) {
            final int symbolResId = RoadShieldFactory.getSymbolIdForTurnType(maneuver.getTurnType());
            view = new SimpleRoadSymbol(context, symbolResId);
        }
        return view;
    }

    /**
     * Create a road shield using the road shield information available with the given maneuver.
     * Origin and destination maneuvers get their own symbols; if no supported road shield can be created,
     * a {@link SimpleRoadSymbol} for the turn type is created.
     *
     * @param context         The context for this View.
     * @param maneuver        <code>Maneuver</code> being used. Must not be null.
     * @param singleDensityPx The screen density for this context e.g. the DisplayMetrics density. When it equals 1,
     *                        pixels can be assumed to be normal MDPI resolution of 160 dpi.
     * @return The road shield View, or the turn type symbol View as a fallback
     */
    public static View createFromGuidanceManeuver(Context context, com.solviren.android.guidance.Maneuver maneuver,
            float singleDensityPx) {
        View view = null;
        // Origin and destination return at once and never fall back to the turn type symbol.
        if (maneuver.isInitialManeuver()) {
            return createOriginRoadShield(context);
        } else if (maneuver.isDestinationManeuver()) {
            return createDestinationRoadShield(context);
        } else if (maneuver.getRoadSign() != null) {
            view = fromRoadSign(context, maneuver, singleDensityPx);
        }
        // Covers a missing road sign as well as fromRoadSign returning null.
        if (view == null) {
            final int symbolResId = getSymbolIdForTurnType(maneuver.getTurnType());
            view = new SimpleRoadSymbol(context, symbolResId);
        }
        return view;
    }

    /**
     * @param ctx The context used to create this View.
     * @return {@link SimpleRoadSymbol} Populated with the {@link com.solviren.android.ace.R.string#sym_start}
     */
    public static View createOriginRoadShield(Context ctx) {
        final View view = new SimpleRoadSymbol(ctx, R.string.sym_start, R.color.mq_green);
        return view;
    }

    private static Guidance.RoadSign.SignDirection fromMqSign(int mqSign) {
        // Values past the end of the list fall back to DIR_NONE, e.g. 9 or 12. A negative value is
        // not caught and makes get throw.
        if (mqSign < sMqSignList.size()) {
            return sMqSignList.get(mqSign);
        }
        return Guidance.RoadSign.SignDirection.DIR_NONE;
    }

    /**
     * Create the road shield using the road sign information available with the given maneuver.
     *
     * @param context  App context from which to load resources and context styles.
     * @param maneuver <code>Maneuver</code> being used. Must not be null.
     * @return The road shield View if road sign information was available, otherwise null
     */
    private static View fromRoadSign(Context context, com.solviren.android.guidance.Maneuver maneuver,
            float singleDensityPx) {
        // An exit maneuver never uses its road sign; it shows an exit shield only when an exit
        // number is present, and otherwise returns null.
        if (ManeuverTypeUtil.isExit(maneuver.getType())) {
            final String exitNumberCode = getExitNumber(maneuver);
            if (StringUtils.isNotEmpty(exitNumberCode)) {
                final RoadShieldWidget.Builder builder = new RoadShieldWidget.Builder(context,
                        singleDensityPx, SignTypeUtil.SignType.Exit_Sign);
                builder.text(exitNumberCode);
                return builder.build();
            }
        } else {
            final Guidance.RoadSign sign = maneuver.getRoadSign();
            if (sign != null) {
                // Road shield is not an exit - shield is a hwy / st route.
                final SignTypeUtil.SignType signType = SignTypeUtil.transformToSignType(sign.getType());
                if (RoadShieldWidget.supportsSignType(signType)) {
                    final RoadShieldWidget.Builder builder = new RoadShieldWidget.Builder(context,
                            singleDensityPx, signType);
                    builder.text(sign.getText()).signDirection(sign.getDirection());
                    return builder.build();
                }
            }
        }
        return null;
    }

    /**
     * The number for this exits road shield.
     *
     * @param maneuver Maneuver that has exit info. Must not be null.
     * @return The exit number, otherwise null
     */
    private static String getExitNumber(com.solviren.android.guidance.Maneuver maneuver) {
        String exitNumberCode = null;
        List<Guidance.GExit> gExitList = maneuver.getGuidanceExits();
        // Only the first guidance exit is read; an empty or blank exit number leaves the result
        // null.
        if (!CollectionUtils.isEmpty(gExitList)) {
            Guidance.GExit gExit = gExitList.get(0);
            if (!StringUtils.isBlank(gExit.getExitNumber())) {
                exitNumberCode = gExit.getExitNumber();
            }
        }
        return exitNumberCode;
    }

    public static int getResourceIdForTurnType(TurnType turnType) {
        // The containsKey check comes before get because unboxing a null Integer would throw.
        if (sRoadImagesMap.containsKey(turnType)) {
            return sRoadImagesMap.get(turnType);
        }
        return R.drawable.road_sign_small_blank;
    }

    /**
     * Unmapped turn types, and a null turn type, give sym_blank.
     */
    public static int getSymbolIdForTurnType(TurnType turnType) {
        if (sRoadSymbolsMap.containsKey(turnType)) {
            return sRoadSymbolsMap.get(turnType);
        }
        return R.string.sym_blank;
    }
}
