/*
 * Callback that turns a cached or downloaded stream into a result, or null when invalid.
 */
package com.solviren.android.vector.util;

import java.io.InputStream;

public interface Cacheable {
	public Object validate(InputStream is);
	public boolean download();
}
