package com.solviren.android.scene;

import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;

public class OffsetLineCreator {
	/**
	 * Cap fan angles from 15 to 90 degrees; the end cap uses the same values in reverse order so
	 * its fan sweeps from the side back to the tip.
	 */
	private static final float[] LINE_START_CAP_COS_TABLE = new float[] {
		cosDegrees(15.0d), cosDegrees(45.0d), cosDegrees(75.0d), cosDegrees(90.0d) };
	private static final float[] LINE_START_CAP_SIN_TABLE = { sinDegrees(15.0d),
		sinDegrees(45.0d), sinDegrees(75.0d), sinDegrees(90.0d) };

	private static final float[] LINE_END_CAP_COS_TABLE = { LINE_START_CAP_COS_TABLE[3],
		LINE_START_CAP_COS_TABLE[2], LINE_START_CAP_COS_TABLE[1], LINE_START_CAP_COS_TABLE[0] };
	private static final float[] LINE_END_CAP_SIN_TABLE = { LINE_START_CAP_SIN_TABLE[3],
		LINE_START_CAP_SIN_TABLE[2], LINE_START_CAP_SIN_TABLE[1], LINE_START_CAP_SIN_TABLE[0] };

	private TempVertexBuffer mVertexStore;

	private float mTextureCoordinate;
	private float mTextureScale;
	private float mMiterCosThreshold;
	
	private Vector2 segmentDirection = new Vector2();
	private Vector2 nextSegmentDirection = new Vector2();
	private Vector2 normal = new Vector2();
	private Vector2 miterVector = new Vector2();

	public OffsetLineCreator(TempVertexBuffer vertexStore, float polygonMiterThreshold) {
		mVertexStore = vertexStore;
		mMiterCosThreshold = polygonMiterThreshold;
	}

	/**
	 * Returns the cosine of the given angle in degrees.
	 */
	private static final float cosDegrees(double degrees) {
		return (float) Math.cos(Math.toRadians(degrees));
	}

	private void formEndCap(Point2 prevPoint, Point2 lastPoint, boolean isRoad) {
		segmentDirection.set(prevPoint, lastPoint);
		// The segment length is returned by normalize and advances the texture coordinate to the
		// end point.
		float overshootDistance = segmentDirection.normalize();
		
		normal.set(-segmentDirection.y, segmentDirection.x);
	
		float normalScale = 0.5f;
		float generatedCapSin = 0f;
		float generatedCapCos = 0f;
		
		//Adding cap vertices
		mTextureCoordinate += overshootDistance * mTextureScale;
		for(int i = 0; i < LINE_END_CAP_COS_TABLE.length; i++) {
			generatedCapSin = LINE_END_CAP_SIN_TABLE[i];
			generatedCapCos = LINE_END_CAP_COS_TABLE[i];
	
			// Each cap step emits a left and right vertex at the same position; the offset turns
			// from the segment direction toward the normal, and the third value runs 0 to 1 across
			// the width.
			mVertexStore.add(lastPoint.x, lastPoint.y, 1, 
					generatedCapCos * segmentDirection.x +generatedCapSin * normal.x, 
					generatedCapCos * segmentDirection.y +generatedCapSin * normal.y, 
					normalScale * - generatedCapSin +normalScale, 
					mTextureCoordinate);
			
			mVertexStore.add(lastPoint.x, lastPoint.y, 1, 
					generatedCapCos * segmentDirection.x -generatedCapSin * normal.x, 
					generatedCapCos * segmentDirection.y -generatedCapSin * normal.y, 
					normalScale * generatedCapSin +normalScale, 
					mTextureCoordinate);
			
			// The coordinate advances by cos of the angle, so the 90 degree step adds nothing.
			mTextureCoordinate += mTextureScale * generatedCapCos;
		}
		
		if (isRoad) {
			// Send an extra vertex so that strip is flipped top to bottom
			mVertexStore.add(lastPoint.x, lastPoint.y, 1, 
					generatedCapCos * segmentDirection.x -generatedCapSin * normal.x, 
					generatedCapCos * segmentDirection.y -generatedCapSin * normal.y, 
					normalScale * generatedCapSin +normalScale, 
					mTextureCoordinate);
		}
	}

	private boolean formJoin(Point2 p0, Point2 p1, Point2 p2) {
		boolean joinFormed = false;
		
		segmentDirection.set(p0, p1);
		nextSegmentDirection.set(p1, p2, true);
		float lineSegmentLength = segmentDirection.normalize();
	
		// A join is formed only when the cosine between the segments reaches the threshold;
		// otherwise the caller ends the line and restarts it.
		if (segmentDirection.dot(nextSegmentDirection) >= mMiterCosThreshold){
					
			joinFormed = true;
		
			mTextureCoordinate += lineSegmentLength * mTextureScale;
			
			normal.set(-nextSegmentDirection.y, nextSegmentDirection.x);
		
			miterVector.set(-segmentDirection.y +normal.x, 
					segmentDirection.x +normal.y);
			miterVector.normalize();
		
			//Length of the miter divide.
			float miterLength = 1f / miterVector.dot(normal);
			miterVector.scale(miterLength);
		
			// Adding miter vertices
			mVertexStore.add(p1.x, p1.y, 1,
					miterVector.x, miterVector.y, 0, 
					mTextureCoordinate);
			
			mVertexStore.add(p1.x, p1.y, 1,
					-miterVector.x, -miterVector.y, 1, 
					mTextureCoordinate);
		}
		
		return joinFormed;
	}

