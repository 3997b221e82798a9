package com.solviren.android.vector.scene;

/**
 * Like SphereSection, but each vertex also gets texture coordinates: s runs 0 to 1 west to east,
 * and t runs 1 to 0 from min to max latitude.
 */
public class TexturedSphereSection extends TexturedTriSurface {
	static double EPSILON = .000001;

	/**
	 * @param minLatDeg
	 *            minimum latitude of surface
	 * @param maxLatDeg
	 *            maximum latitude of surface
	 * @param numLatDiv
	 *            number of segments in latitude direction
	 * @param minLonDeg
	 *            minimum longitude of surface
	 * @param maxLonDeg
	 *            maximum longtude of surface
	 * @param numLonDiv
	 *            number of segments in longitude direction
	 */
	public TexturedSphereSection(float minLatDeg, float maxLatDeg,
			int numLatDiv, float minLonDeg, float maxLonDeg, int numLonDiv,
			float radius) {

		double minLatRad = Math.toRadians(minLatDeg);
		double maxLatRad = Math.toRadians(maxLatDeg);
		double minLonRad = Math.toRadians(minLonDeg);
		double maxLonRad = Math.toRadians(maxLonDeg);

		double curLatRad;
		double curLonRad;
		double latStepRad = (maxLatRad - minLatRad) / numLatDiv;
		double lonStepRad = (maxLonRad - minLonRad) / numLonDiv;
		float t = 1;
		float deltaT = 1.0f / numLatDiv;
		float s;
		float deltaS = 1.0f / numLonDiv;

		float curX;
		float curY;
		float curZ;
		float scaledXNorm;
		float scaledYNorm;
		float scaledZNorm;
		double cosLatRad;

		for (curLatRad = minLatRad; curLatRad <= maxLatRad + EPSILON; curLatRad += latStepRad) {
			// s restarts for each row so every row spans the full texture width.
			s = 0;
			for (curLonRad = minLonRad; curLonRad <= maxLonRad + EPSILON; curLonRad += lonStepRad) {

				cosLatRad = Math.cos(curLatRad);
				scaledXNorm = (float)(cosLatRad * Math.cos(curLonRad));
				scaledYNorm = (float)(cosLatRad * Math.sin(curLonRad));
				scaledZNorm = (float)(Math.sin(curLatRad));

				curX = radius * scaledXNorm;
				curY = radius * scaledYNorm;
				curZ = radius * scaledZNorm;

				mVertexList.add(new PntVertex(curX, curY, curZ, scaledXNorm,
						scaledYNorm, scaledZNorm, s, t));
				s += deltaS;
			}
			// t drops once per latitude row, so the texture is flipped vertically against latitude
			// order.
			t -= deltaT;
		}

		// Row and column counts must match the EPSILON-bounded loops above.
		constructRowColFaceList(numLonDiv + 1, numLatDiv + 1);
		createVertexBuffers();
	}
}
