/*
 * Declares an abstract class with no declared fields, methods or constructors.
 */
package com.solviren.android.navigation.voice;

public abstract class UnusedVoiceTypeJ {
}
