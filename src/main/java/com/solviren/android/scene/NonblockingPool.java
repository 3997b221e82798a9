package com.solviren.android.scene;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Simple fixed-capacity object pool that never blocks. Thread safe,
 * this uses an ArrayBlockingQueue.
 */
public abstract class NonblockingPool<T> {
	private final ArrayBlockingQueue<T> mQueue;
	
	/**
	 * Capacity bounds how many returned items are kept; pollOrCreate never waits, it creates a new
	 * item when the queue is empty.
	 */
	public NonblockingPool(final int maxNumOfObjects){
		mQueue = new ArrayBlockingQueue<T>(maxNumOfObjects);
	}
	/**
	 * Called on queue poll when null.
	 */
	protected abstract T createItem();
	
	/**
	 * Attempts to return the given item to the pool. The item is dropped if
	 * the pool is already at its maximum capacity.
	 *
	 * @param item
	 * @return true if the item was inserted, false otherwise.
	 */	
	public boolean offer(T item) {
		// Returns false and drops the item when the pool is full.
		return mQueue.offer(item);
	}
	
	/**
	 * Polls the queue and returns the next pooled item, 
	 * creates a new item if the queue is empty.
	 */
	public T pollOrCreate() {
		T item = mQueue.poll();
		if(item == null){
			item = createItem();
		}
		return item;
	}
}
