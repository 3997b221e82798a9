package com.solviren.android.geometry;

/**
 * Ear-clipping triangulator. State lives in fields, so one instance must not run two
 * triangulations at once. The convex and reflex chains share the prevS/nextS links, and the ears
 * form a separate ring.
 */
public class Triangulator {
    private Point2[] m_poly;
    private int m_firstConvex;
    private int m_firstReflex;
    private int m_firstEar;
    private int m_lastConvex;
    private int m_lastReflex;
    private int m_lastEar;
    private TriVertex[] m_vertices;

    // private helper functions
    private void insertAfterE(int index) {
        TriVertex firstEar = m_vertices[m_firstEar];
        int next = firstEar.nextEar;

        m_vertices[index].prevEar = m_firstEar;
        m_vertices[index].nextEar = firstEar.nextEar;

        m_vertices[m_firstEar].nextEar = index;

        m_vertices[next].prevEar = index;
    }

    /**
     * Inserts index just before the first ear. In the ring that is the last position, so after
     * removeEar it is clipped last, not next.
     */
    private void insertBeforeE(int index) {
        TriVertex firstEar = m_vertices[m_firstEar];
        int prev = firstEar.prevEar;

        m_vertices[index].prevEar = firstEar.prevEar;
        m_vertices[index].nextEar = m_firstEar;

        m_vertices[m_firstEar].prevEar = index;

        m_vertices[prev].nextEar = index;
    }

    private void insertConvex(int index) {
        if (m_firstConvex == -1) {
            m_firstConvex = index;
        } else {
            int last = m_lastConvex;

            m_vertices[last].nextS = index;
            m_vertices[index].prevS = last;
        }
        m_lastConvex = index;
    }

    /**
     * The first insert links the vertex to itself. The ring is closed once all ears are added.
     */
    private void insertEndE(int index) {
        if (m_firstEar == -1) {
            m_firstEar = m_lastEar = index;
        }
        m_vertices[m_lastEar].nextEar = index;
        m_vertices[index].prevEar = m_lastEar;

        m_lastEar = index;
    }

    private void insertReflex(int index) {
        if (m_firstReflex == -1) {
            m_firstReflex = index;
        } else {
            int last = m_lastReflex;

            m_vertices[last].nextS = index;
            m_vertices[index].prevS = last;
        }
        m_lastReflex = index;
    }

    /**
     * Counts only points strictly inside. The first three checks are already enough to exit on a
     * negative result, and the repeated checks reject points on an edge, so an edge-touching
     * reflex vertex does not block an ear.
     */
    private boolean insideTriangle(int ptIndx, int aIndx, int bIndx, int cIndx) {
        boolean inside = false;
        float rL;

        rL = m_poly[ptIndx].isLeft(m_poly[aIndx], m_poly[bIndx]);
        if (rL < 0.0f) {
            return inside;
        }
        rL = m_poly[ptIndx].isLeft(m_poly[bIndx], m_poly[cIndx]);
        if (rL < 0.0f) {
            return inside;
        }
        rL = m_poly[ptIndx].isLeft(m_poly[cIndx], m_poly[aIndx]);
        if (rL < 0.0f) {
            return inside;
        }
        rL = m_poly[ptIndx].isLeft(m_poly[aIndx], m_poly[bIndx]);
        if (rL > 0.0f) {
            rL = m_poly[ptIndx].isLeft(m_poly[bIndx], m_poly[cIndx]);
            if (rL > 0.0f) {
                rL = m_poly[ptIndx].isLeft(m_poly[cIndx], m_poly[aIndx]);
                if (rL > 0.0f) {
                    inside = true;
                }
            }
        }
        return inside;
    }

    private boolean isConvex(int abcIndx) {
        TriVertex atThis = m_vertices[abcIndx];
        float rL = m_poly[abcIndx].isLeft(m_poly[atThis.prevVertex], m_poly[atThis.nextVertex]);
        // Convex means isLeft is negative, which fits a clockwise polygon in these coordinates.
        // The other winding makes every vertex count as reflex.
        atThis.isConvex = rL < 0.0f;
        return atThis.isConvex;
    }

