package com.solviren.android.geometry;

/**
 * Intersect type between two geometric objects
 */
public enum IntersectType{
    // used when object A is entirely within object B
    WITHIN,
    // used when object A entirely contains object B
    CONTAINS,
    // used when object A does not intersect object B
    OUTSIDE,
    // used when object A intersects object B
    INTERSECT
}
