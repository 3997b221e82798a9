package com.solviren.android.vector.geometry;

/**
 * The Triangulator class implements a polygon triangulation algorithm. The polygon must be
 *
 *  simple (i.e. not self intersecting and edge free).<br><br>
 */
public class Triangulator {
    /**
     * Each vertex sits in three index-linked lists: the polygon ring, one of the convex or reflex
     * lists sharing mPrevS/mNextS, and the circular ear list. The value -1 marks no link.
     */
    private class TriVertex {

        boolean mConvex;
        boolean mEar;
        int mPrevVertex;
        int mNextVertex;
        int mPrevS;
        int mNextS;
        int mPrevEar;
        int mNextEar;

        /**
         * Vertex with no reflex or ear neighbors
         */
        TriVertex(int prevVertex, int nextVertex) {
            mConvex = false;
            mEar = false;
            mPrevVertex = prevVertex;
            mNextVertex = nextVertex;
            mPrevS = -1;
            mNextS = -1;
            mPrevEar = -1;
            mNextEar = -1;
        }
    }

    // parallel set of data for each vertex in the polygon
    private TriVertex[] mVertices;

    // head of ears list
    private int mFirstEar;
    /**
     * The ear list is made circular once it is built; mFirstEar is always the next ear to clip.
     */
    private int mLastEar;

    // reflex vertex cache
    private int mFirstReflex;
    private int mLastReflex;

    // convex vertex cache
    private int mFirstConvex;
    private int mLastConvex;

    // pointer to original polygon
    private Point2[] mPoly;

    //
    // private methods
    //
    private void insertAfterE(int vertexIndex) {
        // insert as next ear
        TriVertex eFirst = mVertices[mFirstEar];
        // Requires a non-empty circular ear list; the new ear goes right after the current head.
        int oldNextEar = eFirst.mNextEar;
        TriVertex vert = mVertices[vertexIndex];
        vert.mPrevEar = mFirstEar;
        vert.mNextEar = oldNextEar;
        eFirst.mNextEar = vertexIndex;
        mVertices[oldNextEar].mPrevEar = vertexIndex;
    }

    /**
     * Placed before the head, which in a circular list is the tail, so it is clipped last.
     */
    private void insertBeforeE(int vertexIndex) {
        // insert as previous ear
        TriVertex eFirst = mVertices[mFirstEar];
        int oldPrevEar = eFirst.mPrevEar;
        TriVertex vert = mVertices[vertexIndex];
        vert.mPrevEar = oldPrevEar;
        vert.mNextEar = mFirstEar;
        eFirst.mPrevEar = vertexIndex;
        mVertices[oldPrevEar].mNextEar = vertexIndex;
    }

    private void insertConvex(int vertexIndex) {
        // first in list?
        if (mFirstConvex == -1) {
            mFirstConvex = vertexIndex;
        } else {
            mVertices[mLastConvex].mNextS = vertexIndex;
            mVertices[vertexIndex].mPrevS = mLastConvex;
        }

        // new tail
        mLastConvex = vertexIndex;
    }

    private void insertEndE(int vertexIndex) {
        // On the first ear it links to itself; the circle is closed later by the caller.
        if (mFirstEar == -1) {
            mFirstEar = mLastEar = vertexIndex;
        }

        // insert at end
        mVertices[mLastEar].mNextEar = vertexIndex;
        mVertices[vertexIndex].mPrevEar = mLastEar;
        mLastEar = vertexIndex;
    }

    private void insertReflex(int vertexIndex) {
        // first in list?
        if (mFirstReflex == -1) {
            mFirstReflex = vertexIndex;
        } else {
            mVertices[mLastReflex].mNextS = vertexIndex;
            mVertices[vertexIndex].mPrevS = mLastReflex;
        }

        // new tail
        mLastReflex = vertexIndex;
    }

