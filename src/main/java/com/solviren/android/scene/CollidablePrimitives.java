package com.solviren.android.scene;

import android.util.SparseArray;

import com.solviren.android.labels.Collidable;
import com.solviren.android.labels.ICollisionListener;
import com.solviren.android.labels.ICollisionTile;
import com.solviren.android.mapquest3d.VectorTile;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds functionality for handling collision detection to the primitives class
 */
public abstract class CollidablePrimitives
        extends PrimitivesNode
        implements ICollisionTile {

    private static final String LOG_TAG = "mq.scene.CollidablePrimitives";
    /**
     * List of all collidable objects in tile
     */
    protected List<Collidable> m_collidables;
    /**
     * Maps a collidable ID to a list of vertex indices
     */
    private SparseArray<List<Integer>> m_collisionMap;
    /**
     * Visibility flag (1 byte) per index
     */
    protected ByteBuffer m_visibleBuffer;
    /**
     * Animation start time per index
     */
    protected FloatBuffer m_animationBuffer;
    /**
     * Indicates a collision map update occurred
     */
    protected boolean m_hasCollisionUpdate;
    /**
     * Listener for updates
     */
    private ICollisionListener m_listener;

    /**
     * Constructor.
     */
    public CollidablePrimitives(VectorTile tile) {
        super(tile);
        m_collidables = new ArrayList<Collidable>();
        m_collisionMap = new SparseArray<List<Integer>>();
        m_hasCollisionUpdate = false;
        // Collidables call this listener when their status changes; the flag is only read and
        // cleared in draw() during a label update.
        m_listener = new ICollisionListener() {
            @Override
            public void notifyUpdate() {
                m_hasCollisionUpdate = true;
            }
        };
    }

    /**
     * Add a collidable object to the tile
     */
    public void addCollidable(Collidable item) {
        // The listener must be bound before the item is stored so that any status change marks
        // this tile for a buffer update.
        item.bindListener(getListener());
        m_collidables.add(item);
    }

    /**
     * Builds the two buffers used by the shader for this tile
     */
    public void createVisibilityBuffers(int numCollidables) {
        // create our byte-buffer
        m_visibleBuffer = createByteBuffer(numCollidables);
        // create our float buffer
        // (for the time)
        m_animationBuffer = createFloatBuffer(numCollidables * 4);
    }

    /**
     * Draws primitives in tile and updates fade information per index
     * in floatbuffer
     * 
     * @param sceneState current scene render state
     */
    @Override
    public void draw(SceneState sceneState) {
        super.draw(sceneState);
        // if we are performing a label update right now and
        // changes have been made, we push these changes to our shader
        if (sceneState.m_labelUpdateReady && m_hasCollisionUpdate) {
            for (Collidable item : m_collidables) {
                if (!item.hasStatusUpdate()) {
                    continue;
                }
                // if we have status updates, set the fade
                item.setFade(sceneState.m_time, sceneState.m_fadeDuration);
                // The map is keyed by collidable ID; ids with no mapped vertices still get their
                // fade set and their status cleared.
                List<Integer> indexList = m_collisionMap.get(item.getID());
                // update the vertex-buffer if we have data in our map
                if (indexList != null) {
                    for (int index : indexList) {
                        // The bound is the visibility buffer's capacity; the animation buffer has
                        // four times that capacity, so the same index always fits there too.
                        if (index < m_visibleBuffer.capacity()) {
                            m_visibleBuffer.put(index, item.getStatus() ? (byte) 1 : (byte) 0);
                            m_animationBuffer.put(index, item.getStartTime());
                        } else {
                            getLogTag();
                            new StringBuilder("Collision index out of bounds! ").append(index);
                        }
                    }
                }
                item.clearStatusUpdate();
            }
            // The flag is cleared only after every item has been handled, so a notification raised
            // while this loop runs is dropped.
            m_hasCollisionUpdate = false;
        }
    }

    /**
     * Return the list of all collidables; the view volume is not used.
     */
    @Override
    public List<Collidable> getCollidables(ViewVolume vol) {
        // The same mutable list is returned, so callers see and affect later additions.
        return m_collidables;
    }

    public ICollisionListener getListener() {
        return m_listener;
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Map the given collidable id to a vertex index
     */
    public void mapVertex(int styleID, int vertexID) {
        // Duplicate vertex ids are kept, so the same index may be written more than once per
        // update.
        List<Integer> indexList = m_collisionMap.get(styleID);
        if (indexList == null) {
            indexList = new ArrayList<Integer>();
            m_collisionMap.put(styleID, indexList);
        }
        indexList.add(vertexID);
    }
}
