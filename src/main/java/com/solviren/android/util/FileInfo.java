/*
 * Holds the cache metadata for one named file: last access time, last-modified time, freshness
 * period and an optional entity tag. CachedDownloader.keepHeaders fills these fields from an HTTP
 * response, and makeHeaders turns etag or lastMod into a conditional request. isStale decides
 * whether the cached copy can be used without asking the server. serialized and deserialize
 * persist and restore the metadata using one byte layout.
 */
package com.solviren.android.util;

import com.solviren.android.common.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Simple file caching information.
 */
public class FileInfo {
    public static final String SERIALIZED_INFO_EXTENSION = ".cif";
    /**
     * This is fifteen minutes in milliseconds (15 × 60 × 1000 = 900000); keepHeaders falls back to
     * it when no max age was found.
     */
    public static final long DEFAULT_MAX_AGE = 15L * 60L * 1000L;

    public String etag;

    /**
     * This is the freshness period in milliseconds, counted from accessed.
     */
    public long maxAge;

    public long lastMod;

    /**
     * This is the access time in milliseconds since the epoch; a new instance has zero here and a
     * zero maxAge, so isStale reports true.
     */
    public long accessed;

    protected String name;

    public FileInfo(String fileName) {
        name = fileName;
        accessed = 0;
        lastMod = 0;
        maxAge = 0;
        etag = null;
    }

    public FileInfo(String fileName, InputStream file) throws IOException {
        this.name = fileName;
        deserialize(file);
    }

    /**
     * Loads the serialized persistence data
     *
     * @param infoFile stream to read data from
     */
    public void deserialize(InputStream infoFile) throws IOException {
        // The layout is three big-endian longs (accessed, lastMod, maxAge), 24 bytes in all,
        // followed by the etag; fewer than 24 bytes makes getLong throw BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(FileUtil.convertStreamToByteArray(infoFile));
        this.accessed = buffer.getLong();
        this.lastMod = buffer.getLong();
        this.maxAge = buffer.getLong();

        // Any bytes after the longs form the etag, and none means no etag, which matches the zero
        // bytes serialized writes for a null etag.
        if (buffer.remaining() > 0) {
            byte[] tag = new byte[buffer.remaining()];
            buffer.get(tag);
            this.etag = new String(tag, Charset.forName("ISO-8859-1"));
        } else {
            this.etag = null;
        }

        // The stream is closed only when reading succeeds.
        infoFile.close();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FileInfo other = (FileInfo) obj;
        // The etag is not compared, so two entries that differ only in their tag are equal;
        // hashCode uses the same four fields.
        if (accessed != other.accessed)
            return false;
        if (lastMod != other.lastMod)
            return false;
        if (maxAge != other.maxAge)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    public String fileName() {
        return toString() + getExtension();
    }

    public String getExtension() {
        return "";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (accessed ^ (accessed >>> 32));
        result = prime * result + (int) (lastMod ^ (lastMod >>> 32));
        result = prime * result + (int) (maxAge ^ (maxAge >>> 32));
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    public boolean isStale() {
        // For example, accessed 10000 and maxAge 900000 give an expiry of 910000; the entry
        // becomes stale only once the clock passes that value.
        long expires = accessed + maxAge;
        long now = System.currentTimeMillis();
        return expires < now;
    }

    /**
     * Returns the serialized persistence data.
     */
    public byte[] serialized() {
        byte[] etag;
        if (this.etag != null) {
            etag = this.etag.getBytes(Charset.forName("ISO-8859-1"));
        } else {
            etag = new byte[0];
        }

        // The size is three 8-byte longs plus the etag bytes, so a 4-byte etag gives a 28-byte
        // array.
        ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / 8 * 3 + etag.length);
        buffer.putLong(this.accessed);
        buffer.putLong(this.lastMod);
        buffer.putLong(this.maxAge);
        buffer.put(etag);

        return buffer.array();
    }

    /**
     * Returns the file name with the serialized property extension.
     */
    public String serializedName() {
        return toString() + SERIALIZED_INFO_EXTENSION;
    }

    public String toString() {
        return name;
    }
}
