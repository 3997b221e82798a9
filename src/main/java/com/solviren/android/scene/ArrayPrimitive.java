/*
 * A mode, first index and count range paired with a line style, ordered by that style's draw
 * priority.
 */
package com.solviren.android.scene;

import com.solviren.android.style.LineStyle;

public class ArrayPrimitive implements Comparable<ArrayPrimitive> {
    private final int mMode;
    private final int mFirst;
    private final int mCount;
    private final LineStyle mStyle;

    public ArrayPrimitive(int mode, int first, int count, LineStyle style) {
        this.mMode = mode;
        this.mFirst = first;
        this.mCount = count;
        this.mStyle = style;
    }

    /**
     * Copies another primitive's mode and range but attaches a different style.
     */
    public ArrayPrimitive(ArrayPrimitive primitive, LineStyle style) {
        this(primitive.getMode(), primitive.getFirst(), primitive.getCount(), style);
    }

    @Override
    public int compareTo(ArrayPrimitive another) {
        // Sorts in ascending priority: priorities 2 and 5 give -3, so the priority-2 primitive
        // comes first.
        return this.getStyle().getDrawPriority() - another.getStyle().getDrawPriority();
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
