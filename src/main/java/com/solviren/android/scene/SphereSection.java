/*
 * Builds a triangulated patch of a sphere centred at the origin from latitude and longitude ranges
 * given in degrees. It samples a grid of vertices whose normals are unit vectors and whose
 * positions are those normals scaled by radius. It then builds faces over the grid and creates
 * vertex buffers.
 */
package com.solviren.android.scene;

public class SphereSection extends TriSurface {
    private static final String LOG_TAG = "mq.scene.SphereSection";
    /**
     * Tolerance in radians that keeps floating-point drift in the stepped angles from dropping the
     * last row or column.
     */
    static double EPSILON = 0.000001;

    public SphereSection(float minLat, float maxLat, int latIntervals, float minLong, float maxLong,
            int longIntervals, float radius) {
        double theta;
        double phi;
        float x, y, z;
        float nx, ny, nz;

        double minLatRad = Math.toRadians(minLat);
        double maxLatRad = Math.toRadians(maxLat);
        double minLongRad = Math.toRadians(minLong);
        double maxLongRad = Math.toRadians(maxLong);

        double deltaLat = (maxLatRad - minLatRad) / ((double)latIntervals);
        double deltaLong = (maxLongRad - minLongRad) / ((double)longIntervals);

        // tile [0,0] -> curr_index=0, next index=longIntervals + 1
        for (theta = minLatRad; theta <= maxLatRad + EPSILON; theta += deltaLat) {
            // Example: latIntervals 2 and longIntervals 4 give 3 rows of 5 vertices, 15 in all.
            for (phi = minLongRad; phi <= maxLongRad + EPSILON; phi += deltaLong) {
                nx = (float)(Math.cos(theta) * Math.cos(phi));
                ny = (float)(Math.cos(theta) * Math.sin(phi));
                nz = (float)Math.sin(theta);

                x = radius * nx;
                y = radius * ny;
                z = radius * nz;

                PNVertex vtx = new PNVertex(x, y, z, nx, ny, nz);
                m_vertexList.add(vtx);
            }
        }

        // each row and column has one more vertex than intervals; longitude varies fastest, so a
        // row holds longIntervals+1 vertices, the first argument
        constructRowColFaceList(longIntervals + 1, latIntervals + 1);

        createVertexBuffers();
    }

    protected String getLogTag() {
        return LOG_TAG;
    }
}
