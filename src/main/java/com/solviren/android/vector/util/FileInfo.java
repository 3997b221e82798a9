/*
 * Freshness metadata for one cached file: the access time, Last-Modified and max age in
 * milliseconds, plus an optional ETag. serialized and deserialize share one layout: three
 * big-endian longs, then the ETag bytes in ISO-8859-1 with no length field. isStale measures the
 * time since accessed against maxAge. fileName and serializedName derive file names from name; the
 * serialized form uses the .cif suffix.
 */
package com.solviren.android.vector.util;

import com.solviren.android.common.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class FileInfo {
	protected String name;
	public long accessed, lastMod, maxAge;
	public String etag;
	
	/**
	 * Fifteen minutes in milliseconds.
	 */
	public static final long DEFAULT_MAX_AGE = 15*60*1000;
	public static final String SERIALIZED_INFO_EXTENSION = ".cif";
	
	
	
	public FileInfo(String name)
	{
		this.name = name;
		accessed = lastMod = maxAge = 0;
		etag = null;
	}
	
	public FileInfo(String name, InputStream in) throws IOException
	{
		this.name = name;
		deserialize(in);
	}
	
	public void deserialize(InputStream in) throws IOException
	{
		// Fewer than 24 bytes make getLong throw. Everything after the third long is taken as the
		// ETag, so an empty ETag reads back as null.
		ByteBuffer buf = ByteBuffer.wrap(FileUtil.convertStreamToByteArray(in));
		
		accessed = buf.getLong();
		lastMod = buf.getLong();
		maxAge = buf.getLong();
		
		if (buf.remaining() > 0) {
			byte[] tmpBuf = new byte[buf.remaining()];
			buf.get(tmpBuf);
			etag = new String(tmpBuf, Charset.forName("ISO-8859-1"));
		}
		else {
			etag = null;
		}
		
		// Closes the caller's stream.
		in.close();
	}
	
	/**
	 * The ETag is ignored here and in hashCode, which keeps the two consistent.
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean retVal = true;
		
		if (this == obj) {
			retVal = true;
		}
		else if (obj == null) {
			retVal = false;
		}
		else if (getClass() != obj.getClass()) {
			retVal = false;
		}
		else {
			FileInfo other = (FileInfo) obj;
			if (accessed != other.accessed) {
				retVal = false;
			}
			else if (lastMod != other.lastMod) {
				retVal = false;
			}
			else if (maxAge != other.maxAge) {
				retVal = false;
			}
			else if (name == null) {
				if (other.name != null) {
					retVal = false;
				}
			}
			else if (!name.equals(other.name)) {
				retVal = false;
			}
		}
		
		return retVal;
	}
	
	public String fileName()
	{
		return this.toString() + getExtension();
	}
	
	/**
	 * Returns no suffix here, so fileName equals toString().
	 */
	public String getExtension()
	{
		return "";
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int retVal = 1;
		
		retVal = prime * retVal + (int) (accessed ^ (accessed >>> 32));
		retVal = prime * retVal + (int) (lastMod ^ (lastMod >>> 32));
		retVal = prime * retVal + (int) (maxAge ^ (maxAge >>> 32));
		retVal = prime * retVal + ((name == null) ? 0 : name.hashCode());
		
		return retVal;
	}
	
	/**
	 * For example, with a maxAge of 900000, an entry accessed 960000 ms ago is stale, while
	 * exactly 900000 ms is not. A negative maxAge is always stale.
	 */
	public boolean isStale()
	{
		return (maxAge < System.currentTimeMillis() - accessed);
	}
	
	public byte[] serialized()
	{
		byte[] etagBuf;
		
		if (null != etag) {
			etagBuf = etag.getBytes(Charset.forName("ISO-8859-1"));
		}
		else {
			etagBuf = new byte[0];
		}
		
		// 24 bytes for the longs plus the ETag's byte length.
		ByteBuffer buf = ByteBuffer.allocate(Long.SIZE/Byte.SIZE * 3 + etagBuf.length);
		
		buf.putLong(accessed);
		buf.putLong(lastMod);
		buf.putLong(maxAge);
		buf.put(etagBuf);
		
		return buf.array();
	}
	
	public String serializedName()
	{
		return toString() + SERIALIZED_INFO_EXTENSION;
	}
	
	@Override
	public String toString()
	{
		return name;
	}
}
