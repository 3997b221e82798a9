package com.yahoo.mobile.client.share.logging;

import com.yahoo.mobile.client.share.util.ByteRingBuffer;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A thread safe ring buffer implementation for persisting log messages.
 *
 */
public class LoggingFIFOBuffer {
  private static final SimpleDateFormat dateFormat;
  
  static {
    dateFormat = new SimpleDateFormat("d MMM yyyy HH:mm:ss Z", Locale.US);
  }
	
  interface LogStringFormatter {
	String format(char level, String tag, String message);
  }
	
  private ByteRingBuffer buffer;
  private LogStringFormatter formatter;
  
  LoggingFIFOBuffer(int capacity, LogStringFormatter formatter) {
    this.buffer = new ByteRingBuffer(capacity);
    this.formatter = formatter;
  }
  
  public void append(long timestamp, char level, String tag, String message) {
	String str = formatter.format(level, tag, message);
	byte[] timeBytes = encodeTimestamp(timestamp);
	// out of caution, truncate message 1-byte smaller than the buffer limit
	int maxLength = buffer.capacity() - timeBytes.length-1;
	byte[] stringBytes = truncateUtf8(str, maxLength);
	// The extra 1 is the NUL byte that ends each record.
	int length = timeBytes.length + stringBytes.length + 1;
    synchronized (this) {
      // clear buffer until we have enough room for the new message.
      while (buffer.remaining() < length) {
    	// Each record is an 8-byte timestamp, the text and then a NUL. Skipping the timestamp
    	// first means zero bytes inside it are never taken as the terminator, so each pass removes
    	// exactly one oldest record.
    	buffer.skip(timeBytes.length).contains((byte)0);
      }
      // append the new message
      buffer.put(timeBytes).put(stringBytes).put((byte)0);
    }
  }
  
  /**
   * truncateUtf8 uses a reasonable approximation to permit up to N bytes of an input string to be accomodated as UTF-8
   * It may fail in the presence of malformed UTF-16 character sequences.
   */
  static byte[] truncateUtf8(String str, int length) {
    // Every char takes at least one UTF-8 byte, so chars beyond length can never fit.
    if (str.length() > length) {
      str = str.substring(0, length);
    }
    byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
    if (bytes.length > length) {
      // Backs off over continuation bytes (10xxxxxx) so the cut never splits a multi-byte
      // character. bytes[length] is in range because bytes.length > length.
      for (; length > 0 && (bytes[length] & 0xC0) == 0x80; length--) {}
      byte[] truncatedBytes = new byte[length];
      System.arraycopy(bytes, 0, truncatedBytes, 0, length);
      return truncatedBytes;
    }
    return bytes;
  }

  /**
   * Converts a long value into an 8-byte array of big-endian representation.
   */
  static byte[] encodeTimestamp(long i) {
    byte[] result = new byte[8];
    // Example: 0x0102030405060708 gives bytes 01 02 03 04 05 06 07 08. The top byte is written
    // after the loop.
    for (int j = 7; j > 0; j--, i>>>=8) {
      result[j] = (byte) i;
    }
    result[0] = (byte) i;
    return result;
  }
}
