package com.solviren.android.vector.scene;

import java.util.Comparator;

class CurveTextPrimitives$PrimitiveComparator implements Comparator<CurveTextPrimitives.Primitive> {

    @Override
    public int compare(CurveTextPrimitives.Primitive primitive, CurveTextPrimitives.Primitive primitive1) {
        // Names are swapped: p1 is the first argument's priority. Lower style draw priorities sort
        // first, as in the other primitive comparators.
        int p1 = primitive.mStyle.getDrawPriority();
        int p0 = primitive1.mStyle.getDrawPriority();
        if (p0 == p1) {
            // tie-break by draw order
            return primitive.mDrawPriority - primitive1.mDrawPriority;
        } else {
            return p1 - p0;
        }
    }
}
