/*
 * Recycles direct, native-order short buffers for index data through a NonblockingPool given a
 * size of 16, each buffer holding 150000 shorts (300000 bytes). pollOrCreate hands out a pooled or
 * new buffer, and offer rewinds a buffer before returning it.
 */
package com.solviren.android.vector.scene;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class IndexBufferPool {
  private final static int MAX_POOL_SIZE = 16;

  public final static int MAX_BUFFER_SIZE = 150000;

  private final NonblockingPool<ShortBuffer> mPool = new NonblockingPool<ShortBuffer>(MAX_POOL_SIZE) {
    @Override
    protected ShortBuffer createItem() {
      return ByteBuffer.allocateDirect(MAX_BUFFER_SIZE * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    }
  };

  public void offer(ShortBuffer buffer) {
    buffer.position(0);
    mPool.offer(buffer);
  }

  public ShortBuffer pollOrCreate() {
    return mPool.pollOrCreate();
  }
}
