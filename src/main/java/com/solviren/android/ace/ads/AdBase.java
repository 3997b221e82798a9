package com.solviren.android.ace.ads;

/**
 * Common base type for ads.
 */
public abstract class AdBase {

}
