/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.solviren.android.ace.layers.bar;

public abstract class LayersBarBase {}
