/*
 * Scene node that applies its own matrix to everything beneath it. draw combines m_matrix into the
 * shared combined matrix in sceneState, uploads the result and draws each child with it, then
 * restores and re-uploads the prior matrix. The restore keeps a transform from leaking into
 * siblings drawn after this node. The mutators only change m_matrix, so they take effect at the
 * next draw.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.geometry.Matrix4x4;

public class TransformNode extends SceneNode {

   private static final String LOG_TAG = "mq.scene.TransformNode";

   @Override
   protected String getLogTag() {
      return LOG_TAG;
   }

   protected Matrix4x4 m_matrix;

   public TransformNode() {
      m_nodeType = SceneNodeType.SCENE_TRANSFORM;
      m_matrix = new Matrix4x4();

   }


   @Override
   public void draw(SceneState sceneState) {
      // The copy is taken before the change, because postMultiply alters the shared matrix in
      // place.
      Matrix4x4 preAppliedMatrix = new Matrix4x4(sceneState.m_pvmMatrix);

      sceneState.m_pvmMatrix.postMultiply(m_matrix);
      GLES20.glUniformMatrix4fv(sceneState.m_pvmMatrixAttribute, 1, false, sceneState.m_pvmMatrix.getAsFloatArray(), 0);

      for (SceneNode childNode : m_children) {
         childNode.draw(sceneState);
      }

      sceneState.m_pvmMatrix.set(preAppliedMatrix);
      GLES20.glUniformMatrix4fv(sceneState.m_pvmMatrixAttribute, 1, false, sceneState.m_pvmMatrix.getAsFloatArray(), 0);

   }

   public void loadIdentity() {
      m_matrix.setIdentity();
   }

   public void rotate(float degrees, float x, float y, float z) {
      m_matrix.rotate(degrees, x, y, z);
   }

   public void rotatex(float degrees) {
      m_matrix.rotatex(degrees);
   }

   public void rotatey(float degrees) {
      m_matrix.rotatey(degrees);
   }

   public void rotatez(float degrees) {
      m_matrix.rotatez(degrees);
   }

   public void scale(float x, float y, float z) {
      m_matrix.scale(x, y, z);
   }

   public void translate(float x, float y, float z) {
      m_matrix.translate(x, y, z);
   }
}
