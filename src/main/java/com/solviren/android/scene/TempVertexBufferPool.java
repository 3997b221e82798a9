/*
 * Hands out TempVertexBuffers from a pool sized four, creating compressed buffers sized for 65536
 * vertices when none is available.
 */
package com.solviren.android.scene;

public class TempVertexBufferPool {

    private static final int BUFFER_POOL_SIZE = 4;
    private static final int INITIAL_BUFFER_VERTEX_COUNT = 65536;

    private final NonblockingPool<TempVertexBuffer> mPool = new NonblockingPool<TempVertexBuffer>(
            BUFFER_POOL_SIZE) {

        @Override
        protected TempVertexBuffer createItem() {
            return new TempVertexBuffer(INITIAL_BUFFER_VERTEX_COUNT, true);
        }
    };

    /**
     * Clears and recompresses a returned buffer, so the next taker gets an empty compressed one;
     * returns whether the pool accepted it.
     */
    public boolean offer(TempVertexBuffer item) {
        item.reset();
        item.setCompression(true);
        return mPool.offer(item);
    }

    public TempVertexBuffer pollOrCreate() {
        return mPool.pollOrCreate();
    }
}
