/*
 * Builds a flat, textured square spanning -0.5 to 0.5 in x and y, with normals along +z, as a
 * divisionCount-by-divisionCount grid that the parent class indexes and uploads.
 */
package com.solviren.android.scene;

public class TexturedUnitSquare extends TexturedTriSurface {

   private float EPSILON = 0.0001f;

   public TexturedUnitSquare(int divisionCount, boolean textureMirror) {
      if (divisionCount > 250) divisionCount = 250;
      float step = 1.0f / (float) divisionCount;
      for (float y = -0.5f; y <= 0.5f + EPSILON; y = y + step) {
         for (float x = -0.5f; x <= 0.5f + EPSILON; x = x + step) {
            // Clamping keeps s and t inside [0,1] when float accumulation carries x or y past 0.5.
            // Mirroring uses 0.5 - y, so y = -0.5 maps to t = 1.
            float s = (x + 0.5f > 1.0f ? 1.0f : x + 0.5f);
            float t = (textureMirror ? (y + 0.5f > 1.0f ? 0.0f : 0.5f - y) : (y + 0.5f > 1.0f ? 1.0f : y + 0.5f));
            m_vertexList.add( new PNTVertex( x, y, 0.0f, 0.0f, 0.0f, 1.0f, s, t) );
         }
      }
      constructRowColFaceList(divisionCount + 1, divisionCount + 1);
      createVertexBuffers();
   }
}
