package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.vector.geometry.Matrix4x4;

/**
 * Scene node whose matrix is applied to the accumulated PVM matrix for all of its children.
 */
public class TransformNode extends SceneNode {
	
	/**
	 * Each transform node has a matrix which is combined with 
	 * the parent matrix.  
	 * Note: depending on the order of operation on the matrix,
	 * the termenology "parent" vs "child" is not accurate. The 
	 * combination of this matrix onto the existing matrix will 
	 * happen before or after the operations of the rest of the tree.
	 * Therefore, the tree should be considered as the accumulation 
	 * of the mMatrix in all nodes.   
	 */
	protected Matrix4x4 mMatrix;
	
	public TransformNode() { 
		mNodeType = SceneNodeType.SCENE_TRANSFORM;
		mMatrix = new Matrix4x4();
	}
	
	/** draws children with this accumulated matrix */
	public void draw(SceneState state) {
		
		// accumulate mat and draw all children (depth first)
		Matrix4x4 origMatrix = new Matrix4x4(state.mPvmMatrix);	// save top of stack
		
		// accumulate matrices with post mult
		state.mPvmMatrix.postMultiply(mMatrix);
		// The shader gets the accumulated matrix before children draw, so each child starts from
		// it.
		GLES20.glUniformMatrix4fv(state.mPvmMatrixAttribute, 1, false,
				state.mPvmMatrix.getAsFloatArray(),	// send accumulated matrix to shader
				0);
		GlLogger.logIfGlError("bottom of draw");
		
		for (SceneNode n : mChildren)
			n.draw(state);
		
		// Restoring the copy, and the shader's matrix, keeps this node's transform from reaching
		// its siblings.
		state.mPvmMatrix.set(origMatrix);					// pop off top of stack
		GLES20.glUniformMatrix4fv(state.mPvmMatrixAttribute, 1, false,
				state.mPvmMatrix.getAsFloatArray(), 0);
	}

	/**
	 * Clear this transform node (and consequently all child nodes) of any
	 * rotational, scale, or translate transformations
	 */
	public void loadIdentity() {
		mMatrix.setIdentity();
	}
	
	public void rotate(float ang, float x, float y, float z) {
		// Each call composes onto the current matrix, so call order changes the result.
		mMatrix.rotate(ang, x, y, z);
	}
	public void rotatex(float ang) {
		mMatrix.rotatex(ang);
	}
	public void rotatey(float ang) {
		mMatrix.rotatey(ang);
	}
	public void rotatez(float ang) {
		mMatrix.rotatez(ang);
	}
	
	public void scale(float x, float y, float z) {
		mMatrix.scale(x, y, z);
	}
	
	public void translate(float x, float y, float z) {
		mMatrix.translate(x, y, z);
	}

}
