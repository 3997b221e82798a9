/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.solviren.android.ace.tracking.amplitude;

public abstract class AmplitudeTrackerBase {
}
