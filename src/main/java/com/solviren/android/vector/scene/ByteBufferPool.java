/*
 * Reuses direct, native-order byte buffers through a NonblockingPool created with a limit of 8 and
 * filled with 128 KiB buffers on demand. offer rewinds a buffer before handing it back, and
 * pollOrCreate substitutes a larger fresh buffer when the requested size reaches the pooled
 * buffer's capacity.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.commoncore.log.L;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Pool of direct, native-order ByteBuffers kept for reuse.
 */
public class ByteBufferPool {
    private static final int INITIAL_SIZE = 128 * 1024;
    private static final int MAX_POOL_SIZE = 8;
    private final NonblockingPool<ByteBuffer> mPool =
            new NonblockingPool<ByteBuffer>(MAX_POOL_SIZE) {
                @Override
                protected ByteBuffer createItem() {
                    return newByteBuffer(INITIAL_SIZE);
                }
            };

    final ByteBuffer newByteBuffer(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    public void offer(ByteBuffer byteBuffer) {
        ((Buffer) byteBuffer).position(0);
        mPool.offer(byteBuffer);
    }

    public ByteBuffer pollOrCreate(int maxSize) {
        ByteBuffer buffer = mPool.pollOrCreate();
        // Growth also triggers when maxSize equals capacity; e.g. capacity 131072 and maxSize
        // 200000 gives max(262144, 200001) = 262144. The smaller pooled buffer is not returned to
        // the pool.
        if (maxSize >= buffer.capacity()) {
            L.e("Exceed ByteBuffer size = " + maxSize);
            // grow to at least double, and large enough for the requested size
            buffer = newByteBuffer(Math.max(buffer.capacity() * 2, maxSize + 1));
        }
        return buffer;
    }
}
