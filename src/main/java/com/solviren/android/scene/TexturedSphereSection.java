/*
 * Builds a textured patch of a sphere as a latitude-by-longitude grid of vertices, then hands the
 * grid to the inherited row/column triangulation and buffer upload. Each vertex sits at radius
 * times its unit normal. Rows run along latitude from start to end and columns run along
 * longitude, so each row holds longitudeFaces + 1 vertices.
 */
package com.solviren.android.scene;

public class TexturedSphereSection extends TexturedTriSurface {

   private static final String LOG_TAG = "mq.scene.TexturedSphereSection";
   /**
    * Slack added to the loop end tests, so that rounding in the repeated lat/lon additions does
    * not drop the final row or column.
    */
   static double EPSILON = 0.000001;

   @Override
   protected String getLogTag() {
      return LOG_TAG;
   }

   public TexturedSphereSection(float startLatitude, float endLatitude, int latitudeFaces, float startLongitude, float endLongitude, int longitudeFaces, float radius) {
      double startLatitudeRadians = Math.toRadians(startLatitude);
      double endLatitudeRadians = Math.toRadians(endLatitude);
      double startLongitudeRadians = Math.toRadians(startLongitude);
      double endLongitudeRadians = Math.toRadians(endLongitude);
      double latStep = (endLatitudeRadians - startLatitudeRadians) / latitudeFaces;
      double lonStep = (endLongitudeRadians - startLongitudeRadians) / longitudeFaces;
      float s_step = 1.0f / longitudeFaces;
      float t_step = 1.0f / latitudeFaces;
      // t starts at 1 on the start latitude and falls by t_step per row, reaching 0 on the end
      // latitude, while s runs from 0 to 1 across each row. Example: latitudeFaces 2 over -90..90
      // gives rows at -90, 0 and 90 degrees with t of 1, 0.5 and 0.
      float t = 1.0f;
      for (double lat = startLatitudeRadians; lat <= endLatitudeRadians + EPSILON; lat += latStep) {
         float s = 0.0f;
         for (double lon = startLongitudeRadians; lon <= endLongitudeRadians + EPSILON; lon += lonStep) {
            // Unit normal with z along the pole axis: at lat 0, lon 0 it is (1,0,0), and at lat 90
            // it is (0,0,1).
            float nx = (float) (Math.cos(lat) * Math.cos(lon));
            float ny = (float) (Math.cos(lat) * Math.sin(lon));
            float nz = (float) Math.sin(lat);

            m_vertexList.add( new PNTVertex(radius * nx,
                                            radius * ny,
                                            radius * nz,
                                            nx, 
                                            ny, 
                                            nz, 
                                            s, 
                                            t) );
            s += s_step;
         }
         t -= t_step;
      }
      // Column count is the per-row vertex count, matching the inner loop order.
      constructRowColFaceList(longitudeFaces + 1, latitudeFaces + 1);
      createVertexBuffers();
   }
}
