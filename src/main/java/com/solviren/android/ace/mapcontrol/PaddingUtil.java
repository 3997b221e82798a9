/*
 * Static helpers for four-element padding arrays in left, top, right, bottom order. Both combining
 * methods check that each input is non-null and has exactly four elements, then work element by
 * element into a new array, summing values or keeping the larger one.
 */
package com.solviren.android.ace.mapcontrol;

import com.solviren.android.commoncore.util.ParamUtil;

public class PaddingUtil {


    /**
     * For example, {0,120,0,0} plus {16,40,16,24} gives {16,160,16,24}.
     */
    public static int[] addPadding(int[] padding1, int[] padding2) {
        ParamUtil.validateParamsNotNull(padding1, padding2);
        ParamUtil.validateParamTrue("padding 1 must have 4 elements", padding1.length == 4);
        ParamUtil.validateParamTrue("padding 2 must have 4 elements", padding2.length == 4);
        int[] sum = new int[4];
        for (int i = 0; i < 4; i++) {
            sum[i] = padding1[i] + padding2[i];
        }
        return sum;
    }

    /**
     * The amount is not checked, so a negative value reduces every side.
     */
    public static int[] addUniformAmountToPadding(int[] padding, int amount) {
        int[] uniform = new int[]{amount, amount, amount, amount};
        return PaddingUtil.addPadding(padding, uniform);
    }

    /**
     * Combine two paddings, where we take the max of each padding.
     * <p/>
     * e.g.:
     * A: 0,1,2,3
     * B: 3,3,3,3
     * Result should be: 3,3,3,3
     */
    public static int[] combinePadding(int[] padding1, int[] padding2) {
        ParamUtil.validateParamsNotNull(padding1, padding2);
        ParamUtil.validateParamTrue("padding 1 must have 4 elements", padding1.length == 4);
        ParamUtil.validateParamTrue("padding 2 must have 4 elements", padding2.length == 4);
        int[] max = new int[4];
        for (int i = 0; i < 4; i++) {
            max[i] = Math.max(padding1[i], padding2[i]);
        }
        return max;
    }

    /**
     * PlacementAwareVisibleMapComputer uses ordinal() as the padding array index, so this constant
     * order fixes the array layout.
     */
    public enum Side {
        LEFT, TOP, RIGHT, BOTTOM
    }

}
