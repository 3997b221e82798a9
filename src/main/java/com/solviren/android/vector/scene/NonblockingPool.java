package com.solviren.android.vector.scene;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A basic type-safe object loopback pool.  A new object is created when the pool is empty.
 */
public abstract class NonblockingPool<T> {

    private final ArrayBlockingQueue<T> mQueue;

    public NonblockingPool(int maxElements) {

        mQueue = new ArrayBlockingQueue<T>(maxElements);
    }

    protected abstract T createItem();

    public boolean offer(T element) {
        return mQueue.offer(element);
    }

    public T pollOrCreate() {

        T element;
        element = mQueue.poll();
        if (element == null) {
            element = createItem();
        }
        return element;
    }
}
