package com.solviren.android.scene;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A pool of byte buffers. Avoid new allocation and corresponding garbage collection of large direct native buffers.
 */
public class ByteBufferPool {

    /**
     * 128 * 1024 = 131072 bytes.
     */
    private static final int INITIAL_SIZE = 128 // kilobytes
            * 1024; // bytes

    private static final int MAX_POOL_SIZE = 8;

    private static final String LOG_TAG = "mq.scene.ByteBufferPool";

    /**
     * Actual pool
     */
    private final NonblockingPool<ByteBuffer> mPool = new ByteBufferNonblockingPool(this, MAX_POOL_SIZE);

    /**
     * Allocate a new direct native byte buffer
     */
    final ByteBuffer newByteBuffer(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    /**
     * Offer non-null buffer to the pool.
     *
     * @param buffer buffer that was returned from pollOrCreate()
     */
    public void offer(ByteBuffer buffer) {
        ((Buffer) buffer).position(0);
        // The position is reset before pooling, so callers get a buffer ready to be written from
        // the start.
        mPool.offer(buffer);
    }

    /**
     * @param size required size in bytes
     * @return a pooled byte buffer, or a new one of at least twice its capacity if the requested size doesn't fit
     * @see #offer(ByteBuffer)
     */
    public ByteBuffer pollOrCreate(int size) {
        ByteBuffer buffer = mPool.pollOrCreate();
        // The check is >=, so a request exactly equal to the capacity also gets a new buffer. The
        // new buffer is never smaller than size. The polled buffer is then
        // dropped and not offered back.
        if (size >= buffer.capacity()) {
            // too small: allocate a new buffer of double capacity, or of size if that is larger
            buffer = newByteBuffer(Math.max(buffer.capacity() * 2, size));
        }
        return buffer;
    }


}