	/**
	 * Generates the polygon representing the first segment of a line. 
	 */
	private void formStart(Point2 first, Point2 second) {
		// adding initial vertices
		segmentDirection.set(first, second, true);
	
		normal.set(-segmentDirection.y, segmentDirection.x);
		
		// A restarted piece begins its texture coordinate at zero again.
		mTextureCoordinate = 0;
		mVertexStore.add(first.x, first.y, 1, 
				normal.x, normal.y, 0,
				mTextureCoordinate);
		mVertexStore.add(first.x, first.y, 1,
				-normal.x, -normal.y, 1, 
				mTextureCoordinate);
		
	}

	private void formStartCap(Point2 first, Point2 second, boolean isRoad) {
		segmentDirection.set(first, second, true);
		
		normal.set(-segmentDirection.y, segmentDirection.x);
		
		float normalScale = 0.5f;
		float generatedCapCos = 0f;
		float generatedCapSin = 0f;
		
		//Adding cap vertices generation
		mTextureCoordinate = 0;
		for(int i = 0; i < LINE_START_CAP_COS_TABLE.length; i++) {
			generatedCapSin = LINE_START_CAP_SIN_TABLE[i];
			generatedCapCos = LINE_START_CAP_COS_TABLE[i];
			
			//Advance the tex-coord along the cap
			mTextureCoordinate = mTextureScale * (1 - generatedCapCos);
			mVertexStore.add(first.x, first.y, 1, 
					-generatedCapCos * segmentDirection.x +generatedCapSin * normal.x, 
					-generatedCapCos * segmentDirection.y +generatedCapSin * normal.y, 
					normalScale * - generatedCapSin +normalScale, 
					mTextureCoordinate);
			
			if (i == 0 && isRoad) {
				// Send an extra vertex if flipping strip direction for road
				mVertexStore.add(first.x, first.y, 1, 
						-generatedCapCos * segmentDirection.x +generatedCapSin * normal.x, 
						-generatedCapCos * segmentDirection.y +generatedCapSin * normal.y, 
						normalScale * - generatedCapSin +normalScale, 
						mTextureCoordinate);
			}
			
			mVertexStore.add(first.x, first.y, 1, 
					-generatedCapCos * segmentDirection.x -generatedCapSin * normal.x,
					-generatedCapCos * segmentDirection.y -generatedCapSin * normal.y, 
					normalScale * generatedCapSin +normalScale, 
					mTextureCoordinate);
		}
		
		mTextureCoordinate = mTextureScale;
	}

	/**
	 * Returns the sine of the given angle in degrees.
	 */
	private static final float sinDegrees(double degrees) {
		return (float) Math.sin(Math.toRadians(degrees));
	}

	/**
	 * Adds a polygon representing the given sequence of line vertices to the buffer.
	 * Nothing is added if fewer than two vertices are given.
	 * 
	 * @param isRoad
	 *                If true an extra vertex is sent at each cap to flip the strip direction.
	 *                 
	 * @return The number of vertices added
	 */
	public int create(int vertexCount, Point2[] vertices, float textureScale, boolean isRoad) {
		int resultCount = 0;
		// With fewer than two points nothing is added and 0 is returned.
		if (vertexCount >= 2) {
			mTextureScale = textureScale;
			
			int startCount = mVertexStore.getVertexCount();
		
			int endIndex = vertexCount - 2;
			// Make start cap
			formStartCap(vertices[0], vertices[1], isRoad);
			// Make joins and end caps
			for (int i = 0; i < endIndex; i++) {
				// When a join is rejected, the segment ends with a cap and a new strip starts at
				// the shared point, so the result is a bevel.
				if (!formJoin(vertices[i], vertices[i + 1], vertices[i + 2])) {
					formEndCap(vertices[i], vertices[i + 1], false);
					formStart(vertices[i + 1], vertices[i + 2]);
				}
			}
			
			formEndCap(vertices[endIndex], vertices[endIndex + 1], isRoad);
			
			resultCount = mVertexStore.getVertexCount() - startCount;
		}
	
	    return resultCount;
	}

	/**
	 * Sets the threshold under which miter joints in offset lines will be converted to bevel joints. 
	 * The threshold is applied to the cosine of the angle between two joining segments. For example,
	 * supposing the threshold is set to 0.0f and there are two joining segments. If the cosine
	 * of the angle between the two lines is >= 0.0f, then the join will be formed normally; otherwise
	 * it will be converted to a bevel join with the last vertex of the previous line segment connected
	 * to the first vertex of the next line segment.
	 * 
	 * @param cosThreshold
	 *                the threshold for controlling the squeeze of miter joints.
	 */
	public void setMiterThreshold(float cosThreshold) {
		mMiterCosThreshold = cosThreshold;
	}
	
	/**
	 * Set main storage directly
	 */
	public void setVertexStore(TempVertexBuffer vBuffer) {
		mVertexStore = vBuffer;
	}
}
