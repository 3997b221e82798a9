package com.solviren.android.ace.theme;

/**
 * Empty marker class.
 */
public abstract class ThemeMarkerB {
}