    /**
     * Strictly inside triangle (vPrev, v, vNext) only: a reflex vertex on an edge or at a corner
     * does not block an ear. The early returns skip work once any test fails.
     */
    private boolean insideTriangle(int vi, int vPrev, int v, int vNext) {
        boolean result = false;
        Point2 p0 = mPoly[vi];
        Point2 p1 = mPoly[vPrev];
        Point2 p2 = mPoly[v];
        Point2 p3 = mPoly[vNext];
        float d1 = p0.isLeft(p1, p2);
        if (d1 >= 0.0f) {
            float d2 = p0.isLeft(p2, p3);
            if (d2 >= 0.0f) {
                float d3 = p0.isLeft(p3, p1);
                if (d3 >= 0.0f) {
                    if (d1 > 0.0f && d2 > 0.0f && d3 > 0.0f) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    private boolean isConvex(int vertexIndex) {
        TriVertex vf = mVertices[vertexIndex];
        Point2 p0 = mPoly[vertexIndex];
        Point2 p1 = mPoly[vf.mPrevVertex];
        Point2 p2 = mPoly[vf.mNextVertex];
        // A negative isLeft value counts as convex, so the polygon is expected in the matching
        // winding. Collinear vertices are classed as reflex.
        float ict = p0.isLeft(p1, p2);
        vf.mConvex = ict < 0.0f;
        return vf.mConvex;
    }

    private boolean isEar(int vertexIndex) {
        TriVertex v = mVertices[vertexIndex];

        // no reflex vertices
        if (mFirstReflex == -1) {
            // With no reflex vertices, every convex vertex is an ear.
            return (v.mEar = true);
        }

        // assume is ear and check all reflex vertices
        v.mEar = true;
        int ri = mFirstReflex;
        while (ri != -1) {
            if (insideTriangle(ri, v.mPrevVertex, vertexIndex, v.mNextVertex)) {
                return (v.mEar = false);
            }
            ri = mVertices[ri].mNextS;
        }

        // return state
        return v.mEar;
    }

    /**
     * Unlinks the head ear and advances to the next one. If the list has only one ear, the head
     * stays the same.
     */
    private void removeEar() {
        int prevEar = mVertices[mFirstEar].mPrevEar;
        int nextEar = mVertices[mFirstEar].mNextEar;
        mVertices[prevEar].mNextEar = nextEar;
        mVertices[nextEar].mPrevEar = prevEar;
        mFirstEar = nextEar;
    }

    private void unlinkEar(int vertexIndex) {
        TriVertex vert = mVertices[vertexIndex];
        mVertices[vert.mPrevEar].mNextEar = vert.mNextEar;
        mVertices[vert.mNextEar].mPrevEar = vert.mPrevEar;
    }

    private void removeReflex(int vertexIndex) {
        // Both list ends are checked before the middle case, since the middle case reads
        // neighbours that may be -1.
        if (vertexIndex == mFirstReflex) {
            mFirstReflex = mVertices[vertexIndex].mNextS;
            if (mFirstReflex != -1) {
                mVertices[mFirstReflex].mPrevS = -1;
            }
            mVertices[vertexIndex].mNextS = -1;
        } else if (vertexIndex == mLastReflex) {
            mLastReflex = mVertices[vertexIndex].mPrevS;
            if (mLastReflex != -1) {
                mVertices[mLastReflex].mNextS = -1;
            }
            mVertices[vertexIndex].mPrevS = -1;
        } else {
            int prevS = mVertices[vertexIndex].mPrevS;
            int nextS = mVertices[vertexIndex].mNextS;
            mVertices[prevS].mNextS = nextS;
            mVertices[nextS].mPrevS = prevS;
            mVertices[vertexIndex].mNextS = -1;
            mVertices[vertexIndex].mPrevS = -1;
        }
    }

    /**
     * Only the ring links change; the removed vertex keeps its old prev/next values.
     */
    private void removeVertex(int vertexIndex) {
        // remove
        int prevVertex = mVertices[vertexIndex].mPrevVertex;
        int nextVertex = mVertices[vertexIndex].mNextVertex;
        mVertices[prevVertex].mNextVertex = nextVertex;
        mVertices[nextVertex].mPrevVertex = prevVertex;
    }

    /**
     * Triangulates mPoly. mPoly is assumed to be a simple polygon with no holes or other bad stuff. Returns null
     * if the polygon has fewer than 3 points.
     *
     * @param poly The points defining the polygon.
     * @return The short values that can be used to render the resulting triangle mesh.
     */
    public short[] triangulatePolygon(Point2[] poly) {
        // must be at least a triangle
        short[] triangles;
        // A polygon of n vertices always gives n - 2 triangles, so 3(n - 2) indices; for n = 5
        // that is 9. Indices are cast to short, so n must stay within short range.
        int n = poly.length;
        if (n < 3) {
            return null;
        } else {
            triangles = new short[3 * (n - 2)];
        }

        // easy case -- triangle
        if (n == 3) {
            int i = 0;
            triangles[i++] = 0;
            triangles[i++] = 1;
            triangles[i] = 2;
            return triangles;
        }

        // save the polygon
        mPoly = poly;

        // index of the last vertex
        final int nn = n - 1;

        // init
        mVertices = new TriVertex[n];
        mFirstConvex = -1;
        mLastConvex = -1;
        mFirstReflex = -1;
        mLastReflex = -1;
        mFirstEar = -1;
        mLastEar = -1;

        // traverse the polygon
        for (int i = 0; i <= nn; i++) {
            // adjacent vertices
            int prev = (i > 0) ? i - 1 : nn;
            int next = (i < nn) ? i + 1 : 0;

            // init vertex node
            mVertices[i] = new TriVertex(prev, next);

            // cache vertex if possible
            if (isConvex(i)) {
                insertConvex(i);
            } else {
                insertReflex(i);
            }
        }

        // get ears if there are any reflex vertices
        if (mFirstReflex != -1) {
            // get list of ears from convex
            int ci = mFirstConvex;
            while (ci != -1) {
                if (isEar(ci)) {
                    insertEndE(ci);
                }

                // next in convex list
                ci = mVertices[ci].mNextS;
            }

            // close circular
            mVertices[mFirstEar].mPrevEar = mLastEar;
            mVertices[mLastEar].mNextEar = mFirstEar;

            // while we have an ear continue
            int j = 0;
            while (true) {
                // other data
                int prevVertex = mVertices[mFirstEar].mPrevVertex;
                int nextVertex = mVertices[mFirstEar].mNextVertex;

                // add the ear
                triangles[j++] = (short) prevVertex;
                triangles[j++] = (short) mFirstEar;
                triangles[j++] = (short) nextVertex;

                // cut the ear vertex from the polygon
                removeVertex(mFirstEar);
                n--;

                // if only a triangle is left then done
                if (n == 3) {
                    break;
                }

                // check previous vertex
                TriVertex v = mVertices[prevVertex];
                // Vertices not already ears are tested for becoming ears. An ear is checked
                // again and leaves the ear list if it is no longer an ear.
                if (!v.mEar) {
                    boolean oldv = !v.mConvex;
                    if (isConvex(prevVertex)) {
                        if (oldv) {
                            removeReflex(prevVertex);
                        }
                        if (isEar(prevVertex)) {
                            insertBeforeE(prevVertex);
                        }
                    }
                } else if (!isEar(prevVertex)) {
                    unlinkEar(prevVertex);
                }

                // check subsequent vertex
                v = mVertices[nextVertex];
                if (!v.mEar) {
                    boolean oldv = !v.mConvex;
                    if (isConvex(nextVertex)) {
                        if (oldv) {
                            removeReflex(nextVertex);
                        }
                        if (isEar(nextVertex)) {
                            insertAfterE(nextVertex);
                        }
                    }
                } else if (!isEar(nextVertex)) {
                    unlinkEar(nextVertex);
                }

                // done with this ear
                removeEar();
            }

            // special case
            removeEar();
            int pe1 = mVertices[mFirstEar].mPrevVertex;
            int ne1 = mVertices[mFirstEar].mNextVertex;
            triangles[j++] = (short) pe1;
            triangles[j++] = (short) mFirstEar;
            triangles[j] = (short) ne1;

            return triangles;
        } else {
            // no reflex -> triangle fan
            int j = 0;
            // Convex polygon: a fan from vertex 0, with triangles (0, i, i + 1) for i = 1 to n -
            // 2.
            for (int i = 1; i < nn; i++) {
                triangles[j++] = 0;
                triangles[j++] = (short) i;
                triangles[j++] = (short) (i + 1);
            }
        }

        return triangles;
    }
}
