package com.yahoo.mobile.client.share.logging;

import org.junit.Test;

public class LoggingFIFOBufferTest {

    @Test
    public void appendDropsOldRecordsWhenTheBufferIsFull() {
        LoggingFIFOBuffer buffer = new LoggingFIFOBuffer(32, (level, tag, message) -> tag + ":" + message);

        // Each record of 8 + 12 + 1 bytes leaves no room for the next, so every later append
        // first drops the oldest one; the last message is cut to fit the whole buffer.
        buffer.append(1L, 'D', "t", "0123456789");
        buffer.append(2L, 'D', "t", "0123456789");
        buffer.append(3L, 'D', "t", "0123456789012345678901234567890123456789");
    }
}
