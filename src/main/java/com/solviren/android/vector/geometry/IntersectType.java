/*
 * The four results Ellipse.intersect(AABB2) returns for an ellipse tested against a box.
 */
package com.solviren.android.vector.geometry;

public enum IntersectType {
    WITHIN,
    CONTAINS,
    OUTSIDE,
    INTERSECT
}
