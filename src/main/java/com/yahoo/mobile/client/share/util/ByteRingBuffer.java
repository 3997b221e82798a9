/*
 * Keeps bytes in a fixed-size circular array described by the oldest byte's position and a count,
 * with the write position derived from both. Writes go through put and reserveWrite and removals
 * through skip and contains via advanceRead, and each checks space or content first so count stays
 * between zero and capacity.
 */
package com.yahoo.mobile.client.share.util;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * A ring buffer that stores data from a byte stream as it comes in.
 */
public class ByteRingBuffer {

    private byte[] buffer;

    private int readIndex;

    private int count;

    public ByteRingBuffer(int capacity) {
        buffer = new byte[capacity];
    }

    public ByteRingBuffer put(byte b) {

        if (remaining() < 1) {
            throw new BufferOverflowException();
        }

        buffer[reserveWrite(1)] = b;

        return this;
    }

    public ByteRingBuffer put(byte[] data) {
        return put(data, 0, data.length);
    }

    public ByteRingBuffer put(byte[] data, int start, int length) {

        if (start < 0 || length < 0) {
            throw new IndexOutOfBoundsException();
        }

        if (remaining() < length) {
            throw new BufferOverflowException();
        }

        int writeIndex = reserveWrite(length);

        // Example: capacity 8, write index 6 and length 5 give countToEnd 2, so two bytes fill
        // slots 6 and 7 and the other three wrap to slots 0 to 2.
        int countToEnd = buffer.length - writeIndex;
        if (countToEnd >= length) {
            System.arraycopy(data, start, buffer, writeIndex, length);
        } else {
            System.arraycopy(data, start, buffer, writeIndex, countToEnd);
            System.arraycopy(data, start + countToEnd, buffer, 0, length - countToEnd);
        }

        return this;
    }

    public ByteRingBuffer skip(int count) {

        if (count < 0) {
            throw new IndexOutOfBoundsException();
        }

        if (this.count < count) {
            throw new BufferUnderflowException();
        }

        advanceRead(count);

        return this;
    }

    /**
     * Uses a dead-simple O(n) linear search.
     * N is limited to the buffer size.
     */
    public boolean contains(byte b) {

        // Each examined byte is removed through advanceRead, so a match leaves the buffer starting
        // just after it and no match empties it.
        while (count > 0) {
            if (buffer[advanceRead(1)] == b) {
                return true;
            }
        }

        return false;
    }

    public int capacity() {
        return buffer.length;
    }

    public int remaining() {
        return buffer.length - count;
    }

    private int reserveWrite(int length) {

        // One subtraction is enough because readIndex and count never exceed the capacity;
        // capacity 8, readIndex 6 and count 4 give 10, wrapped to slot 2.
        int index = readIndex + count;
        if (index >= buffer.length) {
            index -= buffer.length;
        }

        count += length;

        assert count >= 0 && count <= buffer.length;

        return index;
    }

    private int advanceRead(int offset) {

        int index = readIndex;
        readIndex += offset;

        if (readIndex >= buffer.length) {
            readIndex -= buffer.length;
        }

        count -= offset;

        assert count >= 0 && count <= buffer.length;

        return index;
    }
}
