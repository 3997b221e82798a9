/*
 * Hands out reusable TempVertexBuffers from a NonblockingPool sized 4, creating a new compressed
 * buffer with room for 65536 vertices when none is pooled.
 */
package com.solviren.android.vector.scene;

public class TempVertexBufferPool {
    private final static int BUFFER_POOL_SIZE = 4;
    private final static int INITIAL_BUFFER_VERTEX_COUNT = 65536;

    private final NonblockingPool<TempVertexBuffer> mPool = new NonblockingPool<TempVertexBuffer>(BUFFER_POOL_SIZE) {

        @Override
        protected TempVertexBuffer createItem() {
            return new TempVertexBuffer(INITIAL_BUFFER_VERTEX_COUNT, true);
        }
    };

    /**
     * Returned buffers are rewound and set back to compressed so a polled buffer starts in the
     * same state as a new one; the result is the pool's offer result.
     */
    public boolean offer(TempVertexBuffer buffer) {
        buffer.reset();
        buffer.setCompression(true);
        return mPool.offer(buffer);
    }

    public TempVertexBuffer pollOrCreate() {
        return mPool.pollOrCreate();
    }
}
