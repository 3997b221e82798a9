/*
 * Per-vertex record for Triangulator holding neighbour indices, list links and flags, where -1
 * marks an absent link.
 */
package com.solviren.android.geometry;

class TriVertex {
    boolean isConvex;
    boolean isEar;
    int prevVertex;
    int nextVertex;
    int prevS;
    int nextS;
    int prevEar;
    int nextEar;
    final Triangulator owner;

    TriVertex(Triangulator theTriangulator, int thePrevIndex, int theNextIndex) {
        owner = theTriangulator;
        isConvex = isEar = false;
        prevVertex = thePrevIndex;
        nextVertex = theNextIndex;
        prevS = nextS = prevEar = nextEar = -1;
    }
}
