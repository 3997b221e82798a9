/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.solviren.android.ace.ui.infosheet;

public abstract class InfosheetPlaceholderFour {}
