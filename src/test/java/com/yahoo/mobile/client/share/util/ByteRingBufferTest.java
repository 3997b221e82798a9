package com.yahoo.mobile.client.share.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteRingBufferTest {

    @Test
    public void putFillsTheBufferAndWrapsPastItsEnd() {
        ByteRingBuffer buffer = new ByteRingBuffer(8);
        assertEquals(8, buffer.capacity());

        buffer.put(new byte[]{1, 2, 3, 4, 5, 6}).put((byte) 0);
        assertEquals(1, buffer.remaining());

        // Consumes through the first 0, freeing all seven bytes; the next five wrap to the start.
        assertTrue(buffer.contains((byte) 0));
        buffer.put(new byte[]{7, 8, 9, 10, 11});
        assertEquals(3, buffer.remaining());
        assertTrue(buffer.skip(4).contains((byte) 11));
        assertFalse(buffer.contains((byte) 11));
        assertEquals(8, buffer.remaining());
    }
}
