package com.solviren.android.maps;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears tiles in the app's private "tiles" directory and, when external storage is writable, in
 * "mapquest/tiles" under external storage.
 */
public class ACEFSTileCache extends FSTileCache {

    private Context ctx;

    public ACEFSTileCache(Context ctx) {
        super(ctx, false);
        this.ctx = ctx;
    }


    @Override
    public void clear() {
        FSTileCache.IFileCallback callback = getCallback(FSTileCache.FileCallbackType.EMPTY_CACHE);

        // If we have access to the internal storage, then iterate over the contents and delete them.
        File d = ctx.getDir("tiles", Context.MODE_PRIVATE);
        iterateDirectory(d, 0, callback);

        // If we have access to the external storage then iterate recursively and see if we have any tiles written
        // out there, if we do - delete them
        if (mExternalStorageAvailable && mExternalStorageWriteable) {
            File e = new File(Environment.getExternalStorageDirectory(),
                    "mapquest/tiles");

            iterateDirectory(e, 0, callback);
        }

    }
}
