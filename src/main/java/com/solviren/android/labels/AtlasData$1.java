/*
 * Empty package-private class with no fields or methods.
 */
package com.solviren.android.labels;

class AtlasData$1 {
}
