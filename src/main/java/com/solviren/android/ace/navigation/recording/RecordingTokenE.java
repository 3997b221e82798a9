/*
 * Declares an empty abstract class, holding no state or behaviour.
 */
package com.solviren.android.ace.navigation.recording;

public abstract class RecordingTokenE {
}
