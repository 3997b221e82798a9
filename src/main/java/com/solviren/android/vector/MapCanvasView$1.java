/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solviren.android.vector;

class MapCanvasView$1 {
}
