/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package com.solviren.android.vector.model.labels;

class AtlasData$1 {
}
