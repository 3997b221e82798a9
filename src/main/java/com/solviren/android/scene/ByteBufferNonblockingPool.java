package com.solviren.android.scene;

import java.nio.ByteBuffer;

/**
 * Pool that creates new buffers of 128 KB through the owning ByteBufferPool
 */
class ByteBufferNonblockingPool extends NonblockingPool<ByteBuffer> {

    final ByteBufferPool pool;

    ByteBufferNonblockingPool(ByteBufferPool pool, int maxPoolSize) {
        super(maxPoolSize);
        this.pool = pool;
    }

    @Override
    protected ByteBuffer createItem() {
        // 131072 is the 128 KB that INITIAL_SIZE also spells out. The two must be kept equal by
        // hand.
        return pool.newByteBuffer(131072);
    }
}
