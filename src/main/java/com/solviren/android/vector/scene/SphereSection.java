package com.solviren.android.vector.scene;

/**
 * Builds a lat/lon grid of vertices on a sphere of the given radius, one row per latitude step,
 * with the unit direction stored as the normal.
 */
public class SphereSection extends TriSurface {
	static double EPSILON = .000001;
	
	
	/**
	 * @param minLatDeg
	 *            minimum latitude of surface
	 * @param maxLatDeg
	 *            maximum latitude of surface
	 * @param numDivLat
	 *            number of segments in latitude direction
	 * @param minLonDeg
	 *            minimum longitude of surface
	 * @param maxLonDeg
	 *            maximum longtude of surface
	 * @param numDivLon
	 *            number of segments in longitude direction
	 */
	public SphereSection(float minLatDeg, float maxLatDeg, int numDivLat,
			float minLonDeg, float maxLonDeg, int numDivLon, float radius) {

		double minLatRad = Math.toRadians(minLatDeg);
		double maxLatRad = Math.toRadians(maxLatDeg);
		double minLonRad = Math.toRadians(minLonDeg);
		double maxLonRad = Math.toRadians(maxLonDeg);

		double curLatRad;
		double curLonRad;
		double deltaLatRad = (maxLatRad - minLatRad) / numDivLat;
		double deltaLonRad = (maxLonRad - minLonRad) / numDivLon;
	
		float curX;
		float curY;
		float curZ;
		float xNorm;
		float yNorm;
		float zNorm;
		double cosLatRad;
		
		// EPSILON lets the end latitude be reached despite floating-point drift, so each row gets
		// numDivLon + 1 vertices and there are numDivLat + 1 rows. For example, 0..90 in 2
		// divisions gives rows at 0, 45 and 90.
		for (curLatRad = minLatRad; curLatRad <= maxLatRad + EPSILON; curLatRad += deltaLatRad) {
			for (curLonRad = minLonRad; curLonRad <= maxLonRad + EPSILON; curLonRad += deltaLonRad) {					
					
				cosLatRad = Math.cos(curLatRad);
				xNorm = (float)(cosLatRad * Math.cos(curLonRad));
				yNorm = (float)(cosLatRad * Math.sin(curLonRad));
				zNorm = (float)(Math.sin(curLatRad));
				
				curX = radius * xNorm;
				curY = radius * yNorm;
				curZ = radius * zNorm;

				// normal points along the radial line direction
				mVertexList.add(new PnVertex(curX, curY, curZ, xNorm, yNorm, zNorm));
					
			}

		}
		// Counts must match the loops above; an extra or missing vertex from rounding would
		// misalign the faces.
		constructRowColFaceList(numDivLon + 1, numDivLat + 1);
		createVertexBuffers();
	}	
}
