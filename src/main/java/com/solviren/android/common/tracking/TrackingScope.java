/*
 * Declares an empty abstract base type with no members.
 */
package com.solviren.android.common.tracking;

public abstract class TrackingScope {
}
