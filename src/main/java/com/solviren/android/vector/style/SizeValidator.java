package com.solviren.android.vector.style;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.util.Cacheable;

import java.io.InputStream;

/** Checks to see whether the file can be read and is the correct size */
class SizeValidator implements Cacheable {
    private final int mSize;

    public SizeValidator(int size) {
        mSize = size;
    }
    
    /** From Cacheable interface */
    @Override
    public boolean download() {
        return true;
    }

    /**  From Cacheable interface; returns true if at least mSize bytes can be read, otherwise null */
    @Override
    public Object validate(InputStream stream) {
        Object result = null;
        int pos = 0;
        if (stream != null) {
            try {
                // Stops after mSize bytes, so the read is cheap. With size 1, this only checks
                // that the stream is non-empty.
                while (stream.read() != -1 && pos < mSize) {
                    ++pos;
                }
                if (pos == mSize) {
                    result = true;
                }
            } catch (Exception e) {
                L.e("Style resource failed validation", e);
            } finally {
                try {
                    // The stream is always closed, even on success, so callers must not reuse it.
                    stream.close();
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
        
        return result;
    }
}
