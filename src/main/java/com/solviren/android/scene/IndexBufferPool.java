package com.solviren.android.scene;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Pool of fixed size direct index buffers for re-use.
 */

public class IndexBufferPool {

    private static final String LOG_TAG = "mq.scene.IndexBufferPool";

    public static final int MAX_BUFFER_SIZE = 150000;
    private static final int MAX_POOL_SIZE = 16;

    private final NonblockingPool<ShortBuffer> mPool = new NonblockingPool<ShortBuffer>(MAX_POOL_SIZE) {
        @Override
        protected ShortBuffer createItem() {
            // Each buffer holds MAX_BUFFER_SIZE shorts, so 300000 bytes of direct memory.
            ByteBuffer buffer = ByteBuffer.allocateDirect(MAX_BUFFER_SIZE * 2); // 2 bytes per index
            return buffer.order(ByteOrder.nativeOrder()).asShortBuffer();
        }
    };

    /**
     * Offers buffer to the index pool for re-use.  The buffer's position is
     * reset, so its contents are treated as discarded.
     *
     * @param buffer to be reclaimed.
     */
    public void offer(ShortBuffer buffer) {
        ((Buffer) buffer).position(0);
        // At most MAX_POOL_SIZE buffers are kept.
        mPool.offer(buffer);
    }

    public ShortBuffer pollOrCreate() {
        return mPool.pollOrCreate();
    }
}