    /**
     * Tests only reflex vertices, since only they can lie inside a candidate ear. The triangle's
     * own corners are never reflex here.
     */
    private boolean isEar(int abcIndx) {
        boolean rC = true;
        TriVertex a, atThis = m_vertices[abcIndx];

        if (m_firstReflex == -1) {
            rC = atThis.isEar = true;
        } else {
            atThis.isEar = true;
            int index = m_firstReflex;
            while (index != -1) {
                a = m_vertices[index];
                if (insideTriangle(index, atThis.prevVertex, abcIndx, atThis.nextVertex)) {
                    rC = atThis.isEar = false;
                    break;
                }
                index = a.nextS;
            }
        }
        return (atThis.isEar);
    }

    /**
     * Advances m_firstEar to the next ear. The removed vertex's own links are left as they are.
     */
    private void removeEar() {
        int earPrev = m_vertices[m_firstEar].prevEar;
        int earNext = m_vertices[m_firstEar].nextEar;

        m_vertices[earPrev].nextEar = earNext;
        m_vertices[earNext].prevEar = earPrev;

        m_firstEar = earNext;
    }

    private void unlinkEar(int index) {
        int earPrev = m_vertices[index].prevEar;
        int earNext = m_vertices[index].nextEar;

        m_vertices[earPrev].nextEar = earNext;
        m_vertices[earNext].prevEar = earPrev;
    }

    private void removeReflex(int index) {
        if (index == m_firstReflex) {
            m_firstReflex = m_vertices[index].nextS;
            if (m_firstReflex != -1) {
                m_vertices[m_firstReflex].prevS = -1;
            }
            m_vertices[index].nextS = -1;
        } else if (index == m_lastReflex) {
            m_lastReflex = m_vertices[index].prevS;
            if (m_lastReflex != -1) {
                m_vertices[m_lastReflex].nextS = -1;
            }
            m_vertices[index].prevS = -1;
        } else {
            int prev = m_vertices[index].prevS;
            int next = m_vertices[index].nextS;
            m_vertices[prev].nextS = next;
            m_vertices[next].prevS = prev;
            m_vertices[index].nextS = -1;
            m_vertices[index].prevS = -1;
        }
    }

    private void removeVertex(int index) {
        int earPrev = m_vertices[index].prevVertex;
        int earNext = m_vertices[index].nextVertex;

        m_vertices[earPrev].nextVertex = earNext;
        m_vertices[earNext].prevVertex = earPrev;
    }

