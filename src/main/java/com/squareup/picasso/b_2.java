/*
 * Serves requests whose URI has the scheme file and the first path segment android_asset. c tests
 * for that match; f cuts the fixed prefix off the URI string, opens the rest as an asset and
 * returns the stream marked DISK. The AssetManager is fetched on first use under lock b.
 */
package com.squareup.picasso;

import ad.i0_2;
import ad.w0_2;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

/**
 * Loads images that are stored locally in the {@code assets/} directory.
 */
class b_2 extends q_2 {

    // Length of the "file:///android_asset/" prefix.
    private static final int d = 22;
    private AssetManager c;
    private final Object b = new Object();
    private final Context a;

    b_2(Context a) {
        this.a = a;
    }

    static String j(o_2 request) {
        return request.d.toString().substring(d);
    }

    @Override
    public boolean c(o_2 request) {
        Uri uri = request.d;
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override
    public q_2.a_2 f(o_2 request, int i) throws IOException {
        if (c == null) {
            synchronized (b) {
                if (c == null) {
                    c = a.getAssets();
                }
            }
        }

        w0_2 stream = i0_2.k(c.open(j(request)));
        return new q_2.a_2(stream, Picasso.LoadedFrom.DISK);
    }
}
