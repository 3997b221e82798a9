/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.solviren.android.ace.details;

public abstract class DetailsListener {
}