    // public functions
    /**
     * @param thePoly
     *            - the polygon expressed planar coordinates
     * @return The vertex indices of the triangles of the simple polygon thePoly, three per triangle. A polygon with n
     *         vertices yields n-2 triangles. Returns null if thePoly has fewer than 3 vertices.
     */
    public short[] triangulatePolygon(Point2[] thePoly) {
        int rC;
        int aBCIndex;
        int rCount;
        int otherIndex;
        int vertexPrev;
        int vertexNext;
        int theIndex;
        TriVertex neighbour, aVertex;
        short[] triangulation;

        rC = thePoly.length;
        if (rC < 3) {
            return null;
        } else {
            // 3(rC - 3) + 3 = 3rC-6 = 3(rC-2)
            rCount = 3 * (rC - 2);
            triangulation = new short[rCount];
            if (rC == 3) {
                triangulation[0] = 0;
                triangulation[1] = 1;
                triangulation[2] = 2;

                return triangulation;
            }
        }
        m_poly = thePoly;
        rCount = 0;
        int last = rC - 1;

        m_vertices = new TriVertex[rC];
        m_firstConvex = -1;
        m_lastConvex = -1;
        m_firstReflex = -1;
        m_lastReflex = -1;
        m_firstEar = -1;
        m_lastEar = -1;
        // 1.	identify all the concave (reflex) points of the polygon.
        for (aBCIndex = 0; aBCIndex <= last; aBCIndex++) {
            vertexPrev = aBCIndex > 0 ? aBCIndex - 1 : last;
            vertexNext = aBCIndex < last ? aBCIndex + 1 : 0;

            // add data to vertex chain.
            m_vertices[aBCIndex] = new TriVertex(this, vertexPrev, vertexNext);

            // check which chain the vertex should be on based on being convex or reflex
            if (isConvex(aBCIndex)) {
                insertConvex(aBCIndex);
            } else {
                insertReflex(aBCIndex);
            }
        }
        // 2.	identify ears in polygon if no reflexes the end
        if (m_firstReflex == -1) {
            // if there are no reflex points then it's a trivial triangulation.
            rCount = 0;
            for (otherIndex = 1; otherIndex < last; otherIndex++) {
                triangulation[rCount++] = 0;
                triangulation[rCount++] = (short) otherIndex;
                triangulation[rCount++] = (short) (otherIndex + 1);
            }
            return triangulation;
        }
        // identify ears in polygon.
        aBCIndex = m_firstConvex;
        // iterate through the convex chain
        while (aBCIndex != -1) {
            aVertex = m_vertices[aBCIndex];
            // to find what points are ears.
            if (isEar(aBCIndex)) {
                insertEndE(aBCIndex);
            }
            // get the next convex point on the chain to check for ears
            aBCIndex = aVertex.nextS;
        }
        // close chain of ears around this triangulation
        m_vertices[m_firstEar].prevEar = m_lastEar;
        m_vertices[m_lastEar].nextEar = m_firstEar;
        // 3.	Until three vertices are left:
        // a. Remove the first available ear with vertex i and adjacent vertices i-1, i+1
        // b. Re-check i-1 and i+1 for convexity and ear state
        // c. Add triangle (i-1, i, i+1) to list of triangles

        while (true) {
            vertexPrev = m_vertices[m_firstEar].prevVertex;
            vertexNext = m_vertices[m_firstEar].nextVertex;
            // catch the triangle that is formed by the first ear removed.
            triangulation[rCount++] = (short) vertexPrev;
            triangulation[rCount++] = (short) m_firstEar;
            triangulation[rCount++] = (short) vertexNext;
            // remove the ear
            removeVertex(m_firstEar);
            // rC now counts the vertices left. With three left, the next ear is the final
            // triangle.
            if (--rC == 3) {
                removeEar();

                vertexPrev = m_vertices[m_firstEar].prevVertex;
                vertexNext = m_vertices[m_firstEar].nextVertex;

                triangulation[rCount++] = (short) vertexPrev;
                triangulation[rCount++] = (short) m_firstEar;
                triangulation[rCount++] = (short) vertexNext;

                return triangulation;
            }
            // look for new ears.
            neighbour = m_vertices[vertexPrev];
            if (neighbour.isEar) {
                if (!isEar(vertexPrev)) {
                    unlinkEar(vertexPrev);
                }
            } else {
                // Records whether the vertex was reflex before it is tested again, so it is
                // removed from the reflex chain only if it was on it.
                theIndex = (neighbour.isConvex) ? 0 : 1;
                // if it is convex now, drop it from the reflex chain if it was reflex and test for ear state
                if (isConvex(vertexPrev)) {
                    if (theIndex == 1) {
                        removeReflex(vertexPrev);
                    }
                    if (isEar(vertexPrev)) {
                        insertBeforeE(vertexPrev);
                    }
                }
            }
            neighbour = m_vertices[vertexNext];
            if (neighbour.isEar) {
                if (!isEar(vertexNext)) {
                    unlinkEar(vertexNext);
                }
            } else {
                theIndex = (neighbour.isConvex) ? 0 : 1;
                if (isConvex(vertexNext)) {
                    // a reflex point that became convex is no longer reflex.
                    if (theIndex == 1) {
                        removeReflex(vertexNext);
                    }
                    if (isEar(vertexNext)) {
                        insertAfterE(vertexNext);
                    }
                }
            }
            // remove the ear from the chain of ears.
            removeEar();
        }
    }

}
