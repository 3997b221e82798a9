/*
 * Immutable description of one draw call: a GL mode, a first vertex and count within a buffer, and
 * the line style to draw it with; instances order by the style's draw priority.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.style.LineStyle;

public class ArrayPrimitive implements Comparable<ArrayPrimitive> {
    private final int mMode;
    private final int mFirst;
    private final int mCount;
    private final LineStyle mStyle;

    public ArrayPrimitive(int mode, int first, int count, LineStyle style) {
        mMode = mode;
        mFirst = first;
        mCount = count;
        mStyle = style;
    }

    /**
     * Keeps the original vertex range and mode but swaps in a new style.
     */
    public ArrayPrimitive(ArrayPrimitive arrayPrimitiveOriginal, LineStyle updatedLineStyle) {
        this(
                arrayPrimitiveOriginal.getMode(),
                arrayPrimitiveOriginal.getFirst(),
                arrayPrimitiveOriginal.getCount(),
                updatedLineStyle);
    }

    @Override
    public int compareTo(ArrayPrimitive other) {
        // Difference of priorities, e.g. 3 against 7 gives -4, so lower priorities sort first.
        return getStyle().getDrawPriority() - other.getStyle().getDrawPriority();
    }

    public int getCount() {
        return mCount;
    }

    public int getFirst() {
        return mFirst;
    }

    public int getMode() {
        return mMode;
    }

    public LineStyle getStyle() {
        return mStyle;
    }
}
