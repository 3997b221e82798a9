package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.Matrix4x4;
import com.solviren.android.vector.geometry.Plane;

/** Models standard 6 planes which define a view frustum.
 * If a scene node or scene object is completely behind one
 * of these planes, it won't be displayed.
 */
public class ViewFrustum extends ViewVolume {
	
	/**
	 * Six planes with default values; construct must be called before they are of use.
	 */
	public ViewFrustum() {
		
		mPlanes = new Plane[6];
		for (int p=0; p<6; p++)
			mPlanes[p] = new Plane();
    }
	
	public ViewFrustum(CameraNode cam) {
		
		mPlanes = new Plane[6];
		for (int p=0; p<6; p++)
			mPlanes[p] = new Plane();
		
		construct(cam);
    }
	
	/** construct the plane equations of the frustum from the camera's PV matrix */
	public void construct(CameraNode cam) {
		
	   // Planes come from the combined projection-view matrix, so they lie in world space.
	   Matrix4x4 mat = cam.getPVMatrix();

	   //
	   // Here we construct the frustum from the PV matrix, avoiding NDC & clipping,
	   // according to Gribb and Hartmann. With m(row, col) the planes are read off
	   // the rows of the matrix:
	   //  0: -(w + x)   1: x - w
	   //  2: -(w + y)   3: y - w
	   //  4: -(w + z)   5: z - w
	   // where w is row 4 and x, y, z are rows 1, 2, 3.
	   //
	   
	   Plane thePlane = mPlanes[0];      // -(w + x)
	   // Each plane is the negated sum or difference of row 4 with rows 1 to 3; the order left,
	   // right, bottom, top, near, far is fixed by index.
	   thePlane.a = (float) -(mat.m41() + mat.m11());     
	   thePlane.b = (float) -(mat.m42() + mat.m12());     
	   thePlane.c = (float) -(mat.m43() + mat.m13());     
	   thePlane.d = (float) -(mat.m44() + mat.m14());
	   // Normalizing makes plane distances true lengths, so objects can be tested against a
	   // radius.
	   thePlane.normalize();
	   
	   thePlane = mPlanes[1];            // x - w
	   thePlane.a = (float) (mat.m11() - mat.m41());      
	   thePlane.b = (float) (mat.m12() - mat.m42());      
	   thePlane.c = (float) (mat.m13() - mat.m43());      
	   thePlane.d = (float) (mat.m14() - mat.m44());
	   thePlane.normalize();
	   
	   thePlane = mPlanes[2];            // -(w + y)
	   thePlane.a = (float) -(mat.m41() + mat.m21());     
	   thePlane.b = (float) -(mat.m42() + mat.m22());     
	   thePlane.c = (float) -(mat.m43() + mat.m23());     
	   thePlane.d = (float) -(mat.m44() + mat.m24());     
	   thePlane.normalize();
	   
	   thePlane = mPlanes[3];            // y - w
	   thePlane.a = (float) (mat.m21() - mat.m41());      
	   thePlane.b = (float) (mat.m22() - mat.m42());      
	   thePlane.c = (float) (mat.m23() - mat.m43());      
	   thePlane.d = (float) (mat.m24() - mat.m44());
	   thePlane.normalize();
	   
	   thePlane = mPlanes[4];            // -(w + z)
	   thePlane.a = (float) -(mat.m41() + mat.m31());     
	   thePlane.b = (float) -(mat.m42() + mat.m32());     
	   thePlane.c = (float) -(mat.m43() + mat.m33());     
	   thePlane.d = (float) -(mat.m44() + mat.m34());
	   thePlane.normalize();
	   
	   thePlane = mPlanes[5];            // z - w
	   thePlane.a = (float) (mat.m31() - mat.m41());      
	   thePlane.b = (float) (mat.m32() - mat.m42());      
	   thePlane.c = (float) (mat.m33() - mat.m43());      
	   thePlane.d = (float) (mat.m34() - mat.m44());
	   thePlane.normalize();
	}
}
