/*
 * Extends a primitives node so that its vertices follow the visibility of collidable labels.
 * mapVertex records which vertex indices belong to each collidable id. After the normal draw, if
 * the scene reports a label update and a bound collidable has flagged a change, each changed
 * collidable's status and fade start time are written into per-vertex buffers.
 * createVisibilityBuffers must run before such an update reaches mapped vertices.
 */
package com.solviren.android.vector.scene;

import android.util.SparseArray;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.VectorTile;
import com.solviren.android.vector.labels.Collidable;
import com.solviren.android.vector.labels.ICollisionListener;
import com.solviren.android.vector.labels.ICollisionTile;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class CollidablePrimitives extends PrimitivesNode implements ICollisionTile {

	protected ByteBuffer mVisibleBuffer;

	protected FloatBuffer mAnimationBuffer;

	/**
	 * Maps a collidable id to its vertex indices; an index may appear more than once.
	 */
	private SparseArray<List<Integer>> mCollisionMap = new SparseArray<List<Integer>>();

	protected List<Collidable> mCollidables = new ArrayList<Collidable>();

	protected boolean mHasCollisionUpdate = false;

	/**
	 * Shared by every collidable bound in addCollidable, so draw walks the list only after one of
	 * them reports a change.
	 */
	private ICollisionListener mListener = new ICollisionListener() {

		@Override
		public void notifyUpdate() {
			mHasCollisionUpdate = true;
		}

	};

	public CollidablePrimitives(VectorTile aVectorTile) {
		super(aVectorTile);
	}

	public void addCollidable(Collidable aCollidable) {
		aCollidable.bindListener(getListener());
		mCollidables.add(aCollidable);
	}

	public void createVisibilityBuffers(int vertexCount) {
		mVisibleBuffer = createByteBuffer(vertexCount);
		// One visibility byte and four animation floats are allocated per vertex.
		mAnimationBuffer = createFloatBuffer(vertexCount * 4);
	}

	@Override
	public void draw(final SceneState aState) {
		super.draw(aState);

		if (aState.mLabelUpdateReady) {

			// The flag stays set until a label-update frame arrives, so changes made between
			// frames are not dropped.
			if (mHasCollisionUpdate) {
				for (Collidable collidable : mCollidables) {
					if (collidable.hasStatusUpdate()) {
						collidable.setFade(aState.mTime, aState.mFadeDuration);
						List<Integer> vertexIndices = mCollisionMap.get(collidable.getID());

						if (vertexIndices != null) {
							for (Integer vertexIndex : vertexIndices) {

								// Indices beyond the visibility buffer are logged and skipped
								// rather than thrown.
								if (vertexIndex < mVisibleBuffer.capacity()) {
									mVisibleBuffer.put(vertexIndex, collidable.getStatus() ? (byte) 1 : (byte) 0);
									mAnimationBuffer.put(vertexIndex, collidable.getStartTime());
								} else {
									L.e("Collision index out of bounds! " + vertexIndex);
								}
							}
						}
						// Cleared per collidable, so it is rewritten only when it changes again.
						collidable.clearStatusUpdate();
					}
				}
				mHasCollisionUpdate = false;
			}
		}
		GlLogger.logIfGlError("after collision update");
	}

	@Override
	public List<Collidable> getCollidables(final ViewVolume aViewVolume) {
		return mCollidables;
	}

	public ICollisionListener getListener() {
		return mListener;
	}

	/**
	 * Creates the list the first time an id is seen.
	 */
	public void mapVertex(int id, int vertexIndex) {
		List<Integer> vertexIndices = mCollisionMap.get(id);
		if (vertexIndices == null) {
			vertexIndices = new ArrayList<Integer>();
			mCollisionMap.put(id, vertexIndices);
		}
		vertexIndices.add(vertexIndex);
	}
}
